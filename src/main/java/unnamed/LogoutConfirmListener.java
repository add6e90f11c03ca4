package unnamed;

import android.content.DialogInterface;

import in.kerala.gov.in.keralapension.HomeActivity;

/**
 * "Yes" on the logout confirmation: ends the session on the server.
 */
public class LogoutConfirmListener implements DialogInterface.OnClickListener {

    public HomeActivity activity;

    public LogoutConfirmListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Progress is shown before the request so that it is up before either logout listener
        // dismisses it.
        activity.showProgress();
        activity.requestLogout();
    }
}
