/*
 * Checks four MiscHelper behaviours. getSystemPropertyKey gives 28 distinct keys for 1 to 28 and
 * throws NullPointerException outside that range. getBackoffPolicyName names 1 and 2 and returns
 * the text "null" for anything else. apply reports whether a cursor has rows. The acknowledge
 * callback logs the response code only when it is 0.
 */
package app.listeners;

import com.android.billingclient.api.BillingResult;

import static org.junit.Assert.*;

import android.database.MatrixCursor;

import java.util.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MiscHelperTest {
    @Test
    public void namesCursorAndBillingLog() {
        Set<String> keys = new HashSet<>();
        for (int i = 1; i <= 28; i++) keys.add(MiscHelper.getSystemPropertyKey(i));
        assertEquals(28, keys.size());
        assertEquals("os.name", MiscHelper.getSystemPropertyKey(20));
        assertEquals("user.dir", MiscHelper.getSystemPropertyKey(28));
        assertThrows(NullPointerException.class, () -> MiscHelper.getSystemPropertyKey(0));
        assertThrows(NullPointerException.class, () -> MiscHelper.getSystemPropertyKey(29));
        assertEquals("EXPONENTIAL", MiscHelper.getBackoffPolicyName(1));
        assertEquals("LINEAR", MiscHelper.getBackoffPolicyName(2));
        assertEquals("null", MiscHelper.getBackoffPolicyName(3));

        MatrixCursor cursor = new MatrixCursor(new String[] {"a"});
        assertEquals(false, new MiscHelper().apply(cursor));
        cursor.addRow(new Object[] {1});
        assertEquals(true, new MiscHelper().apply(cursor));
        // -1 is the position before the first row, so apply checks for rows without leaving the
        // cursor moved.
        assertEquals(-1, cursor.getPosition());

        new MiscHelper().onAcknowledgePurchaseResponse(new BillingResult(6));
        assertTrue(ShadowLog.getLogsForTag("BillingResponseCode").isEmpty());
        new MiscHelper().onAcknowledgePurchaseResponse(new BillingResult(0));
        assertEquals("0", ShadowLog.getLogsForTag("BillingResponseCode").get(0).msg);
    }
}
