// Replacement for the shrunken name I8.Q_2: androidx.core.view.autofill.AutofillIdCompat (built from an AutofillId); hands on to it.
package I8

import android.view.autofill.AutofillId
import androidx.annotation.RequiresApi
import androidx.core.view.autofill.AutofillIdCompat

typealias Q_2 = AutofillIdCompat

@RequiresApi(26)
fun Q_2(id: AutofillId?): AutofillIdCompat = AutofillIdCompat.toAutofillIdCompat(id!!)
