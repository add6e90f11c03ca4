/*
 * Finishes the PensionDetails screen it was built with, returning to the screen beneath it.
 */
package unnamed;

import android.view.View;

import in.kerala.gov.in.keralapension.PensionDetails;

/**
 * Toolbar arrow of PensionDetails: closes the screen.
 */
public class PensionDetailsBackListener implements View.OnClickListener {

    public PensionDetails activity;

    public PensionDetailsBackListener(PensionDetails activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
