/*
 * A Material 3 top bar whose title slot is a one-line search field. The typed text lives only in
 * this composable's remembered state and reaches the caller only when the keyboard's search action
 * is pressed.
 */
package app.map

import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.TextField
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.text.input.ImeAction

/**
 * The menu button (only while isActive) and the address field; the keyboard's search action hands
 * the text to onSearch.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MapTopBar(isActive: Boolean, onSearch: (String) -> Unit, onNavClicked: () -> Unit) {
    // The text survives recomposition but not a configuration change, because remember is not
    // saved, so rotating the screen empties the field.
    var query by remember { mutableStateOf("") }
    TopAppBar(
        title = {
            TextField(
                value = query,
                onValueChange = { query = it },
                singleLine = true,
                leadingIcon = { Icon(Icons.Default.Search, null) },
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
                keyboardActions = KeyboardActions(onSearch = { onSearch(query) }),
            )
        },
        navigationIcon = {
            if (isActive) {
                // When isActive is false the navigation slot stays empty and this bar never calls
                // onNavClicked.
                IconButton(onClick = onNavClicked) { Icon(Icons.Default.Menu, null) }
            }
        },
    )
}
