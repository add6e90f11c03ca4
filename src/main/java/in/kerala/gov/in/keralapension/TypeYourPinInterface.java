/*
 * Callback that hands an entered PIN string to its listener; pin_login implements it.
 */
package in.kerala.gov.in.keralapension;

public interface TypeYourPinInterface {
    void onPinTyped(String enteredPin);

}
