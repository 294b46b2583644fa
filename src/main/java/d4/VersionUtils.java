package d4;

import java.util.List;

/**
 * Version comparison for UpdateChecker: numeric parts first, then the label, where a release
 * (empty label) ranks above any pre-release label.
 */
public final class VersionUtils {

    /** True when the text, without whitespace, starts with a digit. */
    public static boolean isNumericVersion(String version) {
        String text = version.replaceAll("\\s", "");
        return !text.isEmpty() && Character.isDigit(text.charAt(0));
    }

    /** A part of digits only; one too large for an int counts as the largest int. */
    public static int parseVersionPart(String part) {
        try {
            return Integer.parseInt(part);
        } catch (NumberFormatException e) {
            return Integer.MAX_VALUE;
        }
    }

    /** Element-wise comparison, missing parts count as 0: [1, 2] equals [1, 2, 0]. Returns -1, 0 or 1. */
    public static int compareVersionLists(List<Integer> first, List<Integer> second) {
        int size = Math.max(first.size(), second.size());
        for (int i = 0; i < size; i++) {
            int a = i < first.size() ? first.get(i) : 0;
            int b = i < second.size() ? second.get(i) : 0;
            if (a != b) {
                return a > b ? 1 : -1;
            }
        }
        return 0;
    }

    /** Labels: equal gives 0, "" (a release) ranks above any label, else the sign of compareTo. */
    public static int compareVersionStrings(String first, String second) {
        if (first.equals(second)) {
            return 0;
        }
        if (first.isEmpty()) {
            return 1;
        }
        if (second.isEmpty()) {
            return -1;
        }
        return Integer.signum(first.compareTo(second));
    }
}
