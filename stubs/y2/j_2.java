// Stand-in for Play Billing (SkuDetailsResponseListener): receives the product details, or null.
package y2;

import java.util.ArrayList;

public interface j_2 {
    void a(f_2 result, ArrayList list);
}
