// Replacement for the shrunken name g2.a_2: androidx.glance.AndroidResourceImageProvider (ImageProvider(resId)).
package g2

typealias a_2 = androidx.glance.AndroidResourceImageProvider
