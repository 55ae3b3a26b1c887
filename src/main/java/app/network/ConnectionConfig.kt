package app.network

import java.net.InetSocketAddress
import java.net.Socket

/** Address of an external receiver that sends NMEA lines over TCP. */
data class ConnectionConfig(val host: String, val port: Int) {
    fun openSocket(): Socket = Socket().apply { connect(InetSocketAddress(host, port), 10_000) }

    /** Reads one line; the end of the stream fails the read loop. */
    fun readMessage(socket: Socket): String =
        socket.getInputStream().bufferedReader().readLine() ?: throw java.io.EOFException()
}
