/*
 * Maps a raw group type string to a GenericGroup for one network, exposed both as an RxJava Maybe
 * and as a coroutine Flow. Both paths call the same lookup and yield no value when it returns
 * null.
 */
package com.vallelix.usecase

import com.gojuno.koptional.rxjava3.filterSome
import com.gojuno.koptional.toOptional
import com.vallelix.module.data.model.domain.GroupType
import com.vallelix.module.data.model.domain.LocalizedGroupType
import com.vallelix.usecase.model.GenericGroup
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flow

class GetLocalizedGroupUseCase internal constructor(
    private val getGroupTypesUseCase: GetGroupTypesUseCase,
) {
    fun execute(networkEid: String, groupType: String): Maybe<GenericGroup> {
        // The lookup runs lazily on each subscription; a null result becomes an empty Optional,
        // which filterSome turns into a Maybe that completes without a value.
        val singleOptional = Single.fromCallable { getLocalizedGroupType(groupType, networkEid).toOptional() }
        return singleOptional.filterSome()
    }

    fun executeCo(networkEid: String, groupType: String) = flow {
        emit(getLocalizedGroupType(groupType, networkEid))
    }.filterNotNull()

    private fun getLocalizedGroupType(groupTypeRaw: String, networkEid: String): GenericGroup? {
        return when (val groupType = GroupType.parse(groupTypeRaw)) {
            GroupType.PRIVATE,
            GroupType.RESTRICTED,
            GroupType.PUBLIC,
            GroupType.SECRET,
            GroupType.NETWORK,
            GroupType.BASIC -> GenericGroup.Basic(groupType)

            GroupType.ORGANIZATION,
            GroupType.BUSINESS_UNIT,
            GroupType.LOCAL_DEPARTMENT,
            GroupType.DEPARTMENT -> {
                val rawData = getGroupTypesUseCase.getGroupTypeName(networkEid, groupType.type)
                // Organizational types need a localized name for the network; if that name does
                // not parse, the whole result is null rather than a partial group.
                val orgType = LocalizedGroupType.parse(rawData) ?: return null
                GenericGroup.Organizational(groupType, orgType)
            }

            GroupType.UNKNOWN -> null
        }
    }
}
