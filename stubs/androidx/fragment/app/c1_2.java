// Stand-in for a library on-complete listener (androidx.fragment.app.c1_2): ignores the finished task.
package androidx.fragment.app;

public final class c1_2 implements a7.d_2 {
    @Override
    public void c(a7.i_2 task) {
    }
}
