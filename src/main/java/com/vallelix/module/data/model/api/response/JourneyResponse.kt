/*
 * Describes a journey as the API returns it, as nested immutable data classes filled by Gson. Only
 * EID, _meta and language have explicit JSON keys. Every other field is matched by its property
 * name.
 */
package com.vallelix.module.data.model.api.response

import com.google.gson.annotations.SerializedName
import java.time.ZonedDateTime

/**
 * Implements IApiObject through the eid and type overrides. Translations and languageCode are
 * nullable and may be absent.
 */
data class JourneyResponse(
    @SerializedName("EID")
    override val eid: String,
    override val type: String,
    val networkEID: String,
    val title: String,
    val status: String,
    val backgroundColor: String,
    val createdAt: ZonedDateTime,
    val backgroundImageUrl: String,
    val steps: List<Step>,
    @SerializedName("_meta") val meta: Meta,
    val translations: List<Translation>? = null,
    @SerializedName("language") val languageCode: String? = null,
) : IApiObject {
    data class Step(
        @SerializedName("EID") val eid: String,
        val type: String,
        val completionStatus: String,
        val title: String,
    )

    data class Meta(
        val progress: Progress,
        val quiz: Quiz?,
    )

    /**
     * Step counts are stored as sent; no ratio is computed here.
     */
    data class Progress(
        val progressStatus: String,
        val enrolledAt: ZonedDateTime,
        val startedAt: ZonedDateTime?,
        val completedAt: ZonedDateTime?,
        val totalSteps: Int,
        val completedSteps: Int,
    )

    /**
     * Quiz is nullable in Meta, so a journey can have no quiz results.
     */
    data class Quiz(
        val totalQuestions: Int,
        val chosenCorrectly: Int,
        val questions: List<QuestionResultResponse>,
    )

    /**
     * Fields, errorMessage and errorCode are optional, so an entry can carry only status and
     * label.
     */
    data class Translation(
        val status: String,
        val source: String,
        val fields: Fields? = null,
        val languageCode: String?,
        val label: String,
        val errorMessage: String? = null,
        val errorCode: String? = null,
    )

    data class Fields(
        val title: String,
        val steps: List<StepTranslation>,
        @SerializedName("_meta") val meta: MetaTranslation,
    )

    /**
     * Uses the same EID key as Step, so a translated title can be paired with its step.
     */
    data class StepTranslation(
        @SerializedName("EID") val eid: String,
        val title: String,
    )

    data class MetaTranslation(
        val quiz: QuizTranslation?,
    )

    data class QuizTranslation(
        val questions: List<QuestionTranslationResponse>,
    )

    data class QuestionTranslationResponse(
        @SerializedName("EID") val eid: String,
        val title: String,
        val description: String?,
        val correctChoice: QuestionResponse.ChoiceTranslation?,
        val submittedChoice: QuestionResponse.ChoiceTranslation?,
    )
}
