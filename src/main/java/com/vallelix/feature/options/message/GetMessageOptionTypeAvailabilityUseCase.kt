/*
 * Filters a given set of option types down to those the rule factory allows for one message and
 * network, reading two feature flags from a toggle model that may be absent.
 */
package com.vallelix.feature.options.message

import com.vallelix.module.data.model.api.response.NetworkResponse
import com.vallelix.module.data.model.domain.MessageModel
import com.vallelix.module.data.model.domain.OptionType
import com.vallelix.module.data.model.domain.TranslationModel
import com.vallelix.storage.repository.featuretoggle.FeatureToggleModel

class GetMessageOptionTypeAvailabilityUseCase(
    private val messageOptionsRuleFactory: MessageOptionsRuleFactory,
) {

    fun execute(
        messageModel: MessageModel,
        networkResponse: NetworkResponse?,
        translationOptional: TranslationModel? = null,
        optionTypes: Set<OptionType>,
        featureToggleModel: FeatureToggleModel?,
    ): List<OptionType> {
        // Without a network no rule is consulted, so every type is reported unavailable.
        networkResponse ?: return emptyList()
        // The result keeps the set's iteration order; no options are ignored here, and each
        // missing toggle counts as false.
        return optionTypes.filter { optionType ->
            messageOptionsRuleFactory.provideRule(
                type = optionType,
                messageModel = messageModel,
                network = networkResponse,
                translations = translationOptional,
                ignoringOptions = emptySet(),
                isDuplicateNewsEnabled = featureToggleModel?.duplicateNews ?: false,
                separateCommentsAndReaction = featureToggleModel?.separateCommentsAndReaction ?: false,
            ).isAllowed
        }
    }
}
