/*
 * One-argument function whose kind, set at construction, picks the action. It can request focus on
 * a FocusTarget with index and store the result into the payload. It can schedule two prefetches
 * starting at index for a list or grid policy. Or it can insert the payload collection into a
 * mutable list at index. The two-argument constructor always gives kind 3, the insertion case.
 */
package app.dispatch

import app.lazygrid.GridPrefetchPolicy
import app.lazylist.ListPrefetchPolicy
import app.prefetch.PrefetchRequestScope
import app.snapshot.SnapshotScopes

class IndexedCollectionFunction : kotlin.jvm.internal.n_2, Function1<Any?, Any?> {
    @JvmField val kind: Int
    @JvmField val index: Int
    @JvmField val payload: Any?

    constructor(index: Int, collection: Collection<*>) : super(1) {
        kind = 3
        this.index = index
        payload = collection
    }

    constructor(payload: Any?, index: Int, kind: Int) : super(1) {
        this.kind = kind
        this.payload = payload
        this.index = index
    }

    override fun invoke(o: Any?): Any? {
        return when (kind) {
            0 -> {
                val focused = (o as FocusTarget).requestFocus(index)
                (payload as kotlin.jvm.internal.y_2).a = focused
                focused
            }
            1 -> {
                val scope = o as PrefetchRequestScope
                val state = (payload as ListPrefetchPolicy).state
                // Enter and leave a snapshot scope without read observation
                val snapshot = SnapshotScopes.currentSnapshot()
                val observer = snapshot?.readObserver
                SnapshotScopes.restoreObserved(snapshot, SnapshotScopes.enterUnobserved(snapshot), observer)
                // Prefetches index and index plus one, so index 5 schedules 5 and 6.
                for (i in 0 until 2) {
                    scope.schedulePrefetch(index + i)
                }
                Unit
            }
            2 -> {
                val scope = o as PrefetchRequestScope
                val state = (payload as GridPrefetchPolicy).state
                // Enter and leave a snapshot scope without read observation
                val snapshot = SnapshotScopes.currentSnapshot()
                val observer = snapshot?.readObserver
                SnapshotScopes.restoreObserved(snapshot, SnapshotScopes.enterUnobserved(snapshot), observer)
                for (i in 0 until 2) {
                    scope.schedulePrefetch(index + i)
                }
                Unit
            }
            else -> (o as MutableList<Any?>).addAll(index, payload as Collection<Any?>)
        }
    }
}
