/*
 * Covers the mirroring screens, both guides and the home screen widget. openMirrorFrom clicks a
 * row on ScreenMirroringActivity and builds ScreenMirrorActivity from the intent that row started.
 * It presses the start button, checks that the cast settings action was launched and returns the
 * instruction text shown. This lets each row be compared with its expected string and with the
 * shared "is_smart_tv_page" pref. The widget test reads the manifest receiver, then uses
 * Robolectric's widget manager to create two widgets and click each one.
 */
package nikhil.widi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import nikhil.widi.HelperClass.ScreencastWidget;
import nikhil.widi.ScreenMirrorActivity.ScreenMirrorActivity;
import rating.PrefsHelper;

@RunWith(RobolectricTestRunner.class)
public class MirroringTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Reads and consumes the next started activity and asserts its class. It returns the intent so
     * the caller can build the started screen from it.
     */
    private Intent next(Class<?> expected) {
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private String openMirrorFrom(Activity mirroring, int row) {
        mirroring.findViewById(row).performClick();
        Intent intent = next(ScreenMirrorActivity.class);
        // Building from the row's intent hands the screen what the row passed and stored, so it
        // shows that row's instructions.
        Activity mirror = Robolectric.buildActivity(ScreenMirrorActivity.class, intent).setup().get();
        mirror.findViewById(R.id.btn_mirror_start).performClick();
        assertEquals(ScreenMirrorActivity.CAST_SETTINGS, shadowOf(app).getNextStartedActivity().getAction());
        return ((TextView) mirror.findViewById(R.id.tv_mirror_instructions)).getText().toString();
    }

    @Test
    public void mirroringRowsOpenMirrorScreenWithTheirInstructions() {
        ScreenMirroringActivity mirroring = Robolectric.buildActivity(ScreenMirroringActivity.class).setup().get();
        mirroring.findViewById(R.id.btn_mirroring_guide).performClick();
        next(CastSmartTVGuideActivity.class);
        assertEquals(app.getString(R.string.mirror_smart_tv_instructions), openMirrorFrom(mirroring, R.id.btn_mirroring_smart_tv));
        // The smart TV row sets the shared page flag and the other-devices row clears it again, so
        // the flag follows the last row used.
        assertTrue(PrefsHelper.getBooleanPref(app, "is_smart_tv_page"));
        assertEquals(app.getString(R.string.mirror_other_device_instructions), openMirrorFrom(mirroring, R.id.btn_mirroring_other_devices));
        assertFalse(PrefsHelper.getBooleanPref(app, "is_smart_tv_page"));
        mirroring.findViewById(R.id.btn_mirroring_close).performClick();
        assertTrue(mirroring.isFinishing());
    }

    @Test
    public void startWithoutCastSettingsShowsToast() {
        // checkActivities(true) makes startActivity fail for intents that no installed activity
        // resolves. The cast settings action then cannot open, and the screen must fall back to a
        // toast.
        shadowOf(app).checkActivities(true);
        Activity mirror = Robolectric.buildActivity(ScreenMirrorActivity.class).setup().get();
        mirror.findViewById(R.id.btn_mirror_start).performClick();
        assertEquals(app.getString(R.string.mirror_cast_settings_missing), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void guideButtonsCloseGuides() {
        // Each button is tried on a freshly built guide, so one button's finish cannot hide
        // whether the other one works.
        int[] smartTvButtons = {R.id.btn_smart_tv_guide_close, R.id.btn_smart_tv_guide_exit};
        for (int button : smartTvButtons) {
            Activity guide = Robolectric.buildActivity(CastSmartTVGuideActivity.class).setup().get();
            guide.findViewById(button).performClick();
            assertTrue(guide.isFinishing());
        }
        Activity windows = Robolectric.buildActivity(CastWindowsGuideActivity.class).setup().get();
        windows.findViewById(R.id.btn_windows_guide_close).performClick();
        assertTrue(windows.isFinishing());
    }

    @Test
    public void widgetDisabledUntilPurchaseAndEachWidgetOpensMirrorScreen() throws Exception {
        // MATCH_DISABLED_COMPONENTS is needed to find the receiver at all, because it is declared
        // disabled. GET_META_DATA loads the widget provider metadata checked below.
        ActivityInfo receiver = app.getPackageManager().getReceiverInfo(new ComponentName(app, ScreencastWidget.class),
                PackageManager.MATCH_DISABLED_COMPONENTS | PackageManager.GET_META_DATA);
        assertFalse(receiver.enabled);
        assertEquals(R.xml.screencast_widget_info, receiver.metaData.getInt(AppWidgetManager.META_DATA_APPWIDGET_PROVIDER));
        var widgets = shadowOf(AppWidgetManager.getInstance(app));
        // Two widgets are created with the widget layout so that each one can be clicked on its
        // own.
        int[] ids = widgets.createWidgets(ScreencastWidget.class, R.layout.screencast_widget, 2);
        assertEquals(2, ids.length);
        for (int id : ids) {
            // Clicking each widget's root view must start ScreenMirrorActivity.
            widgets.getViewFor(id).findViewById(R.id.rl_widget_main).performClick();
            next(ScreenMirrorActivity.class);
        }
    }
}
