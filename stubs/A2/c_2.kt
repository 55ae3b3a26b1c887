// Replacement for the shrunken name A2.c_2: androidx.lifecycle.viewmodel.CreationExtras.
package A2

typealias c_2 = androidx.lifecycle.viewmodel.CreationExtras
