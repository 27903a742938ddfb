/*
 * Emits compose options for a timeline as TimelineResult.ComposeOptions. The pair carries the
 * network EID and the EID compared against the action's user; the container EID is resolved before
 * the options flow starts, and catch turns any upstream failure into an empty list.
 */
package com.vallelix.viewmodel.timeline

import com.vallelix.usecase.ComposeOption

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.map

private suspend fun FlowCollector<TimelineResult>.emitComposeOptions(
    pair: Pair<String, String>,
    interactor: TimelineInteractor,
    it: TimelineAction.LoadComposeOptions
) {
    val networkEid = pair.first
    // Equal EIDs mean the timeline is the active user's own profile.
    val isActiveProfile = pair.second == it.userEid
    val containerEid = interactor.getContainerEid(
        userEid = it.userEid,
        groupEid = it.groupEid,
        networkEid = networkEid
    )

    emitAll(
        interactor.getComposeOptionsUseCase.executeCo(
            networkEid,
            it.userEid,
            containerEid
        ).map { options ->
            // Private messages are not offered on the active user's own profile
            var composeOptions = options
            if (isActiveProfile) {
                composeOptions = composeOptions.filter { option -> option !is ComposeOption.ComposePrivateMessage }
            }
            TimelineResult.ComposeOptions(composeOptions)
        }
            .catch { loadComposeOptionsError(it) }
    )
}
