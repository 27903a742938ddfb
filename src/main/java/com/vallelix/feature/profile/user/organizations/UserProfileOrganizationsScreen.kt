/*
 * Connects UserProfileOrganizationsViewModel to a stateless list. The screen gets the model from
 * Hilt, starts loading once, and renders the state through UserOrganizationsScreenContent. Both
 * row clicks and navigation requested by the model go to the caller's onNavigateTo. A row click
 * becomes a group navigation that carries the redesign flag read from app config, and back closes
 * the screen.
 */
package com.vallelix.feature.profile.user.organizations

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import com.vallelix.composable.topbar.BasicCenterAlignedTopBar
import com.vallelix.feature.profile.composables.details.ProfileDetailsSectionItem
import com.vallelix.feature.profile.user.UserOrganizationsType
import com.vallelix.ui.compose.theme.VallelixTheme
import com.vallelix.ui.navigation.CloseScreen
import com.vallelix.ui.navigation.NavigateTo
import com.vallelix.ui.navigation.NavigateToGroup
import com.vallelix.util.annotation.ThemePreview
import com.vallelix.util.compose.VallelixPreviewTheme
import com.vallelix.util.compositionlocal.LocalAppConfig
import com.vallelix.util.compositionlocal.LocalStatusBarStyle
import com.vallelix.util.compositionlocal.StatusBarStyle

/**
 * The business units or local departments of a user; a row opens the group's profile.
 */
@Composable
fun UserProfileOrganizationsScreen(
    userEid: String,
    type: UserOrganizationsType,
    onNavigateTo: (NavigateTo) -> Unit,
) {
    // hiltViewModel scopes the model to the current owner, so the same instance survives
    // recomposition and configuration changes.
    val model: UserProfileOrganizationsViewModel = hiltViewModel()
    val uiState = model.observeUiState()
    val statusBarStyle = LocalStatusBarStyle.current
    // collectAsState starts at false, so a row tapped before the config flow emits opens the group
    // without the redesign flag.
    val isGroupProfileRedesignEnabled by LocalAppConfig.current.isGroupProfileRedesignEnabled().collectAsState(false)

    // Keyed on Unit, so the organizations are requested once when the screen enters composition.
    LaunchedEffect(Unit) {
        statusBarStyle.value = StatusBarStyle.LIGHT_ADAPTIVE
        model.init(userEid, type)
    }

    // Clicks are turned into navigation here, so only navigation the model itself requests arrives
    // through navigateTo below.
    UserOrganizationsScreenContent(
        state = uiState.value,
        onBackClick = { onNavigateTo(CloseScreen) },
        onOrganizationClick = { onNavigateTo(NavigateToGroup(it.eid, isGroupProfileRedesignEnabled)) },
    )

    val navigateTo = uiState.value.navigateTo
    // Keyed on the navigateTo object, so the effect runs again whenever the state holds a new one.
    // get is called with the current state, and a null result sends nothing.
    LaunchedEffect(navigateTo) {
        uiState.value.navigateTo.get(uiState.value)?.let(onNavigateTo)
    }
}

@Composable
internal fun UserOrganizationsScreenContent(
    state: UserOrganizationsState,
    onBackClick: () -> Unit = {},
    onOrganizationClick: (UserProfileOrganizationUiModel) -> Unit = {},
) {
    // Takes only state and callbacks, with no view model, so previews can call it directly. A
    // missing title shows as empty text.
    Scaffold(
        topBar = {
            BasicCenterAlignedTopBar(
                title = { Text(text = state.title.orEmpty()) },
                onBackClick = onBackClick
            )
        },
        containerColor = VallelixTheme.colorScheme.bgPrimaryAlt,
    ) { paddingValues ->
        LazyColumn(
            modifier = Modifier.padding(paddingValues),
            contentPadding = PaddingValues(
                horizontal = VallelixTheme.spacing.spacingXl,
                vertical = VallelixTheme.spacing.spacingMd
            ),
            verticalArrangement = Arrangement.spacedBy(VallelixTheme.spacing.spacingLg),
        ) {
            // Rows are keyed by eid so each row keeps its identity across updates. Two
            // organizations with the same eid would make LazyColumn throw.
            items(state.organizations, key = { it.eid }) { organization ->
                ProfileDetailsSectionItem(
                    id = organization.iconRes,
                    label = organization.name,
                    info = organization.membersCountText,
                    onClick = { onOrganizationClick(organization) }
                )
            }
        }
    }
}

@ThemePreview
@Composable
private fun Preview() {
    // The sample content lives in the file's composable singletons, so no new lambda is made here.
    VallelixPreviewTheme(content = ComposableSingletonsUserProfileOrganizationsScreenKt.organizationsPreview)
}
