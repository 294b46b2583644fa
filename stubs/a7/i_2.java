// Stand-in for Play services Tasks (Task): the base of a task that completes once.
package a7;

public abstract class i_2<T> {
    public abstract boolean n();

    public abstract T j();

    public abstract Exception getException();

    public abstract boolean isComplete();
}
