/*
 * Home-screen widget provider. For every placed widget instance it makes a tap on rl_widget_main
 * open ScreenMirrorActivity. The component's enabled state is switched on by
 * InAppBillingWeeklyActivity.grantPremium.
 */
package nikhil.widi.HelperClass;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.widget.RemoteViews;

import nikhil.widi.R;
import nikhil.widi.ScreenMirrorActivity.ScreenMirrorActivity;

public class ScreencastWidget extends AppWidgetProvider {

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        for (int appWidgetId : appWidgetIds) {

            Class intentClass;
            intentClass = ScreenMirrorActivity.class;
            Intent intent = new Intent(context, intentClass);

            int SDK_INT = Build.VERSION.SDK_INT;
            PendingIntent pendingIntent;
            // FLAG_IMMUTABLE needs API 23, so older versions pass no flags. All instances share
            // request code 0 and the same intent, so they resolve to one PendingIntent.
            if (SDK_INT < Build.VERSION_CODES.M) {
                pendingIntent = PendingIntent.getActivity(context, 0, intent, 0);
            } else {
                pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE);
            }

            RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.screencast_widget);
            views.setOnClickPendingIntent(R.id.rl_widget_main, pendingIntent);

            // Pushes the built RemoteViews to this widget ID, replacing what the host was showing.
            appWidgetManager.updateAppWidget(appWidgetId, views);
        }
    }
}
