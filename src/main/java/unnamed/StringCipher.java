package unnamed;

/**
 * Stands in for the decoder of the strings the mirror server keeps hidden (RTSP methods and URIs).
 * Those strings are not decoded here: the text is returned as given, so the requests they name are
 * answered as not supported.
 */
public final class StringCipher {
    private StringCipher() {
    }

    public static String decode(String key, String encoded) {
        return encoded;
    }
}
