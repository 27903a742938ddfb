package com.vallelix.feature.groupselection.recipients

import com.vallelix.module.data.model.domain.MessageModel
import com.vallelix.storage.repository.RecipientGroupRepository.GroupRecipientType

/** Loads the first page of business units; nothing is loaded without a message type. */
internal suspend fun loadRootBusinessUnits(interactor: GroupSelectionForRecipientPickerInteractor, messageType: MessageModel.Type?) {
    messageType?.let { interactor.loadRootRecipientGroupsUseCase(it, GroupRecipientType.BUSINESS_UNITS) }
}

/** Loads the first page of departments; nothing is loaded without a message type. */
internal suspend fun loadRootDepartments(interactor: GroupSelectionForRecipientPickerInteractor, messageType: MessageModel.Type?) {
    messageType?.let { interactor.loadRootRecipientGroupsUseCase(it, GroupRecipientType.DEPARTMENTS) }
}

/** Loads the first page of basic groups; nothing is loaded without a message type. */
internal suspend fun loadRootGroups(interactor: GroupSelectionForRecipientPickerInteractor, messageType: MessageModel.Type?) {
    messageType?.let { interactor.loadRootRecipientGroupsUseCase(it, GroupRecipientType.GROUPS) }
}
