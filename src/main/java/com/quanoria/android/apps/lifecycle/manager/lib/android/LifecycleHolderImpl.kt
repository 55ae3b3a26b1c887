/*
 * Tracks lifecycle owners through weak references. When an owner that registered this object as
 * its observer is destroyed, this object stops observing it and drops its entry.
 */
package com.quanoria.android.apps.lifecycle.manager.lib.android

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import java.lang.ref.WeakReference

class LifecycleHolderImpl : DefaultLifecycleObserver {
  val references = mutableSetOf<WeakReference<LifecycleOwner>>()

  fun activeOwners(): Set<LifecycleOwner> {
    return references.mapNotNull { it.get() }.toSet()
  }

  override fun onDestroy(owner: LifecycleOwner) {
    super.onDestroy(owner)
    owner.lifecycle.removeObserver(this)
    // Collected references are purged here too, so stale entries do not pile up.
    references.removeAll { it.get() == null || it.get() == owner }
  }
}
