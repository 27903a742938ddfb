/*
 * Shows a user's current RSVP answer to an event as an extra-small button, choosing the label,
 * icon and style from the response value. Attending and maybe use the primary button with a
 * success or warning container. Declined uses the secondary button. An unspecified response draws
 * nothing. The caller's modifier and click handler are passed to whichever button is shown.
 */
package com.vallelix.feature.event.details

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.vallelix.composable.button.ButtonSize
import com.vallelix.composable.button.primary.PrimaryButton
import com.vallelix.composable.button.primary.PrimaryButtonDefaults
import com.vallelix.composable.button.secondary.SecondaryButton
import com.vallelix.module.data.model.domain.HasEventModel
import com.vallelix.ui.compose.theme.VallelixTheme
import com.vallelix.util.annotation.ThemePreview
import com.vallelix.util.compose.VallelixPreviewTheme
import nl.vallelix.libema.R

@Composable
fun ActiveRsvpButton(modifier: Modifier = Modifier, eventResponse: HasEventModel.EventResponse, onClick: () -> Unit) {
    when(eventResponse) {
        // Attending sets white content on the success-secondary container, overriding the primary
        // button's default colours.
        HasEventModel.EventResponse.ATTEND -> {
            PrimaryButton(
                modifier = modifier,
                text = stringResource(R.string.ATTENDING),
                painter = painterResource(R.drawable.ic_check_circle),
                color = VallelixTheme.colorScheme.fgWhite,
                onClick = onClick,
                colors = PrimaryButtonDefaults.buttonColors(
                    containerColor = VallelixTheme.colorScheme.fgSuccessSecondary,
                    contentColor = VallelixTheme.colorScheme.textWhite
                ),
                size = ButtonSize.XS
            )
        }

        // Declined passes no colours, so the secondary button keeps its default colours and only
        // the icon tint is set to the tertiary foreground.
        HasEventModel.EventResponse.DECLINE -> {
            SecondaryButton(
                modifier = modifier,
                text = stringResource(R.string.DECLINED),
                painter = painterResource(R.drawable.ic_x_circle),
                color = VallelixTheme.colorScheme.fgTertiary,
                onClick = onClick,
                size = ButtonSize.XS
            )
        }

        // Maybe uses the same white content as attending, but on the warning-secondary container.
        HasEventModel.EventResponse.MAYBE -> {
            PrimaryButton(
                modifier = modifier,
                text = stringResource(R.string.MAYBE),
                painter = painterResource(R.drawable.ic_help_circle),
                color = VallelixTheme.colorScheme.fgWhite,
                onClick = onClick,
                colors = PrimaryButtonDefaults.buttonColors(
                    containerColor = VallelixTheme.colorScheme.fgWarningSecondary,
                    contentColor = VallelixTheme.colorScheme.textWhite
                ),
                size = ButtonSize.XS
            )
        }

        // No composable is emitted here, so the modifier takes no space and onClick can never fire
        // for an unanswered event.
        HasEventModel.EventResponse.UNSPECIFIED -> {
            // Do nothing
        }
    }
}

@ThemePreview
@Composable
private fun Preview() {
    VallelixPreviewTheme {
    }
}
