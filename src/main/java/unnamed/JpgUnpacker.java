package unnamed;

import com.belnenex.camera.JpgHelper;
import com.belnenex.camera.JpgHelperCallback;

import java.io.ByteArrayOutputStream;

/**
 * JpgHelper's unpacking, handing each frame on as a stream.
 */
public class JpgUnpacker extends JpgHelper {

    public static int readInt(byte[] b, int offset) {
        return byteArray2Int(b, offset);
    }

    public void setDecodeCallback(final JpgDecodeCallback callback) {
        setJpgHelperCallback(new JpgHelperCallback() {
            @Override
            public void sendPacket(byte[] packet) {
            }

            @Override
            public void decodeJpg(int rotation, byte[] data, boolean canCut, String ip) {
                ByteArrayOutputStream os = new ByteArrayOutputStream(data.length);
                os.write(data, 0, data.length);
                callback.decodeJpg(rotation, os, canCut, ip);
            }
        });
    }
}
