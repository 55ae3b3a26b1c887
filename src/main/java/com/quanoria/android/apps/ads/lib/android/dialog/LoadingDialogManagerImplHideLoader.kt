package com.quanoria.android.apps.ads.lib.android.dialog

import androidx.lifecycle.withStarted
import com.quanoria.android.apps.base.ui.lib.android.dialog.LoadingDialog
import host.DialogHost

private suspend fun DialogHost.hideLoaderCoroutine() {
    // Waits until the host is at least started before hiding the loader
    lifecycle.withStarted { }
    // Reached only after withStarted resumes; if cancelled while waiting, the loader stays shown.
    LoadingDialog.hide(this, "AdLoader")
}
