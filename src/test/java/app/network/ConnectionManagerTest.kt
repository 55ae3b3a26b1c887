/*
 * Checks that ConnectionManager connects to a loopback server socket given through configState and
 * reports the config back as AppInfoDto.
 */
package app.network

import java.net.InetAddress
import java.net.ServerSocket
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ConnectionManagerTest {
    /** A receiver's address set as the config: the client connects to that port and reports itself connected. */
    @Test
    fun aReceiverOnThisMachineIsConnected() = runBlocking {
        // Port 0 takes any free port, and the 5 second accept timeout makes the test fail instead
        // of blocking if the client never connects.
        val receiver = ServerSocket(0, 1, InetAddress.getLoopbackAddress()).apply { soTimeout = 5_000 }
        val manager = ConnectionManager(Dispatchers.IO)
        // dataFlow stays collected on IO for the whole exchange and is cancelled only after the
        // client stops.
        val reading = launch(Dispatchers.IO) { manager.dataFlow.collect {} }
        val config = ConnectionConfig(receiver.inetAddress.hostAddress, receiver.localPort)
        manager.configState.value = config
        // The socket is accepted first, then the state is awaited; the use block closes the
        // accepted socket afterwards.
        receiver.accept().use { assertEquals(AppInfoDto(config), withTimeout(5_000) { manager.connectionState.first { it is AppInfoDto } }) }
        manager.stopClient()
        reading.cancel()
        receiver.close()
    }
}
