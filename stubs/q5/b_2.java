// Stand-in for Google Mobile Ads (NativeAd): base of a native ad and its loaded listener.
package q5;

public abstract class b_2 {
    public interface c_2 {
        void a(l6.k20 nativeAd);
    }
}
