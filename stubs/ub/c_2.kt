// Replacement for the shrunken name ub.c_2: dagger.internal.Provider, served as its public supertype javax.inject.Provider.
package ub

typealias c_2<T> = javax.inject.Provider<T>
