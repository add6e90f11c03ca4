/*
 * Finishes the DisbursementDetails screen it was built with, returning to the screen below it,
 * such as the dashboard that opened it.
 */
package unnamed;

import android.view.View;

import in.kerala.gov.in.keralapension.DisbursementDetails;

/**
 * Toolbar arrow of DisbursementDetails: closes the screen.
 */
public class NavigationClickListener implements View.OnClickListener {

    public DisbursementDetails activity;

    public NavigationClickListener(DisbursementDetails activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
