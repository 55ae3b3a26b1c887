// Stand-in for Play services' com.google.android.gms.tasks.OnFailureListener.
package com.google.android.gms.tasks

fun interface OnFailureListener {
    fun onFailure(e: Exception)
}
