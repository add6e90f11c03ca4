/*
 * Starts TreasuryContactDetails when clicked, using the dashboard activity passed at construction
 * both as the Intent's context and as the caller.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import in.kerala.gov.in.keralapension.HomeActivity;
import in.kerala.gov.in.keralapension.TreasuryContactDetails;

/**
 * Contact cell of the dashboard: opens TreasuryContactDetails.
 */
public class ContactCellClickListener implements View.OnClickListener {

    public HomeActivity activity;

    public ContactCellClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity, TreasuryContactDetails.class));
    }
}
