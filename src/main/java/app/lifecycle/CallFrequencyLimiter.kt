/*
 * Decides whether a rate-limited action may run now, keeping its state in a PrefsStore under keys
 * suffixed with the limiter's name, plus one shared timestamp key. The first call passes when
 * firstTimeKey is unset and defaultEnabled is true, or when the stored flag is true. That call
 * resets the count and both timestamps. Every later call increments the count and passes only when
 * more than minTime has elapsed since this limiter's last pass, the count has reached
 * minNumberOfCalls, and more than sharedMinTime has elapsed since any limiter's last pass. A pass
 * resets the count and both timestamps.
 */
package app.lifecycle

import app.ads.internal.booleanPrefKey
import app.ads.internal.longPrefKey
import app.datastore.internal.PrefKey
import app.datastore.internal.PrefsStore
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
import kotlin.time.Duration

internal class CallFrequencyLimiter(
    val storage: PrefsStore,
    name: String,
    val minTime: Duration,
    val minNumberOfCalls: Int,
    val sharedMinTime: Duration,
    val defaultEnabled: Boolean
) {
    init {
        // Zero is allowed for both durations and for the call count.
        require(!minTime.isNegative()) { "minTime has to be positive" }
        require(minNumberOfCalls >= 0) { "minNumberOfCalls has to be positive" }
        require(!sharedMinTime.isNegative()) { "sharedMinTime has to be positive" }
    }


    /**
     * Unique key to track the number of calls
     */
    val numberOfCallsKey = PrefKey<Int>("numberOfCalls_$name")

    /**
     * Unique key to track the last call time
     */
    val lastTimeKey = longPrefKey("lastTime_$name")

    /**
     * Key to track the last call time across all CallFrequencyLimiter instances.
     */
    val sharedLastTimeKey = longPrefKey("sharedLastTime")

    /**
     * Boolean value to track if the first call has been called. Before the first call [defaultEnabled] is used
     */
    val firstTimeKey = booleanPrefKey("firstTime_$name")

    /**
     * A missing timestamp is stored as now and the method returns false, so the first check only
     * starts the clock. The comparison is strictly greater than minTime.
     */
    fun isTimePassed(key: PrefKey<Long>, minTime: Duration): Boolean {
        return storage.snapshot()[key]?.let { Instant.fromEpochMilliseconds(it) }.let {
            if (it == null) {
                storage.edit {
                    put(key, Clock.System.now().toEpochMilliseconds())
                }

                false
            } else {
                Clock.System.now() - it > minTime
            }
        }
    }

    fun checkAndRecordCall(): Boolean {
        // With defaultEnabled false and the key never written, even the very first call goes to
        // the counting branch.
        if (storage.snapshot()[firstTimeKey] ?: defaultEnabled) {
            storage.edit {
                put(firstTimeKey, false)
            }

            storage.edit {
                put(numberOfCallsKey, 0)
            }

            storage.edit {
                put(lastTimeKey, Clock.System.now().toEpochMilliseconds())
            }

            storage.edit {
                put(sharedLastTimeKey, Clock.System.now().toEpochMilliseconds())
            }

            return true
        } else {
            // The count rises on every call, refused calls included.
            val numberOfCalls = storage.snapshot()[numberOfCallsKey] ?: 0

            storage.edit {
                put(numberOfCallsKey, numberOfCalls + 1)
            }

            // Both checks run before the condition is combined, so a missing timestamp on either
            // key is initialised even when the other check fails.
            val timePassed = isTimePassed(lastTimeKey, minTime)
            val sharedTimePassed = isTimePassed(sharedLastTimeKey, sharedMinTime)

            // Example: with minNumberOfCalls 3, calls after a reset store counts 1, 2 and 3. Only
            // the third call can pass, and only if both time windows have elapsed.
            val condition =
                timePassed && (storage.snapshot()[numberOfCallsKey] ?: 0) >= minNumberOfCalls && sharedTimePassed

            // Writing the shared timestamp here holds back every limiter that uses the same
            // storage for sharedMinTime.
            if (condition) {
                storage.edit {
                    put(numberOfCallsKey, 0)
                }

                storage.edit {
                    put(lastTimeKey, Clock.System.now().toEpochMilliseconds())
                }

                storage.edit {
                    put(sharedLastTimeKey, Clock.System.now().toEpochMilliseconds())
                }
            }

            return condition
        }
    }
}
