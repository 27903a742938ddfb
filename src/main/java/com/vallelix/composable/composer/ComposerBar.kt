/*
 * Draws a composer toolbar. Its left area switches between a row of action icons and a row of
 * text-format toggles, and a dismiss-keyboard button stays on the right. ComposerBar only reads
 * ComposerBarState and reports clicks through callbacks, so the caller must update
 * isTextFormatActive and textFormatCheckState for anything to change. The two rows are animated by
 * separate AnimatedVisibility blocks that slide in opposite directions. The format row also pushes
 * each toggle's checked state into the optional MarkdownEditText through LaunchedEffect.
 */
package com.vallelix.composable.composer

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.vallelix.composable.button.NavigationBackButton
import com.vallelix.feature.compose.composerbar.ComposerBarItemType
import com.vallelix.feature.compose.composerbar.ComposerBarState
import com.vallelix.feature.compose.composerbar.TextFormatItemType
import com.vallelix.ui.compose.theme.VallelixTheme
import com.vallelix.ui.view.markdown.MarkdownEditText
import com.vallelix.util.annotation.ThemePreview
import com.vallelix.util.compose.VallelixPreviewTheme

/**
 * Stateless: the bar never changes composerBarState itself. A TEXT_FORMAT click is routed to
 * onTextFormatClick, and all other bar icons go to onItemClick.
 */
@Composable
fun ComposerBar(
    modifier: Modifier = Modifier,
    composerBarState: ComposerBarState,
    text: MarkdownEditText? = null,
    config: ComposerBarConfig = ComposerBarDefaults.config(),
    onItemClick: (ComposerBarItemType) -> Unit = {},
    onTextFormatClick: () -> Unit = {},
    onTextFormatBackClick: () -> Unit = {},
    onTextFormatItemClick: (TextFormatItemType, Boolean) -> Unit = { _, _ -> },
    onDismissKeyboardClick: () -> Unit = {}
) {
    // IntrinsicSize.Min sets the row's height to its children's minimum intrinsic height, so the
    // dismiss button's fillMaxHeight matches the icon rows rather than stretching without bound.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Min)
            .background(color = VallelixTheme.colorScheme.bgPrimaryAlt),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Both rows sit in one Box with the same origin. While visibility changes, one row slides
        // out as the other slides in, so they overlap briefly. weight(1f) gives them all the width
        // the dismiss button leaves.
        Box(modifier = Modifier.weight(1f), contentAlignment = Alignment.TopStart) {
            TextFormatItems(
                composerBarState.isTextFormatActive,
                composerBarState.textFormatCheckState,
                text,
                onTextFormatBackClick,
                onTextFormatItemClick
            )
            BarItems(
                visible = !composerBarState.isTextFormatActive,
                config = config,
                videoButtonEnabled = composerBarState.isVideoButtonEnabled,
                imageButtonsEnabled = composerBarState.isImageButtonsEnabled
            ) { clickedIconItemType ->
                if (clickedIconItemType == ComposerBarItemType.TEXT_FORMAT) {
                    onTextFormatClick()
                } else {
                    onItemClick(clickedIconItemType)
                }
            }
        }
        DismissKeyboardButton(modifier = Modifier.fillMaxHeight(), onDismissKeyboardClick)
    }
}

/**
 * Enters from and exits to the right: a positive fullWidth offset starts the row one full width to
 * the right. BarItems uses the mirror direction.
 */
@Composable
private fun TextFormatItems(
    textFormatActive: Boolean,
    textFormatCheckState: Map<TextFormatItemType, Boolean>,
    text: MarkdownEditText?,
    onBackClick: () -> Unit,
    onItemClick: (TextFormatItemType, Boolean) -> Unit
) = AnimatedVisibility(
    visible = textFormatActive,
    modifier = Modifier.fillMaxWidth(),
    enter = slideInHorizontally { fullWidth -> fullWidth },
    exit = slideOutHorizontally { fullWidth -> fullWidth }
) {
    Row(
        modifier = Modifier
            .horizontalScroll(rememberScrollState()),
        horizontalArrangement = Arrangement.spacedBy(VallelixTheme.spacing.spacingXl),
        verticalAlignment = Alignment.CenterVertically
    ) {
        NavigationBackButton(onClick = onBackClick)
        TextFormatItemType.entries.forEach {
            // A type missing from the map counts as unchecked, the same as false.
            val isChecked = textFormatCheckState[it] == true
            // Keyed on the checked value and the type, so the style is pushed only when this
            // item's state changes, not on every recomposition. When the row is hidden the effects
            // leave composition. Showing it again relaunches them for every type, including
            // unchecked ones. With a null text nothing is applied.
            LaunchedEffect(key1 = isChecked, key2 = it) { text?.triggerTextFormatStyle(it, isChecked) }

            Box(
                modifier = Modifier
                    .size(24.dp)
                    .clip(shape = RoundedCornerShape(VallelixTheme.radius.radiusXs))
                    .background(
                        if (isChecked) {
                            VallelixTheme.colorScheme.buttonPrimaryBg
                        } else {
                            Color.Transparent
                        },
                        shape = RoundedCornerShape(VallelixTheme.radius.radiusXs)
                    )
                    .clickable { onItemClick(it, !isChecked) },
                contentAlignment = Alignment.TopStart
            ) {
                Icon(
                    painter = painterResource(id = it.iconRes),
                    contentDescription = it.name,
                    tint = if (isChecked) {
                        VallelixTheme.colorScheme.buttonPrimaryFg
                    } else {
                        VallelixTheme.colorScheme.fgQuinary
                    }
                )
            }
        }
    }
}

/**
 * Slides in from the left and out to the left, the opposite of TextFormatItems, so the two rows
 * appear to push each other sideways.
 */
@Composable
private fun BarItems(
    visible: Boolean,
    config: ComposerBarConfig,
    videoButtonEnabled: Boolean,
    imageButtonsEnabled: Boolean,
    onItemClick: (ComposerBarItemType) -> Unit
) = AnimatedVisibility(
    visible = visible,
    modifier = Modifier.fillMaxWidth(),
    enter = slideInHorizontally { fullWidth -> -fullWidth },
    exit = slideOutHorizontally { fullWidth -> -fullWidth }
) {
    Row(
        modifier = Modifier
            .horizontalScroll(rememberScrollState()),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {

        ComposerBarItemType.entries.forEach {
            // The labelled return skips only this entry and works like continue. It does not end
            // the loop.
            if (shouldSkipBarItem(it, config)) return@forEach

            // CAMERA and IMAGE share one flag, VIDEO has its own, and every other item is always
            // enabled.
            val enabled = when (it) {
                ComposerBarItemType.CAMERA,
                ComposerBarItemType.IMAGE -> imageButtonsEnabled

                ComposerBarItemType.VIDEO -> videoButtonEnabled

                else -> true
            }

            IconButton(
                onClick = { onItemClick(it) },
                enabled = enabled,
                colors = IconButtonDefaults.iconButtonColors(
                    contentColor = VallelixTheme.colorScheme.fgQuinary,
                    disabledContentColor = VallelixTheme.colorScheme.fgQuinary.copy(alpha = 0.3f)
                )
            ) {
                Icon(
                    painter = painterResource(id = it.iconRes),
                    contentDescription = it.name
                )
            }
        }
    }
}

/**
 * Returns true when an item must be hidden. Only TEXT_FORMAT, MENTION and GIF depend on the
 * config; every other type is always shown.
 */
private fun shouldSkipBarItem(itemType: ComposerBarItemType, config: ComposerBarConfig) = when (itemType) {
    ComposerBarItemType.TEXT_FORMAT -> !config.isSupportRichText
    ComposerBarItemType.MENTION -> !config.isSupportMentions
    ComposerBarItemType.GIF -> !config.isSupportGif
    else -> false
}

/**
 * Maps each toggle to its MarkdownEditText.TextStyle and passes the inverted checked value. For
 * example, BOLD checked calls triggerStyle(BOLD, false). The when is used as an expression, so any
 * new TextFormatItemType entry needs a branch here before it compiles.
 */
private fun MarkdownEditText.triggerTextFormatStyle(
    type: TextFormatItemType,
    isChecked: Boolean
) = when (type) {
    TextFormatItemType.BOLD -> triggerStyle(MarkdownEditText.TextStyle.BOLD, !isChecked)
    TextFormatItemType.ITALIC -> triggerStyle(MarkdownEditText.TextStyle.ITALIC, !isChecked)
    TextFormatItemType.STRIKETHROUGH -> triggerStyle(MarkdownEditText.TextStyle.STRIKE, !isChecked)
    TextFormatItemType.UNORDERED_LIST -> triggerStyle(MarkdownEditText.TextStyle.UNORDERED_LIST, !isChecked)
    TextFormatItemType.ORDERED_LIST -> triggerStyle(MarkdownEditText.TextStyle.ORDERED_LIST, !isChecked)
}

@ThemePreview
@Composable
private fun Preview() = VallelixPreviewTheme {
    // Both media flags are false, so CAMERA, IMAGE and VIDEO render disabled. The default config
    // decides which optional items appear.
    ComposerBar(composerBarState = ComposerBarState(isImageButtonsEnabled = false, isVideoButtonEnabled = false))
}
