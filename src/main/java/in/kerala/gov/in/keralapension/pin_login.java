/*
 * Unlock screen that checks a typed PIN against the passcode held in HomeActivity.userPasscode.
 * The custom PIN layout reports each entry through TypeYourPinInterface; at four characters the
 * PIN is compared. A match sets HomeActivity's authenticated flag, clears its syncPinScreen flag
 * and finishes, which returns to the screen below. A mismatch shows a message and reveals the
 * reset button, which asks for confirmation before opening PassCodeResetActivity.
 */
package in.kerala.gov.in.keralapension;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

public class pin_login extends AppCompatActivity {

    public TextView messageText;
    public Button resetButton;


    /**
     * Asks before resetting; Yes opens PassCodeResetActivity and finishes this screen, and No only
     * closes the dialog.
     */
    public void showResetConfirmDialog(){
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Confirm Reset ?");
        builder.setMessage("Reset PIN will Clear the Session. Continue ?");
        // Not cancelable, so the user must choose Yes or No.
        builder.setCancelable(false);
        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                //Actions if you press "Yes"
                startActivity(new Intent(pin_login.this, PassCodeResetActivity.class));
                // Finishing here drops the unlock screen from the back stack, so Back from the
                // reset screen does not return to it.
                finish();
            }
        });
        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        builder.create().show(); //Show the Alert Dialog box
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.activity_pin_login);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);

        messageText = (TextView)findViewById(R.id.txtMsg);
        resetButton = (Button)findViewById(R.id.btnReset);
        setSupportActionBar(toolbar);

        final TypeYourPinLayout typeYourPinLayout = (TypeYourPinLayout) findViewById(R.id.type_your_pin_layout);
        // The layout calls back with the current entry; only a four-character entry is checked.
        typeYourPinLayout.setTypeYourPinInterface(new TypeYourPinInterface() {
            @Override
            public void onPinTyped(String enteredPin) {
                if (enteredPin.length() == 4) {
                    // The typed PIN is compared with the passcode held statically on
                    // HomeActivity.
                    if(enteredPin.trim().equals(HomeActivity.userPasscode)){
                        // The keypad is cleared on both outcomes, so the next attempt starts
                        // empty.
                        typeYourPinLayout.clearPinKeypad();
                        HomeActivity.isAuthenticated = true;
                        // Both HomeActivity flags are set before finishing, so the screen beneath
                        // sees the unlocked state when it resumes.
                        HomeActivity.syncPinScreen = false;
                        finish();
                    }
                    else{
                        messageText.setText("Wrong Passcode !!!");
                        // The reset button appears only after a wrong PIN.
                        resetButton.setVisibility(View.VISIBLE);
                        typeYourPinLayout.clearPinKeypad();
                    }

                } else {
                    // Any entry other than four characters clears the error text, so the message
                    // goes away as soon as the user types again.
                    messageText.setText("");
                }
            }
        });

        // The reset listener is wired only if the layout provides the button.
        if(resetButton!=null){
            resetButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showResetConfirmDialog();
                }
            });
        }

    }

}
