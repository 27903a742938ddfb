/*
 * Renders the restricted-timeline screen as a LazyColumn of one or two items: an optional header,
 * then an EmptyState with a fixed image. Its title and description come from two private lookups
 * keyed by the same TimelineRestriction. Both lookups must cover the same cases, so that a title
 * never appears with the text of another case.
 */
package com.vallelix.feature.feed.list

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.vallelix.composable.EmptyState
import com.vallelix.ui.compose.theme.VallelixTheme
import com.vallelix.viewmodel.timeline.TimelineRestriction

import nl.vallelix.libema.R

/**
 * Shown instead of the feed when the timeline is restricted; like FeedListEmpty it keeps the
 * caller's list state, padding and header, so the header stays in place.
 */
@Composable
fun FeedListRestricted(
    modifier: Modifier,
    timelineRestriction: TimelineRestriction,
    state: LazyListState,
    values: PaddingValues = PaddingValues(),
    header: (@Composable () -> Unit)? = null
) {
    LazyColumn(
        modifier = modifier,
        state = state,
        contentPadding = values,
        verticalArrangement = Arrangement.spacedBy(VallelixTheme.spacing.spacingMd)
    ) {
        // With no header, the column holds only the message item.
        if (header != null) {
            item { header() }
        }

        item {
            // Fills the width. The strings are resolved during composition, so a new restriction
            // value recomposes with the matching pair.
            EmptyState(
                modifier = Modifier.fillMaxWidth(),
                image = painterResource(id = R.drawable.image_feed_empty),
                title = stringResource(id = getTitleStringRes(timelineRestriction)),
                description = stringResource(id = getDescriptionStringRes(timelineRestriction))
            )
        }
    }
}

/**
 * The when has no else branch, so it must name every TimelineRestriction case; a new case fails to
 * compile until it is mapped here.
 */
@StringRes
private fun getTitleStringRes(timelineRestriction: TimelineRestriction): Int = when (timelineRestriction) {
    TimelineRestriction.AnonymizedProfile -> R.string.PROFILE_NO_ACCESS_ANONYMIZED_USER_TITLE
    TimelineRestriction.InaccessibleGroup -> R.string.PRIVATE_GROUP
    // Unrestricted shares the generic no-access title, so the screen still has a title if it is
    // shown for an unrestricted timeline.
    TimelineRestriction.BlockedForExternalUser,
    TimelineRestriction.Unrestricted -> R.string.PROFILE_NO_ACCESS_TITLE
}

/**
 * Matches getTitleStringRes case for case. For example, InaccessibleGroup gives PRIVATE_GROUP
 * there and GROUP_PRIVATE_MEMBERSHIP_DESCRIPTION here.
 */
@StringRes
private fun getDescriptionStringRes(timelineRestriction: TimelineRestriction): Int = when (timelineRestriction) {
    TimelineRestriction.AnonymizedProfile -> R.string.PROFILE_NO_ACCESS_ANONYMIZED_USER_TEXT
    TimelineRestriction.InaccessibleGroup -> R.string.GROUP_PRIVATE_MEMBERSHIP_DESCRIPTION
    TimelineRestriction.BlockedForExternalUser,
    TimelineRestriction.Unrestricted -> R.string.PROFILE_NO_ACCESS_TEXT
}
