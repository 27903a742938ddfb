/*
 * Used as a catch handler on a users flow: any error is replaced by one empty list, and the flow
 * then completes normally.
 */
package com.vallelix.feature.compose.message

import com.vallelix.module.data.model.domain.UserModel
import kotlinx.coroutines.flow.FlowCollector

internal class EmptyMentionsFallback : suspend (FlowCollector<List<UserModel>>, Throwable) -> Unit {
    override suspend fun invoke(con: FlowCollector<List<UserModel>>, e: Throwable) = con.emit(emptyList())
}
