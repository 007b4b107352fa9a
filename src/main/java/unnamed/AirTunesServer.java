/*
 * Runs a listening thread that binds a server socket, trying successively higher ports until one
 * opens, and starts an RtspResponder thread for each accepted socket. Responders are kept in a
 * static list shared by every server instance. A new connection from an address first clears and
 * drops an existing responder from that address. stopServer interrupts the thread and closes the
 * socket, which makes the blocked accept throw and lets the outer loop end.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Iterator;
import java.util.Vector;

public class AirTunesServer extends Thread {
    private ServerSocket serverSocket;
    /**
     * Static, so all servers share it; Vector synchronizes the single add, while removeConnection
     * is class-synchronized for its iterate-then-remove.
     */
    private static Vector<RtspResponder> connections = new Vector();

    private final Context context;
    private int port;
    private String deviceName;
    public AirTunesServer(String deviceName, Context context, int port) {
        super("air_tunes");
        this.deviceName = deviceName;
        this.context = context;
        this.port = port;
        Log.d("SHY", "video rtsp port:" + port);
    }

    // Clears and drops the first connection coming from the given address.
    public static synchronized void removeConnection(String curIp) {
        Iterator<RtspResponder> iterator = connections.iterator();

        RtspResponder responder;
        // Stops at the first responder whose remote address matches ignoring case; if none
        // matches, the list is left unchanged.
        do {
            if(!iterator.hasNext()) {
                return;
            }

            responder = iterator.next();
        } while(!responder.getRemoteAddress().equalsIgnoreCase(curIp));

        responder.clearSession();
        connections.remove(responder);
        Log.d("castlink", "remove old connection " + curIp);
    }

    public void stopServer() {
        // The interrupt comes before the close so that, when accept throws, run's loop check
        // already sees the thread as interrupted and exits.
        interrupt();
        if(serverSocket != null) {
            Log.d("AirTunesServer", "airtune service stopped");
            try {
                serverSocket.close();
                serverSocket = null;

            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }

    @Override
    public void run() {
        Log.d("AirTunesServer", "airtune service start");
        serverSocket = null;

        while (!Thread.interrupted()) {
            try {
                // find available port
                do {
                    try {
                        // Create a ServerSocket to listen for connections
                        serverSocket = new ServerSocket(port);
                        serverSocket.setReuseAddress(true);
                    } catch (IOException e) {
                        Log.w("AirTunesServer", String.format("Cannot open port at %d: %s", port, e.toString()));
                        // A failed bind moves to the next port, e.g. 7000 busy leads to trying
                        // 7001, and the field keeps the port that finally bound.
                        ++port;
                    }
                } while (serverSocket == null);

                while (true) {
                    Socket socket = serverSocket.accept();
                    socket.setKeepAlive(true);
                    Log.d("castlink", "got connection from: " + socket.toString());
                    // Keyed by host address only, so a client reconnecting from the same IP
                    // replaces its old session rather than adding a second.
                    removeConnection(socket.getInetAddress().getHostAddress());
                    RtspResponder responder = new RtspResponder(socket, context);

                    // The responder runs on its own thread; this loop goes straight back to
                    // accept.
                    responder.start();
                    connections.add(responder);
                }

            } catch (IOException e) {
                e.printStackTrace();
                Log.e("AirTunesServer", "airTunes exit for unkown reason");
            } finally {
                // Read into a local because stopServer may null the field from another thread.
                ServerSocket socket = serverSocket;
                if (socket != null) {
                    try {
                        socket.close();
                    } catch (IOException e) {
                    }
                }
            }
        }
    }
}
