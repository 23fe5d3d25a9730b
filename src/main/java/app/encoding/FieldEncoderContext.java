/*
 * Sink for encoding named fields: each add method writes one value under a FieldDescriptor, may
 * throw IOException, and returns a context so calls can be chained.
 */
package app.encoding;

import java.io.IOException;

public interface FieldEncoderContext {
    FieldEncoderContext addLong(FieldDescriptor descriptor, long value) throws IOException;

    FieldEncoderContext addInt(FieldDescriptor descriptor, int value) throws IOException;

    FieldEncoderContext addObject(FieldDescriptor descriptor, Object obj) throws IOException;

}
