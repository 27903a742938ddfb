/*
 * Draws a profile header bar in which the cover image, avatar, title, subtitle and add button fade
 * with a caller-supplied alpha, while the back and more-options buttons stay fully opaque.
 * ProfileTopBar stacks TopAppBarBackground under TopAppBarContent in one Box. The content row
 * holds back, details, an optional add button and an optional more-options button. The add menu
 * and the confirmation dialog keep their own local state. The more-options menu is opened and
 * closed only by the caller: it shows while the options argument is non-null, and
 * onMoreOptionsClick and onDismissOptions report taps so the caller can set or clear that
 * argument.
 */
package com.vallelix.feature.profile.composables.topbar

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalWindowInfo
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import coil3.compose.AsyncImage
import com.vallelix.composable.avatar.Avatar
import com.vallelix.composable.avatar.AvatarDefaults
import com.vallelix.composable.button.NavigationBackButton
import com.vallelix.composable.dialog.BasicAlertDialog
import com.vallelix.composable.dropdownmenu.ComposeOptionsDropdownMenu
import com.vallelix.composable.dropdownmenu.DropDownMenuItem
import com.vallelix.composable.dropdownmenu.DropDownMenuItemIcon
import com.vallelix.extensions.clickableNoRipple
import com.vallelix.feature.profile.options.ProfileOptionUiModel
import com.vallelix.ui.compose.theme.VallelixTheme
import com.vallelix.usecase.ComposeOption
import com.vallelix.util.UiAlpha
import com.vallelix.util.UiSize
import com.vallelix.util.annotation.ThemePreview
import com.vallelix.util.compose.VallelixPreviewTheme

internal const val PROFILE_TOP_BAR_VISIBILITY_THRESHOLD_PERCENTAGE = 0.3f

/**
 * Entry point for the bar. Alpha 0 hides every faded part and 1 shows it fully. The same alpha
 * goes to both background and content, so they fade in step. Options, when non-null, opens the
 * more-options menu with its list.
 */
@Composable
internal fun ProfileTopBar(
    modifier: Modifier = Modifier,
    properties: ProfileTopBarProperties,
    alpha: Float = 0f,
    options: ShowProfileOptions? = null,
    onBackClick: () -> Unit = {},
    onComposeOptionSelected: (ComposeOption) -> Unit = {},
    onMoreOptionsClick: () -> Unit = {},
    onDismissOptions: () -> Unit = {},
    onProfileOptionSelected: (ProfileOptionType) -> Unit = {}
) {
    // Keyed on alpha, so the derived state is rebuilt on each alpha change and is true for any
    // alpha above zero, e.g. 0.05.
    val isVisible = remember(alpha) { derivedStateOf { alpha > 0 } }
    // Only while some of the bar shows is clickableNoRipple attached with an empty action. At
    // alpha 0 the plain modifier is used, so the bar adds no click handler of its own.
    Box(
        modifier = if (isVisible.value) {
            modifier.clickableNoRipple {}
        } else {
            modifier
        },
        contentAlignment = Alignment.TopStart
    ) {
        // Declared first so the background draws beneath the buttons and text.
        TopAppBarBackground(coverImageUrl = properties.coverImageUrl, alpha = alpha)
        TopAppBarContent(
            properties = properties,
            alpha = alpha,
            options = options,
            onBackClick = onBackClick,
            onComposeOptionSelected = onComposeOptionSelected,
            onMoreOptionsClick = onMoreOptionsClick,
            onDismissOptions = onDismissOptions,
            onProfileOptionSelected = onProfileOptionSelected
        )
    }
}

/**
 * The matchParentSize calls mean the background takes the size the content gives the Box and never
 * adds to it. The bar's height therefore comes only from TopAppBarContent.
 */
@Composable
private fun BoxScope.TopAppBarBackground(coverImageUrl: String, alpha: Float) {
    // One graphicsLayer alpha fades the image and its overlay together rather than each on its
    // own.
    Box(
        modifier = Modifier
            .matchParentSize()
            .graphicsLayer { this.alpha = alpha },
        contentAlignment = Alignment.TopStart
    ) {
        // The gray background sits behind the image, so it is what shows while the image is absent
        // or did not load.
        AsyncImage(
            model = coverImageUrl,
            contentDescription = "cover_image",
            modifier = Modifier
                .matchParentSize()
                .background(Color.Gray),
            contentScale = ContentScale.Crop
        )
        // Drawn after the image, so this tint lies over the cover.
        Spacer(
            Modifier
                .matchParentSize()
                .background(VallelixTheme.colorScheme.bgOverlay.copy(alpha = UiAlpha.bgOverlayAlpha))
        )
    }
}

/**
 * The status-bar inset padding applies only here. The content sits below the status bar while the
 * background, sized to the whole Box, reaches behind it.
 */
@Composable
private fun TopAppBarContent(
    properties: ProfileTopBarProperties,
    alpha: Float,
    options: ShowProfileOptions? = null,
    onBackClick: () -> Unit,
    onComposeOptionSelected: (ComposeOption) -> Unit,
    onMoreOptionsClick: () -> Unit,
    onDismissOptions: () -> Unit,
    onProfileOptionSelected: (ProfileOptionType) -> Unit
) {
    Column(
        modifier = Modifier.windowInsetsPadding(WindowInsets.statusBars),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier.padding(
                horizontal = VallelixTheme.spacing.spacingLg,
                vertical = VallelixTheme.spacing.spacingLg
            ),
            horizontalArrangement = Arrangement.spacedBy(VallelixTheme.spacing.spacingMd),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Takes no alpha, so back stays visible and clickable even when the rest of the bar is
            // hidden.
            NavigationBackButton(
                modifier = Modifier.size(UiSize.profileTopBarButtonSize),
                onClick = onBackClick,
                colors = IconButtonDefaults.iconButtonColors(
                    containerColor = VallelixTheme.colorScheme.alphaBlack40,
                    contentColor = VallelixTheme.colorScheme.fgWhite
                )
            )
            // Weighted inside TopAppBarDetails, so it fills whatever width the buttons leave.
            TopAppBarDetails(properties, alpha)
            // This guard keeps AddButton from ever getting an empty list, where its single-option
            // path would call first().
            if (properties.composeOptions.isNotEmpty()) {
                AddButton(
                    alpha = alpha,
                    composeOptions = properties.composeOptions,
                    onComposeOptionSelected = onComposeOptionSelected
                )
            }
            // Unlike AddButton, this button gets no alpha and is never faded.
            if (properties.isShowOptionsButton) {
                ProfileMoreOptionsButton(
                    options = options,
                    onMoreOptionsClick = onMoreOptionsClick,
                    onDismissOptions = onDismissOptions,
                    onProfileOptionSelected = onProfileOptionSelected
                )
            }
        }
    }
}

/**
 * Weight 1 makes the avatar and text fill the row's free width between the buttons. They fade with
 * the same alpha as the background.
 */
@Composable
private fun RowScope.TopAppBarDetails(properties: ProfileTopBarProperties, alpha: Float) {
    Row(
        modifier = Modifier
            .weight(1f)
            .graphicsLayer { this.alpha = alpha },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Only the User subtype has a status; any other subtype passes null to Avatar.
        val isUser = properties as? ProfileTopBarProperties.User
        Avatar(
            imageUrl = properties.avatarThumbnailUrl,
            isDeleted = properties.isDeleted,
            model = isUser?.status,
            config = AvatarDefaults.config(size = UiSize.profileAvatarCollapsedSize)
        )
        Spacer(modifier = Modifier.width(VallelixTheme.spacing.spacingMd))
        // The inner weight bounds the text column, so long titles end in an ellipsis instead of
        // pushing the avatar or buttons.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = properties.title,
                color = VallelixTheme.colorScheme.textPrimaryOnBrand,
                style = VallelixTheme.typography.textSmSemibold,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
            // With no subtitle, only the title line is drawn.
            properties.subtitle?.let {
                Text(
                    text = it,
                    color = VallelixTheme.colorScheme.textWhite,
                    style = VallelixTheme.typography.textXsRegular,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            }
        }
    }
}

/**
 * Adds one option directly or opens a menu to choose among several. Expansion is held locally and
 * resets when this leaves composition.
 */
@Composable
private fun AddButton(
    alpha: Float,
    composeOptions: List<ComposeOption>,
    onComposeOptionSelected: (ComposeOption) -> Unit
) {
    var expanded by remember { mutableStateOf(false) }
    Box(
        contentAlignment = Alignment.TopStart
    ) {
        IconButton(
            onClick = {
                if (alpha != 0f) {
                    // With one option, e.g. a private message, it is chosen at once and no menu
                    // opens. With two or more, the menu expands.
                    if (composeOptions.size == 1) {
                        onComposeOptionSelected(composeOptions.first())
                    } else {
                        expanded = true
                    }
                }
            },
            modifier = Modifier
                .size(UiSize.profileTopBarButtonSize)
                .graphicsLayer { this.alpha = alpha },
            colors = IconButtonDefaults.iconButtonColors(
                containerColor = VallelixTheme.colorScheme.alphaBlack40,
                contentColor = VallelixTheme.colorScheme.fgWhite
            ),
            content = {
                Icon(
                    imageVector = Icons.Default.Add,
                    contentDescription = "Add"
                )
            }
        )
        // Selecting closes the menu after reporting the option; an outside dismissal only closes
        // it.
        ComposeOptionsDropdownMenu(
            expanded = expanded,
            composeOptions = composeOptions,
            onComposeOptionClick = { composeOption ->
                onComposeOptionSelected(composeOption)
                expanded = false
            },
            onDismissRequest = { expanded = false }
        )
    }
}

/**
 * Shows the options the caller supplies and routes each choice either straight to
 * onProfileOptionSelected or through a confirmation dialog first.
 */
@Composable
private fun ProfileMoreOptionsButton(
    options: ShowProfileOptions? = null,
    onMoreOptionsClick: () -> Unit,
    onDismissOptions: () -> Unit,
    onProfileOptionSelected: (ProfileOptionType) -> Unit
) {
    // Window width in dp, used to size the menu to 70 percent of it. A 400dp window gives a 280dp
    // menu.
    val containerWidthDp = with(LocalDensity.current) { LocalWindowInfo.current.containerSize.width.toDp() }
    // Holds the option awaiting confirmation. The dialog below shows whenever this is non-null.
    var selectedConfirmation by remember { mutableStateOf<ProfileOptionUiModel.Confirmation?>(null) }
    var items by remember { mutableStateOf(emptyList<ProfileOptionUiModel>()) }
    // Items change only when options is non-null. When the caller clears options, the last list
    // stays, so the menu keeps its entries while it closes.
    LaunchedEffect(options) {
        if (options != null) {
            items = options.profileOptions
        }
    }
    Box(
        contentAlignment = Alignment.TopStart
    ) {
        IconButton(
            onClick = onMoreOptionsClick,
            modifier = Modifier
                .size(UiSize.profileTopBarButtonSize),
            colors = IconButtonDefaults.iconButtonColors(
                containerColor = VallelixTheme.colorScheme.alphaBlack40,
                contentColor = VallelixTheme.colorScheme.fgWhite
            ),
            content = {
                Icon(
                    imageVector = Icons.Default.MoreVert,
                    contentDescription = "More options"
                )
            }
        )
        // Open state follows the caller's options argument rather than local state. Dismissal only
        // reports through onDismissOptions.
        DropdownMenu(
            expanded = options != null,
            onDismissRequest = { onDismissOptions() },
            modifier = Modifier.width(containerWidthDp * 0.7f),
            containerColor = VallelixTheme.colorScheme.bgPrimary
        ) {
            // Terminal options get error-colored icon and text; all others use the tertiary icon
            // and primary text colors.
            items.forEach { item ->
                DropDownMenuItem(
                    text = item.text,
                    icon = DropDownMenuItemIcon(
                        painter = painterResource(item.iconRes),
                        tint = if (item.isTerminalOption) {
                            VallelixTheme.colorScheme.fgErrorPrimary
                        } else {
                            VallelixTheme.colorScheme.fgTertiary
                        }
                    ),
                    textColor = if (item.isTerminalOption) {
                        VallelixTheme.colorScheme.textErrorPrimary
                    } else {
                        VallelixTheme.colorScheme.textPrimary
                    },
                    helperText = item.description,
                    onClick = {
                        item.confirmation?.let { confirmation ->
                            selectedConfirmation = item.confirmation
                        } ?: onProfileOptionSelected(item.type)
                    }
                )
            }
        }
    }
    // Sits outside the Box, so the dialog does not depend on the menu's layout. Confirm reports
    // the confirmation's type, not the item's, then clears the selection. Cancel only clears it.
    selectedConfirmation?.let { confirmation ->
        BasicAlertDialog(
            title = confirmation.title,
            text = confirmation.body,
            confirmButtonText = confirmation.confirmButtonText,
            dismissButtonText = confirmation.cancelButtonText,
            dismissButtonOnClick = { selectedConfirmation = null },
            onConfirm = {
                onProfileOptionSelected(confirmation.type)
                selectedConfirmation = null
            }
        )
    }
}

/**
 * Alpha defaults to 0 here, so the preview shows only the back and more-options buttons. The
 * cover, details and add button are fully transparent.
 */
@ThemePreview
@Composable
private fun Preview() {
    VallelixPreviewTheme {
        ProfileTopBar(
            properties = ProfileTopBarProperties.User(
                title = "Michael Scott",
                subtitle = "Regional Manager",
                avatarThumbnailUrl = "",
                isDeleted = false,
                coverImageUrl = "",
                composeOptions = listOf(ComposeOption.ComposePrivateMessage),
                isShowOptionsButton = true
            )
        )
    }
}
