package app.ui.ads

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import app.di.ActionFunction
import app.screen.BaseScreenFragment
import app.screen.Navigation
import app.screen.ScreenOrientation
import app.util2.MiscUtils
import com.quanoria.android.apps.ads.lib.android.R

class NoAdBlockUserFragment : BaseScreenFragment() {
    override fun getNavigation(): Navigation {
        return Navigation("NoAdBlockUserView", ScreenOrientation.Portrait, 2)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedState: Bundle?): View {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.ads_lib_block_user, container, false)
    }

    override fun onViewCreated(view: View, savedState: Bundle?) {
        super.onViewCreated(view, savedState)

        // The second argument selects the action on the shared listener class: 0 consent, 1
        // premium, 2 contact.
        view.findViewById<Button>(R.id.consentButton).setOnClickListener(
            UnblockClickListener(this, 0)
        )

        view.findViewById<Button>(R.id.premiumButton).setOnClickListener(
            UnblockClickListener(this, 1)
        )

        view.findViewById<Button>(R.id.contactButton).setOnClickListener(
            UnblockClickListener(this, 2)
        )

        // Observes the activity's lifecycle rather than the fragment's view lifecycle.
        MiscUtils.observeLifecycle(
            requireActivity().lifecycle,
            this,
            ActionFunction(12)
        )
    }
}
