/*
 * Display data for one file group, pairing its type with an optional label and icon resource.
 */
package com.vallelix.feature.files.groups.list

import com.vallelix.module.data.model.domain.GroupType

data class FilesGroupUiModel(
    val eid: String,
    val name: String,
    val groupType: GroupType,
    val groupTypeDisplay: String?,
    val iconRes: Int
)
