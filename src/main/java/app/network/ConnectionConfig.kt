package app.network

import java.net.InetSocketAddress
import java.net.Socket

/** Address of an external receiver that sends NMEA lines over TCP. */
data class ConnectionConfig(val host: String, val port: Int) {
    fun openSocket(): Socket = Socket().also { it.connect(InetSocketAddress(host, port), 10_000) }

    /** The reader of the socket being read, kept so that the lines it has read ahead are not lost. */
    private var reader: Pair<Socket, java.io.BufferedReader>? = null

    /** Reads one line; the end of the stream fails the read loop. */
    fun readMessage(socket: Socket): String {
        val current = reader?.takeIf { it.first === socket }
            ?: (socket to socket.getInputStream().bufferedReader()).also { reader = it }
        return current.second.readLine() ?: throw java.io.EOFException()
    }
}
