// Stand-in for Play Core in-app update (AppUpdateOptions): the default flexible options.
package j8;

public class c_2 {
    public static c_2 c() {
        return new c_2();
    }
}
