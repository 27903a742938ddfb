package com.vallelix.util.compositionlocal

import androidx.compose.runtime.staticCompositionLocalOf
import com.vallelix.usecase.kvi.AnalyticsWrapper

/**
 * Default when none is provided (previews): a wrapper without providers, so events go nowhere.
 */
val LocalAnalyticsWrapper = staticCompositionLocalOf { AnalyticsWrapper(emptySet()) }
