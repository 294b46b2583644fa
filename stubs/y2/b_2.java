// Stand-in for Play Billing (AcknowledgePurchaseResponseListener): receives the acknowledge answer.
package y2;

public interface b_2 {
    void b(f_2 result);
}
