// Stand-in for Play services Tasks (TaskCompletionSource): completes its task a.
package a7;

public class TaskCompletionSource<T> {
    public final y<T> a = new y<>();

    public void setResult(T result) {
        a.complete(result, null);
    }

    public void setException(Exception e) {
        a.complete(null, e);
    }
}
