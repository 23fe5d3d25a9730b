package strings;

/**
 * The app's hidden strings stay hidden: an id stands for its own digits, as a stand-in key.
 */
public final class StringTable {
    private StringTable() {
    }

    public static String get(long id) {
        return Long.toString(id);
    }
}
