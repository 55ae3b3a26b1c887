package com.quanoria.android.barometer.barometer

// Callback that ignores the given value.
val ForecastContentLambda: (Long) -> Unit = { }
