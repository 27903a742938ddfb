/*
 * Holds a user's lockout flag and push state together with the network and user identifiers.
 */
package com.vallelix.feature.activitycontrol.usecase

import com.vallelix.feature.activitycontrol.LockoutState

data class LockoutModel(
    val isUserLockedOut: Boolean,
    val pushState: LockoutState.PushState,
    val networkEid: String,
    val userEid: String
)
