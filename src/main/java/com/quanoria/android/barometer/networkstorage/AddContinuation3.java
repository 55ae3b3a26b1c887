/*
 * Keeps the state of the list form of ApiStorageDataSource.add across suspension, holding its
 * source, items and id between steps. When the call resumes, invokeSuspend stores the result and
 * calls add again with this object.
 */
package com.quanoria.android.barometer.networkstorage;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

// Suspended state of ApiStorageDataSource.add for a list of entries
@DebugMetadata(c = "com.quanoria.android.barometer.networkstorage.ApiStorageDataSource", f = "ApiStorageDataSource.kt", l = {121,
        125, 127}, m = "add")
final class AddContinuation3 extends ContinuationImpl {
    public ApiStorageDataSource savedSource;
    public List savedItems;
    public long savedId;
    public Object result;
    public int label;
    public final ApiStorageDataSource dataSource;

    public AddContinuation3(ApiStorageDataSource apiStorageDataSource, Continuation<Object> continuation) {
        super(continuation);
        this.dataSource = apiStorageDataSource;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit of label signals a resume, and the lower bits keep the step that
        // was reached.
        this.label |= Integer.MIN_VALUE;
        return this.dataSource.add((List) null, this);
    }
}
