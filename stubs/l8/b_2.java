// Stand-in for Play Core in-app update (InstallState): the install status.
package l8;

public class b_2 {
    private final int status;

    public b_2(int status) {
        this.status = status;
    }

    public int c() {
        return status;
    }
}
