// Stand-in for the Facebook SDK's merged internal utilities (shrunken H_2): o = the user data the SDK holds (none here), K = a stream read to text.
package com.facebook.internal

import java.io.InputStream
import org.json.JSONObject

object H_2 {
    @JvmStatic
    fun o(): JSONObject? = null

    @JvmStatic
    fun K(stream: InputStream): String = stream.bufferedReader().use { it.readText() }
}
