// Stand-in for Play Billing (BillingClientStateListener): told when setup finishes or the service disconnects.
package y2;

public interface d_2 {
    void a(f_2 result);

    void b();
}
