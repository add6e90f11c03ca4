/*
 * Starts DisbursementDetails when clicked, with the dashboard activity given at construction
 * serving as both the Intent context and the caller.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import in.kerala.gov.in.keralapension.HomeActivity;
import in.kerala.gov.in.keralapension.DisbursementDetails;

/**
 * Disbursement cell of the dashboard: opens DisbursementDetails.
 */
public class DisbursementCellClickListener implements View.OnClickListener {

    public HomeActivity activity;

    public DisbursementCellClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity, DisbursementDetails.class));
    }
}
