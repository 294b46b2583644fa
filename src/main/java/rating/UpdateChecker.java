/*
 * Checks the app's Play Store page for a newer version and shows an update dialog when it finds
 * one. Creating an instance starts a background task at once; that task fetches and parses the
 * page and stores the scraped version text in latestVersion. On the main thread, the completion
 * step splits that text into numeric parts and a trailing label and compares them with the
 * built-in version 4.9.4. Only a strictly greater online version shows the dialog, whose button is
 * wired to UpdateDialogListener with this checker.
 */
package rating;

import android.app.Dialog;
import android.content.Context;
import android.os.AsyncTask;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.andexert.library.RippleView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import d4.VersionUtils;

import org.jsoup.Jsoup;

import nikhil.widi.MainActivityClass;
import nikhil.widi.R;

import org.jsoup.helper.HttpConnection;
import org.jsoup.helper.Validate;

import org.jsoup.nodes.Element;

import org.jsoup.select.Elements;

import w4.UpdateDialogListener;

public final class UpdateChecker {

    public final Context context;
    /**
     * Written by the background task and read in onPostExecute; it stays null if the page fails to
     * load or the selector matches nothing.
     */
    public String latestVersion;

    public UpdateChecker(MainActivityClass context) {
        this.context = context;
        // The fetch starts during construction, so each new instance makes one network request.
        new VersionFetchTask().execute();
    }

    public final class VersionFetchTask extends AsyncTask<String, String, String> {
        @Override
        protected String doInBackground(String... params) {
            try {
                // Using Jsoup.connect("given URL") with various header info
                HttpConnection connection = (HttpConnection) Jsoup.connect("https://play.google.com/store/apps/details?id=" + context.getPackageName() + "&hl=en");

                HttpConnection.Request request = (HttpConnection.Request) connection.request();
                // Timeout of 30 * 1000 = 30000 ms.
                request.timeout(30 * 1000); // set timeout to 30 seconds

                HttpConnection.Request headers = request;
                Validate.notEmpty("User-Agent", "Header name must not be empty");
                // Removing a header before adding it leaves that header with exactly one value.
                headers.removeHeader("User-Agent");
                headers.addHeader("User-Agent", "Mozilla/5.0 (Windows; U; WindowsNT 5.1; en-US; rv1.8.1.6) Gecko/20070725 Firefox/2.0.0.6"); // use proper user agent
                Validate.notEmpty("Referer", "Header name must not be empty");
                headers.removeHeader("Referer");
                headers.addHeader("Referer", "http://www.google.com"); // tell from where we come from

                // The selector is tied to the page's markup; when nothing matches, latestVersion
                // keeps whatever value it held before.
                Elements element = connection.get().select("div.hAyfc:nth-child(4)>span:nth-child(2) > div:nth-child(1)> span:nth-child(1)");
                if (!element.isEmpty()) {
                    latestVersion = ((Element) element.get(0)).text();
                }
            } catch (IOException e) {
                // Only IOException is caught here; the task then returns whatever latestVersion
                // holds.
                e.printStackTrace();
            }
            return latestVersion;
        }


        @Override
        protected void onPostExecute(String onlineVer) {
            // Reads the field rather than onlineVer; the two carry the same value.
            if (latestVersion != null) {
                List<Integer> main = new ArrayList<>();
                StringBuilder label = null;

                // Parsing happens only if VersionUtils.isNumericVersion accepts the string;
                // otherwise main stays empty and sub ends up empty.
                if (VersionUtils.isNumericVersion(latestVersion)) {
                    // Whitespace is removed before the split on dots, e.g. "5.1 beta.2" becomes
                    // "5.1beta.2" and splits into 5, 1beta and 2.
                    String[] parts = latestVersion.replaceAll("\\s", "").split("\\.");
                    boolean clon = false;

                    // Once a label has started, each later part is appended to it after a dot; for
                    // 5, 1beta, 2 this gives main [5, 1] and the label "beta.2".
                    for (String part : parts) {
                        if (clon) {
                            label.append(".").append(part);
                        } else {
                            // An empty part, as from "1..2", is not numeric and contains no
                            // non-digit, so it adds nothing.
                            boolean numeric = part.length() > 0;
                            for (int j = 0; j < part.length(); j++)
                                if (!Character.isDigit(part.charAt(j))) {
                                    numeric = false;
                                    break;
                                }
                            if (numeric) {
                                main.add(VersionUtils.parseVersionPart(part));
                            } else {
                                // Leading digits join the numeric parts, the rest starts the label.
                                for (int j = 0; j < part.length(); j++)
                                    if (!Character.isDigit(part.charAt(j))) {
                                        label = new StringBuilder();
                                        if (j > 0) {
                                            main.add(VersionUtils.parseVersionPart(part.substring(0, j)));
                                            label.append(part.substring(j));
                                        } else {
                                            label.append(part);
                                        }
                                        clon = true;
                                        break;
                                    }
                            }
                        }
                    }
                }
                String sub = label != null ? label.toString() : "";

                List<Integer> curMain = new ArrayList<>();
                String curSub = "";

                // The same split is applied to the built-in version 4.9.4; if that version is
                // accepted, the split yields curMain [4, 9, 4] and an empty curSub.
                if (VersionUtils.isNumericVersion("4.9.4")) {
                    String[] parts = "4.9.4"
                            .replaceAll("\\s", "")
                            .split("\\.");
                    boolean clon = false;

                    for (String part : parts) {
                        if (clon) {
                            curSub += "." + part;
                        } else {
                            boolean numeric = part.length() > 0;
                            for (int j = 0; j < part.length(); j++)
                                if (!Character.isDigit(part.charAt(j))) {
                                    numeric = false;
                                    break;
                                }
                            if (numeric) {
                                curMain.add(VersionUtils.parseVersionPart(part));
                            } else {
                                for (int j = 0; j < part.length(); j++)
                                    if (!Character.isDigit(part.charAt(j))) {
                                        curSub = "";
                                        if (j > 0) {
                                            curMain.add(VersionUtils.parseVersionPart(part.substring(0, j)));
                                            curSub += part.substring(j);
                                        } else {
                                            curSub += part;
                                        }
                                        clon = true;
                                        break;
                                    }
                            }
                        }
                    }
                }

                // The numeric parts decide first, and the labels are compared only on a tie; a
                // positive result counts as a newer online version.
                int compare = VersionUtils.compareVersionLists(main, curMain);
                if (compare == 0) {
                    compare = VersionUtils.compareVersionStrings(sub, curSub);
                }

                if (compare > 0) {
                    showUpdateDialog();
                }

            }
        }
    }

    /**
     * Uses the same centered, full-width, cancelable layout as the rating dialogs; requireNonNull
     * throws if the dialog has no window.
     */
    private void showUpdateDialog() {
        Dialog dialog = new Dialog(context, R.style.ExitDialogTheme);
        dialog.setContentView(R.layout.layout_update_dialog);
        Window window = dialog.getWindow();
        Objects.requireNonNull(window);
        WindowManager.LayoutParams wlp = window.getAttributes();

        wlp.gravity = Gravity.CENTER;

        window.setAttributes(wlp);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT);

        dialog.setCancelable(true);

        dialog.show();

        RippleView rippleViewUpdate = dialog.findViewById(R.id.rv_update_btn);

        rippleViewUpdate.setOnRippleCompleteListener(new UpdateDialogListener(this, dialog));
    }

}
