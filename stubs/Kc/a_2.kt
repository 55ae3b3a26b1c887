// Replacement for the shrunken name Kc.a_2: java.util.concurrent.ThreadFactory (the factory handed to the thread pool).
package Kc

typealias a_2 = java.util.concurrent.ThreadFactory
