package com.quanoria.android.apps.tracker.datagoogle

import kotlinx.coroutines.flow.FlowCollector
import result.ResultLoading

//  emits the initial state before the login result arrives
internal suspend fun FlowCollector<Any>.loginFlow2() {

    // ResultLoading is used as a value, so every call emits the same instance.
    emit(ResultLoading)

}
