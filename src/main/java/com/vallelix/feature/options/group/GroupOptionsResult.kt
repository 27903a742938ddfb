/*
 * The two outcomes a group-options load can produce: the loaded option models, or the thrown
 * error.
 */
package com.vallelix.feature.options.group

import com.vallelix.module.data.model.domain.GroupOptionModel

sealed class GroupOptionsResult {
    data class LoadSucceed(val groupOptions: List<GroupOptionModel>) : GroupOptionsResult()
    data class Error(val throwable: Throwable) : GroupOptionsResult()
}
