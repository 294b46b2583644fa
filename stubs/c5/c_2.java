// Stand-in for Google Mobile Ads (AdListener): load failure d and click r0, both ignored by default.
package c5;

public abstract class c_2 {
    public void d(j_2 error) {
    }

    public void r0() {
    }
}
