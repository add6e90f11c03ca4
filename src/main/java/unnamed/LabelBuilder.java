package unnamed;

/**
 * Starts a card label.
 */
public class LabelBuilder {

    public static StringBuilder build(String s) {
        return new StringBuilder(s);
    }
}
