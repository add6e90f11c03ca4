/*
 * Starts PensionDetails when clicked, with the stored dashboard activity serving as both the
 * Intent context and the caller.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import in.kerala.gov.in.keralapension.HomeActivity;
import in.kerala.gov.in.keralapension.PensionDetails;

/**
 * Pension cell of the dashboard: opens PensionDetails.
 */
public class PensionCellClickListener implements View.OnClickListener {

    public HomeActivity activity;

    public PensionCellClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity, PensionDetails.class));
    }
}
