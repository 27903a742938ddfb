/*
 * Models a group as a closed set of two cases: one with only a group type, the other also carrying
 * a localized group type.
 */
package com.vallelix.usecase.model

import com.vallelix.module.data.model.domain.GroupType
import com.vallelix.module.data.model.domain.LocalizedGroupType

sealed class GenericGroup {
    data class Basic(
        val groupType: GroupType
    ) : GenericGroup()

    /**
     * Holds both the raw and the localized group type, while Basic holds only the raw one.
     */
    data class Organizational(
        val groupType: GroupType,
        val localizedGroupType: LocalizedGroupType
    ) : GenericGroup()
}
