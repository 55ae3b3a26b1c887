/*
 * A typed preference key whose equality and hash depend only on its name, so keys with the same
 * name but different T are equal.
 */
package app.datastore.internal

class PrefKey<T>(val keyName: String) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PrefKey<*>) return false
        if (keyName != other.keyName) return false
        return true
    }

    override fun hashCode(): Int = keyName.hashCode()
    override fun toString(): String = "KeyImpl(name=$keyName)"
}
