// Stand-in for the Facebook SDK's GraphRequest companion (shrunken S8.y_2): s = newPostRequest; there is no Facebook server here, so d (executeAsync) tells the callback of no response.
package S8

import com.facebook.x_2
import org.json.JSONObject

object y_2 {
    class Request(private val callback: x_2?) {
        fun d() {
            callback?.a(null)
        }
    }

    @JvmStatic
    fun s(accessToken: Any?, graphPath: String, graphObject: JSONObject, callback: x_2?): Request = Request(callback)
}
