package com.fenvatia.docsmatter.engine;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.nio.ByteBuffer;

/**
 * Decodes a JPEG for the OCR engine into packed RGB bytes (3 components per pixel). The bytes
 * are kept in a direct buffer; getDataEx() hands the engine a handle to that buffer (0 when
 * nothing is loaded). finalize() releases it.
 */
public class ImageEngine {

    private static final int COMPONENT = 3;

    private int width;
    private int height;
    private ByteBuffer data;

    public boolean load(byte[] jpg) {
        if (jpg == null || jpg.length == 0) {
            return false;
        }
        Bitmap bitmap = BitmapFactory.decodeByteArray(jpg, 0, jpg.length);
        if (bitmap == null) {
            return false;
        }
        width = bitmap.getWidth();
        height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        bitmap.recycle();
        data = ByteBuffer.allocateDirect(pixels.length * COMPONENT);
        for (int p : pixels) {
            data.put((byte) (p >> 16)).put((byte) (p >> 8)).put((byte) p);
        }
        data.rewind();
        return true;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getComponent() {
        return COMPONENT;
    }

    public long getDataEx() {
        return data == null ? 0 : System.identityHashCode(data);
    }

    @Override
    public void finalize() {
        data = null;
        width = 0;
        height = 0;
    }
}
