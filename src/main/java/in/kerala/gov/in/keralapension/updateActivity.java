/*
 * Shows an update screen; updateAction, a public method taking a View (the shape used for a layout
 * onClick handler), opens the update URL from resources in whichever app handles ACTION_VIEW.
 */
package in.kerala.gov.in.keralapension;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

public class updateActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_update);

    }

    public void updateAction(View v){
        Uri uri = Uri.parse(getString(R.string.updateurl));
        startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }
}
