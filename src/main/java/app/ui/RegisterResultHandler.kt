/*
 * Handles a registration result by updating AccountViewModel's consent flows, showing an error
 * dialog on failure and forwarding the result.
 */
package app.ui

import app.altimeter.ui.DialogMessenger
import app.error.ErrorResult as AuthError
import app.error.ApiResult as AuthResult
import app.error.TokenResult
import com.telvilor.coreui.R

internal suspend fun handleRegisterResult(
    vm: AccountViewModel,
    res: AuthResult<*>
) {
	println("========= register res $res")
	when (res) {
		is AuthError -> {
			// A failed registration resets privacy acceptance before the error dialog is shown.
			vm.privacyAcceptedFlow.emit(false)
			(vm.alerter as DialogMessenger).showMessage(
				R.string.error,
				R.string.error_while_logging,
				com.quanoria.android.apps.webcam.coredesignsystem.R.color.error,
				res.exception
			)
		}
		is TokenResult -> {
			vm.privacyAcceptedFlow.emit(false)
			vm.marketingAcceptedFlow.emit(true)
		}
		else -> {}
	}

	// Every result, including ones neither branch matched, ends up on pendingFlow after the
	// branch's own emissions.
	vm.pendingFlow.emit(res)
}
