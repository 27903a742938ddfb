/*
 * Renders a single-line search field with a leading search icon and a placeholder hint, styled
 * from VallelixTheme tokens. Typed text lives in local state and is handed, with debounceTime, to
 * DebouncedSearchEffect, whose callback forwards it to onSearch. A preview wraps the bar in
 * VallelixPreviewTheme.
 */
package com.vallelix.feature.stream.chat.ui.composable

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
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.vallelix.ui.compose.theme.VallelixTheme
import com.vallelix.util.compose.VallelixPreviewTheme
import nl.vallelix.libema.R

@Composable
public fun SearchBar(modifier: Modifier = Modifier, onSearch: (String) -> Unit, debounceTime: Long = 400L) {
    // Starts as null, not "", so the state before any typing differs from a field that was typed
    // in and then cleared. After the first edit it stays non-null, even when emptied.
    var query by remember { mutableStateOf<String?>(null) }

    // orEmpty turns a null query into "", so onSearch always receives a non-null string.
    DebouncedSearchEffect(query, debounceTime) { onSearch(it.orEmpty()) }

    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(48.dp)
            .background(
                color = VallelixTheme.colorScheme.bgTertiary,
                shape = RoundedCornerShape(VallelixTheme.radius.radiusLg),
            )
            .padding(
                horizontal = VallelixTheme.spacing.spacingXl,
                vertical = VallelixTheme.spacing.spacingLg,
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A null contentDescription makes the icon decorative, so accessibility services skip it.
        Icon(
            painter = painterResource(R.drawable.ic_search),
            contentDescription = null,
            tint = VallelixTheme.colorScheme.fgTertiary,
        )
        Spacer(Modifier.width(12.dp))
        // weight(1f) gives the box the width left after the icon and the 12.dp spacer. The hint
        // and the field overlap here, both anchored at the top start.
        Box(Modifier.weight(1f), contentAlignment = Alignment.TopStart) {
            // The hint shows for both null and "". The field is declared after it, so the field is
            // drawn on top.
            if (query.isNullOrEmpty()) {
                Text(
                    text = stringResource(R.string.stream_compose_search_input_hint),
                    color = VallelixTheme.colorScheme.textPlaceholder,
                    style = VallelixTheme.typography.textMdRegular,
                )
            }
            // For null the field shows "". Each edit writes the new text straight into query.
            BasicTextField(
                value = query ?: "",
                onValueChange = { query = it },
                modifier = Modifier.fillMaxWidth(),
                textStyle = VallelixTheme.typography.textMdRegular.copy(
                    color = VallelixTheme.colorScheme.textPrimary,
                ),
                singleLine = true,
                cursorBrush = SolidColor(VallelixTheme.colorScheme.textPrimary),
            )
        }
    }
}

@Preview
@Composable
public fun SearchBarPreview() {
    VallelixPreviewTheme {
        // The callback ignores the query, so the preview only shows the layout.
        SearchBar(onSearch = { query -> })
    }
}
