/*
 * Uses cancel rather than dismiss, so any cancel listener on the dialog also fires. The stored
 * activity is never used.
 */
package unnamed;

import android.content.DialogInterface;

import in.kerala.gov.in.keralapension.HomeActivity;

/**
 * "No" on the logout confirmation: only closes the dialog.
 */
public class LogoutCancelListener implements DialogInterface.OnClickListener {

    public HomeActivity activity;

    public LogoutCancelListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
