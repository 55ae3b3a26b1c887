/*
 * Raw shape of a recommended app for kotlinx.serialization; every field is nullable, and rating
 * stays a string.
 */
package app.recommendation

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.quanoria.android.apps.recommendation.lib.android.more.ApiAppInfo")
data class ApiAppInfo(
    val domain: String?,
    val imageUrl: String?,
    val name: String?,
    val description: String?,
    val rating: String?,
)
