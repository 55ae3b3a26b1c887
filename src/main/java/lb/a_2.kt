package lb

import android.view.View

/** What ComposeViewHost shows: the view that its update puts into the host's frame. */
class a_2(val view: View)
