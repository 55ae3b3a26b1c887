// Replacement for the shrunken name Q1.e_2: androidx.core.view.accessibility.AccessibilityNodeInfoCompat; hands on to it.
package Q1

typealias e_2 = androidx.core.view.accessibility.AccessibilityNodeInfoCompat
