/*
 * Starts PensionPassbook_Activity when clicked, with the dashboard activity given at construction
 * serving as both the Intent context and the caller.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import in.kerala.gov.in.keralapension.HomeActivity;
import in.kerala.gov.in.keralapension.PensionPassbook_Activity;

/**
 * Passbook cell of the dashboard: opens PensionPassbook_Activity.
 */
public class PassbookCellClickListener implements View.OnClickListener {

    public HomeActivity activity;

    public PassbookCellClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity, PensionPassbook_Activity.class));
    }
}
