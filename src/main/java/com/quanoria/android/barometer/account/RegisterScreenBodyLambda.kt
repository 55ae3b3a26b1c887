/*
 * Emits the register screen body as one layout node, showing LoadingIndicator while isLoading is
 * true and RegisterContent otherwise. The node's modifier combines the screen modifier with the
 * scaffold padding. RegisterScreenContentLambda builds this object with the padding it receives
 * and hands it to AppBackground as content. The outer screen's changed value is shifted and masked
 * before it reaches RegisterContent.
 */
package com.quanoria.android.barometer.account

import alignment.BoxAlignment
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.*
import androidx.compose.ui.Modifier
import com.quanoria.android.apps.webcam.coredesignsystem.component.LoadingIndicator
import com.quanoria.android.barometer.account.model.RegisterField
import composecore.ComposeCore
import composekeys.ComposeKeys
import composeoutline.ComposeOutline
import registerstate.RegisterUiState

internal class RegisterScreenBodyLambda(

    private val modifier: Modifier,

    private val paddingValues: PaddingValues,

    private val isLoading: Boolean,

    private val formState: RegisterUiState,

    private val onRegisterField: (RegisterField, String) -> Unit,

    private val onRegister: () -> Unit,

    private val onTerms: () -> Unit,

    private val onPrivacy: () -> Unit,

    private val changed: Int,

) : (Composer, Int) -> Unit

{

    override fun invoke(composer: Composer, flags: Int) {

        // The full layout is emitted unless flags and 0xb equal 2 and C() returns true; for
        // example, flags 3 always reaches the else branch, because 3 and 0xb is 3.
        if ((flags and 0xb) == 2 && (composer as d_2).C()) {

            (composer as d_2).W()

        } else {

            // boxModifier depends on modifier and uses paddingValues twice, once for its top
            // padding alone and once whole.
            val boxModifier = androidx.compose.foundation.layout.q_2.d(

                androidx.compose.foundation.layout.u_2.a(

                    androidx.compose.foundation.layout.b_2.s(modifier, 0f, paddingValues.calculateTopPadding(), 0f, 0f, 13),

                    paddingValues

                )

            )

            val composerImpl = composer as d_2

            // Box layout holding either the loading indicator or the form
            composerImpl.c0(733328855)

            val measurePolicy = androidx.compose.foundation.layout.f_2.c(BoxAlignment.CONTENT, false, composerImpl)

            composerImpl.c0(-1323940314)

            val compositeKeyHash = ComposeKeys.currentCompositeKeyHash(composerImpl)

            val localMap = composerImpl.o()

            val factory = androidx.compose.ui.node.d_2.b

            val content = androidx.compose.ui.layout.d_2.n(boxModifier)

            // This check comes before any node call, so a wrong applier reaches invalidApplier
            // before n or r0 runs.
            if (composerImpl.a !is Applier<*>) {

                ComposeKeys.invalidApplier()

            }

            composerImpl.f0()

            if (composerImpl.M) {

                composerImpl.n(factory)

            } else {

                composerImpl.r0()

            }

            ComposeCore.updateNode(composerImpl, measurePolicy, androidx.compose.ui.node.d_2.f)

            ComposeCore.updateNode(composerImpl, localMap, androidx.compose.ui.node.d_2.e)

            val setCompositeKeyHash = androidx.compose.ui.node.d_2.i

            // The hash is written when M is true, or when F() differs from the hash read above.
            if (composerImpl.M || composerImpl.F() != compositeKeyHash) {

                ComposeOutline.updateCompositeKeyHash(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)

            }

            ComposeOutline.startContent(0, content, SkippableUpdater(composerImpl), composerImpl, 2058660585)

            if (isLoading) {

                composerImpl.c0(-481045801)

                // The indicator's modifier is built from the plain modifier, not from boxModifier.
                LoadingIndicator("", androidx.compose.foundation.layout.q_2.d(modifier), 0f, 0L, composerImpl, 6, 12)

            } else {

                composerImpl.c0(-481045588)

                // For example, changed 0x2400 gives shifted 0x480, and the call below then passes
                // 0x80 or 8 or 0x400, which is 0x488.
                val shifted = changed shr 3

                // Together the masks cover bits 4 to 15 of shifted, so bits 0 to 3 and bits above
                // 15 are dropped, and the 8 always sets bit 3.
                RegisterContent(formState, onRegisterField, onRegister, onTerms, onPrivacy, null, composerImpl, (shifted and 0x70) or 8 or (shifted and 0x380) or (shifted and 0x1c00) or (shifted and 0xe000), 32)

            }

            // Both branches fall through to the same closing calls.
            ComposeOutline.endContent(composerImpl, false, false, true, false)

            composerImpl.u(false)

        }

    }

}
