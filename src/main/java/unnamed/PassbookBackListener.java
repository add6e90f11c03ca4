/*
 * Finishes the passbook screen it was built with, returning to the screen that started it, such as
 * the dashboard.
 */
package unnamed;

import android.view.View;

import in.kerala.gov.in.keralapension.PensionPassbook_Activity;

/**
 * Toolbar arrow of PensionPassbook_Activity: closes the screen.
 */
public class PassbookBackListener implements View.OnClickListener {

    public PensionPassbook_Activity activity;

    public PassbookBackListener(PensionPassbook_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
