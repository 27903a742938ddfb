/*
 * Actions for the profile options flow: open the options for an optional user or group id, or
 * dismiss them.
 */
package com.vallelix.feature.profile.options

import com.vallelix.viewmodel.rx.Action

sealed class ProfileOptionsAction : Action {
    data class OnProfileOptionsClick(val userEid: String?, val groupEid: String?) : ProfileOptionsAction()
    data object OnDismissProfileOptions : ProfileOptionsAction()
}
