/*
 * Turns each incoming string into a ReturnSelectedGroups result that combines the currently
 * selected groups with the group types looked up for that string.
 */
package com.vallelix.feature.groupselection.recipients

import com.vallelix.feature.groupselection.GroupSelectionResult
import kotlinx.coroutines.flow.FlowCollector

class FinishSelectionMapCollector(
    private val collector: FlowCollector<GroupSelectionResult>,
    private val interactor: GroupSelectionForRecipientPickerInteractor
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        // The selected groups are read again for every value, so each result shows the repository
        // as it is at that moment.
        val selectedGroups = interactor.recipientGroupRepository.getSelectedGroups()
        // The incoming string is used only as the lookup input for group types.
        val groupTypes = interactor.getGroupTypesUseCase.getGroupTypes(value)
        collector.emit(GroupSelectionResult.RecipientResult.ReturnSelectedGroups(selectedGroups, groupTypes))
    }
}
