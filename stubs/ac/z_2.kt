// Replacement for the shrunken name ac.z_2: kotlinx.coroutines.CoroutineScope (world A).
package ac

typealias z_2 = kotlinx.coroutines.CoroutineScope
