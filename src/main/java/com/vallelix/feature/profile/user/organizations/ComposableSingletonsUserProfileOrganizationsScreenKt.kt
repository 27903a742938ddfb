/*
 * Holds a preview lambda that renders UserOrganizationsScreenContent from a fixed state built in
 * place: a "Business Units" title, one sample organization with a building icon and a member
 * count, and empty navigation and error one-shots.
 */
package com.vallelix.feature.profile.user.organizations

import androidx.compose.runtime.Composable
import com.vallelix.viewmodel.rx.OneShot
import nl.vallelix.libema.R

@Suppress("ktlint:standard:property-naming")
object ComposableSingletonsUserProfileOrganizationsScreenKt {

    internal val organizationsPreview: @Composable () -> Unit = {
        UserOrganizationsScreenContent(UserOrganizationsState(
           title = "Business Units",
           organizations = listOf(UserProfileOrganizationUiModel(
               eid = "eid",
               name = "Development",
               iconRes = R.drawable.ic_building_05,
               membersCountText = "5"
           )),
           navigateTo = OneShot.empty(),
           error = OneShot.empty()
       ))
    }
}
