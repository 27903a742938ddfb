/*
 * Presence states; Idle and Offline may carry last-online text, Online carries none.
 */
package com.vallelix.ui.models

sealed class StatusUiModel {
    data class Idle(val lastOnline: String? = null) : StatusUiModel()

    data class Offline(val lastOnline: String? = null) : StatusUiModel()

    data object Online : StatusUiModel()
}
