/*
 * Hosts a fragment chosen by the launching intent in a full-screen layout. On first creation
 * onCreate reads a fragment class and its argument Bundle from the intent extras and passes them,
 * with the container id, to a_2 over the support fragment manager. Any failure there is caught and
 * sent to logAndShowError instead of crashing. The root container is padded by the system-bar
 * insets, the status bar is hidden between onStart and onStop, and the close button finishes the
 * activity.
 */
package com.quanoria.android.apps.base.ui.lib.android.activity

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.a
import androidx.lifecycle.lifecycleScope
import app.error2.logAndShowError
import app.lifecycle.LifecycleManager
import com.quanoria.android.apps.base.ui.lib.android.R
import e2.*
import kotlinx.coroutines.launch

class FullscreenActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        window.decorView
        super.onCreate(savedInstanceState)
        setContentView(R.layout.base_fullscreen_activity)
        // Padding equals the system-bar insets, so with a 24 px status bar the content starts 24
        // px down.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById<View>(R.id.rootContainer)!!) { v, insets ->
            insets.getInsets(WindowInsetsCompat.Type.systemBars()).let { v.setPadding(it.left, it.top, it.right, it.bottom) }
            insets
        }
        // Skipped when state is being restored, so the extras are read only on a fresh launch.
        if (savedInstanceState == null) {
            runCatching {
                val extras = intent.extras.takeIf { it != null }
                    ?: throw IllegalArgumentException("Intent.extras is null")
                @Suppress("DEPRECATION", "UNCHECKED_CAST")
                val fragmentClass = extras.get("fragmentClass") as Class<out Fragment>
                @Suppress("DEPRECATION")
                val arguments = extras.get("arguments") as Bundle
                a_2(supportFragmentManager).apply {
                    i(R.id.fragmentContainer, fragmentClass, arguments)
                    e()
                }
            }.onFailure { t ->
                lifecycleScope.launch {
                    logAndShowError(t)
                }
            }
        }
        findViewById<View>(R.id.closeButton)!!.setOnClickListener { finish() }
        // LifecycleManager.instance must be set before this activity is created, or requireNotNull
        // throws IllegalArgumentException.
        val lifecycleManager = requireNotNull(LifecycleManager.instance) { "Required value was null." }
        val registry = lifecycleManager.cancelledRegistry
        // Observe this activity's lifecycle only once
        if (registry.owners.add(this)) {
            lifecycle.a(registry)
        }
    }

    override fun onStart() {
        super.onStart()
        // Hidden here and shown again in onStop, so the status bar returns whenever the activity
        // stops being visible.
        WindowInsetsControllerCompat(window, findViewById<View>(R.id.rootContainer)!!).hide(WindowInsetsCompat.Type.statusBars())
    }

    override fun onStop() {
        super.onStop()
        WindowInsetsControllerCompat(window, findViewById<View>(R.id.rootContainer)!!).show(WindowInsetsCompat.Type.statusBars())
    }

    companion object {
        const val NONE = 0
    }
}
