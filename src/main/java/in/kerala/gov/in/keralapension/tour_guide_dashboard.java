package in.kerala.gov.in.keralapension;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

/**
 * Short guide to the dashboard, shown once the PIN is created; its button returns to the dashboard.
 */
public class tour_guide_dashboard extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tour_guide_dashboard);

        Button btnTourDone = (Button) findViewById(R.id.btnTourDone);
        btnTourDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only this screen finishes, so the user lands on whatever activity lies beneath
                // it in the back stack.
                finish();
            }
        });
    }
}
