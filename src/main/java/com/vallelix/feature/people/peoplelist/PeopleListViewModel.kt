/*
 * Public methods only post actions, and CoViewModel, built with the interactor, turns them into
 * PeopleListResult values. stateReducer folds each result into the state, starting from
 * getDefaultState.
 */
package com.vallelix.feature.people.peoplelist

import com.vallelix.viewmodel.coroutines.CoViewModel
import com.vallelix.viewmodel.rx.OneShot

class PeopleListViewModel(
    interactor: PeopleListInteractor
) : CoViewModel<PeopleListAction, PeopleListResult, PeopleListState>(interactor) {

    /**
     * Starts on the DefaultRecipient filter with no group until DefaultRecipientSuccessful
     * supplies one.
     */
    override fun getDefaultState(): PeopleListState = PeopleListState(
        filterGroup = null,
        error = OneShot.empty(),
        isEnterprise = false,
        peopleFilterType = PeopleFilterType.DefaultRecipient
    )

    /**
     * Each case copies prevState and changes only its own fields, so isEnterprise survives filter
     * changes. For example, a group with eid g1 sets filterGroup and Group(g1).
     */
    override fun stateReducer(): (PeopleListState, PeopleListResult) -> PeopleListState = { prevState, result ->
        when (result) {
            is PeopleListResult.LoadFilterGroupSuccessful -> prevState.copy(
                filterGroup = result.groupModel,
                peopleFilterType = PeopleFilterType.Group(result.groupModel.eid)
            )

            is PeopleListResult.DefaultRecipientSuccessful -> prevState.copy(
                filterGroup = result.groupModel,
                peopleFilterType = PeopleFilterType.DefaultRecipient,
            )

            is PeopleListResult.LoadFilterAllPeople -> prevState.copy(
                filterGroup = null,
                peopleFilterType = PeopleFilterType.AllPeople
            )

            is PeopleListResult.SetNetworkSubscriptionType -> prevState.copy(
                isEnterprise = result.isEnterprise
            )

            is PeopleListResult.Error -> prevState.copy(
                error = OneShot(result.error)
            )
        }
    }

    /**
     * Only the group id is sent, and the reducer rebuilds the filter from the loaded group's eid.
     */
    fun loadFilteredGroup(peopleFilterType: PeopleFilterType.Group) {
        postAction(PeopleListAction.LoadFilterGroup(peopleFilterType.groupId))
    }

    fun getNetworkSubscription() {
        postAction(PeopleListAction.GetNetworkSubscriptionType)
    }

    fun loadAllPeople() {
        postAction(PeopleListAction.LoadAllPeople)
    }

    /**
     * On success, filterGroup holds the returned group while the filter type stays
     * DefaultRecipient.
     */
    fun loadDefaultRecipient(networkEid: String) {
        postAction(PeopleListAction.GetDefaultRecipient(networkEid))
    }
}
