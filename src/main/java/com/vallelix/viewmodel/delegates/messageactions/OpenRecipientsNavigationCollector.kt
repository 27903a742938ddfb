/*
 * Maps each recipient-bearing message to an optional navigation result, choosing the destination
 * from the recipient count and the single recipient's type and user state. Feature toggles decide
 * which profile variant the group or user screen uses. An empty Optional is emitted instead of
 * skipping, so downstream receives exactly one value per message.
 */
package com.vallelix.viewmodel.delegates.messageactions

import com.gojuno.koptional.Optional
import com.gojuno.koptional.toOptional
import com.vallelix.module.data.model.domain.HasRecipientsModel
import com.vallelix.module.data.model.domain.RecipientModel
import com.vallelix.module.data.model.domain.UserModel
import com.vallelix.ui.navigation.NavigateToGroup
import com.vallelix.ui.navigation.NavigateToRecipients
import com.vallelix.ui.navigation.NavigateToUser
import com.vallelix.ui.navigation.NavigateToUserFailed
import kotlinx.coroutines.flow.FlowCollector

internal class OpenRecipientsNavigationCollector(
    private val downstream: FlowCollector<Optional<MessageDetailResult.Navigation>>,
    private val delegate: MessageActionsInteractorDelegate,
) : FlowCollector<HasRecipientsModel> {
    override suspend fun emit(value: HasRecipientsModel) {
        val message = value
        val recipients = message.recipients
        // Blocking toggle read happens on every emission, before the recipient checks, even when
        // no navigation results.
        val toggles = delegate.featureToggleRepository.getCombinedTogglesBlocking()
        downstream.emit(
            when {
                recipients.isEmpty() -> null
                // Two or more recipients, for example three, open the recipients list for the
                // whole message whatever their types.
                recipients.size > 1 ->
                    MessageDetailResult.Navigation(
                        NavigateToRecipients(message.eid),
                    )

                recipients.first().type == RecipientModel.Type.GROUP ->
                    MessageDetailResult.Navigation(
                        NavigateToGroup(
                            recipients.first().eid,
                            toggles.groupProfileRedesign,
                        ),
                    )

                recipients.first().type == RecipientModel.Type.USER &&
                    recipients.first().userState != UserModel.UserState.ANONYMIZED ->
                    MessageDetailResult.Navigation(
                        NavigateToUser(
                            recipients.first().eid,
                            toggles.userProfileRedesign,
                        ),
                    )

                // Anonymized users get a failure navigation rather than a profile; any other
                // recipient type falls through to an empty result.
                recipients.first().type == RecipientModel.Type.USER &&
                    recipients.first().userState == UserModel.UserState.ANONYMIZED ->
                    MessageDetailResult.Navigation(
                        NavigateToUserFailed(ReasonNavigateFailed.UserAnonymized),
                    )

                else -> null
            }.toOptional(),
        )
    }
}
