/*
 * Converts between strings and byte arrays in a named charset. A null input returns null. An
 * unknown charset name becomes an unchecked IllegalStateException, and the UTF-8 helpers fix the
 * charset.
 */
package app.codec;

import java.io.UnsupportedEncodingException;

public class StringBytes {

    /**
     * The message is the charset name, ": " and the caught exception's string form, and the
     * exception is not attached as a cause.
     */
    public static IllegalStateException wrapEncodingError(String encoding, UnsupportedEncodingException e) {
        return new IllegalStateException(encoding + ": " + e);
    }

    public static String decode(byte[] b, String encoding) {
        if (b == null) return null;
        try {
            return new String(b, encoding);
        } catch (UnsupportedEncodingException e) {
            throw wrapEncodingError(encoding, e);
        }
    }

    public static byte[] encode(String s, String encoding) {
        if (s == null) return null;
        try {
            return s.getBytes(encoding);
        } catch (UnsupportedEncodingException e) {
            throw wrapEncodingError(encoding, e);
        }
    }

    public static byte[] toUtf8Bytes(String s) {
        return encode(s, "UTF-8");
    }

    public static String decodeUtf8(byte[] b) {
        return decode(b, "UTF-8");
    }
}
