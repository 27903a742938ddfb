package com.vallelix.util.compose

import android.content.res.Configuration
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview

/**
 * Previews a component in the light and the dark theme.
 */
@Preview(name = "Light", showBackground = true)
@Preview(name = "Dark", showBackground = true, uiMode = Configuration.UI_MODE_NIGHT_YES)
annotation class LightDarkModePreview

/**
 * Previews a component in both themes and with a large font scale.
 */
@Preview(name = "Light", showBackground = true)
@Preview(name = "Dark", showBackground = true, uiMode = Configuration.UI_MODE_NIGHT_YES)
@Preview(name = "Large font", showBackground = true, fontScale = 1.5f)
annotation class VallelixPreviews

/**
 * Previews a whole screen on a phone in both themes.
 */
@Preview(name = "Light", showBackground = true, showSystemUi = true, device = Devices.PIXEL_4)
@Preview(name = "Dark", showBackground = true, showSystemUi = true, device = Devices.PIXEL_4, uiMode = Configuration.UI_MODE_NIGHT_YES)
annotation class VallelixScreenPreviews
