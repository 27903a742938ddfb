/*
 * Maps a Flow of UserResponse to a Flow of UserModel by wrapping each collector in
 * NavigateToAuthorMapCollector.
 */
package com.vallelix.viewmodel.comments

import com.vallelix.module.data.model.api.response.UserResponse
import com.vallelix.module.data.model.domain.UserModel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class NavigateToAuthorMapFlow(private val upstream: Flow<UserResponse>) :
    Flow<UserModel> {
    override suspend fun collect(collector: FlowCollector<UserModel>) {
        // Each collect call starts a fresh collection of upstream, and values are not buffered.
        upstream.collect(NavigateToAuthorMapCollector(collector))
    }
}
