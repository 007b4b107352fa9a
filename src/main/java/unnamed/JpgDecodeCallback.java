package unnamed;

import java.io.ByteArrayOutputStream;

/**
 * Receives each JPEG frame JpgUnpacker rebuilds.
 */
public interface JpgDecodeCallback {
    void decodeJpg(int rotation, ByteArrayOutputStream os, boolean canCut, String ip);
}
