package com.meldenix.cloud.ui.mirror.comm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.meldenix.cloud.event.EventType;
import com.meldenix.cloud.event.SittingPictureEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

/**
 * Job "standard posture picture": the picture channel reassembles a frame (header, 14-byte name,
 * image, 32-character MD5 of name + image) and posts the picture only when the digest matches.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FastBleOperationPictureUtilsTest {

    private final List<SittingPictureEvent> events = new ArrayList<>();

    @Subscribe
    public void onEvent(SittingPictureEvent event) {
        events.add(event);
    }

    @Before
    public void setUp() {
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
    }

    private static byte[] standardPictureFrame(boolean goodDigest) {
        Bitmap bmp = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        Random random = new Random(1);
        for (int x = 0; x < 40; x++) for (int y = 0; y < 30; y++) bmp.setPixel(x, y, Color.rgb(random.nextInt(256), random.nextInt(256), random.nextInt(256)));
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.PNG, 100, png);

        ByteArrayOutputStream body = new ByteArrayOutputStream();
        body.write("20240101080000".getBytes(StandardCharsets.US_ASCII), 0, 14);
        byte[] image = png.toByteArray();
        body.write(image, 0, image.length);
        String md5 = FastBleMD5Utils.getMD5String(body.toByteArray());
        if (!goodDigest) md5 = md5.substring(1) + "0";
        byte[] digest = md5.getBytes(StandardCharsets.US_ASCII);
        body.write(digest, 0, digest.length);

        byte[] payload = body.toByteArray();
        byte[] frame = new byte[7 + payload.length];
        int total = frame.length;
        frame[0] = (byte) (total >>> 24); frame[1] = (byte) (total >>> 16); frame[2] = (byte) (total >>> 8); frame[3] = (byte) total;
        frame[4] = 0x02; frame[5] = 0x02; frame[6] = 0x00;
        System.arraycopy(payload, 0, frame, 7, payload.length);
        return frame;
    }

    private static void receiveInPackets(byte[] frame) throws Exception {
        Method m = FastBleOperationPictureUtils.class.getDeclaredMethod("onAnalysisRetDataByte", byte[].class);
        m.setAccessible(true);
        int mtu = FastBleOperationUtils.getNewMaxMtuNumber();
        for (int from = 0; from < frame.length; from += mtu) {
            m.invoke(null, (Object) Arrays.copyOfRange(frame, from, Math.min(frame.length, from + mtu)));
        }
    }

    @Test
    public void aStandardPictureWithAMatchingDigestIsDecodedAndPosted() throws Exception {
        byte[] frame = standardPictureFrame(true);
        assertTrue(frame.length > 2 * FastBleOperationUtils.getNewMaxMtuNumber());
        receiveInPackets(frame);

        assertEquals(1, events.size());
        assertEquals(EventType.SITTING_PICTURE_STANDAR, events.get(0).getEventType());
        assertEquals(40, events.get(0).getBmp().getWidth());
    }

    @Test
    public void aPictureWithAWrongDigestIsDropped() throws Exception {
        receiveInPackets(standardPictureFrame(false));
        assertTrue(events.isEmpty());
    }
}
