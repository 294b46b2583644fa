// Stand-in for Play Billing (PurchasesResponseListener): receives the owned purchases.
package y2;

import java.util.List;

public interface g_2 {
    void d(List list);
}
