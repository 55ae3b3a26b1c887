/*
 * Wraps a single BarometricDataUI value so it can serve as a ScreenState.
 */
package app.deleterange

import app.ui.model.BarometricDataUI

data class Content(val data: BarometricDataUI) : ScreenState
