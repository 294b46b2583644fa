/*
 * A set of small, stateless callbacks and lookups. It logs a successful purchase acknowledgement
 * and builds a user-agent publisher from the container's LibraryVersion set and a single
 * process-wide registrar. It also maps small integer codes to JVM system-property keys and to
 * backoff-policy names, and tests whether a cursor has rows. No method calls another, so they can
 * be used in any order.
 */
package app.listeners;

import android.database.Cursor;
import android.util.Log;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.platforminfo.DefaultUserAgentPublisher;
import com.google.firebase.platforminfo.GlobalLibraryVersionRegistrar;
import com.google.firebase.platforminfo.LibraryVersion;

import java.util.Set;

import nikhil.widi.InAppBillingActivity.InAppBillingYearlyActivity;

import x4.y;

public final class MiscHelper implements AcknowledgePurchaseResponseListener, TextInputLayout.f_2, ComponentFactory, y.a_2 {
    @Override
    public void onAcknowledgePurchaseResponse(BillingResult billingResult) {
        // Only the OK code is logged. Any other response code is dropped without a log line or a
        // retry.
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            Log.d("BillingResponseCode", "0");
        }
    }

    @Override
    public Object create(di.core.DependencyContainer dependencyContainer) {
        // The provider set is fetched on every call. Only the registrar instance is shared between
        // calls.
        Set providerSet = dependencyContainer.getSetOf(LibraryVersion.class);
        // Lazily create the shared instance with double-checked locking
        GlobalLibraryVersionRegistrar instance = GlobalLibraryVersionRegistrar.INSTANCE;
        if (instance == null) {
            synchronized (GlobalLibraryVersionRegistrar.class) {
                // The field is read again inside the lock because another thread may have created
                // the registrar between the first check and taking the monitor. Without this
                // re-read, two registrars could be created and one would replace the other.
                instance = GlobalLibraryVersionRegistrar.INSTANCE;
                if (instance == null) {
                    instance = new GlobalLibraryVersionRegistrar();
                    GlobalLibraryVersionRegistrar.INSTANCE = instance;
                }
            }
        }
        // Each call returns a new publisher, but all the publishers share the one registrar.
        return new DefaultUserAgentPublisher(providerSet, instance);
    }

    /**
     * Codes 1 to 28 map to standard system-property keys, for example 4 gives java.home and 21
     * gives os.arch. There is no key for 0.
     */
    public static String getSystemPropertyKey(int type) {
        switch (type) {
            case 1 -> {
                return "java.version";
            }
            case 2 -> {
                return "java.vendor";
            }
            case 3 -> {
                return "java.vendor.url";
            }
            case 4 -> {
                return "java.home";
            }
            case 5 -> {
                return "java.vm.specification.version";
            }
            case 6 -> {
                return "java.vm.specification.vendor";
            }
            case 7 -> {
                return "java.vm.specification.name";
            }
            case 8 -> {
                return "java.vm.version";
            }
            case 9 -> {
                return "java.vm.vendor";
            }
            case 10 -> {
                return "java.vm.name";
            }
            case 11 -> {
                return "java.specification.version";
            }
            case 12 -> {
                return "java.specification.vendor";
            }
            case 13 -> {
                return "java.specification.name";
            }
            case 14 -> {
                return "java.class.version";
            }
            case 15 -> {
                return "java.class.path";
            }
            case 16 -> {
                return "java.library.path";
            }
            case 17 -> {
                return "java.io.tmpdir";
            }
            case 18 -> {
                return "java.compiler";
            }
            case 19 -> {
                return "java.ext.dirs";
            }
            case 20 -> {
                return "os.name";
            }
            case 21 -> {
                return "os.arch";
            }
            case 22 -> {
                return "os.version";
            }
            case 23 -> {
                return "file.separator";
            }
            case 24 -> {
                return "path.separator";
            }
            case 25 -> {
                return "line.separator";
            }
            case 26 -> {
                return "user.name";
            }
            case 27 -> {
                return "user.home";
            }
            case 28 -> {
                return "user.dir";
            }
        }
        // Any code outside 1 to 28, such as 0 or 29, reaches this line, and throw null raises a
        // NullPointerException, so callers must pass a code in range.
        throw null;
    }

    /**
     * Code 1 gives EXPONENTIAL and 2 gives LINEAR. Every other value, including 0, gives the
     * four-letter string "null", not a null reference.
     */
    public static String getBackoffPolicyName(int type) {
        if (type == 1) {
            return "EXPONENTIAL";
        }
        return type == 2 ? "LINEAR" : "null";
    }

    @Override
    public Object apply(Object o) {
        // The argument must be a Cursor or the cast throws ClassCastException. The result is an
        // autoboxed Boolean: true for one or more rows and false for an empty cursor.
        Cursor c = (Cursor) o;
        return c.getCount() > 0;
    }
}
