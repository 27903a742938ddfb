/*
 * Holds two reusable composable lambdas: one draws the localized profile-details label in the
 * theme's primary text color and small semibold style, the other renders the details screen
 * content from mock user data with fixed labels.
 */
package com.vallelix.feature.profile.user.details

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.vallelix.feature.profile.user.UserUiMocks
import com.vallelix.ui.compose.theme.VallelixTheme
import nl.vallelix.libema.R

internal object ComposableSingletonsUserProfileDetailsScreenKt {

    val `lambda$586269421`: @Composable () -> Unit = @Composable {
        Text(
            text = stringResource(id = R.string.PROFILE_DETAILS),
            color = VallelixTheme.colorScheme.textPrimary,
            style = VallelixTheme.typography.textSmSemibold
        )
    }

    val `lambda$2113977269`: @Composable () -> Unit = @Composable {
        val userUiMocks = UserUiMocks.createUserProfileUiModel()
        // Both click callbacks are empty, so taps in this rendering trigger nothing.
        UserProfileDetailScreenContent(
            user = userUiMocks,
            businessUnit = "Business Unit",
            localOrganization = "Department",
            onBirthdayClick = { },
            onOrganizationItemClick = {}
        )
    }
}
