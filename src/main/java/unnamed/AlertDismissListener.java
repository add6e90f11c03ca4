package unnamed;

import android.content.DialogInterface;

import in.kerala.gov.in.keralapension.LoginActivity;

/**
 * OK on a login alert: closes the dialog, and the app too when closeApp is set.
 */
public class AlertDismissListener implements DialogInterface.OnClickListener {

    public LoginActivity activity;
    public boolean closeApp;

    public AlertDismissListener(LoginActivity activity, boolean closeApp) {
        this.activity = activity;
        this.closeApp = closeApp;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // With closeApp false, only the dialog goes and login stays open. With true, the login
        // activity finishes as well.
        if (closeApp) {
            activity.finish();
        }
    }
}
