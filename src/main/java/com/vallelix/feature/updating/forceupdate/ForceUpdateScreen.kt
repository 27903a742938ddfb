/*
 * Renders a full-screen blocking prompt telling the user their app version is unsupported, with a
 * store button and an optional continue button pinned at the bottom. ForceUpdateScreen sets the
 * status bar styling and lays out the scrollable message column, then hands the bottom bar to
 * ActionButtons, passing the update and continue callbacks through unchanged. Every user action
 * leaves through a caller-supplied lambda, and the screen keeps no state beyond its remembered
 * scroll position. A preview composable renders it with no-op callbacks inside the preview theme.
 */
package com.vallelix.feature.updating.forceupdate

import android.app.Activity
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalWindowInfo
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.core.view.WindowCompat
import com.vallelix.extensions.clickableNoRipple
import com.vallelix.ui.compose.theme.VallelixTheme
import com.vallelix.util.ColorUtil
import com.vallelix.util.annotation.ThemePreview
import com.vallelix.util.compose.VallelixPreviewTheme
import nl.vallelix.libema.R

/**
 * The optional callbacks decide what is shown: a null onContinueClick hides the continue button,
 * and a null onIconClick leaves the icon non-interactive. onLinkClick receives the displayed URL
 * text itself, so the caller chooses how to open it.
 */
@Composable
fun ForceUpdateScreen(
    onUpdateClick: () -> Unit,
    onContinueClick: (() -> Unit)? = null,
    onLinkClick: (String) -> Unit,
    onIconClick: (() -> Unit)? = null,
) {
    val context = LocalContext.current

    // Pick light or dark status bar icons depending on the background brightness
    val bgPrimaryColor = VallelixTheme.colorScheme.bgPrimary
    // Keyed on the background color, so the effect reruns only when that color changes (for
    // example on a light/dark theme switch), not on every recomposition. If the context is not an
    // Activity, such as a context wrapper, there is no window to adjust and the effect returns
    // early.
    LaunchedEffect(bgPrimaryColor) {
        val window = (context as? Activity)?.window ?: return@LaunchedEffect
        val isLight = ColorUtil.isColorLight(bgPrimaryColor.toArgb())
        WindowCompat.getInsetsController(window, window.decorView).apply {
            isAppearanceLightStatusBars = isLight
        }
    }

    // The buttons sit in bottomBar so they stay pinned while the message scrolls; Scaffold reports
    // the bar's height through paddingValues, which the Column applies so the last lines can
    // scroll clear of the buttons.
    Scaffold(
        bottomBar = {
            ActionButtons(
                onUpdateClick = onUpdateClick,
                onContinueClick = onContinueClick
            )
        },
        containerColor = bgPrimaryColor
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(paddingValues)
                .padding(horizontal = 48.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Both branches keep the icon at 94dp; only the click handling differs, and
            // clickableNoRipple is used so a tap gives no ripple feedback.
            val iconModifier = if (onIconClick != null) {
                Modifier
                    .size(94.dp)
                    .clickableNoRipple { onIconClick() }
            } else {
                Modifier.size(94.dp)
            }

            // With a null contentDescription, accessibility services skip the image, leaving the
            // title text to carry the message.
            Image(
                modifier = iconModifier,
                painter = painterResource(R.drawable.no_access),
                contentDescription = null,
            )
            Spacer(Modifier.height(16.dp))
            Text(
                stringResource(R.string.APP_VERSION_NOT_SUPPORTED),
                style = VallelixTheme.typography.displayXsBold.copy(
                    textAlign = TextAlign.Center,
                ),
                color = VallelixTheme.colorScheme.textPrimary
            )
            Spacer(Modifier.height(8.dp))
            Text(
                stringResource(R.string.CONTINUE_APP_UPDATE),
                style = VallelixTheme.typography.textSmRegular.copy(
                    textAlign = TextAlign.Center,
                ),
                color = VallelixTheme.colorScheme.textTertiary
            )
            Spacer(Modifier.height(14.dp))

            // Read into a local so the exact same string is both displayed and passed to
            // onLinkClick.
            val vallelixMarketingUrl = stringResource(R.string.VALLELIX_MARKETING_URL)
            Text(
                vallelixMarketingUrl,
                style = VallelixTheme.typography.textSmMedium
                    .copy(textAlign = TextAlign.Center),
                color = VallelixTheme.colorScheme.textBrandLink,
                modifier = Modifier.clickable { onLinkClick(vallelixMarketingUrl) }
            )
        }
    }
}

@Composable
private fun ActionButtons(
    onUpdateClick: () -> Unit,
    onContinueClick: (() -> Unit)?,
) {
    // The Column paints the same bgPrimary as the screen and pads for the navigation bar insets,
    // so the buttons stay above the system bar. The bottom gap is chosen from the window height
    // converted to dp: a 400dp-tall window, such as a phone in landscape, gets 8dp, while a
    // 700dp-tall one gets 24dp.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(VallelixTheme.colorScheme.bgPrimary)
            .windowInsetsPadding(WindowInsets.navigationBars)
            .padding(horizontal = 48.dp)
            .padding(
                bottom = if (LocalDensity.current.run { LocalWindowInfo.current.containerSize.height.toDp() } < 480.dp) {
                    8.dp
                } else {
                    24.dp
                }
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Shared by both buttons: widthIn caps the width at 320dp and fillMaxWidth then stretches
        // up to that cap, so in a 280dp-wide column a button is 280dp wide, and on a wide tablet
        // it stops at 320dp.
        val buttonModifier = Modifier
            .widthIn(0.dp, 320.dp)
            .fillMaxWidth()

        Button(
            modifier = buttonModifier,
            onClick = onUpdateClick,
            shape = RoundedCornerShape(VallelixTheme.radius.radiusFull),
            colors = ButtonDefaults.buttonColors(
                containerColor = VallelixTheme.colorScheme.buttonPrimaryBg,
                contentColor = VallelixTheme.colorScheme.buttonPrimaryFg
            ),
        ) {
            Text(text = stringResource(R.string.GO_TO_STORE))
        }
        // The continue action is drawn only when a callback is supplied; the shadowing lambda
        // parameter gives TextButton a non-null onClick.
        onContinueClick?.let { onContinueClick ->
            TextButton(
                modifier = buttonModifier,
                onClick = onContinueClick,
                shape = RoundedCornerShape(VallelixTheme.radius.radiusFull),
                colors = ButtonDefaults.textButtonColors(contentColor = VallelixTheme.colorScheme.textPrimary)
            ) {
                Text(text = stringResource(R.string.CONTINUE_CURRENT_VERSION))
            }
        }
    }
}

/**
 * The preview passes a non-null onContinueClick so both buttons render, and it leaves onIconClick
 * null, so the icon is not clickable.
 */
@Composable
@ThemePreview
fun ForceUpdateScreenPreview() {
    VallelixPreviewTheme {
        ForceUpdateScreen(
            onUpdateClick = {},
            onContinueClick = {},
            onLinkClick = { }
        )
    }
}
