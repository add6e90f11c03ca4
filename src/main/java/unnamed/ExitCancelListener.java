package unnamed;

import android.content.DialogInterface;

import in.kerala.gov.in.keralapension.LoginActivity;

/**
 * "No" on the login screen's exit confirmation: only closes the dialog.
 */
public class ExitCancelListener implements DialogInterface.OnClickListener {

    public LoginActivity activity;

    public ExitCancelListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // cancel, not dismiss, so the dialog's cancel listener, if one is set, also runs.
        dialog.cancel();
    }
}
