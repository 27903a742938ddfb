/*
 * Shows one user's profile details (bio, about, contacts and organization sections) for the user
 * named by userEid, and sends every navigation request out through onNavigateTo.
 * UserProfileDetailScreen gets the view model, sets the status bar style, starts loading, reads
 * the UI state and fills in fallback labels. It then hands plain values to
 * UserProfileDetailScreenContent, which draws nothing it has no data for. Taps on the back button,
 * emails, phones and location navigate directly. Taps on birthday and organization rows become
 * UiActions that handleUiAction routes to the view model or to an organizations screen.
 */
package com.vallelix.feature.profile.user.details

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel

import com.vallelix.composable.topbar.BasicCenterAlignedTopBar
import com.vallelix.feature.profile.composables.details.ProfileDetailsBio
import com.vallelix.feature.profile.composables.details.ProfileDetailsSectionItem
import com.vallelix.feature.profile.composables.details.ProfileDetailsSectionTitle
import com.vallelix.feature.profile.user.OnBirthdayClick
import com.vallelix.feature.profile.user.OnOpenBusinessUnitsClick
import com.vallelix.feature.profile.user.OnOpenLocalDepartmentsClick
import com.vallelix.feature.profile.user.UserOrganizationsType
import com.vallelix.ui.compose.theme.VallelixTheme
import com.vallelix.ui.models.UserProfileUiModel
import com.vallelix.ui.navigation.CloseScreen
import com.vallelix.ui.navigation.NavigateTo
import com.vallelix.ui.navigation.NavigateToExternalEmail
import com.vallelix.ui.navigation.NavigateToExternalPhone
import com.vallelix.ui.navigation.NavigateToExternalUri
import com.vallelix.ui.navigation.NavigateToUserProfileOrganizations
import com.vallelix.util.CommonUtils
import com.vallelix.util.annotation.ThemePreview
import com.vallelix.util.compose.VallelixPreviewTheme
import com.vallelix.util.compositionlocal.LocalStatusBarStyle
import com.vallelix.util.compositionlocal.StatusBarStyle
import com.vallelix.util.uiactions.UiAction

import nl.vallelix.libema.R

@Composable
fun UserProfileDetailScreen(userEid: String, onNavigateTo: (NavigateTo) -> Unit) {
    // The view model comes from hiltViewModel, so it lives in the nearest view model store and
    // survives recomposition and the effects below.
    val model: UserProfileDetailsViewModel = hiltViewModel()
    val uiState = model.observeUiState()
    val statusBarStyle = LocalStatusBarStyle.current

    // Keyed on Unit, so this runs once when the screen enters composition and is not rerun when
    // recomposed. Passing a different userEid later does not call init again. The status bar style
    // is set before loading starts.
    LaunchedEffect(Unit) {
        statusBarStyle.value = StatusBarStyle.LIGHT_ADAPTIVE

        model.init(userEid = userEid)
    }

    val user = uiState.value.user
    // A null label in the state falls back to a generic string resource, so the content composable
    // always gets a non-null label.
    val businessUnitsLabel = uiState.value.businessUnitLabel ?: stringResource(id = R.string.RECIPIENTPICKER_TYPE_business_unit)
    val localDepartmentsLabel = uiState.value.localDepartmentsLabel ?: stringResource(
        id = R.string.RECIPIENTPICKER_TYPE_department
    )

    UserProfileDetailScreenContent(
        model = user,
        businessUnitLabel = businessUnitsLabel,
        localDepartmentsLabel = localDepartmentsLabel,
        onUiAction = { handleUiAction(it, userEid, model, onNavigateTo) },
        onNavigateTo = onNavigateTo
    )

    val navigateTo = uiState.value.navigateTo
    // The effect restarts each time the navigateTo value in the state changes. It reads the
    // state's current value and passes any non-null result on to onNavigateTo, so a state with no
    // pending navigation does nothing.
    LaunchedEffect(navigateTo) {
        uiState.value.navigateTo.get(uiState.value)?.let(onNavigateTo)
    }
}

@Composable
fun UserProfileDetailScreenContent(
    model: UserProfileUiModel?,
    businessUnitLabel: String,
    localDepartmentsLabel: String,
    onUiAction: (UiAction) -> Unit,
    onNavigateTo: (NavigateTo) -> Unit = {}
) {
    // Keyed on the fields it reads, so it is recomputed when birthday or languages change. It is
    // true when either one is non-empty. For example, a null birthday with languages "Dutch" still
    // shows the About section.
    val showAboutSection by remember(model?.birthday, model?.languages) {
        derivedStateOf { !model?.birthday.isNullOrEmpty() || !model?.languages.isNullOrEmpty() }
    }

    // True if there is at least one email or phone entry or a non-empty location. It decides
    // whether the Contacts title is drawn at all.
    val showContactsSection by remember(model?.emailAddresses, model?.telephoneNumbers, model?.location) {
        derivedStateOf { !model?.emailAddresses.isNullOrEmpty() || !model?.telephoneNumbers.isNullOrEmpty() || !model?.location.isNullOrEmpty() }
    }

    // True if business units, local departments or the employment start date is non-empty, so the
    // Organization title never appears without at least one row under it.
    val showOrganizationSection by remember(
        model?.businessUnits,
        model?.localDepartments,
        model?.employmentStartDate
    ) {
        derivedStateOf {
            !model?.businessUnits.isNullOrEmpty() ||
                    !model?.localDepartments.isNullOrEmpty() ||
                    !model?.employmentStartDate.isNullOrEmpty()
        }
    }

    Scaffold(
        topBar = {
            BasicCenterAlignedTopBar(
                title = {},
                onBackClick = { onNavigateTo(CloseScreen) }
            )
        },
        containerColor = VallelixTheme.colorScheme.bgPrimaryAlt,
    ) { paddingValues ->
        if(model == null) {
            return@Scaffold
        }

        // verticalScroll comes before the padding modifiers, so the scaffold and spacing padding
        // sit inside the scrolling content rather than around it.
        Column(
            modifier = Modifier
                .verticalScroll(rememberScrollState())
                .padding(paddingValues)
                .padding(horizontal = VallelixTheme.spacing.spacingXl, vertical = VallelixTheme.spacing.spacingMd),
            verticalArrangement = Arrangement.spacedBy(VallelixTheme.spacing.spacingLg),
            horizontalAlignment = Alignment.Start
        ) {
            // Bio
            if (!model.bio.isNullOrEmpty()) {
                ProfileDetailsBio(model.bio)
            }

            // About
            if (showAboutSection) {
                ProfileDetailsSectionTitle(stringResource(id = R.string.PROFILE_ABOUT_SECTION))

                if (!model.birthday.isNullOrEmpty()) {
                    // The birthday row is the only About row with a click. It goes through
                    // onUiAction, which ends in viewModel.onBirthdayClick.
                    ProfileDetailsSectionItem(
                        id = R.drawable.ic_cake,
                        label = stringResource(id = R.string.PROFILE_DESTINATION_TITLE_BIRTHDAY),
                        info = model.birthday,
                        onClick = { onUiAction(OnBirthdayClick) }
                    )
                }

                if (!model.languages.isNullOrEmpty()) {
                    ProfileDetailsSectionItem(
                        id = R.drawable.ic_translate_02,
                        label = stringResource(id = R.string.PROFILE_DESTINATION_TITLE_SPOKEN_LANGUAGE),
                        info = model.languages
                    )
                }
            }

            // Contacts
            if (showContactsSection) {
                ProfileDetailsSectionTitle(stringResource(id = R.string.CONTACTS))

                // Each email becomes its own row labelled with its contact label. A tap hands the
                // raw address to onNavigateTo as an external email request.
                model.emailAddresses.forEach { emailAddress ->
                    ProfileDetailsSectionItem(
                        id = R.drawable.ic_mail,
                        label = emailAddress.contactLabel,
                        info = emailAddress.email,
                        onClick = { onNavigateTo(NavigateToExternalEmail(emailAddress.email)) }
                    )
                }

                // Phone rows show the formatted number and pass that same formatted string to the
                // external phone navigation.
                model.telephoneNumbers.forEach { telephone ->
                    ProfileDetailsSectionItem(
                        id = R.drawable.ic_phone,
                        label = telephone.contactLabel,
                        info = telephone.formattedPhoneNumber,
                        onClick = { onNavigateTo(NavigateToExternalPhone(telephone.formattedPhoneNumber)) }
                    )
                }

                if (!model.location.isNullOrEmpty()) {
                    ProfileDetailsSectionItem(
                        id = R.drawable.ic_globe_05,
                        label = stringResource(id = R.string.LOCATION),
                        info = model.location,
                        onClick = { onNavigateTo(NavigateToExternalUri(CommonUtils.buildLocationUriString(model.location))) }
                    )
                }
            }

            // Organization
            if (showOrganizationSection) {
                ProfileDetailsSectionTitle(stringResource(id = R.string.ORGANIZATIONS))

                if(!model.employmentStartDate.isNullOrEmpty()) {
                    ProfileDetailsSectionItem(
                        id = R.drawable.ic_user_check,
                        label = stringResource(id = R.string.JOINED),
                        info = model.employmentStartDate,
                    )
                }

                // Organization rows set openBottomSheet and cap the info at two lines. Their taps
                // go through onUiAction instead of straight to onNavigateTo, so handleUiAction can
                // attach the userEid and the organization type.
                if (!model.businessUnits.isNullOrEmpty()) {
                    ProfileDetailsSectionItem(
                        id = R.drawable.ic_building_05,
                        label = businessUnitLabel,
                        info = model.businessUnits,
                        openBottomSheet = true,
                        infoMaxLines = 2,
                        onClick = { onUiAction(OnOpenBusinessUnitsClick) }
                    )
                }

                if (!model.localDepartments.isNullOrEmpty()) {
                    ProfileDetailsSectionItem(
                        id = R.drawable.ic_users,
                        label = localDepartmentsLabel,
                        info = model.localDepartments,
                        openBottomSheet = true,
                        infoMaxLines = 2,
                        onClick = { onUiAction(OnOpenLocalDepartmentsClick) }
                    )
                }
            }
        }
    }
}

/**
 * Maps a UiAction to its effect. Birthday goes to the view model, and the two organization actions
 * open the organizations screen for userEid. Any other action matches no branch and does nothing.
 */
private fun handleUiAction(
    uiAction: UiAction,
    userEid: String,
    viewModel: UserProfileDetailsViewModel,
    onNavigateTo: (NavigateTo) -> Unit
) {
    when (uiAction) {
        OnBirthdayClick -> viewModel.onBirthdayClick(userEid)
        // In this branch the inner type check is true, so the screen opens with
        // UserOrganizationsType.BUSINESS_UNIT.
        OnOpenBusinessUnitsClick -> onNavigateTo(
            NavigateToUserProfileOrganizations(
                userEid,
                if (uiAction is OnOpenBusinessUnitsClick) UserOrganizationsType.BUSINESS_UNIT else UserOrganizationsType.LOCAL_DEPARTMENT
            )
        )
        // Here the action is OnOpenLocalDepartmentsClick, so the inner check is false and the type
        // passed is UserOrganizationsType.LOCAL_DEPARTMENT.
        OnOpenLocalDepartmentsClick -> onNavigateTo(
            NavigateToUserProfileOrganizations(
                userEid,
                if (uiAction is OnOpenBusinessUnitsClick) UserOrganizationsType.BUSINESS_UNIT else UserOrganizationsType.LOCAL_DEPARTMENT
            )
        )
    }
}

@ThemePreview
@Composable
private fun Preview() {
    VallelixPreviewTheme {

    }
}
