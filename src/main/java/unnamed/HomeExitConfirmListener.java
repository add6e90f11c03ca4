package unnamed;

import android.content.DialogInterface;

import in.kerala.gov.in.keralapension.HomeActivity;

/**
 * "Yes" on the dashboard's exit confirmation: the next sign-in asks for the PIN again.
 */
public class HomeExitConfirmListener implements DialogInterface.OnClickListener {

    public HomeActivity activity;

    public HomeExitConfirmListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The flag is reset before finish. The stored session itself is left in place, and only
        // this flag changes.
        HomeActivity.isAuthenticated = false;
        activity.finish();
    }
}
