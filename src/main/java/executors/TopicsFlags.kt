/*
 * Holds a process-wide enabled flag, initially false, and an executor built once by
 * ExecutorFactory on first access.
 */
package executors

import java.util.concurrent.ExecutorService
import java.util.concurrent.atomic.AtomicBoolean

object TopicsFlags {

  private val TAG: String = TopicsFlags::class.java.toString()

  private val executor: ExecutorService by lazy(ExecutorFactory)

  internal val enabled: AtomicBoolean = AtomicBoolean(false)

}
