package unnamed;

import android.content.Intent;

import in.kerala.gov.in.keralapension.LoginActivity;
import in.kerala.gov.in.keralapension.SplashActivity;

/**
 * Keeps the splash up for about two seconds, then opens the login screen and closes the splash.
 */
public class SplashDelayThread extends Thread {

    public SplashActivity activity;

    public SplashDelayThread(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            sleep(2000);
        } catch (InterruptedException e) {
        } finally {
            // In finally, so an interrupted sleep still opens login and closes the splash, only
            // sooner.
            activity.startActivity(new Intent(activity, LoginActivity.class));
            activity.finish();
        }
    }
}
