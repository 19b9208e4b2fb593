package helper;

/**
 * Builds resource names such as "tab3" from a prefix and an index.
 */
public class ResNames {
    /**
     * No separator is added: of("ys", 12) gives "ys12".
     */
    public static String of(String prefix, int i) {
        return prefix + i;
    }
}
