/*
 * Converts journey API responses into domain models, and domain models into the UI models used by
 * the journey detail screens. The response mapper picks one translation and attaches translated
 * titles to the journey, its steps and its quiz questions by matching eid. The UI mapper instead
 * takes its translation from the caller, along with translation state and language codes. Status,
 * step type and progress are derived from raw strings and counts in the response by the private
 * helpers at the end.
 */
package com.vallelix.feature.journeys

import com.vallelix.feature.journeys.detail.JourneyStepUiModel
import com.vallelix.feature.journeys.detail.JourneysUiModel
import com.vallelix.feature.journeys.detail.QuestionUiModel
import com.vallelix.feature.journeys.detail.QuizUiModel
import com.vallelix.feature.journeys.quiz.asModel
import com.vallelix.module.data.model.api.response.JourneyResponse
import com.vallelix.module.data.model.domain.JourneyStatus
import com.vallelix.module.data.model.domain.JourneysModel
import com.vallelix.module.data.model.domain.QuestionModel
import com.vallelix.module.data.model.domain.StepType
import com.vallelix.ui.models.JourneyTranslationUiModel
import com.vallelix.ui.models.TranslationState

fun JourneyResponse.asModel(): JourneysModel {
    // Only the first translation whose status is "success" is used and any others are ignored;
    // with none, every translated field below stays null.
    val translation = translations?.firstOrNull { it.status == "success" }
    // Keyed by eid so each step finds its translated title in one lookup; if eids repeat,
    // associateBy keeps the last entry.
    val translatedSteps = translation?.fields?.steps?.associateBy { it.eid }
    // Passed on to the quiz mapper, which matches questions to translations by eid.
    val translatedQuestions = translation?.fields?.meta?.quiz

    // A journey whose progressStatus is "new" gets isNew true and, since only "completed" maps to
    // COMPLETED, status TO_COMPLETE.
    return JourneysModel(
        eid = eid,
        title = title,
        backgroundColor = backgroundColor,
        isNew = this.meta.progress.progressStatus == "new",
        status = mapStatus(this),
        progress = calculateProgress(),
        totalSteps = meta.progress.totalSteps,
        completedSteps = meta.progress.completedSteps,
        assignedDate = this.meta.progress.enrolledAt,
        startedDate = this.meta.progress.startedAt,
        completionDate = this.meta.progress.completedAt,
        createdDate = this.createdAt,
        imageUrl = this.backgroundImageUrl,
        steps = this.steps.map { step ->
            JourneysModel.StepsModel(
                status = mapStatus(step),
                type = mapStepType(step),
                title = step.title,
                eid = step.eid,
                translatedTitle = translatedSteps?.get(step.eid)?.title
            )
        },
        quiz = this.meta.quiz?.asModel(translatedQuestions),
        translatedTitle = translation?.fields?.title,
        translationLanguageCode = translation?.languageCode,
        originalLanguageCode = this.languageCode
    )
}

/**
 * Translated titles come only from the translation argument, not from translatedTitle already on
 * the model, so they are null whenever the caller passes no translation.
 */
fun JourneysModel.asUiModel(
    translation: JourneyTranslationUiModel? = null,
    translationState: TranslationState,
    shouldApplyAutoTranslation: Boolean,
    originalLanguage: String?,
    translationLanguage: String?
) = JourneysUiModel(
    eid = eid,
    title = title,
    translatedTitle = translation?.title,
    backgroundColor = backgroundColor,
    isNew = isNew,
    status = status,
    progress = progress,
    totalSteps = totalSteps,
    completedSteps = completedSteps,
    assignedDate = assignedDate,
    startedDate = startedDate,
    completionDate = completionDate,
    createdDate = createdDate,
    imageUrl = imageUrl,
    steps = steps.map { step ->
        step.asUiModel(translation = translation?.steps?.find { it.eid == step.eid })
    },
    quiz = quiz?.asUiModel(),
    translationState = translationState,
    shouldApplyAutoTranslation = shouldApplyAutoTranslation,
    originalLanguage = originalLanguage,
    translationLanguage = translationLanguage
)

/**
 * isDone is true only for COMPLETED; every other status shows as not done.
 */
private fun JourneysModel.StepsModel.asUiModel(
    translation: JourneyTranslationUiModel.StepTranslationUiModel? = null
) = JourneyStepUiModel.Step(
    title = title,
    translatedTitle = translation?.title,
    type = type,
    isDone = status == JourneyStatus.COMPLETED,
    stepEid = eid
)

fun JourneysModel.QuizModel.asUiModel() = QuizUiModel(
    totalQuestions = totalQuestions,
    chosenCorrectly = chosenCorrectly,
    questions = questions.map { it.asUiModel() }
)

/**
 * Translated fields are copied from the domain question unchanged, as set when the response was
 * mapped.
 */
private fun QuestionModel.asUiModel() = QuestionUiModel(
    eid = eid,
    title = title,
    description = description,
    choices = choices.map { it.asUiModel() },
    submittedChoice = submittedChoice?.asUiModel(),
    correctChoice = correctChoice?.asUiModel(),
    translatedTitle = translatedTitle,
    translatedDescription = translatedDescription,
    translationLanguageCode = translationLanguageCode,
    originalLanguageCode = originalLanguageCode
)

private fun QuestionModel.ChoiceModel.asUiModel() = QuestionUiModel.ChoiceUiModel(
    eid = eid,
    text = text,
    translatedText = translatedText
)

/**
 * Returns the completed share of steps as a fraction, not a percentage: 3 of 4 steps gives 0.75.
 */
private fun JourneyResponse.calculateProgress(): Float {
    val percexntageProgress = (this.meta.progress.completedSteps.toFloat() / this.meta.progress.totalSteps.toFloat())
    // Zero completed of zero total divides to NaN, which is returned as 0.
    return percexntageProgress.takeIf { !it.isNaN() } ?: 0.0f
}

/**
 * Any progressStatus other than "completed", including "new", maps to TO_COMPLETE.
 */
private fun mapStatus(response: JourneyResponse) = when (response.meta.progress.progressStatus) {
    "completed" -> JourneyStatus.COMPLETED
    else -> JourneyStatus.TO_COMPLETE
}

private fun mapStatus(step: JourneyResponse.Step) = when (step.completionStatus) {
    "completed" -> JourneyStatus.COMPLETED
    else -> JourneyStatus.TO_COMPLETE
}

/**
 * Every step type other than "question" is treated as a page.
 */
private fun mapStepType(step: JourneyResponse.Step) = when (step.type) {
    "question" -> StepType.QUESTION
    else -> StepType.PAGE
}

private fun JourneyResponse.Quiz.asModel(translatedQuestions: JourneyResponse.QuizTranslation?): JourneysModel.QuizModel {
    // A question with no translation of the same eid gets null and keeps only its original text.
    val questionTranslations = translatedQuestions?.questions?.associateBy { it.eid }
    return JourneysModel.QuizModel(
        totalQuestions = totalQuestions,
        chosenCorrectly = chosenCorrectly,
        questions = questions.map { question ->
            question.asModel(questionTranslations?.get(question.eid))
        }
    )
}
