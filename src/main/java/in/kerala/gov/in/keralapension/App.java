package in.kerala.gov.in.keralapension;

import android.app.Application;

/**
 * Application subclass for the app; appString is a plain field with no logic attached here.
 */
public class App extends Application {
	public String appString;
}
