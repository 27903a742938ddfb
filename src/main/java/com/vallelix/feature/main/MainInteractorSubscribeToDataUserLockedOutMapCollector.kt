/*
 * Turns each lockout model into a UserLockedOut result whose flag combines the model's push state
 * with its locked-out field.
 */
package com.vallelix.feature.main

import com.vallelix.feature.activitycontrol.LockoutState
import com.vallelix.feature.activitycontrol.usecase.LockoutModel
import kotlinx.coroutines.flow.FlowCollector

internal class MainInteractorSubscribeToDataUserLockedOutMapCollector<T>(
    private val downstream: FlowCollector<MainResult>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // The flag is true only when pushState is ACTIVE or REDIRECT and isUserLockedOut is true.
        // For example, REDIRECT with true gives true, while any other push state gives false.
        return downstream.emit(
            MainResult.UserLockedOut(
                listOf(
                    LockoutState.PushState.ACTIVE,
                    LockoutState.PushState.REDIRECT
                ).contains((value as LockoutModel).pushState)
                    and value.isUserLockedOut
            )
        )
    }
}
