/*
 * Declares one operation that turns a flow of actions into a flow of results.
 */
package com.vallelix.viewmodel.rx

import kotlinx.coroutines.flow.Flow

interface CoInteractor<Action, Result> {
    fun actionProcessor(action: Flow<Action>): Flow<Result>
}
