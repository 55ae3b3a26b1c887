// Replacement for the shrunken name xj.u_2: kotlinx.coroutines.CoroutineScope (world B).
package xj

typealias u_2 = kotlinx.coroutines.CoroutineScope
