/*
 * Dismisses the dialog it is attached to. The stored dashboard activity is never read, so it
 * behaves the same on any alert.
 */
package unnamed;

import android.content.DialogInterface;

import in.kerala.gov.in.keralapension.HomeActivity;

/**
 * OK on a dashboard alert: closes the dialog.
 */
public class DialogOkListener implements DialogInterface.OnClickListener {

    public HomeActivity activity;

    public DialogOkListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
