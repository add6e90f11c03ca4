/*
 * Finishes the PersonalDetails screen it was built with, returning to the screen beneath it.
 */
package unnamed;

import android.view.View;

import in.kerala.gov.in.keralapension.PersonalDetails;

/**
 * Toolbar arrow of PersonalDetails: closes the screen.
 */
public class PersonalDetailsBackListener implements View.OnClickListener {

    public PersonalDetails activity;

    public PersonalDetailsBackListener(PersonalDetails activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
