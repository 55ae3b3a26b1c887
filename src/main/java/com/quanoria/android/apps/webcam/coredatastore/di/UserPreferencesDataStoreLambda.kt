/*
 * Each call resolves a File named user_preferences.pb through Utils.dataStoreFile and the held
 * context; the lambda takes no arguments.
 */
package com.quanoria.android.apps.webcam.coredatastore.di

import android.content.Context
import java.io.File
import kotlin.jvm.internal.Lambda
import util.Utils

internal class UserPreferencesDataStoreLambda(
    @JvmField val context: Context
) : Lambda<File>(0), () -> File {

    override fun invoke(): File {
        return Utils.dataStoreFile(context, "user_preferences.pb")
    }
}
