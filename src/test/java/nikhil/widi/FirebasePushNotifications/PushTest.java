/*
 * Robolectric tests for FcmMessagingService. Each case starts the service with an intent carrying
 * title, message and an optional img_url. A local HTTP server returns an 8×8 PNG for /img.png and
 * 404 for any other path. A message with data posts one notification on an existing channel with
 * the sent texts, and the fetched image becomes its large icon. A 404, an empty link or a stopped
 * server still gives one notification. An intent with no data posts nothing, and a NEW_TOKEN
 * intent logs its token under FCM_TOKEN.
 */
package nikhil.widi.FirebasePushNotifications;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.net.InetSocketAddress;
import java.util.List;
import java.util.function.BooleanSupplier;

import nikhil.widi.MainActivityClass;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PushTest {
    final Context ctx = RuntimeEnvironment.getApplication();
    final NotificationManager nm = ctx.getSystemService(NotificationManager.class);
    HttpServer server;
    String base;

    @Before
    public void serve() throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        // Port 0 lets the system pick a free port; base records the port actually bound.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", ex -> {
            boolean ok = ex.getRequestURI().getPath().equals("/img.png");
            // A length of -1 sends the 404 with no body; a hit sends exactly the PNG's bytes.
            ex.sendResponseHeaders(ok ? 200 : 404, ok ? png.size() : -1);
            if (ok) ex.getResponseBody().write(png.toByteArray());
            ex.close();
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void stop() {
        server.stop(0);
    }

    /**
     * A null url sends no extras at all; an empty string sends title and message but no img_url;
     * any other value also adds img_url. It polls the main looper for up to about 5 seconds until
     * done is true, then returns every posted notification.
     */
    List<Notification> deliver(String url, BooleanSupplier done) throws Exception {
        Intent intent = new Intent(ctx, FcmMessagingService.class);
        if (url != null) intent.putExtra("title", "Hello").putExtra("message", "World");
        if (url != null && !url.isEmpty()) intent.putExtra("img_url", url);
        Robolectric.buildService(FcmMessagingService.class, intent).create().startCommand(0, 1);
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return shadowOf(nm).getAllNotifications();
    }

    /**
     * A log under the image listener's tag is the sign that the image step has ended without an
     * image.
     */
    static boolean imageFailed() {
        return !ShadowLog.getLogsForTag("ImageErrorListener").isEmpty();
    }

    /** The only notification is shown on its channel with the message's texts; clears it for the next case. */
    void assertShown(List<Notification> posted) {
        assertEquals(1, posted.size());
        Notification n = posted.get(0);
        assertNotNull(nm.getNotificationChannel(n.getChannelId()));
        assertEquals("Hello", n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("World", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // Cancelling notifications and clearing logs lets the next deliver in the same test start
        // from nothing.
        nm.cancelAll();
        ShadowLog.clear();
    }

    @Test
    public void messageWithImagePostsNotification() throws Exception {
        List<Notification> posted = deliver(base + "/img.png", () -> !shadowOf(nm).getAllNotifications().isEmpty());
        Notification n = posted.get(0);
        assertShown(posted);
        // Width 8 matches the served bitmap, showing the fetched PNG became the large icon.
        assertEquals(8, n.getLargeIcon().loadDrawable(ctx).getIntrinsicWidth());
        assertEquals(MainActivityClass.class.getName(),
                shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void failedFetchOrNoLinkPostsWithoutImageAndNoDataPostsNothing() throws Exception {
        assertShown(deliver(base + "/missing.png", PushTest::imageFailed));
        assertShown(deliver("", PushTest::imageFailed));
        // With the server stopped, a valid path fails at connection instead of getting a 404.
        server.stop(0);
        assertShown(deliver(base + "/img.png", PushTest::imageFailed));
        // With no data, no error is ever logged, so the poll runs its full 200 passes, about 5
        // seconds, and nothing is posted.
        assertTrue(deliver(null, PushTest::imageFailed).isEmpty());
        assertFalse(imageFailed());
        // A different startId, 2, starts a separate start command with the token action instead of
        // a message.
        Robolectric.buildService(FcmMessagingService.class,
                new Intent("com.google.firebase.messaging.NEW_TOKEN").putExtra("token", "tok1")).create().startCommand(0, 2);
        assertEquals("tok1", ShadowLog.getLogsForTag("FCM_TOKEN").get(0).msg);
    }
}
