/*
 * Screen actions: Init sets the parent by eid and type; SelectFilter changes the filter.
 */
package com.vallelix.feature.files

import com.vallelix.viewmodel.rx.Action

sealed class FilesScreenAction: Action {
    data class Init(
        val parentEid: String,
        val parentType: FilesParentType,
    ) : FilesScreenAction()

    data class SelectFilter(val filter: FilesFilter) : FilesScreenAction()
}
