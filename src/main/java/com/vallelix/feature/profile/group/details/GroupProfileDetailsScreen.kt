/*
 * Shows the details page for one group. The entry composable gets a view model, sets the status
 * bar style to light, starts loading for the given group id, and passes the current group to a
 * stateless content composable. The content draws a scaffold with a top bar whose back button
 * sends CloseScreen to the navigation callback. The body stays empty until a group is present. It
 * then lists the bio, creation date and member count in a scrolling column.
 */
package com.vallelix.feature.profile.group.details

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import com.vallelix.composable.topbar.BasicCenterAlignedTopBar
import com.vallelix.feature.profile.composables.details.ProfileDetailsBio
import com.vallelix.feature.profile.composables.details.ProfileDetailsSectionItem
import com.vallelix.feature.profile.composables.details.ProfileDetailsSectionTitle
import com.vallelix.feature.profile.group.GroupProfileUiModel
import com.vallelix.ui.compose.theme.VallelixTheme
import com.vallelix.ui.navigation.CloseScreen
import com.vallelix.util.annotation.ThemePreview
import com.vallelix.util.compose.VallelixPreviewTheme
import com.vallelix.util.compositionlocal.LocalStatusBarStyle
import com.vallelix.util.compositionlocal.StatusBarStyle
import nl.vallelix.libema.R

@Composable
fun GroupProfileDetailsScreen(groupEid: String, onNavigateTo: (Any) -> Unit) {
    // hiltViewModel returns the instance held by the nearest ViewModelStoreOwner, so recomposition
    // reuses the same view model and its state.
    val model: GroupProfileDetailsViewModel = hiltViewModel()
    val state by model.observeUiState()
    var statusBarConfig = LocalStatusBarStyle.current

    // A Unit key runs this block once each time the screen enters composition, not on
    // recomposition; init also ignores repeat calls.
    LaunchedEffect(Unit) {
        statusBarConfig.value = StatusBarStyle.LIGHT
        model.init(groupEid)
    }

    // Only the group is passed down, not isLoading, so the body stays blank both while loading and
    // after a failed load.
    GroupProfileDetailsScreenContent(state.group, onNavigateTo)
}

@Composable
fun GroupProfileDetailsScreenContent(model: GroupProfileUiModel?, onNavigateTo: (Any) -> Unit) {
    Scaffold(
        topBar = {
            BasicCenterAlignedTopBar(
                title = { Text(text = stringResource(id = R.string.DETAILS)) },
                onBackClick = { onNavigateTo(CloseScreen) }
            )
        },
        containerColor = VallelixTheme.colorScheme.bgPrimaryAlt
    ) { paddingValues ->
        model ?: return@Scaffold

        Column(
            modifier = Modifier.verticalScroll(rememberScrollState())
                .padding(paddingValues)
                .padding(vertical = VallelixTheme.spacing.spacingMd, horizontal = VallelixTheme.spacing.spacingXl),
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.spacedBy(VallelixTheme.spacing.spacingLg)
        ) {

            // takeIf turns an empty description into null, so the bio shows only for non-empty
            // text.
            model.description?.takeIf { it.isNotEmpty() }?.apply {
                ProfileDetailsBio(bio = this)
            }
            ProfileDetailsSectionTitle(text = stringResource(id = R.string.INFORMATION))
            // The Created row is left out when there is no date text.
            model.dateCreatedText?.let {
                ProfileDetailsSectionItem(
                    id = R.drawable.ic_flag_05,
                    label = stringResource(id = R.string.CREATED),
                    info = it
                )
            }
            // The member count row is always shown once a group is present.
            ProfileDetailsSectionItem(
                id = R.drawable.ic_user,
                label = stringResource(id = R.string.PROFILE_MEMBERS_SECTION),
                info = model.membersCountText
            )
        }
    }
}

@ThemePreview
@Composable
private fun Preview() {
    VallelixPreviewTheme {

    }
}
