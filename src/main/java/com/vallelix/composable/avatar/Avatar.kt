/*
 * Draws a round user avatar, with an optional status dot in its bottom-right corner. Both public
 * Avatar overloads pass their inputs to AvatarInternal. One of them works out the deleted flag
 * from a UserState, and the other takes the flag directly. AvatarInternal places AvatarImage and,
 * when a status model is given, a StatusIndicator whose size is a fixed fraction of config.size.
 * AvatarImage shows either a fixed deleted-user drawable or the image at imageUrl, loaded through
 * Coil.
 */
package com.vallelix.composable.avatar

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import coil3.request.crossfade

import com.vallelix.extensions.clickableNoRipple
import com.vallelix.module.data.model.domain.UserModel.UserState
import com.vallelix.ui.compose.theme.VallelixTheme
import com.vallelix.ui.models.StatusUiModel
import com.vallelix.ui.models.UserOnlineStatusUiModel
import com.vallelix.util.annotation.ThemePreview
import com.vallelix.util.compose.VallelixPreviewTheme

import nl.vallelix.libema.R

@Composable
fun Avatar(
    modifier: Modifier = Modifier,
    imageUrl: String?,
    userState: UserState,
    model: UserOnlineStatusUiModel? = null,
    config: AvatarConfig = AvatarDefaults.config(),
    onClick: (() -> Unit)? = null
) {
    // Keyed on userState, so the flag is only recomputed when the state changes. Both DELETED and
    // ANONYMIZED users get the deleted-user image.
    val isUserDeleted by remember(userState) {
        mutableStateOf(userState == UserState.DELETED || userState == UserState.ANONYMIZED)
    }
    AvatarInternal(
        modifier = modifier,
        imageUrl = imageUrl,
        isDeleted = isUserDeleted,
        model = model,
        config = config,
        onClick = onClick
    )
}

@Composable
private fun AvatarInternal(
    modifier: Modifier = Modifier,
    imageUrl: String?,
    isDeleted: Boolean,
    model: UserOnlineStatusUiModel? = null,
    config: AvatarConfig = AvatarDefaults.config(),
    onClick: (() -> Unit)? = null
) {
    // The image sits at the origin and sets the Box size, because the indicator is always smaller.
    // The dot aligned to BottomEnd therefore overlaps the image's bottom-right edge.
    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        AvatarImage(
            modifier = Modifier,
            imageUrl = imageUrl,
            isDeleted = isDeleted,
            size = config.size,
            onClick = onClick,
            showClickRipple = config.isShowClickRipple
        )
        // Without a model, no dot is drawn at all.
        if (model != null) {
            StatusIndicator(
                modifier = Modifier.align(Alignment.BottomEnd),
                size = config.size * STATUS_INDICATOR_SIZE_PERCENTAGE,
                model = model
            )
        }
    }
}

/**
 * Example: a 96.dp avatar gives a 24.dp dot, and 12% of that is a 2.88.dp white ring.
 */
private const val STATUS_INDICATOR_SIZE_PERCENTAGE = 0.25f
private const val STATUS_INDICATOR_BORDER_PERCENTAGE = 0.12f

@Composable
private fun StatusIndicator(modifier: Modifier = Modifier, size: Dp, model: UserOnlineStatusUiModel) {
    // Do-not-disturb overrides the status, so the error color is used whatever the status is, even
    // when the status is null.
    val indicatorColor = if (model.isDndEnabled) {
        VallelixTheme.colorScheme.fgErrorSecondary
    } else {
        when (model.status) {
            is StatusUiModel.Online -> VallelixTheme.colorScheme.fgSuccessSecondary
            is StatusUiModel.Idle -> VallelixTheme.colorScheme.fgWarningSecondary
            is StatusUiModel.Offline -> VallelixTheme.colorScheme.fgQuinary
            // A null status with DND off returns before the Spacer, so no dot is drawn.
            null -> return
        }
    }
    // The dot is a filled circle in indicatorColor with a white ring. The ring width scales with
    // the dot size, so it stays in proportion at any avatar size.
    Spacer(
        modifier = modifier
            .size(size)
            .border(size * STATUS_INDICATOR_BORDER_PERCENTAGE, VallelixTheme.colorScheme.fgWhite, CircleShape)
            .background(indicatorColor, CircleShape)
    )
}

/**
 * Overload for callers that already know whether the user is deleted. It defaults to showing the
 * real image.
 */
@Composable
fun Avatar(
    modifier: Modifier = Modifier,
    imageUrl: String?,
    isDeleted: Boolean = false,
    model: UserOnlineStatusUiModel? = null,
    config: AvatarConfig = AvatarDefaults.config(),
    onClick: (() -> Unit)? = null
) {
    AvatarInternal(
        modifier = modifier,
        imageUrl = imageUrl,
        isDeleted = isDeleted,
        model = model,
        config = config,
        onClick = onClick
    )
}

@Composable
private fun AvatarImage(
    modifier: Modifier,
    imageUrl: String?,
    isDeleted: Boolean,
    size: Dp,
    showClickRipple: Boolean,
    onClick: (() -> Unit)?
) {
    // The clip comes before the fill, the border and the later clickable. This keeps the gray
    // backdrop, the outline and the touch ripple inside the circle.
    val boxModifier = modifier
        .size(size)
        .clip(CircleShape)
        .background(Color.LightGray, shape = CircleShape)
        .border(1.dp, VallelixTheme.colorScheme.borderTertiary, CircleShape)
    // Click handling is only attached when onClick is given. config.isShowClickRipple picks
    // between the standard ripple and the project's no-ripple variant.
    val clickableModifier = if (onClick != null) {
        if (showClickRipple) {
            Modifier.clickable(onClick = onClick)
        } else {
            Modifier.clickableNoRipple(onClick = onClick)
        }
    } else {
        Modifier
    }

    Box(modifier = boxModifier.then(clickableModifier), contentAlignment = Alignment.TopStart) {
        // A deleted user never triggers a network load, and imageUrl is ignored.
        if (isDeleted) {
            Image(
                painter = painterResource(R.drawable.image_deleted_user_avatar),
                contentDescription = "avatar",
                modifier = Modifier.fillMaxSize()
            )
        } else {
            // Crop fills the circle without distortion. ic_person shows while the image loads and
            // stays if the load fails.
            AsyncImage(
                model = ImageRequest.Builder(LocalContext.current)
                    .data(imageUrl)
                    .crossfade(true)
                    .build(),
                contentDescription = "avatar",
                modifier = Modifier.fillMaxSize(),
                placeholder = painterResource(R.drawable.ic_person),
                error = painterResource(R.drawable.ic_person),
                contentScale = ContentScale.Crop
            )
        }
    }
}

/**
 * Preview of a 96.dp avatar with an online dot. The empty URL leaves the person icon showing.
 */
@ThemePreview
@Composable
private fun LargePreview() {
    VallelixPreviewTheme {
        AvatarInternal(
            imageUrl = "",
            isDeleted = false,
            model = UserOnlineStatusUiModel(status = StatusUiModel.Online, isDndEnabled = false),
            config = AvatarDefaults.config(96.dp)
        )
    }
}

/**
 * Preview of a 24.dp avatar with DND on, so the 6.dp dot uses the error color even though the
 * status is Offline.
 */
@ThemePreview
@Composable
private fun SmallPreview() {
    VallelixPreviewTheme {
        Column {
            AvatarInternal(
                imageUrl = "",
                isDeleted = false,
                model = UserOnlineStatusUiModel(status = StatusUiModel.Offline(), isDndEnabled = true),
                config = AvatarDefaults.config(size = 24.dp)
            )
        }
    }
}
