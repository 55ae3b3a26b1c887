/*
 * Base view model giving subclasses event flows, lifecycle hooks and a delayed loading flag. Loads
 * started through launchWithLoader share a counter on loaderDelayer, and isDelayed follows that
 * count 200 ms late. onCleared forwards to onRelease, and onLoadDelayed runs once, just after
 * construction.
 */
package com.quanoria.android.apps.base.ui.lib.android.fragment

import android.content.Context

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.quanoria.android.apps.lifecycle.manager.lib.android.LifecycleManager

import kotlin.time.Duration.Companion.milliseconds

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

abstract class BaseViewModel : ViewModel() {

    companion object {
        /**
         * Throws IllegalArgumentException when LifecycleManager.instance is still null.
         */
        fun getAppContext(): Context {
            return requireNotNull(LifecycleManager.instance).appContext
        }
    }

    open fun onRelease() {

    }

    open fun onPause() {

    }

    /**
     * Final so that teardown always goes through onRelease, which subclasses override instead.
     */
    public final override fun onCleared() {
        onRelease()
    }

    /**
     * These flows are created with no replay or buffer, so a value emitted while nothing is
     * collecting is dropped.
     */
    val uiEvents = MutableSharedFlow<Any>()
    val dataEvents = MutableSharedFlow<Any>()
    val loaderStateEvents = MutableSharedFlow<Boolean>()
    val isLoading = MutableStateFlow(false)

    val isDelayed = MutableStateFlow(false)

    val uiEventState = uiEvents.asSharedFlow()
    val dataEventState = dataEvents.asSharedFlow()
    val loaderEventState = MutableSharedFlow<Boolean>().asSharedFlow()
    val loaderState = loaderStateEvents.asSharedFlow()

    // Called once, shortly after the view model has been created.
    open fun onLoadDelayed() {
    }

    val loaderDelayer = DelayedBoolChanger(viewModelScope,
        200.milliseconds,
        isDelayed)

    init {
        // The short delay defers onLoadDelayed until the constructor chain has returned, so
        // subclass fields are already set when it runs.
        viewModelScope.launch {
            delay(1L)
            onLoadDelayed()
        }
    }

    // Runs the block while it is counted as a pending load; the delayer is switched
    // on when the first load starts and off when the last one ends.
    fun launchWithLoader(block: suspend CoroutineScope.() -> Unit) {
        // Example: a load that ends after 150 ms cancels the pending true job and schedules false,
        // so isDelayed never flips. A load that ends at 500 ms leaves isDelayed true from 200 ms
        // until 700 ms.
        viewModelScope.launch {
            val countBeforeStart = loaderDelayer.counter
            val countAfterStart = countBeforeStart + 1
            loaderDelayer.counter = countAfterStart
            if (countBeforeStart == 0 && countAfterStart == 1) {
                loaderDelayer.scheduleJob(true)
            } else if (countBeforeStart == 1 && countAfterStart == 0) {
                loaderDelayer.scheduleJob(false)
            }
            block(this)
            val countBeforeEnd = loaderDelayer.counter
            val countAfterEnd = countBeforeEnd - 1
            loaderDelayer.counter = countAfterEnd
            if (countBeforeEnd == 0 && countAfterEnd == 1) {
                loaderDelayer.scheduleJob(true)
            } else if (countBeforeEnd == 1 && countAfterEnd == 0) {
                loaderDelayer.scheduleJob(false)
            }
        }
    }



    fun <T> MutableSharedFlow<T>.mEmit(value: T) {
        // Emits from a new coroutine so that callers which cannot suspend can still send events.
        viewModelScope.launch { this@mEmit.emit(value) }
    }

}
