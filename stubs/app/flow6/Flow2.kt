// Replacement for the name app.flow6.Flow2: kotlinx.coroutines.flow.FlowCollector.
package app.flow6

typealias Flow2 = kotlinx.coroutines.flow.FlowCollector<Any?>
