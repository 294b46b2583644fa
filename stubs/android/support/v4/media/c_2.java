// Stand-in for a support-library string helper: starts a StringBuilder.
package android.support.v4.media;

public final class c_2 {
    public static StringBuilder b(String s) {
        return new StringBuilder(s);
    }
}
