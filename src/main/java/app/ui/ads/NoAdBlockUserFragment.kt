/*
 * Screen that offers three ways out, through the consent, premium and contact buttons. Each button
 * gets an UnblockClickListener tied to this fragment with its own index from 0 to 2, and a
 * back-press callback bound to the fragment's lifecycle swallows back presses.
 */
package app.ui.ads

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.activity.addCallback
import app.screen.BaseScreenFragment
import app.screen.Navigation
import com.quanoria.android.apps.ads.lib.android.R
import com.quanoria.android.apps.base.ui.lib.android.fragment.OrientationMode

class NoAdBlockUserFragment : BaseScreenFragment() {
    override fun getNavigation(): Navigation {
        // Names this screen for navigation and fixes it to portrait.
        return Navigation("NoAdBlockUserView", OrientationMode.Portrait)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedState: Bundle?): View {
        return inflater.inflate(R.layout.ads_lib_block_user, container, false)
    }

    override fun onViewCreated(view: View, savedState: Bundle?) {
        super.onViewCreated(view, savedState)

        // requireViewById throws if the inflated layout lacks the id, so the layout must contain
        // all three buttons.
        view.requireViewById<Button>(R.id.consentButton).setOnClickListener(
            UnblockClickListener(this, 0)
        )

        view.requireViewById<Button>(R.id.premiumButton).setOnClickListener(
            UnblockClickListener(this, 1)
        )

        view.requireViewById<Button>(R.id.contactButton).setOnClickListener(
            UnblockClickListener(this, 2)
        )

        // Back presses do nothing while this fragment lives, so back does not leave the block.
        requireActivity().onBackPressedDispatcher.addCallback(
            this
        ) { }
    }
}
