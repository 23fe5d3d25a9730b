package app.encoding;

import java.io.IOException;

/**
 * Writes a value through the context that its caller hands in.
 */
public interface Encoder<T, C> {
    void encode(T value, C context) throws IOException;
}
