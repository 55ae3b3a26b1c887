/*
 * Base for screen fragments that ties each screen's Navigation to app-wide behaviour. On creation
 * it reports the screen key to the registry. On resume it asks the activity's shared
 * OrientationLock for the screen's orientation, and when the view is destroyed it asks for
 * Unlocked. Clicks go through one listener into onViewClicked by view id.
 */
package app.screen

import android.os.Bundle
import android.view.View
import app.registry.RegistryProvider
import app.util.castOrNull
import androidx.fragment.app.Fragment
import com.quanoria.android.apps.base.ui.lib.android.fragment.OrientationMode

abstract class BaseScreenFragment : Fragment(), View.OnClickListener {

    private val items = ArrayList<Any>()

    abstract fun getNavigation(): Navigation

    /**
     * Final so that subclasses handle clicks only through onViewClicked, and a null view is
     * ignored.
     */
    final override fun onClick(v: View?) {
        val id = v?.id ?: return
        onViewClicked(id)
    }

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        getNavigation().castOrNull<Navigation>()?.let { screen ->
            RegistryProvider.registry.trackScreen(screen.key)
        }
    }


    open fun onViewClicked(viewId: Int) {}


    override fun onDestroyView() {
        super.onDestroyView()
        val screen = getNavigation().castOrNull<Navigation>() ?: return
        val activity = activity ?: return
        // There is one OrientationLock per activity, so this Unlocked request and the next
        // screen's onResume request share one job, and the later request wins.
        OrientationLock.instances.getOrPut(activity) { OrientationLock(activity) }
            .applyOrientation(OrientationMode.Unlocked)
    }

    final override fun onResume() {
        super.onResume()
        val screen = getNavigation().castOrNull<Navigation>() ?: return
        val activity = activity ?: return
        OrientationLock.instances.getOrPut(activity) { OrientationLock(activity) }
            .applyOrientation(screen.orientationMode)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val context = activity ?: return
        val screen = getNavigation().castOrNull<Navigation>() ?: return
    }
}
