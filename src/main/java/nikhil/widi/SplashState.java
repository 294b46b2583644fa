package nikhil.widi;

/**
 * Holds the splash activity for AppLaunchRouter's launch branch.
 */
public final class SplashState {

    public final SplashActivity splashActivity;

    public SplashState(SplashActivity splashActivity) {
        this.splashActivity = splashActivity;
    }
}
