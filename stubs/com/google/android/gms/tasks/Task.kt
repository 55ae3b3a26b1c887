// Stand-in for Play services' com.google.android.gms.tasks.Task: a result set once, with failure listeners.
package com.google.android.gms.tasks

import java.util.concurrent.Executor

open class Task<T> {
    private var done = false
    private var value: T? = null
    private var error: Exception? = null
    private val failureListeners = ArrayList<OnFailureListener>()
    private val completeListeners = ArrayList<OnCompleteListener<T>>()

    val isComplete: Boolean get() = done
    val isSuccessful: Boolean get() = done && error == null
    val exception: Exception? get() = error
    val result: T? get() = value

    fun addOnFailureListener(listener: OnFailureListener): Task<T> {
        if (!done) failureListeners.add(listener) else error?.let { listener.onFailure(it) }
        return this
    }

    fun addOnCompleteListener(listener: OnCompleteListener<T>): Task<T> {
        if (!done) completeListeners.add(listener) else listener.onComplete(this)
        return this
    }

    fun addOnSuccessListener(executor: Executor, listener: OnSuccessListener<in T>): Task<T> =
        addOnCompleteListener { task -> if (task.isSuccessful) executor.execute { listener.onSuccess(task.result as T) } }

    fun addOnFailureListener(executor: Executor, listener: OnFailureListener): Task<T> =
        addOnFailureListener { e -> executor.execute { listener.onFailure(e) } }

    internal fun complete(result: T?, exception: Exception?) {
        if (done) return
        done = true
        value = result
        error = exception
        exception?.let { e -> failureListeners.forEach { it.onFailure(e) } }
        failureListeners.clear()
        completeListeners.forEach { it.onComplete(this) }
        completeListeners.clear()
    }

    companion object {
        fun <T> of(block: () -> T): Task<T> = Task<T>().apply {
            try {
                complete(block(), null)
            } catch (e: Exception) {
                complete(null, e)
            }
        }
    }
}
