/*
 * Renders the composer's recipient row: a small leading avatar with a play icon, then either a
 * prompt chip when nothing is selected or one chip per recipient. ComposerRecipientSection builds
 * the row, RecipientChip picks a remote avatar or the fallback GroupRecipientDefaultIcon, and that
 * fallback takes its drawable from getDefaultIconDrawableRes and its colours from the recipient
 * type. The section has a single click handler, so the chips have no click behaviour of their own.
 */
package com.vallelix.composable.composer

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.vallelix.composable.avatar.Avatar
import com.vallelix.composable.avatar.AvatarDefaults
import com.vallelix.composable.chip.SelectableChip
import com.vallelix.composable.chip.SelectableChipType
import com.vallelix.extensions.clickableNoRipple
import com.vallelix.feature.compose.message.RecipientUiModel
import com.vallelix.module.data.model.domain.GroupType
import com.vallelix.module.data.model.domain.RecipientModel
import com.vallelix.ui.compose.theme.VallelixTheme
import com.vallelix.util.annotation.ThemePreview
import com.vallelix.util.compose.VallelixPreviewTheme
import nl.vallelix.libema.R

/**
 * Composable that renders the recipient section as a horizontally scrolling row.
 *
 * The first item is always an avatar followed by a play icon.
 * Depending on the recipients, it also renders either a [SelectRecipientChip] or
 * a list of [RecipientChip] elements.
 *
 * @param avatarUrl the image of the leading avatar
 * @param recipients the list of selected recipients, can be null or empty
 * @param onClick the callback that triggers when the section is clicked
 */
@Composable
fun ComposerRecipientSection(
    modifier: Modifier = Modifier,
    avatarUrl: String?,
    recipients: List<RecipientUiModel>?,
    onClick: () -> Unit = { },
) {
    // The click modifier sits on the whole LazyRow, so a tap on any item or gap in the row reaches
    // onClick.
    LazyRow(
        modifier = modifier
            .clickableNoRipple(onClick)
            .background(VallelixTheme.colorScheme.bgTertiary),
        contentPadding = PaddingValues(VallelixTheme.spacing.spacingLg),
        horizontalArrangement = Arrangement.spacedBy(VallelixTheme.spacing.spacingSm),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Avatar, spacer and icon form one lazy item, so the row's spacedBy gap separates this
        // group from the chips while the Spacer sets the gap inside it.
        item {
            Avatar(
                imageUrl = avatarUrl,
                config = AvatarDefaults.config(size = 24.dp)
            )
            Spacer(modifier = Modifier.width(VallelixTheme.spacing.spacingSm))
            Icon(
                painter = painterResource(id = R.drawable.ic_play),
                contentDescription = null,
                modifier = Modifier.size(12.dp),
                tint = VallelixTheme.colorScheme.fgQuinary
            )
        }
        // Null and empty lists both show the prompt chip; for null, the items call below gets an
        // empty list and adds no chips.
        if (recipients.isNullOrEmpty()) {
            item {
                SelectRecipientChip()
            }
        }
        // Each recipient is keyed by eid, so eids must be unique within the list, as LazyRow
        // rejects duplicate keys.
        items(recipients ?: emptyList(), key = { it.eid }) { recipient ->
            RecipientChip(recipient)
        }
    }
}

/**
 * Fallback icon for recipients without an icon URI: a tinted glyph on a 24dp circle, with
 * secondary colours for NETWORK recipients and brand colours for every other type.
 */
@Composable
private fun GroupRecipientDefaultIcon(model: RecipientUiModel) {
    val colorSecondary = VallelixTheme.colorScheme.bgSecondary
    val backgroundPrimaryAlt = VallelixTheme.colorScheme.bgBrandPrimaryAlt
    // The drawable id is keyed on type and groupType, so it is recomputed when either changes and
    // is restored after state saving through rememberSaveable.
    val iconDrawableRes = rememberSaveable(model.type, model.groupType) { mutableIntStateOf(getDefaultIconDrawableRes(model)) }
    // Theme colours are read outside the remember block because the block only picks between the
    // values already read.
    val backgroundColor = remember(model.type.ordinal) { mutableStateOf(if (model.type == RecipientModel.Type.NETWORK) colorSecondary else backgroundPrimaryAlt) }

    val fgSecondary = VallelixTheme.colorScheme.fgSecondary
    val fgBrandPrimary = VallelixTheme.colorScheme.fgBrandPrimary
    // The tint uses the same NETWORK test as the background: fgSecondary for NETWORK,
    // fgBrandPrimary otherwise.
    val iconTint = remember { mutableStateOf(if (model.type == RecipientModel.Type.NETWORK) fgSecondary else fgBrandPrimary) }

    // The 24dp circle matches the 24dp Avatar used in RecipientChip, so chips keep the same size
    // whether or not they have an icon URI.
    Box(
        contentAlignment = Alignment.Center,
        modifier = Modifier
            .size(24.dp)
            .background(color = backgroundColor.value, shape = CircleShape)
    ) {
        Icon(
            painter = painterResource(id = iconDrawableRes.intValue),
            contentDescription = null,
            modifier = Modifier.size(14.dp),
            tint = iconTint.value
        )
    }
}

/**
 * Pill-shaped prompt shown only when no recipients are selected; it sets no click handler, so taps
 * fall through to the section's onClick.
 */
@Composable
private fun SelectRecipientChip() {
    Box(
        modifier = Modifier
            .background(
                color = VallelixTheme.colorScheme.bgPrimaryAlt,
                shape = RoundedCornerShape(VallelixTheme.radius.radiusFull)
            ).border(
                width = 1.dp,
                color = VallelixTheme.colorScheme.borderSecondary,
                shape = RoundedCornerShape(VallelixTheme.radius.radiusFull)
            )
            .padding(
                horizontal = VallelixTheme.spacing.spacingLg,
                vertical = VallelixTheme.spacing.spacingSm
            ),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = stringResource(id = R.string.SELECT_AUDIENCE),
            style = VallelixTheme.typography.textXsMedium,
            color = VallelixTheme.colorScheme.textPrimary
        )
    }
}

@Composable
private fun RecipientChip(model: RecipientUiModel) {
    // An empty iconUri is treated like null and leads to the default group icon instead of an
    // Avatar.
    SelectableChip(
        name = model.name.toString(),
        type = SelectableChipType.Recipient,
        content = {
            if (model.iconUri.isNullOrEmpty()) {
                GroupRecipientDefaultIcon(model)
            } else {
                Avatar(
                    imageUrl = model.iconUri,
                    config = AvatarDefaults.config(size = 24.dp)
                )
            }
        }
    )
}

/**
 * Checks run in order, so any null groupType is settled by the first branch and isBasicGroup never
 * receives null; for example, a GROUP recipient with groupType null gets ic_globe_regular.
 */
@DrawableRes
private fun getDefaultIconDrawableRes(recipient: RecipientUiModel) =
    if (recipient.type == RecipientModel.Type.NETWORK || recipient.groupType == GroupType.NETWORK || recipient.groupType == null) {
        R.drawable.ic_globe_regular
    } else if (GroupType.isBasicGroup(recipient.groupType)) {
        R.drawable.ic_users
    } else {
        R.drawable.ic_building_05
    }

@ThemePreview
@Composable
private fun Preview() {
    // The sample list covers several icon paths: the NETWORK recipient with a null groupType and
    // the GROUP recipient with a NETWORK groupType both get the globe, but only the first gets
    // secondary colours, because colours follow type rather than groupType.
    VallelixPreviewTheme {
        ComposerRecipientSection(
            avatarUrl = null,
            recipients = listOf(
                RecipientUiModel(
                    type = RecipientModel.Type.NETWORK,
                    name = "My company network",
                    iconUri = null,
                    iconText = null,
                    eid = "eid-1",
                    groupType = null
                ),
                RecipientUiModel(
                    type = RecipientModel.Type.GROUP,
                    name = "My team group",
                    iconUri = null,
                    iconText = null,
                    eid = "eid-2",
                    groupType = GroupType.BASIC
                ),
                RecipientUiModel(
                    type = RecipientModel.Type.GROUP,
                    name = "My department group",
                    iconUri = null,
                    iconText = null,
                    eid = "eid-3",
                    groupType = GroupType.NETWORK
                ),
                RecipientUiModel(
                    type = RecipientModel.Type.GROUP,
                    name = "My Own",
                    iconUri = "",
                    iconText = null,
                    eid = "eid-5",
                    groupType = GroupType.BASIC
                )
            )
        )
    }
}
