package Cb

import android.view.ViewGroup
import lb.a_2 as HostedView

/** Update block of ComposeViewHost (kind 24): puts the state's view into the host's frame, once. */
class a_2(private val state: HostedView, private val kind: Int) : (ViewGroup) -> Unit {
    override fun invoke(host: ViewGroup) {
        if (state.view.parent === host) return
        (state.view.parent as? ViewGroup)?.removeView(state.view)
        host.removeAllViews()
        host.addView(state.view)
    }
}
