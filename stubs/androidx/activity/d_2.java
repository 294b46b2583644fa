// Stand-in for an AndroidX string-building helper: appends two strings to a builder.
package androidx.activity;

public final class d_2 {
    public static String a(StringBuilder sb, String a, String b) {
        return sb.append(a).append(b).toString();
    }
}
