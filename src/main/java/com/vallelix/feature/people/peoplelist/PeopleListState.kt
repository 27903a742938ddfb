/*
 * Immutable people list screen state holding the selected filter group, its filter kind,
 * enterprise flag and latest error.
 */
package com.vallelix.feature.people.peoplelist

import com.vallelix.module.data.model.domain.GroupModel
import com.vallelix.ui.state.UiStateWithId
import com.vallelix.ui.state.UiStateWithIdDelegate
import com.vallelix.viewmodel.rx.OneShot

/**
 * UiStateWithId members come from a new delegate built for every instance, including each copy.
 */
data class PeopleListState(
    val filterGroup: GroupModel?,
    val error: OneShot<Throwable>,
    val isEnterprise: Boolean,
    val peopleFilterType: PeopleFilterType = PeopleFilterType.DefaultRecipient
) : UiStateWithId by UiStateWithIdDelegate()
