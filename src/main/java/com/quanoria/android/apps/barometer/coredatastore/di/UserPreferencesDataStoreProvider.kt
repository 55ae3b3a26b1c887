/*
 * Supplies, as a no-argument function, the DataStore file named user_preferences_bar.pb for the
 * given Context.
 */
package com.quanoria.android.apps.barometer.coredatastore.di

import android.content.Context

import androidx.datastore.dataStoreFile

import java.io.File

internal class UserPreferencesDataStoreProvider(
    private val context: Context,
) : Function0<File> by { context.dataStoreFile("user_preferences_bar.pb") }
