// Replacement for the name app.flow6.Flow: kotlinx.coroutines.flow.Flow.
package app.flow6

typealias Flow = kotlinx.coroutines.flow.Flow<Any?>
