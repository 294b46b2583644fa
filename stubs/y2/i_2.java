// Stand-in for Play Billing (SkuDetailsParams): product type and ids of a details query.
package y2;

import java.util.ArrayList;
import java.util.List;

public final class i_2 {
    public final String type;
    public final List<String> skus;

    public i_2(String type, List<String> skus) {
        this.type = type;
        this.skus = skus;
    }

    public static final class a_2 {
        public String a;
        private List<String> skus = new ArrayList<>();

        public a_2 b(List<String> skus) {
            this.skus = new ArrayList<>(skus);
            return this;
        }

        public i_2 a() {
            return new i_2(a, skus);
        }
    }
}
