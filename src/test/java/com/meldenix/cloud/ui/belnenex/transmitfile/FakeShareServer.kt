/*
 * Answers every HTTP request on the loopback interface with the same JSON body and records each
 * request's head. The constructor binds a free port, writes it into TransmitFileHttpClient's
 * static successPort and starts a daemon accept loop. close shuts the socket, and the IOException
 * that follows ends the loop.
 */
package com.meldenix.cloud.ui.belnenex.transmitfile

import com.meldenix.cloud.ui.belnenex.receiver.okhttp3.TransmitFileHttpClient
import java.io.Closeable
import java.net.InetAddress
import java.net.ServerSocket
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.concurrent.thread

/**
 * Plays the receiver's file-share HTTP server on 127.0.0.1: every request gets [body] as JSON;
 * the request lines and headers are kept. Points the client's port at itself.
 */
class FakeShareServer(@Volatile var body: String) : Closeable {
    val requests = CopyOnWriteArrayList<List<String>>()
    private val server = ServerSocket(0, 5, InetAddress.getByName("127.0.0.1"))

    init {
        TransmitFileHttpClient.successPort = server.localPort.toLong()
        thread(isDaemon = true) {
            try {
                while (true) {
                    server.accept().use { s ->
                        val reader = s.getInputStream().bufferedReader()
                        // Reads lines up to the blank line that ends the headers; a request body
                        // is never read.
                        val head = generateSequence { reader.readLine()?.takeIf { it.isNotEmpty() } }.toList()
                        requests.add(head)
                        val bytes = body.toByteArray()
                        // Connection: close and Content-Length tell the client where the body
                        // ends.
                        s.getOutputStream().write(("HTTP/1.1 200 OK\r\nContent-Type: application/json\r\nContent-Length: ${bytes.size}\r\n" +
                                "Connection: close\r\n\r\n").toByteArray() + bytes)
                        s.getOutputStream().flush()
                    }
                }
            } catch (e: java.io.IOException) {
            }
        }
    }

    override fun close() = server.close()
}
