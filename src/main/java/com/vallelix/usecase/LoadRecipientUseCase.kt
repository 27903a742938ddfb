/*
 * Resolves the group a message of a given type should go to within a network. When the recipient
 * id equals the network id, the default-recipient use case is used. Otherwise the group is fetched
 * from GroupService and kept only if it grants the posting permission for that message type. If it
 * does not, the default recipient is used instead. The default group can also be loaded directly
 * as a GroupModel.
 */
package com.vallelix.usecase

import com.vallelix.api.webservice.GroupService
import com.vallelix.module.data.model.hasPermission
import com.vallelix.module.data.model.domain.GroupModel
import com.vallelix.module.data.model.domain.MessageModel
import com.vallelix.module.data.model.domain.RecipientGroupModel
import com.vallelix.module.data.model.domain.toModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

class LoadRecipientUseCase(
    private val loadDefaultRecipientUseCase: LoadDefaultRecipientUseCase,
    private val groupService: GroupService
) {

    fun executeCo(
        networkEid: String,
        recipientEid: String,
        messageType: MessageModel.Type
    ): Flow<RecipientGroupModel?> {
        return if (networkEid == recipientEid) {
            // The default use case emits pairs, and only the first component is passed on as the
            // recipient.
            loadDefaultRecipientUseCase.executeCo(networkEid, messageType).map { it.first }
        } else {
            getGroupRecipientCo(networkEid, recipientEid, messageType)
        }
    }

    private fun getGroupRecipientCo(
        networkEid: String,
        recipientEid: String,
        messageType: MessageModel.Type
    ): Flow<RecipientGroupModel?> {
        return flow {
            emit(
                groupService.getRecipientGroupCo(networkEid, recipientEid)
            )
        }
            .map { groupResponse ->
                val permission = when (messageType) {
                    // NEWS needs "post_news" and POLL needs "post_poll". Other types get a null
                    // permission, so their group is never dropped.
                    MessageModel.Type.NEWS -> "post_news"
                    MessageModel.Type.POLL -> "post_poll"
                    else -> null
                }
                // Drop the group when posting this message type to it is not permitted
                groupResponse
                    .takeIf {
                        // For example, a POLL sent to a group lacking "post_poll" maps to null
                        // here.
                        permission.isNullOrBlank() || it.hasPermission(permission)
                    }
                    ?.toModel()
            }
            .flatMapLatest { groupModel ->
                if (groupModel == null) {
                    // A dropped group falls back to the network's default recipient. The upstream
                    // emits once, so flatMapLatest switches at most once.
                    loadDefaultRecipientUseCase
                        .executeCo(networkEid, messageType)
                        .map { it.first }
                } else {
                    flowOf(groupModel)
                }
            }
    }

    fun getDefaultRecipient(
        networkEid: String
    ): Flow<GroupModel> {
        // The service is called on each collection, and the result is mapped without any
        // permission check.
        return flow {
            emit(
                groupService.getDefaultRecipient(networkEid)
            )
        }
            .map { it.toModel() }
    }
}
