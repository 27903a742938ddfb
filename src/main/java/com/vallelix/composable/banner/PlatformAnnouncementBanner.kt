/*
 * Renders a warning-styled expandable banner for a platform announcement, with content chosen by
 * the announcement's subtype. The public entry point dispatches on the model. Scheduled
 * maintenance goes to a private builder that turns the announcement date into weekday, date and
 * time strings and highlights them inside the body text. Ongoing maintenance and outages use fixed
 * title and body strings. All three branches share the same icon and warning colour set, and each
 * passes a learn-more label only when the model carries a link URL, forwarding that URL to
 * onLinkClick.
 */
package com.vallelix.composable.banner

import android.text.format.DateFormat
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.buildAnnotatedString
import com.vallelix.composable.banner.expandable.ExpandableBanner
import com.vallelix.composable.banner.expandable.ExpandableBannerColors
import com.vallelix.composable.banner.expandable.ExpandableBannerDefaults
import com.vallelix.extensions.formatHourMinute
import com.vallelix.extensions.formatMonthDayAndYear
import com.vallelix.extensions.formatWeekDay
import com.vallelix.ui.compose.theme.VallelixTheme
import com.vallelix.ui.models.PlatformAnnouncementUiModel
import com.vallelix.util.annotation.ThemePreview
import com.vallelix.util.compose.addHighlightTextStringAnnotation
import com.vallelix.util.compose.addHighlightTextStyle
import com.vallelix.util.compose.VallelixPreviewTheme
import nl.vallelix.libema.R

@Suppress("MagicNumber")
@Composable
fun PlatformAnnouncementBanner(
    modifier: Modifier,
    announcement: PlatformAnnouncementUiModel,
    onLinkClick: (link: String) -> Unit = {},
    onDismiss: () -> Unit = {},
) {
    // In each branch textButtonText is null when linkUrl is null, and the click lambda checks
    // linkUrl again, so onLinkClick never receives a null link.
    when (announcement) {
        is PlatformAnnouncementUiModel.Maintenance -> {
            // Only this branch uses onDismiss. The ongoing-maintenance and outage banners pass no
            // secondary button, so a caller's onDismiss has no effect for them.
            ScheduledMaintenanceBanner(
                modifier = modifier,
                maintenance = announcement,
                onLinkClick = onLinkClick,
                onDismiss = onDismiss,
            )
        }

        is PlatformAnnouncementUiModel.OngoingMaintenance -> {
            ExpandableBanner(
                modifier = modifier,
                icon = painterResource(R.drawable.ic_copy_03),
                title = AnnotatedString(stringResource(R.string.ANNOUNCEMENT_MAINTENANCE_ONGOING_TITLE)),
                body = AnnotatedString(stringResource(R.string.ANNOUNCEMENT_MAINTENANCE_ONGOING)),
                textButtonText = announcement.linkUrl?.let { stringResource(R.string.LEARN_MORE) },
                colors = getExpandableBannerColors(),
                textButtonClick = { announcement.linkUrl?.let { onLinkClick(it) } },
            )
        }

        is PlatformAnnouncementUiModel.Outage -> {
            ExpandableBanner(
                modifier = modifier,
                icon = painterResource(R.drawable.ic_copy_03),
                title = AnnotatedString(stringResource(R.string.ANNOUNCEMENT_OUTAGE_TITLE)),
                body = AnnotatedString(stringResource(R.string.ANNOUNCEMENT_OUTAGE)),
                textButtonText = announcement.linkUrl?.let { stringResource(R.string.LEARN_MORE) },
                colors = getExpandableBannerColors(),
                textButtonClick = { announcement.linkUrl?.let { onLinkClick(it) } },
            )
        }
    }
}

@Composable
private fun ScheduledMaintenanceBanner(
    modifier: Modifier,
    maintenance: PlatformAnnouncementUiModel.Maintenance,
    onLinkClick: (link: String) -> Unit,
    onDismiss: () -> Unit,
) {
    val highlightTextStyle = VallelixTheme.typography.textSmSemibold.toSpanStyle()
    val maintenanceDateString = maintenance.announcementDate.formatMonthDayAndYear()
    val maintenanceWeekNameString = maintenance.announcementDate.formatWeekDay()
    // Reads the device's 12/24-hour setting from the current Context, so the time in the body
    // follows the user's clock format rather than a fixed pattern.
    val is24HourFormat = DateFormat.is24HourFormat(LocalContext.current)
    val maintenanceTimeString = maintenance.announcementDate.formatHourMinute(is24HourFormat)

    val annotatedText = buildAnnotatedString {
        append(
            stringResource(
                R.string.ANNOUNCEMENT_MAINTENANCE_SCHEDULED,
                maintenanceWeekNameString,
                maintenanceDateString,
                maintenanceTimeString,
            ),
        )
        // The three formatted strings are marked only after the full sentence has been appended.
        // The sentence is built from these same values, so each one appears verbatim in the
        // builder's text, and the theme's semibold span style is then handed to the highlight
        // helper.
        addHighlightTextStringAnnotation(maintenanceWeekNameString)
        addHighlightTextStringAnnotation(maintenanceDateString)
        addHighlightTextStringAnnotation(maintenanceTimeString)
        addHighlightTextStyle(highlightTextStyle)
    }

    // The title calls formatMonthDayAndYear(false), while the body uses the default argument, so
    // the date in the title can be formatted differently from the one in the body. The dismiss
    // label is set only when isDismissible is true, though secondaryButtonClick is always wired to
    // onDismiss.
    ExpandableBanner(
        modifier = modifier,
        icon = painterResource(R.drawable.ic_copy_03),
        title = AnnotatedString(
            stringResource(
                R.string.ANNOUNCEMENT_MAINTENANCE_SCHEDULED_TITLE,
                maintenance.announcementDate.formatMonthDayAndYear(false),
            ),
        ),
        body = annotatedText,
        textButtonText = maintenance.linkUrl?.let { stringResource(R.string.LEARN_MORE) },
        secondaryButtonText = if (maintenance.isDismissible) stringResource(R.string.DISMISS_BUTTON_TITLE) else null,
        colors = getExpandableBannerColors(),
        textButtonClick = { maintenance.linkUrl?.let { onLinkClick(it) } },
        secondaryButtonClick = onDismiss,
    )
}

/**
 * Uses a light warning tint for the container, the dark warning tone for the body text and icon,
 * and the theme's primary text colour for the title, so the title keeps normal contrast.
 */
@Composable
private fun getExpandableBannerColors(): ExpandableBannerColors = ExpandableBannerDefaults.colors(
    containerColor = VallelixTheme.colorScheme.utilityWarning50,
    bodyTextColor = VallelixTheme.colorScheme.utilityWarning700,
    titleTextColor = VallelixTheme.colorScheme.textPrimary,
    iconColor = VallelixTheme.colorScheme.utilityWarning700,
)

@ThemePreview
@Composable
private fun Preview() {
    VallelixPreviewTheme {
    }
}
