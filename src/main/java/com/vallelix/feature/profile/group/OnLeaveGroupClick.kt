/*
 * A payload-free singleton GroupProfileUiAction for the leave-group click.
 */
package com.vallelix.feature.profile.group

data object OnLeaveGroupClick : GroupProfileUiAction
