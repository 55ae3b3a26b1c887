/*
 * Keeps the state of ApiStorageDataSource.delete across suspension, holding the source and the
 * request as plain Objects between steps. When the call resumes, invokeSuspend stores the
 * delivered value and calls delete again with this object.
 */
package com.quanoria.android.barometer.networkstorage;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

// Suspended state of ApiStorageDataSource.delete
@DebugMetadata(c = "com.quanoria.android.barometer.networkstorage.ApiStorageDataSource", f = "ApiStorageDataSource.kt", l = {149,
        153}, m = "delete")
final class DeleteContinuation1 extends ContinuationImpl {
    public Object savedSource;
    public Object savedRequest;
    public Object result;
    public int label;
    public final ApiStorageDataSource dataSource;

    public DeleteContinuation1(ApiStorageDataSource apiStorageDataSource, Continuation<Object> continuation) {
        super(continuation);
        this.dataSource = apiStorageDataSource;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit set in label signals a resumption, leaving the step index in the lower
        // bits.
        this.label |= Integer.MIN_VALUE;
        return this.dataSource.delete(null, this);
    }
}
