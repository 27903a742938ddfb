/*
 * Renders a collapsible banner whose header row holds an icon, a title and a chevron, and whose
 * body slides open or shut when the banner is tapped. The String overload wraps its texts and
 * calls the AnnotatedString overload, which holds all the state. Optional action buttons are laid
 * out by Buttons as a row or a column, and ButtonsContent emits the actual buttons.
 * config.isExposedButtons decides whether the buttons sit inside the animated body or stay visible
 * below the header. A button appears only when its text is non-null.
 */
package com.vallelix.composable.banner.expandable

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.runtime.saveable.rememberSaveable
import com.vallelix.composable.button.ButtonSize
import com.vallelix.composable.button.secondary.SecondaryButton
import com.vallelix.extensions.clickableNoRipple
import com.vallelix.ui.compose.theme.VallelixTheme
import com.vallelix.util.annotation.ThemePreview
import com.vallelix.util.compose.VallelixPreviewTheme
import nl.vallelix.libema.R

@Composable
fun ExpandableBanner(
    modifier: Modifier = Modifier,
    icon: Painter,
    title: String,
    body: String,
    secondaryButtonText: String? = null,
    textButtonText: String? = null,
    colors: ExpandableBannerColors = ExpandableBannerDefaults.colors(),
    config: ExpandableBannerConfig = ExpandableBannerDefaults.config(),
    secondaryButtonClick: () -> Unit = {},
    textButtonClick: () -> Unit = {},
) {
    // Plain strings become unstyled AnnotatedStrings, so state and layout live only in the
    // overload below.
    ExpandableBanner(
        modifier = modifier,
        icon = icon,
        title = AnnotatedString(title),
        body = AnnotatedString(body),
        secondaryButtonText = secondaryButtonText,
        textButtonText = textButtonText,
        colors = colors,
        config = config,
        secondaryButtonClick = secondaryButtonClick,
        textButtonClick = textButtonClick,
    )
}

@Composable
fun ExpandableBanner(
    modifier: Modifier = Modifier,
    icon: Painter,
    title: AnnotatedString,
    body: AnnotatedString,
    secondaryButtonText: String? = null,
    textButtonText: String? = null,
    colors: ExpandableBannerColors = ExpandableBannerDefaults.colors(),
    config: ExpandableBannerConfig = ExpandableBannerDefaults.config(),
    secondaryButtonClick: () -> Unit = {},
    textButtonClick: () -> Unit = {},
) {
    // rememberSaveable keeps the flag across recomposition and saved-state restoration, such as a
    // configuration change; every banner starts collapsed.
    var expanded by rememberSaveable { mutableStateOf(false) }

    // Keyed on both texts, so the flag is recomputed when either changes. It is true when at least
    // one text is non-null; for example "Turn on" with a null text button still gives true.
    val showButtons by rememberSaveable(secondaryButtonText, textButtonText) {
        mutableStateOf(secondaryButtonText != null || textButtonText != null)
    }

    // The drawable is an up chevron. A 180 value while collapsed turns it to point down, and 0
    // while expanded shows it pointing up; the change animates with the default spec.
    val rotation by animateFloatAsState(
        targetValue = if (expanded) 0f else 180f,
        label = "chevron rotation",
    )

    Surface(
        color = colors.containerColor,
        modifier = modifier.fillMaxWidth(),
    ) {
        // The clickable sits on the whole column, and padding is applied after it, so a tap
        // anywhere inside the padded area toggles the banner, not just a tap on the header row.
        Column(
            modifier = Modifier
                .clickableNoRipple {
                    expanded = !expanded
                }
                .padding(VallelixTheme.spacing.spacingLg),
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Icon(
                    painter = icon,
                    contentDescription = null,
                    tint = colors.iconColor,
                )

                Spacer(Modifier.width(VallelixTheme.spacing.spacingMd))

                // weight(1f) gives the title all the leftover width, which pushes the chevron to
                // the row's end.
                Text(
                    text = title,
                    style = VallelixTheme.typography.textSmSemibold,
                    color = colors.titleTextColor,
                    modifier = Modifier.weight(1f),
                )

                // The description names the action the next tap will perform, so it flips with the
                // expanded state.
                Icon(
                    painter = painterResource(R.drawable.ic_chevron_up),
                    contentDescription = if (expanded) "Collapse banner" else "Expand banner",
                    modifier = Modifier.rotate(rotation),
                    tint = colors.arrowIconColor,
                )
            }

            // Both enter and exit use a 300 ms tween; once the shrink finishes, the body leaves
            // composition.
            AnimatedVisibility(
                visible = expanded,
                enter = expandVertically(animationSpec = tween(300)),
                exit = shrinkVertically(animationSpec = tween(300)),
            ) {
                Column(modifier = Modifier.fillMaxWidth()) {
                    Spacer(Modifier.height(VallelixTheme.spacing.spacingMd))

                    Text(
                        text = body,
                        style = VallelixTheme.typography.textSmRegular,
                        color = colors.bodyTextColor,
                    )

                    // In non-exposed mode the buttons are part of the collapsible body and are
                    // hidden while collapsed. This check and the one below differ only in
                    // isExposedButtons, so at most one of them renders the buttons.
                    if (!config.isExposedButtons && showButtons) {
                        Buttons(
                            secondaryButtonText = secondaryButtonText,
                            onSecondaryButtonClick = secondaryButtonClick,
                            textButtonText = textButtonText,
                            onTextButtonClick = textButtonClick,
                            arrangement = config.buttonArrangement,
                        )
                    }
                }
            }

            // In exposed mode the buttons stay visible under the header whether or not the banner
            // is expanded.
            if (config.isExposedButtons && showButtons) {
                Buttons(
                    secondaryButtonText = secondaryButtonText,
                    onSecondaryButtonClick = secondaryButtonClick,
                    textButtonText = textButtonText,
                    onTextButtonClick = textButtonClick,
                    arrangement = config.buttonArrangement,
                )
            }
        }
    }
}

/**
 * Emits a small spacer and then the buttons in the layout chosen by arrangement. The spacer lands
 * in the caller's column, which separates the buttons from the body or the header.
 */
@Composable
private fun Buttons(
    secondaryButtonText: String?,
    onSecondaryButtonClick: () -> Unit,
    textButtonText: String?,
    onTextButtonClick: () -> Unit,
    arrangement: BannerButtonArrangement,
) {
    // Both layout branches receive this same modifier.
    val modifier = Modifier.then(other = Modifier)

    Spacer(Modifier.height(VallelixTheme.spacing.spacingSm))

    when (arrangement) {
        // Both horizontal variants share one row spaced by spacingXs. HorizontalFullWidth gives
        // each button weight(1f), so two buttons split the row's width equally, while Horizontal
        // keeps each button at its own width.
        BannerButtonArrangement.Horizontal, BannerButtonArrangement.HorizontalFullWidth -> {
            Row(
                modifier = modifier,
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(
                    space = VallelixTheme.spacing.spacingXs,
                ),
            ) {
                // Modifier.weight is reachable here only because this call sits inside the Row's
                // RowScope lambda.
                ButtonsContent(
                    modifier = if (arrangement == BannerButtonArrangement.HorizontalFullWidth) Modifier.weight(1f) else Modifier,
                    secondaryButtonText = secondaryButtonText,
                    onSecondaryButtonClick = onSecondaryButtonClick,
                    textButtonText = textButtonText,
                    onTextButtonClick = onTextButtonClick,
                )
            }
        }

        // Buttons are stacked, each filling the width and spaced by spacingXs, with the secondary
        // button on top when both are present.
        BannerButtonArrangement.VerticalFullWidth -> {
            Column(
                modifier = modifier,
                horizontalAlignment = Alignment.Start,
                verticalArrangement = Arrangement.spacedBy(
                    space = VallelixTheme.spacing.spacingXs,
                ),
            ) {
                ButtonsContent(
                    modifier = Modifier.fillMaxWidth(),
                    secondaryButtonText = secondaryButtonText,
                    onSecondaryButtonClick = onSecondaryButtonClick,
                    textButtonText = textButtonText,
                    onTextButtonClick = onTextButtonClick,
                )
            }
        }
    }
}

/**
 * Emits zero, one or two buttons into the caller's layout, always with the secondary button before
 * the text button. The same modifier goes to each, so both receive the weight or the full width.
 */
@Composable
private fun ButtonsContent(
    modifier: Modifier,
    secondaryButtonText: String?,
    onSecondaryButtonClick: () -> Unit,
    textButtonText: String?,
    onTextButtonClick: () -> Unit,
) {
    if (secondaryButtonText != null) {
        SecondaryButton(
            text = secondaryButtonText,
            onClick = onSecondaryButtonClick,
            size = ButtonSize.SM,
            modifier = modifier,
        )
    }
    if (textButtonText != null) {
        TextButton(
            onClick = onTextButtonClick,
            modifier = modifier,
        ) {
            Text(
                text = textButtonText,
                style = VallelixTheme.typography.textSmSemibold,
                color = VallelixTheme.colorScheme.buttonTertiaryFg,
            )
        }
    }
}

/**
 * Shows both buttons with the default colours and config, which renders them inside the
 * collapsible body unless the default config exposes them.
 */
@ThemePreview
@Composable
private fun Preview() {
    VallelixPreviewTheme {
        ExpandableBanner(
            icon = painterResource(R.drawable.ic_globe),
            title = "Notifications",
            body = "You are not receiving notifications!\n" +
                "\n" +
                "To stay informed about important activities please turn on your notifications.",
            secondaryButtonText = "Turn on",
            textButtonText = "Not now",
        )
    }
}
