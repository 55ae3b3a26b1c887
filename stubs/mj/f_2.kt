// Replacement for the shrunken name mj.f_2 (world B): androidx.compose.ui.res.StringResources_androidKt
// (a0 = stringResource(id)), called with an explicit composer; hands on to it.
package mj

import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import y0.read

object f_2 {
    @JvmStatic fun a0(id: Int, composer: Composer?): String = composer.read { stringResource(id) }
}
