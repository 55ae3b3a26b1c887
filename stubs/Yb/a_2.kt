// Replacement for the shrunken name Yb.a_2: kotlin.text.Charsets; a = UTF_8.
package Yb

import java.nio.charset.Charset

object a_2 {
    @JvmField val a: Charset = Charsets.UTF_8
}
