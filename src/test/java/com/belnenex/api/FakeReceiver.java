package com.belnenex.api;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Plays the receiver on 127.0.0.1: answers the control requests from a table (cmd -> reply lines)
 * and discovery datagrams with its name and pin. Points the SDK's settings at itself until closed.
 * For the SDK's error branches (refused connect, dropped link, odd replies), which the stand-in receiver
 * in stubs/standin does not play.
 */
public class FakeReceiver implements Closeable {
    public final Map<String, String> replies = new ConcurrentHashMap<>();
    public final List<String> received = new CopyOnWriteArrayList<>();
    private final ServerSocket server;
    private final DatagramSocket udp;
    private final List<Socket> clients = new CopyOnWriteArrayList<>();
    /** The settings it replaced (the stand-in receiver's), put back on close. */
    private final int controlPort = BelneNexImpl.controlPort;
    private final String broadcastAddress = BelneNexImpl.broadcastAddress;
    private final int findRoundTime = BelneNexImpl.findRoundTime;
    private final int requestTimeout = BelneNexImpl.requestTimeout;

    public FakeReceiver(final String name, final String pin) throws IOException {
        server = new ServerSocket(0, 5, InetAddress.getByName("127.0.0.1"));
        udp = new DatagramSocket(server.getLocalPort(), InetAddress.getByName("127.0.0.1"));
        BelneNexImpl.controlPort = server.getLocalPort();
        BelneNexImpl.broadcastAddress = "127.0.0.1";
        BelneNexImpl.findRoundTime = 300;
        BelneNexImpl.requestTimeout = 1000;
        replies.put("connect", "{\"code\":0,\"name\":\"" + name + "\",\"extraInfo\":\"upload\"}");
        Thread accept = new Thread(() -> {
            try {
                while (true) {
                    Socket s = server.accept();
                    clients.add(s);
                    new Thread(() -> serve(s)).start();
                }
            } catch (IOException ignored) {
            }
        });
        accept.setDaemon(true);
        accept.start();
        Thread find = new Thread(() -> {
            byte[] buf = new byte[1024];
            try {
                while (true) {
                    DatagramPacket p = new DatagramPacket(buf, buf.length);
                    udp.receive(p);
                    byte[] out = ("{\"name\":\"" + name + "\",\"pincode\":\"" + pin + "\"}").getBytes(StandardCharsets.UTF_8);
                    udp.send(new DatagramPacket(out, out.length, p.getSocketAddress()));
                }
            } catch (IOException ignored) {
            }
        });
        find.setDaemon(true);
        find.start();
    }

    private void serve(Socket s) {
        try {
            BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream(), StandardCharsets.UTF_8));
            OutputStream out = s.getOutputStream();
            String line;
            while ((line = in.readLine()) != null) {
                received.add(line);
                String cmd = line.replaceAll(".*\"cmd\":\"([^\"]*)\".*", "$1");
                String reply = replies.getOrDefault(cmd, "{}");
                out.write((reply + "\n\n").getBytes(StandardCharsets.UTF_8));
                out.flush();
            }
        } catch (IOException ignored) {
        }
    }

    /** Drops every open control connection, as a receiver that went away. */
    public void dropClients() throws IOException {
        for (Socket s : clients) {
            s.close();
        }
    }

    @Override
    public void close() throws IOException {
        dropClients();
        server.close();
        udp.close();
        BelneNexImpl.controlPort = controlPort;
        BelneNexImpl.broadcastAddress = broadcastAddress;
        BelneNexImpl.findRoundTime = findRoundTime;
        BelneNexImpl.requestTimeout = requestTimeout;
    }
}
