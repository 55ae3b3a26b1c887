/*
 * Shows a blocking screen with consent, premium and contact buttons, each wired to
 * BlockUserClickListener with a distinct index. Back presses are consumed, so going back does not
 * leave the screen. showTracking requests tracking through the privacy repository and reports
 * failures to the user.
 */
package com.quanoria.android.apps.ads.lib.android.blocker

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.activity.addCallback
import com.quanoria.android.apps.base.ui.lib.android.fragment.BaseFragment
import com.quanoria.android.apps.base.ui.lib.android.util.FragmentUtils
import com.quanoria.android.barometer.altimeter.R
import pages.NamedPageSpec
import privacy.PrivacyRepository
import screens.Tracker

/**
 * Fragment that asks the user for consent, to buy premium or to get in contact.
 */
class BlockUserFragment : BaseFragment() {

    companion object {

        /**
         * Index passed for the consent button; the premium and contact buttons pass 1 and 2.
         */
        const val INDEX_DEFAULT = 0
    }

    override fun getPageSpec() = NamedPageSpec(name = "NoAdBlockUserView")

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        val rootView = inflater.inflate(R.layout.ads_lib_block_user, container, false)
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Set up a click listener for the button
        view.findViewById<Button>(R.id.consentButton).setOnClickListener(
                BlockUserClickListener(this, INDEX_DEFAULT)
        )
        view.findViewById<Button>(R.id.premiumButton).setOnClickListener(
                BlockUserClickListener(this, 1)
        )
        view.findViewById<Button>(R.id.contactButton).setOnClickListener(
                BlockUserClickListener(this, 2)
        )

        // Registered with this fragment as lifecycle owner, so it intercepts back presses only
        // while the fragment is at least started.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            // Do nothing
        }
    }

    /**
     * Suspends until the request completes; the error shown pairs the long data-load message with
     * the failure cause.
     */
    internal suspend fun showTracking(tracker: Tracker) {
        PrivacyRepository.instance.requestTracking(tracker).onFailure {
            FragmentUtils.showError(
                    this,
                    FragmentUtils.resolveString(this, R.string.failedToLoadDataLong),
                    it
            )
        }
    }
}
