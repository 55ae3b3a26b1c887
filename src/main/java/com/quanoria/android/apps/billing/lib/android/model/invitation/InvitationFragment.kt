/*
 * Hosts the billing library's navigation. It inflates a layout containing a nav host and, once the
 * view exists, installs the billing nav graph on that host's controller, passing this fragment's
 * arguments as the graph's start arguments.
 */
package com.quanoria.android.apps.billing.lib.android.model.invitation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.quanoria.android.barometer.altimeter.R

class InvitationFragment : Fragment() {

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    val root = inflater.inflate(R.layout.billing_invitation_layout, container, false)

    return root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    // The cast assumes R.id.fragmentContainer holds a NavHostFragment. If that container holds
    // another fragment or none, this line throws.
    val navController =
      (this.childFragmentManager.findFragmentById(R.id.fragmentContainer) as NavHostFragment).navController
    navController.setGraph(navController.navInflater.inflate(R.navigation.billing_lib_nav_graph), arguments)
  }
}
