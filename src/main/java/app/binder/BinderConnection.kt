/*
 * Stores the bound service's binder and opens a one-shot latch, so a waiting thread can tell when
 * binding has finished.
 */
package app.binder

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder
import java.util.concurrent.CountDownLatch

class BinderConnection : ServiceConnection {
    val connectedLatch = CountDownLatch(1)
    var binder: IBinder? = null
    override fun onServiceConnected(name: ComponentName, serviceBinder: IBinder) {
        binder = serviceBinder
        connectedLatch.countDown()
    }

    override fun onServiceDisconnected(name: ComponentName) {
    }

    override fun onNullBinding(name: ComponentName) {
        // Opens the latch with binder still null, so a waiter must check for null.
        connectedLatch.countDown()
    }
}
