// Stand-in for an AndroidX string-concatenation helper: joins two strings.
package androidx.recyclerview.widget;

public final class o {
    public static String b(String a, String b) {
        return a + b;
    }
}
