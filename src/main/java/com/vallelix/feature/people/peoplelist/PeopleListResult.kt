/*
 * Sealed outcomes that the people list view model folds into PeopleListState, one case per filter
 * load, subscription check or failure.
 */
package com.vallelix.feature.people.peoplelist

import com.vallelix.module.data.model.domain.GroupModel

sealed class PeopleListResult {
    data class LoadFilterGroupSuccessful(val groupModel: GroupModel) : PeopleListResult()
    data class DefaultRecipientSuccessful(val groupModel: GroupModel) : PeopleListResult()
    data class SetNetworkSubscriptionType(val isEnterprise: Boolean) : PeopleListResult()
    /**
     * Carries no group, so the reducer clears filterGroup when this arrives.
     */
    data object LoadFilterAllPeople : PeopleListResult()
    /**
     * Stored in state wrapped in a new OneShot without touching the current filter.
     */
    data class Error(val error: Throwable) : PeopleListResult()
}
