/*
 * Forwards the click to the dashboard's Logout method and keeps no other state. Whatever Logout
 * shows is decided there.
 */
package unnamed;

import android.view.View;

import in.kerala.gov.in.keralapension.HomeActivity;

/**
 * Logout cell of the dashboard: asks for confirmation.
 */
public class LogoutCellClickListener implements View.OnClickListener {

    public HomeActivity activity;

    public LogoutCellClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.Logout();
    }
}
