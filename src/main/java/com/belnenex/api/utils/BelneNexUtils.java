package com.belnenex.api.utils;

import com.belnenex.api.BelneNexImpl;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;

public final class BelneNexUtils {
    private BelneNexUtils() {
    }

    /**
     * Asks the receiver at ip for one screen capture; it answers to this socket with JPEG packets
     * (44-byte header each). A send that fails is dropped, the caller asks again.
     */
    public static void getScreenCap(DatagramSocket socket, String ip) {
        byte[] request = "{\"cmd\":\"screenCap\"}".getBytes(StandardCharsets.UTF_8);
        try {
            socket.send(new DatagramPacket(request, request.length, InetAddress.getByName(ip), BelneNexImpl.controlPort));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
