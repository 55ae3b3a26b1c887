// The app's R8-merged holder md.f_2 (modular version): the analytics logEvent and viewModelScope.
package md

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.facebook.appevents.j_2
import kotlinx.coroutines.CoroutineScope

object f_2 {
    /** Logs an analytics event by name. */
    @JvmStatic
    fun k(tracker: Any?, name: String) = j_2.y(tracker, name)

    /** viewModel.viewModelScope. */
    @JvmStatic
    fun h(viewModel: ViewModel): CoroutineScope = viewModel.viewModelScope
}
