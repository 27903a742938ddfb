/*
 * Sealed set of outcomes for loading group details: a loaded model that may be null, an
 * in-progress marker, or a failure carrying its throwable.
 */
package com.vallelix.feature.groups

import com.vallelix.ui.models.GroupAboutUiModel
import com.vallelix.viewmodel.rx.Result

sealed interface GroupDetailsResult : Result {

    data class GroupDetailsLoaded(val groupAboutUiModel: GroupAboutUiModel?) : GroupDetailsResult

    data object Loading : GroupDetailsResult {
        override fun toString() = "Loading"
    }

    data class Error(val throwable: Throwable) : GroupDetailsResult
}
