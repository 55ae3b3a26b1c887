// Replacement for the shrunken name F9.b_2: a merged holder of library top-level functions (androidx.core.os.bundleOf, androidx.work.impl.model.generationalId); hands on to them.
package F9

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.work.impl.model.WorkGenerationalId
import androidx.work.impl.model.WorkSpec
import androidx.work.impl.model.generationalId

object b_2 {
    /** bundleOf */
    @JvmStatic
    fun f(vararg pairs: Pair<String, Any?>): Bundle = bundleOf(*pairs)

    /** WorkSpec.generationalId */
    @JvmStatic
    fun r(workSpec: WorkSpec): WorkGenerationalId = workSpec.generationalId()
}
