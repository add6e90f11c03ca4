package unnamed;

import android.content.DialogInterface;

import in.kerala.gov.in.keralapension.LoginActivity;

/**
 * "Yes" on the login screen's exit confirmation: closes the app.
 */
public class ExitConfirmListener implements DialogInterface.OnClickListener {

    public LoginActivity activity;

    public ExitConfirmListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Only login finishes here, and no stored session or PIN state is touched.
        activity.finish();
    }
}
