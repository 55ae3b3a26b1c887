/*
 * Renders the account screen. AccountRoute collects two state flows from AccountViewModel2 and
 * passes the UI state, along with view-model callbacks, down to AccountStateContent, which chooses
 * between drawing nothing, a spinner or AccountContent. AccountContent switches between a
 * read-only view made of InfoRow entries and an edit form made of EditField inputs, and it keeps
 * dialog visibility and edit mode in its own remembered state. Confirming an edit sends the typed
 * first name and surname back up through onEdit, and requestSucceeded drives a separate success
 * message whose dismissal calls back into the view model.
 */
package app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.auth.register.RequestData
import androidx.hilt.navigation.compose.hiltViewModel
import com.facebook.appevents.g_2 as g
import com.telvilor.coreui.R
import components.PrimaryButton
import app.lifecycle.OnLifecycleEvent as ObserveLifecycleEvents

@Composable
fun AccountRoute(modifier: Modifier = Modifier, viewModel: AccountViewModel2 = hiltViewModel()) {
    val currentLifecycleOwner = LocalLifecycleOwner.current
    // collectAsState recomposes this route each time the flow emits a new AccountUiState.
    val uiState by viewModel.uiState.collectAsState()
    // loading mirrors requestSucceeded and is passed below as show, and onDismiss asks the view
    // model to reset it through closeAccountDeleteSuccessDialog.
    val loading by viewModel.requestSucceeded.collectAsState()

    AccountStateContent(
        state = uiState,
        onLogout = viewModel::logout,
        onEdit = viewModel::onEdit,
        onRequestAccountDelete = viewModel::onRequestAccountDelete,
        modifier = modifier
    )

    g.k(
        message = stringResource(R.string.request_account_delete_succ),
        show = loading,
        onDismiss = {
            viewModel.closeAccountDeleteSuccessDialog()
        },
    )

    ObserveLifecycleEvents { _, _ ->
        currentLifecycleOwner.lifecycle.currentState
    }
}

@Composable
fun AccountStateContent(
    state: AccountUiState,
    onLogout: () -> Unit,
    onEdit: (String, String) -> Unit,
    onRequestAccountDelete: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Empty draws nothing, and Loading fills the given modifier's area with a spinner. Only
    // Success carries data, so only that branch shows the account.
    when (state) {
        Empty -> {}
        Loading -> {
            CircularProgressIndicator(modifier = modifier.fillMaxSize())
        }

        is Success -> {
            AccountContent(
                state.data,
                onLogout,
                onEdit,
                onRequestAccountDelete,
                modifier,
            )
        }
    }
}

@Composable
fun AccountContent(
    data: RequestData,
    onLogout: () -> Unit,
    onEdit: (String, String) -> Unit,
    onRequestAccountDelete: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // These flags live only while AccountContent stays in composition, and every button below only
    // flips one of them.
    var deleteDialogVisible by remember { mutableStateOf(false) }
    var logoutDialogVisible by remember { mutableStateOf(false) }
    // editing switches the column between the edit form and the read-only rows. Edit sets it to
    // true and Confirm sets it back to false.
    var editing by remember { mutableStateOf(false) }

    Column(
        modifier = modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(24.dp),
        horizontalAlignment = Alignment.Start
    ) {
        if (editing) {
            // These drafts are remembered inside the editing branch, so they are dropped when
            // editing ends and re-seeded from data on the next edit. A null name starts as an
            // empty string, so a null surname shows as "" here but as "-" in the read-only row.
            var firstName by remember {
                mutableStateOf(data.firstName ?: "")
            }
            var surname by remember {
                mutableStateOf(data.surname ?: "")
            }

            EditField(
                value = firstName,
                label = stringResource(R.string.first_name),
                enabled = true,
                onChange = { firstName = it },
            )
            // EditField uses enabled only to choose the IME action: Done for this field, Next for
            // the first name field.
            EditField(
                value = surname,
                label = stringResource(R.string.surname),
                enabled = false,
                onChange = { surname = it },
            )

            Spacer(Modifier.weight(1f))

            PrimaryButton(
                stringResource(R.string.confirm),
                onClick = remember(onEdit) {
                    {
                        // onEdit receives the values in (firstName, surname) order, matching its
                        // (String, String) parameter. Leaving edit mode afterwards discards the
                        // drafts.
                        onEdit(firstName, surname)
                        editing = false
                    }
                }
            )
        } else {
            // Email is shown exactly as given, while missing names fall back to "-".
            InfoRow(stringResource(R.string.email), data.email)

            InfoRow(
                stringResource(R.string.first_name),
                data.firstName ?: "-"
            )

            InfoRow(
                stringResource(R.string.surname),
                data.surname ?: "-"
            )

            Spacer(Modifier.weight(1f))

            // No delete request is sent here. The button only raises deleteDialogVisible, and
            // onRequestAccountDelete is handed to onConfirm of g.p below.
            OutlinedButton(
                onClick = {
                    deleteDialogVisible = true
                },
                modifier = Modifier.fillMaxWidth(),
                colors = ButtonDefaults.outlinedButtonColors(contentColor = Color.White),
            ) {
                Text(stringResource(R.string.request_account_delete))
            }

            PrimaryButton(
                stringResource(R.string.edit),
                onClick = {
                    editing = true
                }
            )

            // Logout likewise only raises logoutDialogVisible, and onLogout is reached through
            // onConfirm of g.g.
            PrimaryButton(
                stringResource(R.string.logout),
                onClick = {
                    logoutDialogVisible = true
                }
            )
        }
    }

    // show follows deleteDialogVisible. Because onCancel is empty, the flag is cleared only by the
    // onDismissRequest lambda.
    g.p(
        title = stringResource(R.string.request_account_delete),
        text = stringResource(R.string.request_account_delete_info),
        show = deleteDialogVisible,
        onConfirm = onRequestAccountDelete,
        onCancel = {},
        onDismissRequest = {
            deleteDialogVisible = false
        },
    )

    // show follows logoutDialogVisible, and only the onCancel lambda clears it.
    g.g(
        message = stringResource(R.string.are_you_sure_logout),
        show = logoutDialogVisible,
        onConfirm = onLogout,
        onCancel = {
            logoutDialogVisible = false
        },
    )
}

/**
 * Shows a label in white bodyMedium above its value, which is white, bold and in titleLarge, with
 * 8.dp between them.
 */
@Composable
fun InfoRow(
    title: String,
    text: String,
    modifier: Modifier = Modifier,
) {
    Column(
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            title,
            color = Color.White,
            style = MaterialTheme.typography.bodyMedium,
        )
        Text(
            text,
            color = Color.White,
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.titleLarge,
        )
    }
}

@Composable
fun EditField(
    value: String?,
    label: String,
    enabled: Boolean,
    onChange: (String) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Every IME action runs the same handler
    val onImeAction: KeyboardActionScope.() -> Unit = remember {
        {
            // An enabled field runs the default behaviour of Next, and a disabled one runs that of
            // Done.
            defaultKeyboardAction(if (enabled) ImeAction.Next else ImeAction.Done)
        }
    }

    // A null value is shown as empty text. The field is single-line, and its shape rounds only the
    // top-start and top-end corners by 12.dp, leaving the bottom corners square.
    TextField(
        value = value ?: "",
        onValueChange = onChange,
        modifier = modifier.fillMaxWidth(),
        label = {
            Text(label)
        },
        visualTransformation = VisualTransformation.None,
        keyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.Unspecified,
            autoCorrect = true,
            capitalization = KeyboardCapitalization.Unspecified
        ),
        keyboardActions = KeyboardActions(
            onDone = onImeAction,
            onGo = onImeAction,
            onNext = onImeAction,
            onSearch = onImeAction,
            onPrevious = onImeAction,
            onSend = onImeAction
        ),
        singleLine = true,
        maxLines = 1,
        shape = RoundedCornerShape(
            12.dp,
            12.dp,
            0.dp,
            0.dp,
        )
    )
}
