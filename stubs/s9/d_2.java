// Stand-in for Firebase platform info (LibraryVersion): a marker type.
package s9;

public interface d_2 {
}
