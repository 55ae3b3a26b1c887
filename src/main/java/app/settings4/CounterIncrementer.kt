/*
 * Emits the owner's counter value plus one, for example 4 becomes 5.
 */
package app.settings4

internal class CounterIncrementer(
    private val owner: MainViewModel,
) {
    // Increments the settings change counter
    suspend operator fun invoke() {
        val counter = owner.counter
        val count = counter.value + 1
        counter.emit(count)
    }
}
