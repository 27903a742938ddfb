/*
 * Screen actions, each carrying a user eid: initial load and birthday tap.
 */
package com.vallelix.feature.profile.user.details

import com.vallelix.viewmodel.rx.Action

sealed class UserProfileDetailsAction: Action {
    data class Init(val userEid: String) : UserProfileDetailsAction()

    data class OnBirthdayClick(val userEid: String) : UserProfileDetailsAction()
}
