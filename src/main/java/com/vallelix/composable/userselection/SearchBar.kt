/*
 * Shows a rounded single-line search field with a leading search icon and a hint, and reports the
 * typed text to the caller. Each edit updates a remembered local query, which goes with
 * debounceMillis to DebouncedSearchEffect, and that effect's callback passes the value on to
 * onSearch. The hint and the text field share one Box, and the field is drawn after the hint.
 */
package com.vallelix.composable.userselection

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.vallelix.feature.stream.chat.ui.composable.DebouncedSearchEffect
import com.vallelix.ui.compose.theme.VallelixTheme
import com.vallelix.util.compose.VallelixPreviewTheme

import nl.vallelix.libema.R

@Composable
fun SearchBar(
    modifier: Modifier = Modifier,
    initialQuery: String? = null,
    onSearch: (String) -> Unit,
    debounceMillis: Long = 400
) {
    // Set once from initialQuery; since remember has no key, a later initialQuery from the caller
    // does not replace what the user typed. Null means nothing entered yet, and clearing the field
    // leaves an empty string instead.
    var query by remember { mutableStateOf(initialQuery) }

    // orEmpty turns a null query into an empty string, so onSearch always gets a non-null String.
    DebouncedSearchEffect(value = query, delayMs = debounceMillis, onValueChanged = { onSearch(it.orEmpty()) })

    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(48.dp)
            .background(
                color = VallelixTheme.colorScheme.bgTertiary,
                shape = RoundedCornerShape(VallelixTheme.radius.radiusLg)
            )
            .padding(
                horizontal = VallelixTheme.spacing.spacingXl,
                vertical = VallelixTheme.spacing.spacingLg
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Decorative icon: a null contentDescription keeps accessibility services from announcing
        // it.
        Icon(
            painter = painterResource(id = R.drawable.ic_search),
            contentDescription = null,
            tint = VallelixTheme.colorScheme.fgTertiary
        )
        Spacer(modifier = Modifier.width(12.dp))
        // weight(1f) gives the text area all the width left after the icon and the 12 dp spacer
        // inside the padded row.
        Box(
            modifier = Modifier.weight(1f),
            contentAlignment = Alignment.TopStart
        ) {
            // Placeholder shown underneath the text field while the query is empty
            if (query.isNullOrEmpty()) {
                Text(
                    text = stringResource(id = R.string.stream_compose_search_input_hint),
                    color = VallelixTheme.colorScheme.textPlaceholder,
                    style = VallelixTheme.typography.textMdRegular
                )
            }
            // BasicTextField needs a non-null String, so a null query shows as empty text; each
            // edit writes back to query, which recomposes this function and feeds the effect
            // above.
            BasicTextField(
                value = query ?: "",
                onValueChange = { query = it },
                modifier = Modifier.fillMaxWidth(),
                textStyle = VallelixTheme.typography.textMdRegular.copy(
                    color = VallelixTheme.colorScheme.textPrimary
                ),
                singleLine = true,
                cursorBrush = SolidColor(VallelixTheme.colorScheme.textPrimary)
            )
        }
    }
}

/**
 * Shows the bar inside the preview theme with its defaults, no initial query and a callback that
 * does nothing.
 */
@Composable
fun SearchBarPreview() {
    VallelixPreviewTheme {
        SearchBar(
            onSearch = {}
        )
    }
}
