/*
 * Builds the header of an event details screen as one vertical column: an optional cover image
 * with a gradient fade, the location, a headline block, a divider, the audience summary, the tab
 * row and, on the comments tab only, a reactions row. EventDetailsHeader is the only public entry
 * point, and the private composables below it receive the event model from it. The header holds no
 * state of its own: the caller passes selectedTab and learns of taps through onTabSelected, so a
 * new tab shows only after the caller recomposes with the new value. Every user action is
 * forwarded to a caller callback with the event model, or with the author id for author taps.
 */
package com.vallelix.feature.event.details

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.SecondaryScrollableTabRow
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import com.vallelix.composable.CoverImage
import com.vallelix.composable.button.TranslateButton
import com.vallelix.composable.button.reaction.ReactionButton
import com.vallelix.composable.button.reaction.ReactionButtonDefaults
import com.vallelix.composable.button.reaction.ReactionButtonType
import com.vallelix.composable.reactionscount.ReactionsCount
import com.vallelix.extensions.clickableNoRipple
import com.vallelix.feature.event.detail.EventDetailsTab
import com.vallelix.feature.feed.components.event.EventAudience
import com.vallelix.feature.feed.components.event.EventLocation
import com.vallelix.feature.feed.components.event.EventSchedule
import com.vallelix.feature.feed.components.event.EventTitle
import com.vallelix.module.data.model.domain.ReactableModel
import com.vallelix.ui.compose.theme.VallelixTheme
import com.vallelix.ui.models.EventTileUiModel
import com.vallelix.ui.models.Reactable
import com.vallelix.util.annotation.ThemePreview
import com.vallelix.util.compose.NoRippleInteractionSource
import com.vallelix.util.compose.VallelixPreviewTheme
import com.vallelix.util.helpers.ui.UiLogicHelpers
import nl.vallelix.libema.R

/**
 * Every callback defaults to a no-op, so a caller that leaves one out gets a control that does
 * nothing when tapped.
 */
@Composable
fun EventDetailsHeader(
    modifier: Modifier,
    event: EventTileUiModel,
    selectedTab: EventDetailsTab,
    onTabSelected: (EventDetailsTab) -> Unit = {},
    onReact: (Reactable, ReactableModel.ReactionType, Boolean) -> Unit = { _, _, _ -> },
    onReactionsClick: (EventTileUiModel) -> Unit = {},
    onTranslateClick: (EventTileUiModel) -> Unit = {},
    onAudienceClick: (EventTileUiModel) -> Unit = {},
    onScheduleClick: (EventTileUiModel) -> Unit = {},
    onAuthorClick: (String) -> Unit = {}
) {
    Column(
        modifier = modifier.background(VallelixTheme.colorScheme.bgPrimaryAlt),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The cover block is emitted only when headerImageUrl is non-null; with no image there is
        // no placeholder, and the column starts directly with the location.
        event.headerImageUrl?.let { imageUrl ->
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(IntrinsicSize.Min),
                contentAlignment = Alignment.TopStart
            ) {
                // The image is drawn first so that the Spacer after it is painted on top of it
                // inside the Box.
                CoverImage(image = imageUrl)
                // This overlay covers the bottom half of the cover (fillMaxHeight 0.5f) with a
                // vertical gradient. Because the Box height is IntrinsicSize.Min, that half is
                // measured against the height the children ask for.
                Spacer(
                    modifier = Modifier.Companion
                        .align(Alignment.BottomCenter)
                        .fillMaxWidth()
                        .fillMaxHeight(0.5f)
                        .background(
                            Brush.verticalGradient(
                                colors = VallelixTheme.colorScheme.gradient0To70
                            )
                        )
                )
            }
        }
        // The location row is skipped for blank text, so both "" and "   " leave it out.
        if (event.location.location.isNotBlank()) {
            EventLocation(event = event)
        }
        Spacer(modifier = Modifier.height(VallelixTheme.spacing.spacingLg))
        EventHeadline(
            model = event,
            onTranslateClick = onTranslateClick,
            onScheduleClick = onScheduleClick,
            onAuthorClick = onAuthorClick
        )
        Spacer(modifier = Modifier.height(VallelixTheme.spacing.spacingLg))

        // The vertical Xs padding adds to the Lg spacers on either side, so the gap around the
        // line is larger than spacingLg.
        HorizontalDivider(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = VallelixTheme.spacing.spacingLg,
                    vertical = VallelixTheme.spacing.spacingXs
                ),
            thickness = 1.dp,
            color = VallelixTheme.colorScheme.borderTertiary
        )
        Spacer(modifier = Modifier.height(VallelixTheme.spacing.spacingLg))
        // showAvatars = false asks EventAudience to show the audience without avatars, and taps
        // pass the whole event to onAudienceClick.
        EventAudience(
            Modifier.padding(horizontal = VallelixTheme.spacing.spacingXl),
            event = event,
            showAvatars = false,
            onClick = onAudienceClick
        )
        EventDetailsTabRow(
            tab = selectedTab,
            onTabSelected = onTabSelected
        )
        // Reactions appear only under the COMMENTS tab. On DETAILS the header ends at the tab row.
        if (selectedTab == EventDetailsTab.COMMENTS) {
            Spacer(modifier = Modifier.height(VallelixTheme.spacing.spacingMd))
            // The same Md value is used for the spacer and the vertical padding, so the reactions
            // row sits spacingMd plus spacingMd below the tabs.
            val spacingMd = VallelixTheme.spacing.spacingMd
            EventReactions(
                modifier = Modifier.padding(
                    horizontal = VallelixTheme.spacing.spacingLg,
                    vertical = spacingMd
                ),
                model = event,
                onReactionsClick = onReactionsClick,
                onReact = onReact
            )
        }
    }
}

@Composable
private fun EventDetailsTabRow(
    tab: EventDetailsTab = EventDetailsTab.COMMENTS,
    onTabSelected: (EventDetailsTab) -> Unit = {}
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // selectedTabIndex and the indicator both use tab.ordinal, which matches a tab's position
        // only because the tabs below are emitted in EventDetailsTab.entries order. divider = {}
        // removes the built-in divider, and the full-width HorizontalDivider after the row takes
        // its place.
        SecondaryScrollableTabRow(
            selectedTabIndex = tab.ordinal,
            containerColor = VallelixTheme.colorScheme.bgPrimaryAlt,
            edgePadding = 0.dp,
            indicator = {
                TabRowDefaults.SecondaryIndicator(
                    Modifier.tabIndicatorOffset(tab.ordinal, matchContentSize = true),
                    height = 2.dp,
                    color = VallelixTheme.colorScheme.borderBrand
                )
            },
            divider = {}
        ) {
            // One Tab is emitted per enum entry. The when below is an expression over the enum, so
            // it must stay exhaustive, and a new entry needs its own label branch there.
            EventDetailsTab.entries.forEach { tabItem ->
                val selected = tab == tabItem
                // Tapping a tab only reports it through onTabSelected. The selected look changes
                // when the caller passes the new tab back in. remember keeps one interaction
                // source per tab across recompositions.
                Tab(
                    selected = selected,
                    onClick = { onTabSelected(tabItem) },
                    text = {
                        Text(
                            text = when (tabItem) {
                                EventDetailsTab.DETAILS -> stringResource(R.string.DETAILS)
                                EventDetailsTab.COMMENTS -> stringResource(R.string.COMMENTS)
                            },
                            color = if (tabItem == tab)
                                VallelixTheme.colorScheme.textBrandSecondary
                            else
                                VallelixTheme.colorScheme.textPrimary,
                            style = VallelixTheme.typography.textXsMedium
                        )
                    },
                    interactionSource = remember { NoRippleInteractionSource() }
                )
            }
        }
        HorizontalDivider(
            modifier = Modifier.fillMaxWidth(),
            thickness = 1.dp,
            color = VallelixTheme.colorScheme.borderTertiary
        )
    }
}

@Composable
private fun EventHeadline(
    model: EventTileUiModel,
    onTranslateClick: (EventTileUiModel) -> Unit = {},
    onScheduleClick: (EventTileUiModel) -> Unit = {},
    onAuthorClick: (String) -> Unit = { },
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = VallelixTheme.spacing.spacingXl),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The translate button sits above the title, and its click passes the whole model to
        // onTranslateClick.
        TranslateButton(model = model, onClick = { onTranslateClick(model) })
        Spacer(modifier = Modifier.height(VallelixTheme.spacing.spacingXs))
        EventTitle(
            event = model,
            style = VallelixTheme.typography.displayXsBold
        )
        Spacer(modifier = Modifier.height(VallelixTheme.spacing.spacingXs))
        EventAuthor(model = model, onAuthorClick = onAuthorClick)
        Spacer(modifier = Modifier.height(VallelixTheme.spacing.spacingLg))
        // showAddToCalendar is on, and the header's onScheduleClick is wired as the
        // add-to-calendar action, so that callback fires from that button.
        EventSchedule(
            modifier = Modifier
                .fillMaxWidth()
                .padding(end = VallelixTheme.spacing.spacingMd),
            event = model,
            showAddToCalendar = true,
            onAddToCalendar = onScheduleClick
        )
    }
}

@Composable
private fun EventReactions(
    modifier: Modifier = Modifier,
    model: EventTileUiModel,
    onReactionsClick: (EventTileUiModel) -> Unit = {},
    onReact: (Reactable, ReactableModel.ReactionType, Boolean) -> Unit = { _, _, _ -> },
) {
    // When the helper rejects the model, the composable returns without emitting anything. The Md
    // spacer placed before it in the header still shows.
    if (!UiLogicHelpers.shouldShowReactions(model)) return
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // SpaceBetween puts the count at the start and the reaction button at the end of the row.
        // The count stays tappable even when the button is hidden.
        ReactionsCount(
            reactions = model.reactions,
            onClick = { onReactionsClick(model) }
        )
        // For a locked restriction state, the reaction button is left out and only the count
        // remains.
        if (!model.restrictionState.isLocked) {
            // The button's type comes from model.reactions.reactionType. Each selection is
            // forwarded with the model as the Reactable, along with the chosen type and the toggle
            // flag.
            ReactionButton(
                modifier = Modifier.wrapContentWidth(),
                type = model.reactions.reactionType,
                config = ReactionButtonDefaults.config(
                    buttonType = ReactionButtonType.BUTTON,
                    layoutDirection = LayoutDirection.Rtl,
                    showRipple = false
                ),
                onSelectReaction = { reactionType, toggleMode ->
                    onReact(
                        model,
                        reactionType,
                        toggleMode
                    )
                }
            )
        }
    }
}

@Composable
private fun EventAuthor(
    model: EventTileUiModel,
    onAuthorClick: (String) -> Unit
) {
    Text(
        modifier = Modifier.clickableNoRipple {
            // A null authorEid makes the tap do nothing, although the text is still clickable. The
            // author name is filled into the EVENT_BY_NAME string resource.
            model.authorEid?.let { onAuthorClick(it) }
        },
        text = stringResource(R.string.EVENT_BY_NAME, model.authorName),
        style = VallelixTheme.typography.textXsMedium,
        color = VallelixTheme.colorScheme.textSecondary
    )
}

@ThemePreview
@Composable
private fun Preview() = VallelixPreviewTheme {
}
