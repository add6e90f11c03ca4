/*
 * Issues the runtime request for ACCESS_NETWORK_STATE again, from the splash activity, when the
 * rationale's button is pressed.
 */
package unnamed;

import android.Manifest;
import android.content.DialogInterface;
import android.support.v4.app.ActivityCompat;

import in.kerala.gov.in.keralapension.SplashActivity;

/**
 * OK on the permission rationale: asks for the network permission again.
 */
public class PermissionRationaleListener implements DialogInterface.OnClickListener {

    public SplashActivity activity;

    public PermissionRationaleListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Request code 200 comes back in the splash activity's onRequestPermissionsResult, which
        // must compare against the same value.
        ActivityCompat.requestPermissions(activity, new String[] {Manifest.permission.ACCESS_NETWORK_STATE}, 200);
    }
}
