/*
 * Adapts a UserModel collector so it accepts UserResponse values, converting each one with toModel
 * before passing it downstream.
 */
package com.vallelix.viewmodel.comments

import com.vallelix.module.data.model.api.response.UserResponse
import com.vallelix.module.data.model.domain.UserModel
import com.vallelix.module.data.model.domain.toModel

import kotlinx.coroutines.flow.FlowCollector

internal class NavigateToAuthorMapCollector(private val downstream: FlowCollector<UserModel>) :
    FlowCollector<UserResponse> {
    override suspend fun emit(value: UserResponse) {
        // Suspends until the downstream collector has handled the converted value.
        downstream.emit(value.toModel())
    }
}
