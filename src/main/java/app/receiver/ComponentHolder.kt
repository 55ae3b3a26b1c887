package app.receiver

import android.content.Context
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.os.IBinder
import android.view.MenuItem

import collection.CompactMap

import delegate.AppDelegate

import events.Event
import events.EventBucket

import menuitems.ExtendedMenuItem

import menuwrappers.MenuItemWrapper

import util.Guards

import java.util.ArrayList
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Each constructor fills cache or holder with a different type, and every method casts them, so
 * only call methods that match the constructor used.
 */
abstract class ComponentHolder {

    /**
     * Per-use state: the receiver's delegate, the menu item cache, the range buffer, the bucket
     * list or the loaded creator.
     */
    var cache: Any? = null

    /** The wrapped value: the receiver, the context, the creator class name or the text. */
    var holder: Any? = null

    /**
     * Fills [cache] with [range] new buckets.
     *
     * @param range The number of buckets to create
     */
    constructor(range: Int) {
        cache = ArrayList<EventBucket>()
        // Example: range 3 leaves cache holding three empty buckets.
        for (i in 0 until range) (cache as ArrayList<EventBucket>).add(EventBucket())
    }

    /**
     * @param holder The wrapped value.
     */
    constructor(holder: Any?) {
        this.holder = holder
    }

    /** Prepares a two-slot buffer for [setIndices]. */
    constructor() {
        // setIndices writes the first index to slot 0 and the second to slot 1.
        cache = IntArray(2)
    }

    /**
     * @param delegate The delegate whose context registers the receiver.
     */
    constructor(delegate: AppDelegate) {
        this.cache = delegate
    }

    // == Abstract methods ==

    abstract fun prepare()

    abstract fun start()

    abstract fun bindEvents(event: Event)

    abstract fun stop()

    abstract fun pause()

    abstract fun resume()

    abstract fun asInterface(binder: IBinder): Any?

    abstract fun getCount(): Int

    // == Default implementations ==

    /**
     * Unregisters the receiver held in [holder], if any, and drops it.
     */
    open fun reset() {
        // A null holder means nothing is registered, so there is nothing to unregister.
        val reset = holder as com.facebook.internal.c_2?
        if (reset != null) {
            try {
                (cache as AppDelegate).context.unregisterReceiver(reset)
            } catch (e: IllegalArgumentException) {
                /* Ignored, thrown if already unregistered */
            }
            // This runs even when unregistering threw, so the next registerReceiver call builds a
            // new instance.
            holder = null
        }
    }

    /**
     * Stores both indices in the shared buffer.
     *
     * @param index1 The first index.
     * @param index2 The second index.
     * @return The buffer, or null if an index is negative or both are equal.
     */
    open fun setIndices(index1: Int, index2: Int): IntArray? {
        // Example: (2, 2) or (-1, 0) return null and leave the buffer untouched.
        if (index1 < 0 || index2 < 0 || index1 == index2) return null

        val temp = cache as IntArray
        temp[0] = index1
        temp[1] = index2

        // Every call returns the same array, so a later call overwrites what an earlier caller
        // still holds.
        return temp
    }

    /**
     * Loads the creator class named by [holder] from the Google Play services package and caches
     * its interface in [cache].
     *
     * @param context The context used to reach the remote package.
     */
    @Throws(RemoteCreatorException::class)
    open fun loadRemoteCreator(context: Context): Any? {
        // The creator is loaded once; later calls return the cached interface without using the
        // context.
        if (cache == null) {
            Guards.checkNotNull(context)
            val availabilityFlag: AtomicBoolean = com.google.android.gms.common.a_2.a
            var remoteContext: Context? = null
            try {
                remoteContext = context.createPackageContext(
                    "com.google.android.gms",
                    3
                )
            } catch (e: PackageManager.NameNotFoundException) {
            }
            // A NameNotFoundException is swallowed above and reported here as a
            // RemoteCreatorException instead.
            if (remoteContext == null) {
                throw RemoteCreatorException("Could not get remote context.")
            }
            val classLoader = remoteContext.classLoader
            try {
                val clazz = classLoader.loadClass(holder as String)
                // The new instance must be an IBinder; asInterface converts it and the result is
                // cached for later calls.
                cache = asInterface(clazz.newInstance() as IBinder)
            } catch (e: ClassNotFoundException) {
                throw RemoteCreatorException("Could not load creator class.", e)
            } catch (e: InstantiationException) {
                throw RemoteCreatorException("Could not instantiate creator.", e)
            } catch (e: IllegalAccessException) {
                throw RemoteCreatorException("Could not access creator.", e)
            }
        }
        return cache
    }

    /**
     * Returns the text held in [holder].
     *
     * @throws UninitializedPropertyAccessException If the text has not been set.
     */
    open fun requireText(): String {
        // A missing text throws the same exception type as reading an unset lateinit property.
        val text = holder as String?
        if (text == null) {
            throw UninitializedPropertyAccessException("lateinit property text has not been initialized")
        }
        return text
    }

    /**
     * Registers the receiver for the filter from [createIntentFilter].
     */
    open fun registerReceiver() {
        // Unregister the previous receiver first
        reset()

        val filter = createIntentFilter()

        // Don't attempt to register with empty intent filter
        if (filter.countActions() == 0) return

        // Create the receiver on first use
        if ((holder as com.facebook.internal.c_2?) == null) {
            holder =
                com.facebook.internal.c_2(5, this, false
                )
        }

        // The context comes from cache, so this only works after the AppDelegate constructor.
        val receiver = holder as com.facebook.internal.c_2
        (cache as AppDelegate).context.registerReceiver(
            receiver,
            filter
        )
    }

    /**
     * Returns the cached wrapper for an extended menu item, creating it on first use.
     *
     * @param item The item that is looked up.
     * @return The wrapper, or the item itself if it is not an extended menu item.
     */
    open fun buildLookup(item: MenuItem): MenuItem {
        if (item is ExtendedMenuItem) {
            val extendedItem = item
            // Created lazily, so cache must be null or a CompactMap before the first lookup.
            if ((cache as CompactMap<*, *>?) == null) {
                cache = CompactMap<ExtendedMenuItem, MenuItem>(0)
            }

            var result = (cache as CompactMap<ExtendedMenuItem, MenuItem>).get(extendedItem)

            // Each extended item gets one wrapper; repeat lookups return the same instance.
            if (result == null) {
                // holder must be a Context here, or the cast fails.
                result =
                    MenuItemWrapper(
                        holder as Context, extendedItem
                    )
                (cache as CompactMap<ExtendedMenuItem, MenuItem>).put(extendedItem, result)
            }
            return result
        }
        return item
    }

    // == Abstract methods ==

    /**
     * @return The intent filter the receiver subscribes to.
     */
    abstract fun createIntentFilter(): IntentFilter

    abstract fun clear()
    abstract fun getRange(index: Int): IntArray?
    abstract fun getPrecedingRange(index: Int): IntArray?
}
