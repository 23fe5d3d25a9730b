package util;

import strings.StringTable;

public final class Utils {
    private Utils() {
    }

    public static String decodeString(long id) {
        return StringTable.get(id);
    }
}
