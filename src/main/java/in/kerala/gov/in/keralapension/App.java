package in.kerala.gov.in.keralapension;

import android.app.Application;
import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/**
 * Application subclass for the app; appString is a plain field with no logic attached here.
 */
public class App extends Application {
	public String appString;
	/**
	 * The app's one Volley queue, so that requests do not each start dispatcher threads that
	 * are never stopped.
	 */
	public static RequestQueue requestQueue;

	public static RequestQueue requestQueue(Context context) {
		if (requestQueue == null) {
			requestQueue = Volley.newRequestQueue(context.getApplicationContext());
		}
		return requestQueue;
	}
}
