/*
 * Immutable UI value pairing the isDndEnabled flag with a nullable status.
 */
package com.vallelix.ui.models

data class UserOnlineStatusUiModel(
    val isDndEnabled: Boolean,
    val status: StatusUiModel?
)
