package closeactions

import app.channel.FlowChannel
import com.facebook.login.LoginManager

/** Run when the Facebook log-in flow closes: drops the log-in's callback. */
class AwaitCloseAction(private val auth: FlowChannel, private val kind: Int) : () -> Unit {
    override fun invoke() {
        LoginManager.getInstance().unregisterCallback(auth.callbackManager)
    }
}
