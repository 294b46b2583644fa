// Stand-in for Firebase Analytics' event runner: runs each task at once.
package r6;

public class l2_2 {
    public void b(Runnable r) {
        r.run();
    }
}
