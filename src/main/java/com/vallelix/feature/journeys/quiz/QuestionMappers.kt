/*
 * Converts a domain choice into a ChoiceUiModel that starts unselected and shows the given
 * translation in place of the original text.
 */
package com.vallelix.feature.journeys.quiz

import com.vallelix.module.data.model.domain.QuestionModel

class QuestionMappers {
    fun toUiModel(
        choiceModel: QuestionModel.ChoiceModel,
        correctChoice: QuestionModel.ChoiceModel?,
        translation: String? = null
    ) = ChoiceUiModel(
        eid = choiceModel.eid,
        text = translation ?: choiceModel.text,
        isSelected = false,
        isCorrectAnswer = correctChoice?.let { choiceModel.eid == it.eid }
    )
}
