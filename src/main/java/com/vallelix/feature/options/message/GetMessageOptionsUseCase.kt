/*
 * Builds the list of options offered for one message. The network is resolved synchronously first.
 * Then the message, its active translation and the combined feature toggles are merged into one
 * flow, only the first combined value is taken, and each option type in the enum is checked
 * against the rule factory. Options that pass become models carrying the message's id, type and
 * author, plus the pin expiry for pin-related options.
 */
package com.vallelix.feature.options.message

import com.vallelix.dagger.IoDispatcher
import com.vallelix.extensions.filterSome
import com.vallelix.module.data.model.api.response.NetworkResponse
import com.vallelix.module.data.model.domain.HasAuthorModel
import com.vallelix.module.data.model.domain.HasPinModel
import com.vallelix.module.data.model.domain.MessageModel
import com.vallelix.module.data.model.domain.MessageOptionModel
import com.vallelix.module.data.model.domain.OptionType
import com.vallelix.module.data.model.domain.TranslationModel
import com.vallelix.storage.repository.MessageRepository
import com.vallelix.storage.repository.featuretoggle.FeatureToggleRepositoryCo
import com.vallelix.storage.repository.message.MessageTranslationRepository
import com.vallelix.usecase.GetNetworkUseCase
import com.vallelix.usecase.translation.GetMessageActiveTranslationUseCase
import com.vallelix.util.combineLatestWithTriple
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.take

/**
 * The dependencies are used only within execute and its helpers; the class keeps no state between
 * calls.
 */
class GetMessageOptionsUseCase(
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
    private val messageRepository: MessageRepository,
    private val translationRepository: MessageTranslationRepository,
    private val getNetworkUseCase: GetNetworkUseCase,
    private val messageOptionsRuleFactory: MessageOptionsRuleFactory,
    private val featureToggleRepositoryCo: FeatureToggleRepositoryCo,
    private val getMessageActiveTranslationUseCase: GetMessageActiveTranslationUseCase,
) {

    /**
     * Emits a single list and completes, because take(1) stops after the first combined emission;
     * later changes to the message, translation or toggles are not reflected.
     */
    fun execute(messageEid: String, networkEid: String, ignoringOptions: Set<OptionType>): Flow<List<MessageOptionModel>> {
        // An unknown network short-circuits to a flow emitting one empty list, without touching
        // the repositories.
        val network = getNetworkUseCase.getNetwork(networkEid)
            ?: return flowOf(emptyList())

        // flowOn moves the upstream flows and the mapping onto the IO dispatcher; the collector's
        // own context is unchanged.
        return combineLatestWithTriple(
            messageRepository.getMessageByEidFlow(messageEid).filterSome(),
            getMessageTranslation(messageEid),
            featureToggleRepositoryCo.getCombinedTogglesFlow(),
        ).take(1)
            .map { (messageModel, translation, featureToggles) ->
                messageModel.toOptions(
                    network = network,
                    translations = translation,
                    ignoringOptions = ignoringOptions,
                    isDuplicateNewsEnabled = featureToggles.duplicateNews,
                    isSeparateCommentsAndReaction = featureToggles.separateCommentsAndReaction,
                )
            }
            .flowOn(ioDispatcher)
    }

    private fun getMessageTranslation(messageEid: String): Flow<TranslationModel?> {
        return getMessageActiveTranslationUseCase.execute(messageEid)
    }

    /**
     * Builds the rule for one type from all the given context and returns its isAllowed verdict.
     */
    private fun isOptionAvailable(
        optionType: OptionType,
        messageModel: MessageModel,
        network: NetworkResponse,
        translations: TranslationModel?,
        ignoringOptions: Set<OptionType>,
        isDuplicateNewsEnabled: Boolean,
        isSeparateCommentsAndReaction: Boolean,
    ): Boolean = messageOptionsRuleFactory
        .provideRule(
            type = optionType,
            messageModel = messageModel,
            network = network,
            translations = translations,
            ignoringOptions = ignoringOptions,
            isDuplicateNewsEnabled = isDuplicateNewsEnabled,
            separateCommentsAndReaction = isSeparateCommentsAndReaction,
        )
        .isAllowed

    /**
     * Walks every option type in declaration order. A type listed in ignoringOptions is dropped
     * before its rule is built, and the same set is still passed to the rules of the other types.
     * For example, ignoring UNPIN skips its rule entirely.
     */
    private fun MessageModel.toOptions(
        network: NetworkResponse,
        translations: TranslationModel?,
        ignoringOptions: Set<OptionType>,
        isDuplicateNewsEnabled: Boolean,
        isSeparateCommentsAndReaction: Boolean,
    ): List<MessageOptionModel> = OptionType
        .entries
        .filter { optionType ->
            !ignoringOptions.contains(optionType) && isOptionAvailable(
                optionType = optionType,
                messageModel = this,
                network = network,
                translations = translations,
                ignoringOptions = ignoringOptions,
                isDuplicateNewsEnabled = isDuplicateNewsEnabled,
                isSeparateCommentsAndReaction = isSeparateCommentsAndReaction,
            )
        }
        .map { optionType ->
            if (optionType == OptionType.UNPIN || optionType == OptionType.CONFIGURE_PIN) {
                // A message that does not implement HasPinModel still gets the option, just with a
                // null pinnedUntilDate.
                val message = this as? HasPinModel
                MessageOptionModel(
                    messageEid = eid,
                    type = optionType,
                    messageType = type,
                    authorEid = (this as? HasAuthorModel)?.authorEid,
                    pinnedUntilDate = message?.pinnedUntil,
                )
            } else {
                // Non-pin options carry no pinnedUntilDate argument; authorEid is null whenever
                // the message has no author model.
                MessageOptionModel(
                    messageEid = eid,
                    type = optionType,
                    messageType = type,
                    authorEid = (this as? HasAuthorModel)?.authorEid,
                )
            }
        }
}
