// Stand-in for Play services Tasks (Tasks): already completed tasks.
package a7;

public final class Tasks {
    private Tasks() {
    }

    public static <T> y<T> forResult(T result) {
        TaskCompletionSource<T> source = new TaskCompletionSource<>();
        source.setResult(result);
        return source.a;
    }

    public static <T> y<T> forException(Exception e) {
        TaskCompletionSource<T> source = new TaskCompletionSource<>();
        source.setException(e);
        return source.a;
    }
}
