/*
 * Keeps the state of ApiStorageDataSource.isLoggedIn across its suspension. It saves no local
 * values, only the result, the label and the source.
 */
package com.quanoria.android.barometer.networkstorage;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

// Suspended state of ApiStorageDataSource.isLoggedIn
@DebugMetadata(c = "com.quanoria.android.barometer.networkstorage.ApiStorageDataSource", f = "ApiStorageDataSource.kt", l = 40, m = "isLoggedIn")
final class IsLoggedInContinuation1 extends ContinuationImpl {
    public Object result;
    public int label;
    public final ApiStorageDataSource dataSource;

    public IsLoggedInContinuation1(ApiStorageDataSource apiStorageDataSource, Continuation<Object> continuation) {
        super(continuation);
        this.dataSource = apiStorageDataSource;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit of label marks this call as a resume rather than a new call, and the lower
        // bits keep the step.
        this.label |= Integer.MIN_VALUE;
        return this.dataSource.isLoggedIn(this);
    }
}
