/*
 * Starts PersonalDetails when clicked, with the stored dashboard activity serving as both the
 * Intent context and the caller.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import in.kerala.gov.in.keralapension.HomeActivity;
import in.kerala.gov.in.keralapension.PersonalDetails;

/**
 * Profile cell of the dashboard: opens PersonalDetails.
 */
public class ProfileCellClickListener implements View.OnClickListener {

    public HomeActivity activity;

    public ProfileCellClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity, PersonalDetails.class));
    }
}
