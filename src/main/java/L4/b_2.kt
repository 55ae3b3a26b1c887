// The app's R8-merged holder L4.b_2: Room's getColumnIndexOrThrow and Compose's rememberSaveable, handed on.
@file:Suppress("UNCHECKED_CAST")

package L4

import y0.asFunction

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteStatement

object b_2 {
    /** The index of the named column of the statement's result; throws when there is none. */
    @JvmStatic
    fun s(statement: SQLiteStatement, name: String): Int = getColumnIndexOrThrow(statement, name)

    private val saveable: @Composable (Array<Any>, Saver<Any, Any>, () -> Any) -> Any = { inputs, saver, init ->
        rememberSaveable(*inputs, saver = saver, init = init)
    }

    /** rememberSaveable(*inputs, saver = saver, init = init). */
    @JvmStatic
    fun E(inputs: Array<Any>, saver: Saver<*, *>, init: () -> Any?, composer: Composer, changed: Int, defaults: Int): Any =
        (saveable.asFunction<Function5<Array<Any>, Saver<*, *>, () -> Any?, Composer, Int, Any>>()).invoke(inputs, saver, init, composer, 0)
}
