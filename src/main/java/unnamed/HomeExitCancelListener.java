package unnamed;

import android.content.DialogInterface;

import in.kerala.gov.in.keralapension.HomeActivity;

/**
 * "No" on the dashboard's exit confirmation: only closes the dialog.
 */
public class HomeExitCancelListener implements DialogInterface.OnClickListener {

    public HomeActivity activity;

    public HomeExitCancelListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // cancel, not dismiss, so any cancel listener on the dialog also runs. The dashboard stays
        // open.
        dialog.cancel();
    }
}
