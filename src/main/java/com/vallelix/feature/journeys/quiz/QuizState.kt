/*
 * Holds the quiz screen's state: the loaded question, its mapped choices and submitted answer,
 * flags for loading and translation, and the translation texts and languages. Three OneShot fields
 * carry answer submission, a manual translation trigger and errors.
 */
package com.vallelix.feature.journeys.quiz

import com.vallelix.module.data.model.domain.QuestionModel
import com.vallelix.ui.models.TranslationState
import com.vallelix.ui.state.UiStateWithId
import com.vallelix.ui.state.UiStateWithIdDelegate
import com.vallelix.viewmodel.rx.OneShot

/**
 * The nullable quiz and text fields stay null until a QuizLoaded result fills them. The
 * UiStateWithId contract is supplied by delegating to UiStateWithIdDelegate.
 */
data class QuizState(
    val quiz: QuestionModel?,
    val submittedAnswer: ChoiceUiModel?,
    val choices: List<ChoiceUiModel>,
    val isLoading: Boolean,
    val isTranslating: Boolean,
    val isTranslationEnabled: Boolean,
    val translationState: TranslationState,
    val shouldApplyAutoTranslation: Boolean,
    val translationTitle: String?,
    val translationDescription: String?,
    val originalLanguage: String?,
    val translationLanguage: String?,
    val onAnswerSubmitted: OneShot<Boolean>,
    val triggerInstantManualTranslation: OneShot<Unit>,
    val error: OneShot<Throwable>,
) : UiStateWithId by UiStateWithIdDelegate()
