package com.quanoria.android.apps.base.ui.lib.android.activity

import J8.i_2
import P1.A0_2
import P1.B0_2
import P1.H_2
import P1.y0_2
import P1.z0_2
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.error2.ShowErrorCoroutine
import app.lifecycle.LifecycleManager
import com.facebook.internal.K_2
import com.facebook.t
import com.quanoria.android.apps.base.ui.lib.android.R
import e2.*
import kotlinx.coroutines.launch

class FullscreenActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        // Reading decorView before super.onCreate makes the window install its decor view early.
        window.decorView
        super.onCreate(savedInstanceState)
        setContentView(R.layout.base_fullscreen_activity)
        H_2.l(findViewById(R.id.rootContainer), t(20))
        // After recreation the fragment manager restores the fragment itself, so adding it again
        // would duplicate it.
        if (savedInstanceState == null) {
            runCatching {
                // Extras must hold "fragmentClass" as a Fragment class and "arguments" as a
                // Bundle. A missing or mistyped entry throws, and no fragment is added.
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
                    // Failures are shown as an error instead of crashing the activity.
                    app.error2.ShowErrorCoroutine(this@FullscreenActivity)
                }
            }
        }
        findViewById<View>(R.id.closeButton).setOnClickListener(K_2(this@FullscreenActivity, 3))
        // LifecycleManager.instance must be set before this activity is created, or this throws
        // IllegalArgumentException.
        val lifecycleManager = requireNotNull(LifecycleManager.instance) { "Required value was null." }
        val registry = lifecycleManager.cancelledRegistry
        // Observe this activity's lifecycle only once
        if (registry.registeredActivities.add(this)) {
            lifecycle.a(registry)
        }
    }

    override fun onStart() {
        super.onStart()
        val keyboardController = i_2(findViewById<View>(R.id.rootContainer))
        val sdk = Build.VERSION.SDK_INT
        (if (sdk >= 35) B0_2(window, keyboardController)
        else if (sdk >= 30) A0_2(window, keyboardController)
        else if (sdk >= 26) z0_2(window, keyboardController)
        else y0_2(window, keyboardController)).Z()
    }

    override fun onStop() {
        super.onStop()
        // Uses the same SDK branches as onStart: 35 and up, 30 to 34, 26 to 29, and below 26.
        val keyboardController = i_2(findViewById<View>(R.id.rootContainer))
        val sdk = Build.VERSION.SDK_INT
        (if (sdk >= 35) B0_2(window, keyboardController)
        else if (sdk >= 30) A0_2(window, keyboardController)
        else if (sdk >= 26) z0_2(window, keyboardController)
        else y0_2(window, keyboardController)).g0(1)
    }

    companion object {
        const val NONE = 0
    }
}
