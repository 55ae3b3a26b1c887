package com.quanoria.android.barometer.settings.model

import java.util.concurrent.TimeUnit

// The autosave intervals offered in settings; NONE (0) turns autosave off.
enum class AutosaveInterval(val millis: Long) {
    NONE(0L),
    HOURS_3(TimeUnit.HOURS.toMillis(3)),
    HOURS_6(TimeUnit.HOURS.toMillis(6)),
    HOURS_12(TimeUnit.HOURS.toMillis(12)),
    HOURS_24(TimeUnit.HOURS.toMillis(24)),
}
