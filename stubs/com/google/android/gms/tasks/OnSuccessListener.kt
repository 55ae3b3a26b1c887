// Stand-in for Play services' com.google.android.gms.tasks.OnSuccessListener.
package com.google.android.gms.tasks

fun interface OnSuccessListener<T> {
    fun onSuccess(result: T)
}
