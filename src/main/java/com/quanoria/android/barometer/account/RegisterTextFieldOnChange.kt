/*
 * Adapts a text-change callback: tags the value with its field and turns empty input into null.
 */
package com.quanoria.android.barometer.account

import com.quanoria.android.barometer.account.model.RegisterField

internal fun registerFieldChange(onChange: (RegisterField, String?) -> Unit, field: RegisterField): (String) -> Unit =
    {
        onChange(field, it.ifEmpty { null })
    }
