/*
 * Turns a request for one page of users, chosen by UsersCollectionType, into a call on one
 * UserRepository method and reports the outcome through a Listener. getUsers first rejects a
 * missing parentEid or groupEid for the types that check them. A when then hands the relevant
 * arguments to one private helper per family of types. Each helper passes offset and limit through
 * unchanged and adapts the repository's success and error lambdas to onSuccess and onError. The
 * repository is the only state the class holds.
 */
package com.vallelix.usecase

import com.vallelix.module.data.model.api.response.MessageResponse
import com.vallelix.module.data.model.api.response.UserResponse
import com.vallelix.module.data.model.domain.ReactableModel
import com.vallelix.storage.repository.user.UserRepository
import java.util.Locale

/**
 * The annotation gives callers a deprecation warning at compile time; the class itself still works
 * as written.
 */
@Deprecated("Used RR converted class (BaseUsersUseCase)")
class GetUsersUseCase
constructor(
    private val userRepository: UserRepository
) {
    // Receives one page of users together with a total count. The helpers force both the list and
    // the throwable to non-null with !!, so a null from the repository throws inside the callback
    // instead of reaching the listener.
    interface Listener {
        fun onSuccess(users: List<UserResponse>, total: Int)

        fun onError(throwable: Throwable)
    }

    // Reads the current user synchronously and throws NullPointerException when the repository
    // returns null.
    fun getCurrentUser(): UserResponse {
        return userRepository.getCurrentUser()!!
    }

    // Selects the query that getUsers runs. Several values share one helper; for instance, the
    // eight REACTORS_ values all go to getReactors and differ only in the reaction filter.
    enum class UsersCollectionType {
        GROUP_MEMBERS,
        GROUP_NON_MEMBERS,
        LIKERS,
        NEWS_READERS,
        NEWS_NON_READERS,
        NEWS_ACKNOWLEDGERS,
        NEWS_NON_ACKNOWLEDGERS,
        USERS,
        AUDIENCE,
        NETWORK,
        BUSINESS_UNIT,
        TASK_COMPLETED,
        TASK_NOT_COMPLETED,
        REACTORS_ALL,
        REACTORS_LIKE,
        REACTORS_LOVE,
        REACTORS_CELEBRATE,
        REACTORS_LAUGH,
        REACTORS_SURPRISED,
        REACTORS_SAD,
        REACTORS_DISLIKE,
        BIRTHDAYS
    }

    // Which nullable arguments matter depends on collectionType. filter is read only for AUDIENCE.
    // keyword is read only for GROUP_MEMBERS, the USERS family, NETWORK and the task types.
    // groupEid is used only by the group, USERS-family and task paths.
    fun getUsers(
        networkEid: String?,
        groupEid: String?,
        parentEid: String?,
        filter: MessageResponse.RsvpStatus?,
        keyword: String?,
        collectionType: UsersCollectionType,
        offset: Int,
        limit: Int,
        listener: Listener
    ) {
        // Only LIKERS and AUDIENCE are checked for parentEid; the reactor, news and task types
        // also send parentEid, and a null one is passed on to the repository unchecked.
        val isIdRequired = collectionType == UsersCollectionType.LIKERS || collectionType == UsersCollectionType.AUDIENCE
        val isGroupIdRequired = collectionType == UsersCollectionType.GROUP_MEMBERS || collectionType == UsersCollectionType.GROUP_NON_MEMBERS
        // The exception is thrown synchronously from getUsers before any request starts, so the
        // listener is not called in that case.
        if (parentEid == null && isIdRequired) {
            throw IllegalArgumentException("Trying to get likers/audience without a parentEid")
        }
        if (groupEid == null && isGroupIdRequired) {
            throw IllegalArgumentException("Trying to get group members without a groupEid")
        }
        when (collectionType) {
            // GROUP_MEMBERS and GROUP_NON_MEMBERS both require groupEid but take different
            // repository calls: members use getGroupMembers, while non-members fall into the
            // shared getUsers branch below.
            UsersCollectionType.GROUP_MEMBERS -> getGroupMembers(networkEid, groupEid, keyword, offset, limit, listener)
            // These three types make the same repository call. The enum value is not forwarded, so
            // results differ only through the ids and keyword the caller passes.
            UsersCollectionType.GROUP_NON_MEMBERS,
            UsersCollectionType.BUSINESS_UNIT,
            UsersCollectionType.USERS -> getUsers(networkEid, groupEid, keyword, offset, limit, listener)
            UsersCollectionType.LIKERS -> getLikers(networkEid, parentEid, offset, limit, listener)
            UsersCollectionType.REACTORS_ALL,
            UsersCollectionType.REACTORS_LIKE,
            UsersCollectionType.REACTORS_LOVE,
            UsersCollectionType.REACTORS_CELEBRATE,
            UsersCollectionType.REACTORS_LAUGH,
            UsersCollectionType.REACTORS_SURPRISED,
            UsersCollectionType.REACTORS_SAD,
            UsersCollectionType.REACTORS_DISLIKE -> getReactors(networkEid, parentEid, collectionType, offset, limit, listener)
            // The four news types make the same getAddressees call and differ only in the
            // AddresseesType passed.
            UsersCollectionType.NEWS_READERS -> getAddressees(networkEid, parentEid, UserRepository.AddresseesType.HAVE_READ, offset, limit, listener)
            UsersCollectionType.NEWS_NON_READERS ->
                getAddressees(networkEid, parentEid, UserRepository.AddresseesType.HAVE_NOT_READ, offset, limit, listener)
            UsersCollectionType.NEWS_ACKNOWLEDGERS ->
                getAddressees(networkEid, parentEid, UserRepository.AddresseesType.HAVE_ACKNOWLEDGED, offset, limit, listener)
            UsersCollectionType.NEWS_NON_ACKNOWLEDGERS ->
                getAddressees(networkEid, parentEid, UserRepository.AddresseesType.HAVE_NOT_ACKNOWLEDGED, offset, limit, listener)
            // Task types reuse AddresseesType, which getAssignees reduces to a boolean before
            // calling the repository.
            UsersCollectionType.TASK_COMPLETED ->
                getAssignees(networkEid, parentEid, groupEid, UserRepository.AddresseesType.HAVE_COMPLETED, offset, limit, keyword, listener)
            UsersCollectionType.TASK_NOT_COMPLETED ->
                getAssignees(networkEid, parentEid, groupEid, UserRepository.AddresseesType.HAVE_NOT_COMPLETED, offset, limit, keyword, listener)
            UsersCollectionType.AUDIENCE -> getAudience(networkEid, parentEid, filter, offset, limit, listener)
            UsersCollectionType.NETWORK -> getNetworkUsers(networkEid, keyword, offset, limit, listener)
            UsersCollectionType.BIRTHDAYS -> getBirthdays(networkEid, offset, limit, listener)
        }
    }

    private fun getNetworkUsers(
        networkEid: String?,
        keyword: String?,
        offset: Int,
        limit: Int,
        listener: Listener
    ) {
        // Each helper follows this shape: its arguments go straight to the repository, and the two
        // lambdas forward the result or the error to the listener.
        userRepository.getNetworkUsers(
            networkEid,
            keyword,
            offset,
            limit,
            { users, total -> listener.onSuccess(users!!, total) },
            { error -> listener.onError(error!!) }
        )
    }

    private fun getGroupMembers(
        networkEid: String?,
        groupEid: String?,
        keyword: String?,
        offset: Int,
        limit: Int,
        listener: Listener
    ) {
        userRepository.getGroupMembers(
            networkEid,
            groupEid,
            keyword,
            offset,
            limit,
            { users, total -> listener.onSuccess(users!!, total) },
            { error -> listener.onError(error!!) }
        )
    }

    private fun getUsers(
        networkEid: String?,
        groupEid: String?,
        keyword: String?,
        offset: Int,
        limit: Int,
        listener: Listener
    ) {
        userRepository.getUsers(
            networkEid,
            groupEid,
            keyword,
            offset,
            limit,
            { users, total -> listener.onSuccess(users!!, total) },
            { error -> listener.onError(error!!) }
        )
    }

    private fun getLikers(
        networkEid: String?,
        parentEid: String?,
        offset: Int,
        limit: Int,
        listener: Listener
    ) {
        userRepository.getLikers(
            networkEid,
            parentEid,
            offset,
            limit,
            { users, total -> listener.onSuccess(users!!, total) },
            { error -> listener.onError(error!!) }
        )
    }

    private fun getReactors(
        networkEid: String?,
        parentEid: String?,
        userCollectionType: UsersCollectionType,
        offset: Int,
        limit: Int,
        listener: Listener
    ) {
        // Stays null for REACTORS_ALL, which has no branch here, so its getReactors request has no
        // reaction filter.
        var reactionType: ReactableModel.ReactionType? = null
        // Maps each specific REACTORS_ value to the ReactionType of the same name.
        when (userCollectionType) {
            UsersCollectionType.REACTORS_LIKE -> reactionType = ReactableModel.ReactionType.LIKE
            UsersCollectionType.REACTORS_LOVE -> reactionType = ReactableModel.ReactionType.LOVE
            UsersCollectionType.REACTORS_CELEBRATE -> reactionType = ReactableModel.ReactionType.CELEBRATE
            UsersCollectionType.REACTORS_LAUGH -> reactionType = ReactableModel.ReactionType.LAUGH
            UsersCollectionType.REACTORS_SURPRISED -> reactionType = ReactableModel.ReactionType.SURPRISED
            UsersCollectionType.REACTORS_SAD -> reactionType = ReactableModel.ReactionType.SAD
            UsersCollectionType.REACTORS_DISLIKE -> reactionType = ReactableModel.ReactionType.DISLIKE
            else -> Unit
        }

        userRepository.getReactors(
            networkEid,
            parentEid,
            reactionType,
            offset,
            limit,
            { users, total -> listener.onSuccess(users!!, total) },
            { error -> listener.onError(error!!) }
        )
    }

    private fun getAddressees(
        networkEid: String?,
        parentEid: String?,
        addresseesType: UserRepository.AddresseesType,
        offset: Int,
        limit: Int,
        listener: Listener
    ) {
        userRepository.getAddressees(
            networkEid,
            parentEid,
            addresseesType,
            offset,
            limit,
            { users, total -> listener.onSuccess(users!!, total) },
            { error -> listener.onError(error!!) }
        )
    }

    private fun getAssignees(
        networkEid: String?,
        parentEid: String?,
        groupEid: String?,
        addresseesType: UserRepository.AddresseesType,
        offset: Int,
        limit: Int,
        keyword: String?,
        listener: Listener
    ) {
        // Only HAVE_COMPLETED becomes true; HAVE_NOT_COMPLETED and any other AddresseesType become
        // false.
        userRepository.getAssignees(
            networkEid,
            parentEid,
            groupEid,
            addresseesType == UserRepository.AddresseesType.HAVE_COMPLETED,
            offset,
            limit,
            keyword,
            { users, total -> listener.onSuccess(users!!, total) },
            { error -> listener.onError(error!!) }
        )
    }

    private fun getAudience(
        networkEid: String?,
        parentEid: String?,
        filter: MessageResponse.RsvpStatus?,
        offset: Int,
        limit: Int,
        listener: Listener
    ) {
        val filterString = filter?.toString()?.lowercase(Locale.US)
        userRepository.getMessageAudience(
            networkEid,
            parentEid,
            filterString,
            offset,
            limit,
            { users, total -> listener.onSuccess(users!!, total) },
            { error -> listener.onError(error!!) }
        )
    }

    // Birthdays take only the network id and the paging values, and no id is checked before the
    // call.
    private fun getBirthdays(networkEid: String?, offset: Int, limit: Int, listener: Listener) {
        userRepository.getBirthdays(
            networkEid,
            offset,
            limit,
            { users, total -> listener.onSuccess(users!!, total) },
            { error -> listener.onError(error!!) }
        )
    }
}
