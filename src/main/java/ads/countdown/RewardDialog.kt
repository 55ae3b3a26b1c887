package ads.countdown

import app.dialog.BaseDialogFragment
import app.dialog.DialogData
import com.quanoria.android.apps.ads.lib.android.R

/** Tells what the watched rewarded ad gave ("message" argument), with an OK button. */
class RewardDialog : BaseDialogFragment() {
    override fun getDialogData() = DialogData(
        message = requireArguments().getString("message"),
        positiveButton = getString(R.string.ok),
    )
}
