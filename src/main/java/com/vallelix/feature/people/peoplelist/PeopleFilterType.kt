package com.vallelix.feature.people.peoplelist

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Which people the list shows; kept as a fragment argument, so it is Parcelable.
 */
sealed class PeopleFilterType : Parcelable {
    @Parcelize
    data object AllPeople : PeopleFilterType()

    @Parcelize
    data object DefaultRecipient : PeopleFilterType()

    @Parcelize
    data class Group(val groupId: String) : PeopleFilterType()
}
