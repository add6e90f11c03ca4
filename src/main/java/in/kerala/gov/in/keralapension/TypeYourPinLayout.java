/*
 * Wraps a single EditText, created in code, that accepts at most four masked numeric characters. A
 * TextWatcher passes the field's whole current text to the registered callback after each edit.
 * clearPinKeypad raises the clearing flag so its own emptying of the field is not reported. Edits
 * made before setTypeYourPinInterface is called are dropped, because the callback is still null.
 */
package in.kerala.gov.in.keralapension;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * PIN keypad: a four-digit password field that reports every change to its TypeYourPinInterface.
 */
public class TypeYourPinLayout extends LinearLayout {

    public EditText pinField;
    public TypeYourPinInterface typeYourPinInterface;
    public boolean clearing = false;

    public TypeYourPinLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        pinField = new EditText(context);
        pinField.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        // LengthFilter refuses characters beyond the fourth, and longer pasted text is cut to
        // four, so the callback never sees more than four digits.
        pinField.setFilters(new InputFilter[] {new InputFilter.LengthFilter(4)});
        pinField.setEms(4);
        addView(pinField);
        pinField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Partial PINs are reported too: typing 1, 2, 3 sends "1", "12", "123", so the
                // listener must check the length itself.
                if (!clearing && typeYourPinInterface != null) {
                    typeYourPinInterface.onPinTyped(s.toString());
                }
            }
        });
    }

    public void setTypeYourPinInterface(TypeYourPinInterface typeYourPinInterface) {
        this.typeYourPinInterface = typeYourPinInterface;
    }

    /**
     * Empties the field without reporting the change.
     */
    public void clearPinKeypad() {
        // setText fires afterTextChanged during the call, so the flag has to be set before it and
        // reset after it; otherwise the listener would receive an empty PIN.
        clearing = true;
        pinField.setText("");
        clearing = false;
    }
}
