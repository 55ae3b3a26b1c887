package app.ui

import app.auth.register.FieldKind

class CredentialFieldSetter(private val callback: LambdaInvoker, private val caseIndex: Int) : Function2<Any?, Any?, Unit> {
	override fun invoke(field: Any?, value: Any?) {
		// the incoming field is only checked; the target field is fixed per case
		field as FieldKind
		// Case 0 targets EMAIL, case 1 PASSWORD, and any other index CONFIRM.
		when (caseIndex) {
			0 -> {
				// A null value becomes "", so the callback never receives null.
				callback.invoke(FieldKind.EMAIL, value as String? ?: "")
			}
			1 -> {
				callback.invoke(FieldKind.PASSWORD, value as String? ?: "")
			}
			else -> {
				callback.invoke(FieldKind.CONFIRM, value as String? ?: "")
			}
		}
	}
}
