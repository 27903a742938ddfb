/*
 * Builds the dropdown of photo actions on the profile screen, with a width set from the window and
 * a position set by the caller through offset. A view entry appears only when an image URL is
 * present, followed by camera, library and remove entries in that order. The last three report a
 * ChangeImageType to onChangeImageClick, and viewing hands the URL to onViewImageClick. Whether
 * the menu shows is governed by expanded and onDismiss, both held by the caller.
 */
package com.vallelix.feature.profile.composables

import androidx.compose.foundation.layout.width
import androidx.compose.material3.DropdownMenu
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalWindowInfo
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.DpOffset
import com.vallelix.composable.dropdownmenu.DropDownMenuItem
import com.vallelix.composable.dropdownmenu.DropDownMenuItemIcon
import com.vallelix.ui.compose.theme.VallelixTheme
import com.vallelix.util.uiactions.ChangeImageType
import nl.vallelix.libema.R

@Composable
fun ProfileImageOptions(
    expanded: Boolean,
    imageUrl: String?,
    offset: DpOffset,
    viewPhotoText: String = stringResource(id = R.string.VIEW_PHOTO),
    removeText: String = stringResource(id = R.string.ACTION_REMOVE),
    onDismiss: () -> Unit,
    onViewImageClick: (String) -> Unit,
    onChangeImageClick: (ChangeImageType) -> Unit
) {
    val density = LocalDensity.current
    // containerSize is in pixels, so the width is turned into dp under the current density before
    // scaling, e.g. 1080 px at density 2.625 gives about 411 dp and a menu about 226 dp wide.
    val configuration = LocalWindowInfo.current
    // Menu takes 55% of the window width
    val menuWidth = with(density) {
        (configuration.containerSize.width.toDp() * 0.55f)
    }

    DropdownMenu(
        expanded = expanded,
        onDismissRequest = onDismiss,
        modifier = Modifier.width(menuWidth),
        offset = offset,
        containerColor = VallelixTheme.colorScheme.bgPrimary
    ) {
        // Null and empty URLs both hide the view entry; inside the check imageUrl is smart-cast to
        // a non-null String for onViewImageClick.
        if (!imageUrl.isNullOrEmpty()) {
            DropDownMenuItem(
                text = viewPhotoText,
                icon = DropDownMenuItemIcon(painterResource(R.drawable.ic_eye)),
                onClick = { onViewImageClick(imageUrl) },
            )
        }
        DropDownMenuItem(
            text = stringResource(id = R.string.TAKE_PHOTO),
            icon = DropDownMenuItemIcon(painterResource(R.drawable.ic_camera_redesign)),
            onClick = { onChangeImageClick(ChangeImageType.Camera) }
        )
        DropDownMenuItem(
            text = stringResource(id = R.string.LIBRARY),
            icon = DropDownMenuItemIcon(painterResource(R.drawable.ic_image)),
            onClick = { onChangeImageClick(ChangeImageType.Gallery) }
        )
        // Remove sends ChangeImageType.Reset, and both its icon and its text use the error colors.
        DropDownMenuItem(
            text = removeText,
            icon = DropDownMenuItemIcon(
                painter = painterResource(R.drawable.ic_refresh),
                tint = VallelixTheme.colorScheme.fgErrorPrimary,
            ),
            textColor = VallelixTheme.colorScheme.textErrorPrimary,
            onClick = { onChangeImageClick(ChangeImageType.Reset) }
        )
    }
}
