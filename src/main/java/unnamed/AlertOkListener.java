package unnamed;

import android.content.DialogInterface;

import in.kerala.gov.in.keralapension.SplashActivity;

/**
 * OK on the splash screen's alert: closes the splash.
 */
public class AlertOkListener implements DialogInterface.OnClickListener {

    public SplashActivity activity;

    public AlertOkListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Any button that carries this listener finishes the splash, whatever which is.
        activity.finish();
    }
}
