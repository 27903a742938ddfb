/*
 * Builds the list of group options open to the user. It reads the group once from the repository,
 * keeps each option type whose availability rule passes for that group, and pairs each kept type
 * with the group type and its localized name for the given network.
 */
package com.vallelix.feature.options.group

import com.vallelix.extensions.filterSome
import com.vallelix.module.data.model.domain.GroupOptionModel
import com.vallelix.module.data.model.domain.GroupOptionType
import com.vallelix.module.data.model.domain.LocalizedGroupType
import com.vallelix.storage.repository.GroupRepository
import com.vallelix.usecase.GetGroupTypesUseCase
import kotlinx.coroutines.flow.first

@Deprecated(message = "")
class GetGroupOptionsUseCase(
    private val groupRepository: GroupRepository,
    private val getGroupTypesUseCase: GetGroupTypesUseCase
) {
    suspend fun execute(groupEid: String, networkEid: String): List<GroupOptionModel> {
        // Suspends until the flow emits a value that passes filterSome; first() then stops
        // collecting, so later changes to the group are not picked up.
        val model = groupRepository.getGroupFlow(groupEid).filterSome().first()
        return GroupOptionType.entries.filter { it.isAvailable(model) }.map {
            GroupOptionModel(
                it,
                model.groupType,
                LocalizedGroupType.parse(getGroupTypesUseCase.getGroupTypeName(networkEid, model.groupType.type))
            )
        }
    }
}
