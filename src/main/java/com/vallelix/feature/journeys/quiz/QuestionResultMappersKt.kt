/*
 * Maps a question result response to a QuestionModel. The translated texts come from a separately
 * supplied translation response, not from the result itself.
 */
@file:JvmName("QuestionResultMappersKt")

package com.vallelix.feature.journeys.quiz

import com.vallelix.module.data.model.api.response.JourneyResponse
import com.vallelix.module.data.model.api.response.QuestionResultResponse
import com.vallelix.module.data.model.domain.QuestionModel

fun QuestionResultResponse.asModel(question: JourneyResponse.QuestionTranslationResponse?): QuestionModel {
    return QuestionModel(
        eid = eid,
        title = title,
        description = description,
        choices = emptyList(),
        submittedChoice = submittedChoice?.asModel(question?.submittedChoice?.text),
        correctChoice = correctChoice?.asModel(question?.correctChoice?.text),
        translatedTitle = question?.title,
        translatedDescription = question?.description
    )
}

private fun QuestionResultResponse.Choice.asModel(translatedText: String?) = QuestionModel.ChoiceModel(
    eid = eid,
    text = text,
    translatedText = translatedText
)
