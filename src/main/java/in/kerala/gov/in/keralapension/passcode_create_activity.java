/*
 * Lets the user set a four-character app PIN by typing it twice, into a row of four fields and a
 * second row of four confirm fields. Each field's text watcher moves focus to the next field as
 * soon as a character arrives, running from pin1 through confirmPin4. The confirm button checks
 * that all eight fields hold text and that both rows spell the same PIN. On success it stores the
 * PIN and the authenticated flag in static fields of HomeActivity and moves on to
 * tour_guide_dashboard. The fields are looked up in onCreate, so the checks are only valid after
 * it has run.
 */
package in.kerala.gov.in.keralapension;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

public class passcode_create_activity extends AppCompatActivity {

    /**
     * The first four fields hold the PIN, one part each, and the last four hold its confirmation
     * in the same order.
     */
    public EditText pin1Field,pin2Field,pin3Field,pin4Field,confirmPin1Field,confirmPin2Field,confirmPin3Field,confirmPin4Field;

    /**
     * Each field is trimmed first, so a field holding only spaces counts as empty; content and
     * length are not checked here.
     */
    public boolean allPinFieldsFilled(){
        return (!TextUtils.isEmpty(pin1Field.getText().toString().trim())
                && !TextUtils.isEmpty(pin2Field.getText().toString().trim())
                && !TextUtils.isEmpty(pin3Field.getText().toString().trim())
                && !TextUtils.isEmpty(pin4Field.getText().toString().trim())
                && !TextUtils.isEmpty(confirmPin1Field.getText().toString().trim())
                && !TextUtils.isEmpty(confirmPin2Field.getText().toString().trim())
                && !TextUtils.isEmpty(confirmPin3Field.getText().toString().trim())
                && !TextUtils.isEmpty(confirmPin4Field.getText().toString().trim())
        );
    }

    /**
     * Joins each row's trimmed fields and compares the results; "1","2","3","4" against
     * "1","2","3","5" gives "1234" versus "1235", so the result is false.
     */
    public boolean pinsMatch(){
        boolean flag = true;
        String pin,conPin;
        pin = pin1Field.getText().toString().trim()+pin2Field.getText().toString().trim()
                +pin3Field.getText().toString().trim()+pin4Field.getText().toString().trim();

        conPin = confirmPin1Field.getText().toString().trim()+confirmPin2Field.getText().toString().trim()
                +confirmPin3Field.getText().toString().trim()+confirmPin4Field.getText().toString().trim();

        if(!pin.equals(conPin)){
            flag = false;
        }
        return  flag;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE keeps the PIN screen out of screenshots and off non-secure displays.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.activity_passcode_create);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        pin1Field = (EditText)findViewById(R.id.txtPin1); pin2Field = (EditText)findViewById(R.id.txtPin2);
        pin3Field = (EditText)findViewById(R.id.txtPin3); pin4Field = (EditText)findViewById(R.id.txtPin4);
        // Focus starts on the first PIN field, so the chain of watchers begins there.
        pin1Field.requestFocus();
        confirmPin1Field = (EditText)findViewById(R.id.txtCPin1); confirmPin2Field = (EditText)findViewById(R.id.txtCPin2);
        confirmPin3Field = (EditText)findViewById(R.id.txtCPin3);confirmPin4Field = (EditText)findViewById(R.id.txtCPin4);

        setSupportActionBar(toolbar);

        Button btnConfirmPin =  (Button)findViewById(R.id.btnConfirmPin);


        // The button's listener is wired only if the layout provides it.
        if(btnConfirmPin!=null){
            btnConfirmPin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Completeness is checked before the match, so a partly filled form reports
                    // the incomplete PIN rather than a mismatch.
                    if(allPinFieldsFilled()){
                        if(pinsMatch()){
                            // The PIN is kept for the PIN check and the session is marked
                            // authenticated.
                            HomeActivity.userPasscode = pin1Field.getText().toString().trim()+pin2Field.getText().toString().trim()
                                    +pin3Field.getText().toString().trim()+pin4Field.getText().toString().trim();
                            HomeActivity.isAuthenticated = true;
                            // The screen finishes after starting the dashboard, so Back does not
                            // return to PIN creation.
                            startActivity(new Intent(passcode_create_activity.this, tour_guide_dashboard.class));
                            finish();
                        }
                        else{
                            // All fields keep their text after a mismatch, so the user can correct
                            // single fields.
                            Toast.makeText(getApplicationContext(), "PIN NOS. DO NOT MATCH !!", Toast.LENGTH_LONG).show();
                        }
                    }
                    else{
                        Toast.makeText(getApplicationContext(), "PIN NO. IS NOT COMPLETE !!", Toast.LENGTH_LONG).show();
                    }

                }
            });
        }


        // Each watcher moves focus one field forward once a character arrives in its own field.
        pin1Field.addTextChangedListener( new TextWatcher() {

            @Override
            public void afterTextChanged(Editable s) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                // count is the number of characters just inserted; deleting gives 0, so backspace
                // leaves focus where it is.
                if (count == 0) return;
                pin1Field.clearFocus();
                // The cursor is made visible on the field that receives focus.
                pin2Field.requestFocus();pin2Field.setCursorVisible(true);
            }
        });
        pin2Field.addTextChangedListener( new TextWatcher() {

            @Override
            public void afterTextChanged(Editable s) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                // Same rule as the first field: typing advances focus, deleting does not.
                if (count == 0) return;
                pin2Field.clearFocus();
                pin3Field.requestFocus();pin3Field.setCursorVisible(true);
            }
        });
        pin3Field.addTextChangedListener( new TextWatcher() {

            @Override
            public void afterTextChanged(Editable s) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                // Typing in the third field moves focus on to the fourth.
                if (count == 0) return;
                pin3Field.clearFocus();
                pin4Field.requestFocus();pin4Field.setCursorVisible(true);
            }
        });
        pin4Field.addTextChangedListener( new TextWatcher() {

            @Override
            public void afterTextChanged(Editable s) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                // After the fourth PIN field, focus jumps to the first confirm field.
                if (count == 0) return;
                pin4Field.clearFocus();
                confirmPin1Field.requestFocus();confirmPin1Field.setCursorVisible(true);

            }
        });

        confirmPin1Field.addTextChangedListener( new TextWatcher() {

            @Override
            public void afterTextChanged(Editable s) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                // Typing in the first confirm field moves focus to the second.
                if (count == 0) return;
                confirmPin1Field.clearFocus();
                confirmPin2Field.requestFocus();confirmPin2Field.setCursorVisible(true);
            }
        });
        confirmPin2Field.addTextChangedListener( new TextWatcher() {

            @Override
            public void afterTextChanged(Editable s) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                // Typing in the second confirm field moves focus to the third.
                if (count == 0) return;
                confirmPin2Field.clearFocus();
                confirmPin3Field.requestFocus();confirmPin3Field.setCursorVisible(true);

            }
        });

        confirmPin3Field.addTextChangedListener( new TextWatcher() {

            @Override
            public void afterTextChanged(Editable s) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                // Typing in the third confirm field moves focus to the last.
                if (count == 0) return;
                confirmPin3Field.clearFocus();
                confirmPin4Field.requestFocus();confirmPin4Field.setCursorVisible(true);

            }
        });
        confirmPin4Field.addTextChangedListener( new TextWatcher() {

            @Override
            public void afterTextChanged(Editable s) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                // The last field has no count check, so typing or deleting here drops focus,
                // leaving the user ready to press the confirm button.
                confirmPin4Field.clearFocus();

            }
        });

    }

    /**
     * Shows a cancelable disclaimer whose OK button opens tour_guide_dashboard, finishes this
     * screen and then closes the dialog.
     */
    public void showDisclaimer(){
        final AlertDialog.Builder alert = new AlertDialog.Builder(this);
        alert.setTitle("DISCLAIMER ");
        alert.setMessage(getString(R.string.disclaimerText).trim());
        alert.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int whichButton)
            {
                startActivity(new Intent(passcode_create_activity.this,tour_guide_dashboard.class));
                finish();
                dialog.dismiss();
            }
        });

        alert.setIcon(R.drawable.gokemblem);
        // Cancelable, so Back or a tap outside closes the dialog without opening the dashboard.
        alert.setCancelable(true);
        alert.create().show();

    }


}
