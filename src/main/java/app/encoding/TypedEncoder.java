/*
 * Narrows Encoder to one that writes values of type T into a FieldEncoderContext.
 */
package app.encoding;

public interface TypedEncoder<T> extends Encoder<T, FieldEncoderContext> {
}
