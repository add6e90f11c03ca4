/*
 * Runs the launch screen. onCreate secures the window and checks for an active Wi-Fi or mobile
 * network. With one, requestNetworkPermission either asks for a runtime permission under request
 * code 200 or, if the check already passes, calls splash, which starts a SplashDelayThread bound
 * to this activity. Without one, it shows an alert whose OK button AlertOkListener handles.
 * onRequestPermissionsResult handles only code 200 and never calls splash itself.
 */
package in.kerala.gov.in.keralapension;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.WindowManager;

import unnamed.AlertOkListener;
import unnamed.PermissionRationaleListener;
import unnamed.SplashDelayThread;

public class SplashActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.activity_splash);
        if (isWorkingInternetPersent()) {
            requestNetworkPermission();
        } else {
            showAlertDialog(this, "Internet Connection", "No Internet connection !!!", false);
        }
    }

    public void requestNetworkPermission()
    {
       // Request code 200 must match the case in onRequestPermissionsResult.
       if (ContextCompat.checkSelfPermission(this, Manifest.permission.INTERNET) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[] {Manifest.permission.ACCESS_NETWORK_STATE}, 200);
        } else {
            splash();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        switch (requestCode) {
            case 200:
                // If request is cancelled, the result arrays are empty
                if (grantResults.length == 0) {
                    break;
                }
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Nothing more to do once granted
                } else {
                    // Permission is now denied, inform the user
                    if (grantResults[0] == PackageManager.PERMISSION_DENIED) {
                        // If permission is denied, you need to check if you should show a rationale using a dialog.
                        if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_NETWORK_STATE)) {
                            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);

                            alertDialogBuilder.setMessage("Internet Permission is required to get the Data.")
                                    .setTitle("Important permission required");
                            alertDialogBuilder.setPositiveButton("OK", new PermissionRationaleListener(this));
                            // Requesting again under code 200 brings the result back into this
                            // same method.
                            ActivityCompat.requestPermissions(this, new String[] {Manifest.permission.ACCESS_NETWORK_STATE}, 200);
                            break;
                        }
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * The OK listener is built with this activity, not with the context argument.
     */
    public void showAlertDialog (Context context, String title, String message, Boolean status) {
        AlertDialog alertDialog = new AlertDialog.Builder(context).create();
        // Set Dialog Title
        alertDialog.setTitle(title);

        // Set Dialog Message
        alertDialog.setMessage(message);

        // Set OK Button
        alertDialog.setButton("OK", new AlertOkListener(this));

        // Show alert dialog
        alertDialog.show();
    }

    /**
     * Checks only the active network's type, not whether it is connected: Wi-Fi or mobile gives
     * true and any other type, such as Ethernet, gives false. With no active network,
     * getActiveNetworkInfo returns null, the type call throws and the catch returns false.
     */
    public boolean isWorkingInternetPersent(){

        try{
            ConnectivityManager con = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo =con.getActiveNetworkInfo();
            boolean isInternet=false;
            if(networkInfo.getType()== ConnectivityManager.TYPE_WIFI){
                System.out.println(networkInfo.getTypeName());
                isInternet=true;
            }
            if(networkInfo.getType()==ConnectivityManager.TYPE_MOBILE){
                System.out.println(networkInfo.getTypeName());
                isInternet=true;
            }
            return isInternet;
        }catch (Exception e) {
            System.out.println("Exception at network connection....."+e);
        }
        return false;
    }

    /**
     * The thread is started, not run directly, so its work happens off the main thread.
     */
    public void splash()
    {
        Thread splashThread = new SplashDelayThread(this);
        splashThread.start();
    }
}
