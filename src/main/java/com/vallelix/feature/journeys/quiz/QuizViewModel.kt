/*
 * Turns UI calls into QuizAction values and posts them to the CoViewModel base, which was given
 * the QuizInteractor at construction. QuizResult values are folded by stateReducer into a new
 * QuizState copy, starting from getDefaultState. QuizLoaded is the only result that rebuilds
 * question content. It maps every choice and the submitted choice through QuestionMappers,
 * matching translations by choice eid. Each other result changes a single field.
 */
package com.vallelix.feature.journeys.quiz

import com.vallelix.module.data.model.domain.QuestionModel
import com.vallelix.ui.models.TranslationState
import com.vallelix.viewmodel.coroutines.CoViewModel
import com.vallelix.viewmodel.rx.OneShot

class QuizViewModel(
    private val quizMappers: QuestionMappers,
    interactor: QuizInteractor,
) : CoViewModel<QuizAction, QuizResult, QuizState>(interactor) {
    /**
     * Before any result arrives there is no quiz and the choices list is empty. The translation
     * state is ORIGINAL, every flag is false and every OneShot field is empty.
     */
    override fun getDefaultState(): QuizState = QuizState(
        quiz = null,
        submittedAnswer = null,
        choices = emptyList(),
        isLoading = false,
        isTranslating = false,
        isTranslationEnabled = false,
        translationState = TranslationState.ORIGINAL,
        shouldApplyAutoTranslation = false,
        translationTitle = null,
        translationDescription = null,
        originalLanguage = null,
        translationLanguage = null,
        onAnswerSubmitted = OneShot.empty(),
        triggerInstantManualTranslation = OneShot.empty(),
        error = OneShot.empty(),
    )

    /**
     * Each branch copies prevState, so fields a result does not carry keep their values. For
     * example, IsLoading(true) changes only isLoading and leaves the loaded choices in place.
     */
    override fun stateReducer(): (QuizState, QuizResult) -> QuizState = { prevState, result ->
        when (result) {
            is QuizResult.QuizLoaded -> {
                // Null pairs are dropped, and each remaining pair maps a choice eid to its
                // translated text. If two pairs share an eid, associate keeps the last one.
                val choiceTranslationsMap = result.translationChoiceTexts.filterNotNull().associate { it.first to it.second }

                val quizModel = result.quiz
                // A null quiz or a null choice list yields an empty list, so choices is never
                // null.
                val choices = quizModel?.choices
                    ?.map { choice ->
                        quizMappers.toUiModel(
                            choiceModel = choice,
                            correctChoice = quizModel.correctChoice,
                            translation = choiceTranslationsMap[choice.eid],
                        )
                    }.orEmpty()

                // Mapped the same way as the list entries, so it carries the same correctChoice
                // and translation. It is null when quiz or submittedChoice is null.
                val submittedAnswer = quizModel?.submittedChoice?.let { choice ->
                    quizMappers.toUiModel(
                        choiceModel = choice,
                        correctChoice = quizModel.correctChoice,
                        translation = choiceTranslationsMap[choice.eid],
                    )
                }

                // isLoading, isTranslating, onAnswerSubmitted and error are not set here and keep
                // their previous values. triggerInstantManualTranslation is rebuilt on every load
                // and holds Unit only when the result's flag is true.
                prevState.copy(
                    quiz = quizModel,
                    submittedAnswer = submittedAnswer,
                    choices = choices,
                    isTranslationEnabled = result.isTranslationEnabled,
                    translationState = result.translationState,
                    shouldApplyAutoTranslation = result.shouldApplyAutoTranslation,
                    translationTitle = result.translationTitle,
                    translationDescription = result.translationDescription,
                    originalLanguage = result.originalLanguage,
                    translationLanguage = result.translationLanguage,
                    triggerInstantManualTranslation = if (result.triggerInstantManualTranslation) OneShot(Unit) else OneShot.empty(),
                )
            }
            is QuizResult.IsLoading -> prevState.copy(isLoading = result.isLoading)
            is QuizResult.IsTranslating -> prevState.copy(isTranslating = result.isTranslating)
            is QuizResult.AnswerSubmitted -> prevState.copy(onAnswerSubmitted = OneShot(result.hasCompleted))
            is QuizResult.Error -> prevState.copy(error = OneShot(result.throwable))
        }
    }

    /**
     * Each public method only wraps its arguments in the matching QuizAction and posts it. Any
     * state change arrives later through stateReducer.
     */
    fun subscribeToData(journeyEid: String, stepEid: String) =
        postAction(
            QuizAction.SubscribeToData(
                journeyEid = journeyEid,
                stepEid = stepEid,
            ),
        )

    fun fetchQuiz(journeyEid: String, stepEid: String) =
        postAction(QuizAction.FetchQuiz(journeyEid = journeyEid, stepEid = stepEid))

    /**
     * The choice is identified by its eid. The hasCompleted value of an AnswerSubmitted result is
     * what lands in onAnswerSubmitted.
     */
    fun submitAnswer(journeyEid: String, stepEid: String, choiceEid: String) =
        postAction(QuizAction.SubmitAnswer(journeyEid = journeyEid, stepEid = stepEid, choiceEid = choiceEid))

    fun translateQuestion(journeyEid: String, stepEid: String) =
        postAction(QuizAction.TranslateQuestion(journeyEid = journeyEid, stepEid = stepEid))

    /**
     * Unlike the other calls, this takes no step eid, only the journey eid and the requested
     * TranslationState.
     */
    fun toggleTranslation(journeyEid: String, translationState: TranslationState) =
        postAction(QuizAction.ToggleTranslation(journeyEid = journeyEid, translationState = translationState))
}
