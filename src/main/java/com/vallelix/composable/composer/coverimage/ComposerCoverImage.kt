/*
 * Draws the composer's cover area: a gray full-width box at the cover aspect ratio showing either
 * the remote image with a loading fade or a default drawable chosen by cover type. A "change
 * cover" button sits over the top-right corner, and an optional label sits at the bottom-left.
 * Pressing the button sets the local menuExpanded flag, which opens ChangeCoverDropDownMenu.
 * Picking Camera, Gallery or Reset there clears the flag and forwards the choice to the caller.
 * The composable keeps no image state of its own, so a new cover only appears once the caller
 * passes a new imageUrl.
 */
package com.vallelix.composable.composer.coverimage

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.DropdownMenu
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalWindowInfo
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

import com.vallelix.composable.CoverImage
import com.vallelix.composable.LoadingAnimationWrapper
import com.vallelix.composable.button.ButtonSize
import com.vallelix.composable.button.secondary.SecondaryButton
import com.vallelix.composable.dropdownmenu.DropDownMenuItem
import com.vallelix.composable.dropdownmenu.DropDownMenuItemIcon
import com.vallelix.feature.news.components.CoverImageLabel
import com.vallelix.ui.compose.theme.VallelixTheme
import com.vallelix.util.UiSize
import com.vallelix.util.annotation.ThemePreview
import com.vallelix.util.compose.VallelixPreviewTheme
import com.vallelix.util.uiactions.ChangeImageType

import nl.vallelix.libema.R

@Composable
fun ComposerCoverImage(
    imageUrl: String?,
    type: ComposerCoverType,
    isLoading: Boolean = false,
    label: CoverImageLabel? = null,
    onChangeCoverType: (ChangeImageType) -> Unit = {}
) {
    // The default drawable is kept across recompositions; remember is keyed on type,
    // so a later change of type switches the placeholder image.
    val defaultCoverRes = remember(type) { mutableIntStateOf(getDefaultCoverDrawableId(type)) }

    // This flag is the only state shared between the button and the menu. The button sets it to
    // true, and both item clicks and dismissal set it back to false.
    var menuExpanded by remember { mutableStateOf(false) }

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .aspectRatio(UiSize.coverImageAspectRatio)
            .background(Color.Gray),
        contentAlignment = Alignment.TopStart
    ) {
        // Any non-null URL takes this branch. The placeholder is drawn only when imageUrl is null.
        if (imageUrl != null) {
            // The wrapper supplies an alpha that is applied to the image, so the fade runs while
            // isLoading is true.
            LoadingAnimationWrapper(
                animate = isLoading
            ) { alpha ->
                CoverImage(Modifier.alpha(alpha), imageUrl)
            }
        } else {
            Image(
                painter = painterResource(id = defaultCoverRes.intValue),
                contentDescription = "Default news cover image",
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(UiSize.coverImageAspectRatio),
                contentScale = ContentScale.Crop
            )
        }

        // The negative x offset pulls the button inward from the right edge, and the positive y
        // offset moves it down from the top.
        Box(
            modifier = Modifier
                .align(Alignment.TopEnd)
                .offset(x = -VallelixTheme.spacing.spacingLg, y = VallelixTheme.spacing.spacingSm),
            contentAlignment = Alignment.TopStart
        ) {
            SecondaryButton(
                text = stringResource(R.string.CHANGE_COVER),
                size = ButtonSize.XS,
                onClick = { menuExpanded = true }
            )

            // This is keyed on the caller's callback, so a new callback gets a fresh wrapper
            // rather than a stale captured one. The menu is closed first, then the choice is
            // forwarded.
            val onChangeCoverTypeClicked = remember(onChangeCoverType) {
                { changeImageType: ChangeImageType ->
                    menuExpanded = false
                    onChangeCoverType(changeImageType)
                }
            }

            // This has no keys because it only writes the remembered menuExpanded state, which
            // stays the same object across recompositions.
            val onDismiss = remember {
                { menuExpanded = false }
            }

            ChangeCoverDropDownMenu(
                expanded = menuExpanded,
                onChangeCoverType = onChangeCoverTypeClicked,
                onDismiss = onDismiss
            )
        }

        // A null label and a label with isVisible set to false both hide the overlay.
        if (label != null && label.isVisible) {
            CoverImageLabel(
                modifier = Modifier
                    .align(alignment = Alignment.BottomStart)
                    .padding(bottom = VallelixTheme.spacing.spacingLg),
                label = stringResource(id = R.string.LABEL_DUPLICATED)
            )
        }
    }
}

@Composable
private fun ChangeCoverDropDownMenu(
    expanded: Boolean,
    onChangeCoverType: (ChangeImageType) -> Unit,
    onDismiss: () -> Unit
) {
    // containerSize is in pixels, so it is converted to dp before scaling. For example, 1080 px at
    // a density of 2.625 gives about 411 dp, and 70% of that is about 288 dp.
    val density = LocalDensity.current
    val windowInfo = LocalWindowInfo.current
    val containerWidth = windowInfo.containerSize.width
    val dropDownWidth = with(density) { containerWidth.toDp() }

    // The menu spans 70% of the window width
    DropdownMenu(
        expanded = expanded,
        onDismissRequest = onDismiss,
        modifier = Modifier.width(dropDownWidth * 0.7f),
        containerColor = VallelixTheme.colorScheme.bgPrimary
    ) {
        // Each item's click lambda is remembered against onChangeCoverType and sends one fixed
        // ChangeImageType.
        DropDownMenuItem(
            text = stringResource(R.string.TAKE_PHOTO),
            icon = DropDownMenuItemIcon(painterResource(id = R.drawable.ic_camera_redesign)),
            onClick = remember(onChangeCoverType) { { onChangeCoverType(ChangeImageType.Camera) } }
        )
        DropDownMenuItem(
            text = stringResource(R.string.LIBRARY),
            icon = DropDownMenuItemIcon(painterResource(id = R.drawable.ic_image)),
            onClick = remember(onChangeCoverType) { { onChangeCoverType(ChangeImageType.Gallery) } }
        )
        DropDownMenuItem(
            text = stringResource(R.string.RESET_TO_DEFAULT),
            icon = DropDownMenuItemIcon(painterResource(id = R.drawable.ic_refresh)),
            onClick = remember(onChangeCoverType) { { onChangeCoverType(ChangeImageType.Reset) } }
        )
    }
}

/**
 * The when expression must cover every enum value, so adding a ComposerCoverType does not compile
 * until it gets a drawable here.
 */
private fun getDefaultCoverDrawableId(coverType: ComposerCoverType): Int {
    return when (coverType) {
        ComposerCoverType.NEWS -> R.drawable.image_news_default_cover
        ComposerCoverType.EVENT -> R.drawable.image_event_default_cover
    }
}

@Suppress("UnusedPrivateMember")
@ThemePreview
@Composable
private fun Preview() {
    VallelixPreviewTheme {
        Column(Modifier.fillMaxWidth()) {
            // With a null URL, the preview shows the NEWS placeholder plus the visible label.
            ComposerCoverImage(
                imageUrl = null,
                type = ComposerCoverType.NEWS,
                isLoading = false,
                label = CoverImageLabel(isVisible = true, text = "")
            )
        }
    }
}
