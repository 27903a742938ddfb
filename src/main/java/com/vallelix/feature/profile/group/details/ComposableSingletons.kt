/*
 * Holds two composable lambdas as @JvmField fields. One previews GroupProfileDetailsScreenContent
 * with GroupUiMocks data. The other is a title showing the PROFILE_DETAILS string in the theme's
 * primary text color and small semibold style.
 */
package com.vallelix.feature.profile.group.details

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.vallelix.feature.profile.group.GroupUiMocks
import com.vallelix.ui.compose.theme.VallelixTheme
import nl.vallelix.libema.R

internal object ComposableSingletons {

    // Preview content of the details screen with mock data
    @JvmField
    val groupProfileDetailsPreview: @Composable () -> Unit = @Composable {
        // The second argument is an empty lambda, so any callback fired in this preview does
        // nothing.
        GroupProfileDetailsScreenContent(
            GroupUiMocks.createGroupProfileUiModel(),
            { }
        )
    }

    @JvmField
    val profileDetailsTitle: @Composable () -> Unit = @Composable {
        Text(
            text = stringResource(R.string.PROFILE_DETAILS),
            color = VallelixTheme.colorScheme.textPrimary,
            style = VallelixTheme.typography.textSmSemibold
        )
    }
}
