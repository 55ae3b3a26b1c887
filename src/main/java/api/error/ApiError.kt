/*
 * Holds an error payload's optional code, description and message, each of which may be null.
 */
package api.error

import Ha.b_2

data class ApiError(
    @field:b_2("code") val code: Int?,
    @field:b_2("description") val description: String?,
    @field:b_2("message") val message: String?
)
