/*
 * Reports whether the device's active network is Wi-Fi or mobile data, and keeps the last
 * ConnectivityManager and NetworkInfo it looked up in public fields.
 */
package in.kerala.gov.in.keralapension;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class ApplicationUtility {
    public ConnectivityManager connectivityManager;
    public NetworkInfo networkInfo;

    public boolean checkConnection(Context context) {
        boolean result = false;

        try {
            connectivityManager = (ConnectivityManager) context.
                    getSystemService(Context.CONNECTIVITY_SERVICE);

            // getActiveNetworkInfo returns null when there is no default network. The getType call
            // below then throws, the catch prints it, and false is returned.
            networkInfo = connectivityManager.getActiveNetworkInfo();

            // Checking for WIFI connection.
            if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                String name = networkInfo.getTypeName();
                System.out.println(name);
                result = true;
            }

            // Checking for Mobile Data connection.
            if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                String name = networkInfo.getTypeName();
                System.out.println(name);
                result = true;
            }
        } catch (Exception e) {
            System.out.println("Exception at network connection....." + e);
        }

        // Only the network type is checked. No request is sent to test the connection.
        return result;
    }
}
