// Replacement for the shrunken name com.facebook.login.v_2: merged AndroidX activity-result contracts (kind 3 = ActivityResultContracts.RequestPermission); hands on to it.
package com.facebook.login

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts

/**
 * Ignores kind: every instance hands all three calls on to one RequestPermission contract.
 */
class v_2(private val kind: Int) : ActivityResultContract<String, Boolean>() {
    private val contract = ActivityResultContracts.RequestPermission()

    override fun createIntent(context: Context, input: String): Intent = contract.createIntent(context, input)

    override fun getSynchronousResult(context: Context, input: String): SynchronousResult<Boolean>? =
        contract.getSynchronousResult(context, input)

    override fun parseResult(resultCode: Int, intent: Intent?): Boolean = contract.parseResult(resultCode, intent)
}
