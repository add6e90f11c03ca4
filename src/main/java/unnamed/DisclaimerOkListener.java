/*
 * Dismisses the disclaimer dialog. The dashboard reference it keeps is never read, so the listener
 * needs nothing from the activity.
 */
package unnamed;

import android.content.DialogInterface;

import in.kerala.gov.in.keralapension.HomeActivity;

/**
 * OK on the disclaimer: closes the dialog.
 */
public class DisclaimerOkListener implements DialogInterface.OnClickListener {

    public HomeActivity activity;

    public DisclaimerOkListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
