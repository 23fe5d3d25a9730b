package result;

import kotlin.ResultKt;

/**
 * Rethrows the failure that a coroutine was resumed with.
 */
public final class Results {
    private Results() {
    }

    public static void throwOnFailure(Object value) {
        ResultKt.throwOnFailure(value);
    }
}
