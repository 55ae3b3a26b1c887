/*
 * Checks formFieldUpdater, the register form's edit rule, on plain Compose state holders. Each
 * edit writes the new value into its field; the three error flags change only once validating is
 * true. From then on, every edit re-checks all three fields, not only the edited one.
 */
package app.ui

import androidx.compose.runtime.mutableStateOf
import app.auth.register.FieldKind
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The register form's field rules (formFieldUpdater): email format, a password, an equal confirmation. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class RegisterFormRulesTest {
    /**
     * Fresh holders for each test, passed to every edit, so the fields persist across one test's
     * edits.
     */
    private val email = mutableStateOf("")
    private val password = mutableStateOf("")
    private val confirm = mutableStateOf("")
    private val validating = mutableStateOf(false)
    private val emailError = mutableStateOf(false)
    private val passwordError = mutableStateOf(false)
    private val confirmError = mutableStateOf(false)

    /**
     * runBlocking makes each edit finish before the next assertion reads the flags.
     */
    private fun edit(field: FieldKind, value: String) = runBlocking {
        formFieldUpdater(field, value, email, password, confirm, validating, emailError, passwordError, confirmError)
    }

    private fun errors() = listOf(emailError.value, passwordError.value, confirmError.value)

    @Test
    fun editsRaiseNoErrorBeforeTheFirstCheck() {
        edit(FieldKind.EMAIL, "not an email")
        assertEquals("not an email", email.value)
        assertEquals(listOf(false, false, false), errors())
    }

    @Test
    fun afterTheFirstCheckEachEditRechecksEveryField() {
        validating.value = true
        edit(FieldKind.EMAIL, "ann@")
        // With validating on, "ann@" fails the email rule, and the still-empty password and
        // confirmation fail theirs.
        assertEquals(listOf(true, true, true), errors())
        edit(FieldKind.EMAIL, "ann@example.com")
        edit(FieldKind.PASSWORD, "secret")
        edit(FieldKind.CONFIRM, "secreT")
        // A confirmation that differs only by case still counts as unequal.
        assertEquals(listOf(false, false, true), errors())
        edit(FieldKind.CONFIRM, "secret")
        assertEquals(listOf(false, false, false), errors())
    }
}
