/*
 * Supplies a new cached thread pool each time it is invoked as a function.
 */
package executors

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

object ExecutorFactory : () -> ExecutorService {

  override operator fun invoke(): ExecutorService = Executors.newCachedThreadPool()

}
