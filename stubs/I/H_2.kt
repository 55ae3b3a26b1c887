// Replacement for the shrunken name I.H_2: kotlinx.coroutines.flow.FlowCollector; hands on to it.
package I

typealias H_2 = kotlinx.coroutines.flow.FlowCollector<Any?>
