/*
 * Robolectric tests that drive WebCastActivity through its view binding: each test builds the
 * screen, clicks views, then checks the prefs store, the shadowed WebView and the activities
 * queued on the application shadow. clickCard checks one popular card's title and colour, clicks
 * it, and expects its URL in four places: the "web_view_url" pref, the WebView's last load, the
 * URL field and a visible clear button. The last test builds WebViewActivity before and after
 * storing that pref, so a page loads only once a URL is stored.
 */
package nikhil.widi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import nikhil.widi.WebCastActivity.WebCastActivity;
import rating.PrefsHelper;

@RunWith(RobolectricTestRunner.class)
public class WebCastTest {
    /**
     * Activities started by any screen under test are queued on this application's shadow, which
     * nextStarted reads.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    private WebCastActivity open() {
        return Robolectric.buildActivity(WebCastActivity.class).setup().get();
    }

    private String nextStarted() {
        // getNextStartedActivity removes the oldest queued intent, so each call checks exactly one
        // start; with nothing queued this throws a NullPointerException.
        return shadowOf(app).getNextStartedActivity().getComponent().getClassName();
    }

    private void clickCard(WebCastActivity webCast, int position, String title, int colour, String url) {
        View card = webCast.binding.popularList.getChildAt(position);
        assertEquals(title, ((TextView) card.findViewById(R.id.tv_popular)).getText().toString());
        // The resource id is resolved with getColor because the card returns a colour int, not a
        // resource id.
        assertEquals(app.getColor(colour), ((CardView) card.findViewById(R.id.cv_popular)).getCardBackgroundColor());
        card.performClick();
        assertEquals(url, PrefsHelper.getStringPref(app, "web_view_url"));
        assertEquals(url, shadowOf(webCast.binding.webView).getLastLoadedUrl());
        assertEquals(url, webCast.binding.urlInput.getText().toString());
        assertEquals(View.VISIBLE, webCast.binding.clearButton.getVisibility());
    }

    @Test
    public void popularCardsLoadTheirSites() {
        WebCastActivity webCast = open();
        // Twelve cards are expected; only positions 0 and 9 are checked in detail.
        assertEquals(12, webCast.binding.popularList.getChildCount());
        clickCard(webCast, 0, "Facebook", R.color.blue_800, "https://www.facebook.com");
        clickCard(webCast, 9, "Google", R.color.red_610, "https://www.google.com");
    }

    @Test
    public void clearEmptiesInputAndHidesButton() {
        WebCastActivity webCast = open();
        // Any card fills the URL field and shows the clear button, which the clear click below
        // then undoes.
        webCast.binding.popularList.getChildAt(2).performClick();
        webCast.binding.clearButton.performClick();
        assertEquals("", webCast.binding.urlInput.getText().toString());
        assertEquals(View.GONE, webCast.binding.clearButton.getVisibility());
    }

    @Test
    public void navigationButtons() {
        WebCastActivity webCast = open();
        ShadowWebView web = shadowOf(webCast.binding.webView);
        webCast.binding.forwardButton.performClick();
        // With no history, the forward button makes no goForward call.
        assertEquals(0, web.getGoForwardInvocations());
        webCast.binding.reloadButton.performClick();
        assertEquals(1, web.getReloadInvocations());
        webCast.binding.mirrorButton.performClick();
        assertEquals(ScreenMirroringActivity.class.getName(), nextStarted());
        webCast.binding.castButton.performClick();
        assertEquals(ScreenMirroringActivity.class.getName(), nextStarted());
        // Two history entries followed by goBack leave one entry ahead, so the next forward click
        // calls goForward once and lands on the second URL.
        web.pushEntryToHistory("https://www.facebook.com");
        web.pushEntryToHistory("https://www.google.com");
        webCast.binding.webView.goBack();
        webCast.binding.forwardButton.performClick();
        assertEquals(1, web.getGoForwardInvocations());
        assertEquals("https://www.google.com", webCast.binding.webView.getOriginalUrl());
        // The back button finishes the activity even though the WebView has history it could go
        // back to.
        webCast.binding.backButton.performClick();
        assertTrue(webCast.isFinishing());
    }

    @Test
    public void webViewLoadsStoredUrlClosesAndOpensPremium() {
        Activity empty = Robolectric.buildActivity(WebViewActivity.class).setup().get();
        // Robolectric starts each test with empty prefs, so no URL is loaded before one is stored.
        assertNull(shadowOf((android.webkit.WebView) empty.findViewById(R.id.web_view_page)).getLastLoadedUrl());
        PrefsHelper.putStringPref(app, "web_view_url", "https://www.youtube.com/");
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class).setup().get();
        assertEquals("https://www.youtube.com/", shadowOf(page.webView).getLastLoadedUrl());
        page.findViewById(R.id.btn_web_view_premium).performClick();
        // The yearly billing screen is checked by class name as text.
        assertEquals("nikhil.widi.InAppBillingActivity.InAppBillingYearlyActivity", nextStarted());
        page.findViewById(R.id.btn_web_view_close).performClick();
        assertTrue(page.isFinishing());
    }
}
