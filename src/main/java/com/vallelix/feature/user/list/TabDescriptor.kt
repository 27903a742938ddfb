/*
 * Describes one tab of a user list: which collection of users to fetch, the tab's label and an
 * optional parent eid. Each factory fixes the collection type. Network and organization tabs
 * always have a null parent, while the reader, acknowledger and assignee tabs take their parent
 * eid from the caller. @JvmStatic lets Java code call the factories as
 * TabDescriptor.ofNetwork(...).
 */
package com.vallelix.feature.user.list

import com.vallelix.usecase.GetUsersUseCase

class TabDescriptor(
        val collectionType: GetUsersUseCase.UsersCollectionType,
        var name: String,
        val parentEid: String?,
) {
    companion object {
        @JvmStatic
        fun ofNetwork(name: String): TabDescriptor = TabDescriptor(GetUsersUseCase.UsersCollectionType.NETWORK, name, null)
        @JvmStatic
        fun ofOrganization(name: String): TabDescriptor = TabDescriptor(GetUsersUseCase.UsersCollectionType.BUSINESS_UNIT, name, null)
        @JvmStatic
        fun ofReadersWhoRead(name: String, parentEid: String?): TabDescriptor = TabDescriptor(GetUsersUseCase.UsersCollectionType.NEWS_READERS, name, parentEid)
        @JvmStatic
        fun ofReadersWhoHaveNotRead(name: String, parentEid: String?): TabDescriptor = TabDescriptor(GetUsersUseCase.UsersCollectionType.NEWS_NON_READERS, name, parentEid)
        @JvmStatic
        fun ofReadersWhoAcknowledged(name: String, parentEid: String?): TabDescriptor = TabDescriptor(GetUsersUseCase.UsersCollectionType.NEWS_ACKNOWLEDGERS, name, parentEid)
        @JvmStatic
        fun ofReadersWhoHaveNotAcknowledged(name: String, parentEid: String?): TabDescriptor = TabDescriptor(GetUsersUseCase.UsersCollectionType.NEWS_NON_ACKNOWLEDGERS, name, parentEid)
        @JvmStatic
        fun ofAssigneesCompleted(name: String, parentEid: String?): TabDescriptor = TabDescriptor(GetUsersUseCase.UsersCollectionType.TASK_COMPLETED, name, parentEid)
        @JvmStatic
        fun ofAssigneesNotCompleted(name: String, parentEid: String?): TabDescriptor = TabDescriptor(GetUsersUseCase.UsersCollectionType.TASK_NOT_COMPLETED, name, parentEid)
    }
}
