package app.barometer.ui

import app.auth.register.RequestData
import com.quanoria.android.barometer.networkaccount.model.UserApi

/**
 * The account data source's body mappers, chosen by [kind]: 9 (password reset) answers true, 11
 * and 15 (user update and fetch) make the app's user of the server's, the others (10 log-in, 12
 * and 13 social log-ins, 14 deletion, 16 registration) keep the body as it came. A missing body
 * gives null.
 */
class DispatchLambda(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(body: Any?): Any? = when (kind) {
        9 -> true
        11, 15 -> (body as UserApi?)?.let { RequestData(it.id, it.username, it.name, it.surname, it.email) }
        else -> body
    }
}
