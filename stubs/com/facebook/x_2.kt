// Stand-in for the Facebook SDK's GraphRequest.Callback (shrunken x_2): told the response of a Graph request.
package com.facebook

fun interface x_2 {
    fun a(response: Any?)
}
