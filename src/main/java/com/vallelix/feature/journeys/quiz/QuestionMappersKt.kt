/*
 * Maps a question API response to a QuestionModel. Text from the first translation whose status is
 * "success" is attached to the title, the description, each listed choice, and the submitted and
 * correct choices.
 */
@file:JvmName("QuestionMappersKt")

package com.vallelix.feature.journeys.quiz

import com.vallelix.module.data.model.api.response.QuestionResponse
import com.vallelix.module.data.model.domain.QuestionModel

fun QuestionResponse.asModel(): QuestionModel {
    // Only the first successful translation is used. If there is none, every translated field and
    // the translation language code stay null.
    val successfulTranslation = translations?.find { it.status == "success" }
    // Indexing by eid lets each choice find its own translation, and with duplicate eids the last
    // one wins.
    val translatedChoices = successfulTranslation?.fields?.choices?.associateBy { it.eid }

    return QuestionModel(
        eid = eid,
        title = title,
        description = description,
        choices = choices?.map { it.asModel(translatedChoices?.get(it.eid)) } ?: listOf(),
        submittedChoice = submittedChoice?.asModel(successfulTranslation?.fields?.submittedChoice),
        correctChoice = correctChoice?.asModel(successfulTranslation?.fields?.correctChoice),
        translatedTitle = successfulTranslation?.fields?.title,
        translatedDescription = successfulTranslation?.fields?.description,
        translationLanguageCode = successfulTranslation?.languageCode,
        originalLanguageCode = languageCode
    )
}

private fun QuestionResponse.Choice.asModel(choiceTranslation: QuestionResponse.ChoiceTranslation?) =
    QuestionModel.ChoiceModel(
        eid = eid,
        text = text,
        translatedText = choiceTranslation?.text
    )
