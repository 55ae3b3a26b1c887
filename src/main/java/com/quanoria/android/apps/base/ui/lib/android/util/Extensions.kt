/*
 * Extension helpers for Android UI code: typed Bundle lookups, night-mode and orientation checks,
 * intent launching that falls back to an error message, and titled messages that all end in
 * BarometerPresenter.show. Each Fragment helper has a FragmentActivity twin; the Fragment ones
 * resolve titles through safeGetString so they tolerate a fragment without a context.
 */
@file:Keep
@file:JvmName("Extensions")

package com.quanoria.android.apps.base.ui.lib.android.util

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.widget.Toast
import androidx.annotation.Keep
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import o6.R
import p6.BarometerPresenter

inline fun <reified T> Bundle.getValue(key: String): T {
    // A missing key and a value of another type both fail the as? cast, so either throws
    // IllegalArgumentException with this message.
    return requireNotNull(get(key) as? T) { "Bundle.getValue returned null" }
}

inline fun <reified T> Bundle.getValueOrNull(key: String): T? {
    // Returns null for a missing key or for a value that is not a T.
    return (get(key)) as? T
}

/**
 * Masking with UI_MODE_NIGHT_MASK drops the other uiMode bits; infix and binds tighter than ==, so
 * the mask is applied before comparing.
 */
val Context.isDarkMode: Boolean get() = resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES

val FragmentActivity.isLandscape: Boolean get() = resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE

fun Fragment.safeGetString(@StringRes resId: Int): String {
    // With no context, toString turns the null result into the text "null", so callers get that
    // text rather than an exception.
    return context?.getString(resId).toString()
}

fun Fragment.sendIntent(intent: Intent) {
    // Does nothing when the fragment is not attached to an activity.
    activity?.sendIntent(intent)
}

fun FragmentActivity.sendIntent(intent: Intent) {
    // Any exception from startActivity, such as no app handling the intent, is caught and shown as
    // a failure message instead.
    kotlin.runCatching {
        startActivity(intent)
    }.onFailure {
        showErrorMessage(getString(R.string.noApplicationToOpenWith))
    }
}

fun Fragment.showErrorMessage(description: String) {
    showMessage(safeGetString(R.string.failure), description)
}

fun FragmentActivity.showErrorMessage(description: String) {
    showMessage(getString(R.string.failure), description)
}

fun Fragment.showInfoMessage(description: String) {
    showMessage(safeGetString(R.string.infoRaw), description)
}

fun FragmentActivity.showInfoMessage(description: String) {
    showMessage(getString(R.string.infoRaw), description)
}

fun Fragment.showMessage(title: String, description: String) {
    BarometerPresenter.show(this, title, description)
}

fun FragmentActivity.showMessage(title: String, description: String) {
    BarometerPresenter.show(this, title, description)
}

fun Fragment.showSuccessMessage(description: String) {
    showMessage(safeGetString(R.string.success), description)
}

fun FragmentActivity.showSuccessMessage(description: String) {
    showMessage(getString(R.string.success), description)
}

fun Context.showToast(
    message: String,
    duration: Int = Toast.LENGTH_SHORT
): Toast {
    // The shown Toast is returned so the caller can cancel it early.
    return Toast.makeText(this, message, duration).also {
        it.show()
    }
}
