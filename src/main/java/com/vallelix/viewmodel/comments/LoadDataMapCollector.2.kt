package com.vallelix.viewmodel.comments

import com.gojuno.koptional.Optional
import com.vallelix.module.data.model.domain.RestrictableModel
import com.vallelix.storage.repository.featuretoggle.FeatureToggleModel

import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps each upstream triple to whether new comments may be posted; the Unit element carries no
 * data and is ignored.
 */
internal class LoadDataMapCollector(private val downstream: FlowCollector<Boolean>) :
    FlowCollector<Triple<Unit, Optional<RestrictableModel.State>, FeatureToggleModel>> {
    override suspend fun emit(value: Triple<Unit, Optional<RestrictableModel.State>, FeatureToggleModel>) {
        // An absent restriction state yields false, so comments stay disabled until a state is
        // known.
        val restriction = value.second.toNullable()
        // With separated comments and reactions only the comment restriction applies
        val allowNewComments = if (value.third.separateCommentsAndReaction) {
            restriction != null && !restriction.isCommentDisabled
        } else {
            restriction != null && !restriction.isCommentsAndReactionDisabled
        }
        downstream.emit(allowNewComments)
    }
}
