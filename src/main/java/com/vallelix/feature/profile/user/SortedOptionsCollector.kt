/*
 * Adapts a collector of profile results so it can take triples of string, user and option list,
 * keeping only the option list.
 */
package com.vallelix.feature.profile.user

import com.vallelix.module.data.model.domain.UserModel
import com.vallelix.usecase.ComposeOption
import kotlinx.coroutines.flow.FlowCollector

class SortedOptionsCollector(private val collector: FlowCollector<UserProfileResult>) :
    FlowCollector<Triple<String, UserModel?, List<ComposeOption>>> {
    /**
     * sortedWith is stable, so options other than the private message keep their incoming order;
     * the string and user parts of the triple are dropped.
     */
    override suspend fun emit(value: Triple<String, UserModel?, List<ComposeOption>>) = collector.emit(
        UserProfileResult.LoadingFinished(value.third.sortedWith(PrivateMessageLastComparator()))
    )
}
