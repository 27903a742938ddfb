/*
 * Renders a Material 3 dropdown with one DropDownMenuItem per compose option, taking each label
 * and icon resource from MainHelpers lookups; the caller controls visibility through expanded and
 * onDismissRequest.
 */
package com.vallelix.composable.dropdownmenu

import androidx.compose.foundation.layout.width
import androidx.compose.material3.DropdownMenu
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalWindowInfo
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

import com.vallelix.feature.main.MainHelpers
import com.vallelix.ui.compose.theme.VallelixTheme
import com.vallelix.usecase.ComposeOption

@Composable
fun ComposeOptionsDropdownMenu(
    expanded: Boolean,
    composeOptions: List<ComposeOption>,
    onComposeOptionClick: (ComposeOption) -> Unit,
    onDismissRequest: () -> Unit
) {
    // Converts the container width from pixels to dp: 1080 px at density 2.625 gives about 411 dp,
    // so the menu is about 288 dp wide.
    val windowWidth = with(LocalDensity.current) { LocalWindowInfo.current.containerSize.width.toDp() }
    DropdownMenu(
        expanded = expanded,
        onDismissRequest = onDismissRequest,
        // The menu takes 70% of the window width
        modifier = Modifier.width(windowWidth * 0.7f),
        containerColor = VallelixTheme.colorScheme.bgPrimary
    ) {
        // Items follow list order. A click only reports the option, so closing the menu is left to
        // the caller.
        composeOptions.forEach { option ->
            DropDownMenuItem(
                text = stringResource(MainHelpers.getComposeOptionStringRes(option)),
                icon = DropDownMenuItemIcon(painterResource(MainHelpers.getComposeOptionDrawableRes(option))),
                onClick = { onComposeOptionClick(option) }
            )
        }
    }
}
