/*
 * Holds three ready-made composable lambdas. Each draws one DropDownMenuItem inside a Box filled
 * with the theme's bgPrimaryAlt colour and aligned top-start. They differ only in the item's
 * arguments: a leading icon alone, a leading icon with helper text, or tinted leading and trailing
 * icons. Every click handler is empty, so the items only show how they look.
 */
package com.vallelix.composable.dropdownmenu

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource

import com.vallelix.ui.compose.theme.VallelixTheme

import nl.vallelix.libema.R

@Suppress("ktlint:standard:function-naming", "FunctionName")
internal object ComposableSingletonsDropDownMenuItemKt {
    /**
     * This is the smallest variant: text plus an untinted bell-off icon, with no helper text and
     * no trailing icon.
     */
    internal val itemWithIcon: @Composable () -> Unit = {
        Box(
            modifier = Modifier.background(VallelixTheme.colorScheme.bgPrimaryAlt),
            contentAlignment = Alignment.TopStart
        ) {
            DropDownMenuItem(
                text = "Menu item",
                icon = DropDownMenuItemIcon(painterResource(R.drawable.ic_bell_off)),
                onClick = {}
            )
        }
    }

    /**
     * Same as itemWithIcon, with a helperText argument added.
     */
    internal val itemWithDescription: @Composable () -> Unit = {
        Box(
            modifier = Modifier.background(VallelixTheme.colorScheme.bgPrimaryAlt),
            contentAlignment = Alignment.TopStart
        ) {
            DropDownMenuItem(
                text = "Menu item",
                helperText = "This is a description for the menu item",
                icon = DropDownMenuItemIcon(painterResource(R.drawable.ic_bell_off)),
                onClick = {}
            )
        }
    }

    /**
     * Both icons pass textPrimary as tint, so here the tint field is set rather than left null.
     */
    internal val itemWithTintedIcons: @Composable () -> Unit = {
        Box(
            modifier = Modifier.background(VallelixTheme.colorScheme.bgPrimaryAlt),
            contentAlignment = Alignment.TopStart
        ) {
            DropDownMenuItem(
                text = "Menu item",
                icon = DropDownMenuItemIcon(
                    painterResource(R.drawable.ic_check),
                    tint = VallelixTheme.colorScheme.textPrimary
                ),
                trailingIcon = DropDownMenuItemIcon(
                    painterResource(R.drawable.ic_calendar_arrow_up),
                    tint = VallelixTheme.colorScheme.textPrimary
                ),
                onClick = {}
            )
        }
    }
}
