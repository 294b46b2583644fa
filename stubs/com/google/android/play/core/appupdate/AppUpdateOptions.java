// Stand-in for Play Core in-app update (AppUpdateOptions): the default flexible options.
package com.google.android.play.core.appupdate;

public class AppUpdateOptions {
    public static AppUpdateOptions defaultOptions() {
        return new AppUpdateOptions();
    }
}
