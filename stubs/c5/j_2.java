// Stand-in for Google Mobile Ads (LoadAdError): error code a and message b.
package c5;

public class j_2 {
    public final int a;
    public final String b;

    public j_2(int a, String b) {
        this.a = a;
        this.b = b;
    }
}
