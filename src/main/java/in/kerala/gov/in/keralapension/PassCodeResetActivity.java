package in.kerala.gov.in.keralapension;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * PIN reset: clears the stored session and the PIN, then starts over at login.
 */
public class PassCodeResetActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PreferenceHelper.clear(getApplicationContext());
        HomeActivity.userPasscode = "";
        Intent loginIntent = new Intent(this, LoginActivity.class);
        // NEW_TASK together with CLEAR_TASK drops every activity under login, so Back cannot
        // return to a screen of the cleared session.
        loginIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(loginIntent);
        finish();
    }
}
