package unnamed;

import android.view.View;

import in.kerala.gov.in.keralapension.LoginActivity;

/**
 * Submit on the login screen: sends the entered mobile number.
 */
public class SubmitClickListener implements View.OnClickListener {

    public LoginActivity activity;

    public SubmitClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The clicked view is not used; every click goes to the activity's submit.
        activity.submitMobileNumber();
    }
}
