// The app's R8-merged holder j_2: analytics events, the online check, form field and units dialog; its library members hand on (DpSize, resources, Glance image and size modifiers).
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "UNCHECKED_CAST")
@file:OptIn(InternalComposeApi::class)

package com.facebook.appevents

import y0.asFunction

import android.content.Context
import android.content.res.Resources
import android.net.ConnectivityManager
import android.util.Log
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.glance.ColorFilter
import androidx.glance.GlanceModifier
import androidx.glance.Image
import androidx.glance.ImageProvider
import androidx.glance.layout.ContentScale
import androidx.glance.layout.fillMaxSize
import androidx.glance.layout.fillMaxWidth
import androidx.glance.layout.size
import app.auth.register.FieldKind
import app.settings4.UnitsListContent

object j_2 {
    /** Logs an analytics event by name to Firebase Analytics; the tracker argument only names the caller's holder. */
    @JvmStatic
    fun y(tracker: Any?, name: String) {
        Log.i("Analytics", name)
        val context = app.lifecycle.LifecycleManager.instance?.application ?: return
        com.google.firebase.analytics.FirebaseAnalytics.getInstance(context).logEvent(name, null)
    }

    /** Whether any network is connected. */
    @JvmStatic
    fun x(context: Context): Boolean {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = connectivityManager.activeNetworkInfo
        return activeNetwork != null && activeNetwork.isConnected
    }

    /** DpSize(width.dp, height.dp), packed. */
    @JvmStatic
    fun b(width: Float, height: Float): Long = DpSize(width.dp, height.dp).packedValue

    /** The resources of the composition's context. */
    @JvmStatic
    fun F(composer: Composer): Resources {
        composer.consume(LocalConfiguration)
        return composer.consume(LocalContext).resources
    }

    /** GlanceModifier.fillMaxSize. */
    @JvmStatic
    fun n(modifier: GlanceModifier): GlanceModifier = modifier.fillMaxSize()

    /** GlanceModifier.fillMaxWidth. */
    @JvmStatic
    fun o(modifier: GlanceModifier): GlanceModifier = modifier.fillMaxWidth()

    /** GlanceModifier.size(size.dp). */
    @JvmStatic
    fun G(size: Float): GlanceModifier = GlanceModifier.size(size.dp)

    /** GlanceModifier.size(size.dp). */
    @JvmStatic
    fun G(size: Int): GlanceModifier = GlanceModifier.size(size.dp)

    private val image: @Composable (ImageProvider, String?, GlanceModifier, Int, ColorFilter?) -> Unit =
        { provider, description, modifier, scale, filter ->
            Image(provider, description, modifier, ContentScale(scale), filter)
        }

    /** Glance Image (called with the composer and the changed and default masks). */
    @JvmStatic
    fun d(
        provider: ImageProvider,
        contentDescription: String?,
        modifier: GlanceModifier?,
        contentScale: Int,
        colorFilter: ColorFilter?,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) {
        (image.asFunction<Function7<Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?>>())
            .invoke(provider, contentDescription, modifier ?: GlanceModifier, contentScale, colorFilter, composer, 0)
    }

    /** Shows content as it is (the content of the animated result slot). */
    @JvmStatic
    fun c(content: Any, composer: Composer, changed: Int) {
        (content.asFunction<Function2<Composer, Int, Unit>>()).invoke(composer, changed and 1)
    }

    /** Text field of the login and register forms; a change reports the field kind with the text. */
    @JvmStatic
    @Composable
    fun e(
        value: String,
        label: String,
        field: FieldKind,
        imeActionNext: Boolean,
        isError: Boolean,
        onValueChange: (FieldKind, String) -> Unit,
        modifier: Modifier = Modifier,
    ) {
        val password = field != FieldKind.EMAIL
        OutlinedTextField(
            value = value,
            onValueChange = { onValueChange(field, it) },
            modifier = modifier,
            label = { Text(label) },
            isError = isError,
            singleLine = true,
            visualTransformation = if (password) PasswordVisualTransformation() else VisualTransformation.None,
            keyboardOptions = KeyboardOptions(
                keyboardType = if (password) KeyboardType.Password else KeyboardType.Email,
                imeAction = if (imeActionNext) ImeAction.Next else ImeAction.Done,
            ),
        )
    }

    /** Dialog listing units: a tap reports the index, then dismisses. */
    @JvmStatic
    @Composable
    fun g(units: List<String>, onItemClick: (Int) -> Unit, onDismiss: () -> Unit) {
        Dialog(onDismissRequest = onDismiss) {
            UnitsListContent(units, onDismiss, onItemClick)
        }
    }
}
