/*
 * Round-trips a JPEG through the frame path. JpgHelper splits it into packets that are collected
 * through its send callback, and JpgUnpacker rebuilds them and passes the whole frame to its
 * decode callback with the rotation, a flag and the sender address. A frame is passed on only once
 * a packet of the next frame id arrives. The test therefore feeds the first packet of frame 2 to
 * release frame 1.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.belnenex.camera.JpgHelper;
import com.belnenex.camera.JpgHelperCallback;

import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

/** The reverse mirror's frame path: JPEG packed into UDP packets, rebuilt by TVMirrorActivity's unpacker. */
public class JpgUnpackerTest {

    private static List<byte[]> pack(int id, byte[] jpg) {
        final List<byte[]> packets = new ArrayList<>();
        JpgHelper packer = new JpgHelper();
        packer.setJpgHelperCallback(new JpgHelperCallback() {
            @Override
            public void sendPacket(byte[] packet) {
                // Cloned, so a kept packet keeps its bytes even if the packer writes the next
                // packet into the same array.
                packets.add(packet.clone());
            }

            @Override
            public void decodeJpg(int rotation, byte[] data, boolean canCut, String ip) {
            }
        });
        // The work buffer holds 44 + 1400 bytes. If each packet carries up to 1400 JPEG bytes,
        // 3000 bytes need three packets, the count checked below.
        packer.pack(id, 7L, 1000L, 90, new byte[44 + 1400], jpg);
        return packets;
    }

    @Test
    public void framePackedIntoPacketsIsRebuiltWhenTheNextFrameStarts() {
        byte[] jpg = new byte[3000];
        // Each byte is its index cast to byte, a repeating 0 to 255 pattern, so a dropped or
        // misordered packet changes the rebuilt array.
        for (int i = 0; i < jpg.length; i++) {
            jpg[i] = (byte) i;
        }
        List<byte[]> packets = pack(1, jpg);
        assertEquals(3, packets.size());
        // The frame id passed to pack, 1, is read back as an int at offset 0 of the first packet.
        assertEquals(1, JpgUnpacker.readInt(packets.get(0), 0));

        final List<ByteArrayOutputStream> frames = new ArrayList<>();
        final List<Object[]> info = new ArrayList<>();
        JpgUnpacker unpacker = new JpgUnpacker();
        unpacker.setDecodeCallback(new JpgDecodeCallback() {
            @Override
            public void decodeJpg(int rotation, ByteArrayOutputStream os, boolean canCut, String ip) {
                frames.add(os);
                info.add(new Object[]{rotation, canCut, ip});
            }
        });
        for (byte[] p : packets) {
            unpacker.unpack("127.0.0.1", p);
        }
        // All three packets of frame 1 are in, yet nothing has been passed on, because the
        // unpacker has not seen a later frame.
        assertTrue(frames.isEmpty());
        unpacker.unpack("127.0.0.1", pack(2, new byte[2000]).get(0));

        assertEquals(1, frames.size());
        assertArrayEquals(jpg, frames.get(0).toByteArray());
        // The rotation given to pack, 90, comes back unchanged, along with a true flag and the
        // address given to unpack.
        assertEquals(90, info.get(0)[0]);
        assertEquals(true, info.get(0)[1]);
        assertEquals("127.0.0.1", info.get(0)[2]);
    }
}
