package com.vallelix.feature.people.peoplelist

/**
 * Actions of the people list, handled by PeopleListInteractor.
 */
sealed class PeopleListAction {
    data class LoadFilterGroup(val groupEid: String) : PeopleListAction()
    data object GetNetworkSubscriptionType : PeopleListAction()
    data object LoadAllPeople : PeopleListAction()
    data class GetDefaultRecipient(val networkId: String) : PeopleListAction()
}
