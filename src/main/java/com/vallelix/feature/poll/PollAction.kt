/*
 * Defines the actions this package sends; LoadPollData asks to load one poll.
 */
package com.vallelix.feature.poll

import com.vallelix.viewmodel.rx.Action

sealed class PollAction : Action {
    data class LoadPollData(val pollEid: String, val isRefreshing: Boolean, val withTranslation: Boolean) :
        PollAction()
}
