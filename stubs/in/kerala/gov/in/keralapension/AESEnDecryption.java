package in.kerala.gov.in.keralapension;

/**
 * Stand-in for the app's decryption of its hidden start-up address. The address stays hidden: this
 * decodes nothing and always throws, so the caller leaves the address empty.
 */
public class AESEnDecryption {

    public static String decryptStrAndFromBase64(String iv, String key, String text) throws Exception {
        throw new UnsupportedOperationException("start-up address is not decoded here");
    }
}
