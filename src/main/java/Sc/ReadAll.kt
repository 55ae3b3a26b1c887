package Sc

import android.content.SharedPreferences

/** Every value stored in the preference file, by key. */
internal fun readAll(prefs: SharedPreferences): Map<String, Any?> = HashMap(prefs.all)
