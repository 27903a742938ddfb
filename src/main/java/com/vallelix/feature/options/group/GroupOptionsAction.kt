/*
 * Actions for the group options screen; LoadData carries the group and network eids.
 */
package com.vallelix.feature.options.group

sealed class GroupOptionsAction {
    data class LoadData(
        val groupEid: String,
        val networkEid: String
    ) : GroupOptionsAction()
}
