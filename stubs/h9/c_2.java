// Stand-in for Firebase components (Publisher): a marker type.
package h9;

public interface c_2 {
}
