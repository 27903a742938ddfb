/*
 * Lists the ways a group selection screen can be opened, as a Parcelable sealed hierarchy so a
 * choice can be written to a Parcel. Each variant either keeps the base defaults or overrides
 * title alone; none overrides isMultipleSelection, so it is false for every variant.
 */
package com.vallelix.feature.groupselection

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class GroupSelectionCollectionType(open val title: String? = null, open val isMultipleSelection: Boolean = false) : Parcelable {

    @Parcelize
    data object PeopleFilter : GroupSelectionCollectionType()

    @Parcelize
    class RecipientPickerForNews(override val title: String) : GroupSelectionCollectionType()

    @Parcelize
    class RecipientPickerForEvents(override val title: String) : GroupSelectionCollectionType()

    @Parcelize
    class RecipientPickerForPolls(override val title: String) : GroupSelectionCollectionType()

    @Parcelize
    class RecipientPickerForUpdates(override val title: String) : GroupSelectionCollectionType()

    @Parcelize
    class RecipientPickerForTasks(val showUsers: Boolean, override val title: String) : GroupSelectionCollectionType()

    @Parcelize
    data class TaskDetailAssigneesFilter(val taskEid: String) : GroupSelectionCollectionType()
}
