/*
 * Renders a single-line rounded search field that keeps its typed text across recreation, takes
 * focus and raises the keyboard on its first composition, and talks to the caller only through two
 * callbacks. The text lives in local saveable state. onSearch fires from the keyboard's Search
 * action, and onClear fires from the trailing clear button, which also empties the field. A
 * preview renders the bar in the preview theme with a background and padding.
 */
package com.vallelix.feature.knowledgebase.components.search

import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import com.vallelix.extensions.empty
import com.vallelix.ui.compose.theme.VallelixTheme
import com.vallelix.util.compose.LightDarkModePreview
import com.vallelix.util.compose.VallelixPreviewTheme
import nl.vallelix.libema.R

/**
 * Both callbacks default to no-ops, so the bar can be placed without wiring, as the preview below
 * does.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SearchBar(
    modifier: Modifier = Modifier,
    onSearch: (String) -> Unit = {},
    onClear: () -> Unit = {},
) {
    // rememberSaveable keeps the typed query across configuration changes, starting from
    // String.empty() on a fresh launch.
    var text by rememberSaveable { mutableStateOf(String.empty()) }

    // Remembered so the same interaction source is handed to the text field on every
    // recomposition.
    val interactionSource = remember { MutableInteractionSource() }

    // The controller can be null when no software keyboard is available, which is why each use
    // below is a safe call.
    val keyboardController = LocalSoftwareKeyboardController.current

    // The requester only works once the focusRequester modifier below has attached it to the
    // field; LaunchedEffect runs after composition, so it is attached by then.
    val focusRequester = remember { FocusRequester() }
    var isFirstLaunch by rememberSaveable { mutableStateOf(true) }

    // Focus the field and open the keyboard only once; the flag survives recreation.
    LaunchedEffect(isFirstLaunch) {
        // Setting the flag to false restarts this keyed effect one more time, and that run does
        // nothing because of this check.
        if (isFirstLaunch) {
            focusRequester.requestFocus()
            keyboardController?.show()
            isFirstLaunch = false
        }
    }

    // SpaceBetween and vertical centering lay out the Row's single child, the text field.
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The weight(1f) makes the field fill the Row's width, and the clear icon is composed only
        // while some text is present.
        OutlinedTextField(
            value = text,
            onValueChange = { text = it },
            shape = RoundedCornerShape(VallelixTheme.radius.radius2Xl),
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .focusRequester(focusRequester),
            textStyle = VallelixTheme.typography.textSmRegular,
            placeholder = {
                HintText()
            },
            leadingIcon = {
                KbaIcon(
                    iconId = R.drawable.icon_search_outline,
                    tint = VallelixTheme.colorScheme.textPlaceholder,
                )
            },
            trailingIcon = {
                if (text.isNotEmpty()) {
                    // onClear runs before the local text is reset, so the caller is told first and
                    // the field then empties on the next recomposition.
                    IconButton(
                        onClick = {
                            onClear()
                            text = ""
                        },
                    ) {
                        KbaIcon(
                            iconId = R.drawable.icon_x,
                            tint = VallelixTheme.colorScheme.textSecondary,
                        )
                    }
                }
            },
            keyboardOptions = KeyboardOptions.Default.copy(
                imeAction = ImeAction.Search,
            ),
            keyboardActions = KeyboardActions(
                onSearch = {
                    keyboardController?.hide()
                    if (text.isNotEmpty()) {
                        // The keyboard is hidden either way, but onSearch is skipped for empty
                        // text; text made only of spaces is still sent, because only emptiness is
                        // checked.
                        onSearch(text)
                    }
                },
            ),
            singleLine = true,
            interactionSource = interactionSource,
            colors = TextFieldDefaults.colors(
                focusedContainerColor = VallelixTheme.colorScheme.bgTertiary,
                unfocusedContainerColor = VallelixTheme.colorScheme.bgTertiary,
                focusedIndicatorColor = Color.Transparent,
                unfocusedIndicatorColor = Color.Transparent,
            ),
        )
    }
}

/**
 * Placeholder shown in the empty field, using the same text style as the typed input but in the
 * placeholder color.
 */
@Composable
private fun HintText(
    modifier: Modifier = Modifier,
) {
    Text(
        text = stringResource(R.string.FILE_VIEWER_SEARCH_TITLE),
        modifier = modifier,
        color = VallelixTheme.colorScheme.textPlaceholder,
        style = VallelixTheme.typography.textSmRegular,
    )
}

/**
 * Shows the bar in both light and dark modes, with no callbacks attached.
 */
@LightDarkModePreview
@Composable
fun SearchBarPreview() {
    VallelixPreviewTheme {
        SearchBar(
            modifier = Modifier
                .background(color = VallelixTheme.colorScheme.bgPrimary)
                .padding(VallelixTheme.spacing.spacingXl),
        )
    }
}
