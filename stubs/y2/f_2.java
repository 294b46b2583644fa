// Stand-in for Play Billing (BillingResult base): carries the response code a.
package y2;

public class f_2 {
    public int a;
    public String debugMessage = "";

    public f_2(int a) {
        this.a = a;
    }
}
