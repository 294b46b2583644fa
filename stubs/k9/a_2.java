// Stand-in for Firebase components (Provider): supplies a value on demand.
package k9;

public interface a_2<T> {
    T get();
}
