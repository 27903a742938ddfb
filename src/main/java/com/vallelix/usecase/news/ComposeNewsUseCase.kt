/*
 * Publishes a news draft kept in local storage, either as a new item or as an edit of an existing
 * one. The stored draft and the feature toggles are combined once and turned into a request for
 * the news service. After the send, the flow waits briefly, asks the detail use case to refresh
 * the posted item and logs analytics from that result. It then emits the item id and whether the
 * draft had a video. The returned flow is cold, so nothing is sent until it is collected, and the
 * draft is removed through onSuccessfulCompletion after the single emission.
 */
package com.vallelix.usecase.news

import com.vallelix.api.webservice.NewsService
import com.vallelix.extensions.sendRestrictableState
import com.vallelix.module.data.model.api.response.MessageResponse.Status
import com.vallelix.feature.news.usecase.GetNewsDetailUseCase
import com.vallelix.module.data.model.api.request.MessageAttachmentRequest
import com.vallelix.module.data.model.api.request.MessageRecipientRequest
import com.vallelix.module.data.model.api.request.NewMessageRequest
import com.vallelix.module.data.model.domain.ComposeNewsModel
import com.vallelix.module.data.model.domain.NewsModel
import com.vallelix.module.data.model.domain.RecipientModel
import com.vallelix.module.data.model.domain.RestrictableModel
import com.vallelix.module.data.model.domain.UploadModel
import com.vallelix.storage.repository.CacheOptions
import com.vallelix.storage.repository.featuretoggle.FeatureToggleModel
import com.vallelix.storage.repository.featuretoggle.FeatureToggleRepositoryCo
import com.vallelix.storage.repository.message.MessageRepository
import com.vallelix.storage.repository.news.ComposeNewsRepository
import com.vallelix.usecase.kvi.AnalyticsWrapper
import com.vallelix.usecase.kvi.Event
import com.vallelix.util.collectFiles
import com.vallelix.util.collectImages
import com.vallelix.util.collectVideos
import com.vallelix.util.onSuccessfulCompletion
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.take

class ComposeNewsUseCase(
    private val newsService: NewsService,
    private val composeNewsRepository: ComposeNewsRepository,
    private val getNewsDetailUseCase: GetNewsDetailUseCase,
    private val analyticsWrapper: AnalyticsWrapper,
    private val featureToggleRepositoryCo: FeatureToggleRepositoryCo
) {

    /**
     * newsEid is the local draft key and, when editing, also the id of the item on the server.
     * combine runs only after both flows have emitted, and take(1) means later draft or toggle
     * changes never cause a second post.
     */
    fun execute(
        networkEid: String,
        newsEid: String,
        editing: Boolean
    ): Flow<Pair<String, Boolean>> = composeNewsRepository.getNewsByEidFlow(newsEid).combine(
        featureToggleRepositoryCo.getCombinedTogglesFlow()
    ) { model, toggleModel ->
        val eid =
            if (!editing) {
                // The id the server returns here, not newsEid, is the one used for the follow-up
                // fetch and the emitted pair.
                newsService.createNews(
                    networkEid,
                    generateRequest(model, toggleModel),
                ).eid
            } else {
                // The result of editNews is not read; an edit keeps the id it was given.
                newsService.editNews(
                    networkEid,
                    newsEid,
                    generateRequest(model, toggleModel),
                )
                newsEid
            }
        // Only uploads count here; a video among model.attachments would not set hasVideo.
        val hasVideo = model.uploads.any { it.uploadType == "video" }
        val hasAttachments = model.uploads.isNotEmpty() || model.attachments.isNotEmpty()
        // A scheduled item is filed under no timeline, so until its time it shows only in the
        // scheduled news list, which reads the stored news by status.
        val recipient = model.recipients.firstOrNull().takeIf { mapStatus(model.publishAt) != Status.SCHEDULED.value }
        onPostingNewsDone(
            eid,
            networkEid,
            hasAttachments,
            recipient,
            model.uploads,
            model.restrictionState
        )
        return@combine Pair(eid, hasVideo)
    }.take(1)
        .onSuccessfulCompletion {
            // Deletes by newsEid, the draft key, even when creation produced a different server
            // id.
            composeNewsRepository.deleteNews(newsEid)
        }

    private suspend fun onPostingNewsDone(
        newsEid: String,
        networkEid: String,
        hasAttachments: Boolean,
        recipient: RecipientModel?,
        uploads: List<UploadModel>,
        restrictionState: RestrictableModel.State
    ) {
        // Give the backend time to process attachments before fetching the item
        val delayMs = if (hasAttachments) 3_000L else 100L
        // The delay runs inside the combine transform, so the emission is held back as well: at
        // least 100 ms, or 3 s when the draft has uploads or attachments.
        delay(delayMs)
        sendFetchNewsItemRequest(newsEid, networkEid, recipient, uploads, restrictionState)
    }

    private fun sendFetchNewsItemRequest(
        messageEid: String,
        networkEid: String,
        recipient: RecipientModel?,
        uploads: List<UploadModel>,
        restrictionState: RestrictableModel.State
    ) {
        // A set, so a group recipient whose eid equals networkEid yields a single entry.
        val parentEids = mutableSetOf<String>()
        recipient?.run {
            eid?.let { recipientEid ->
                parentEids.add(recipientEid)
                // A group recipient adds both its own eid and the network eid. Other types add
                // only their eid, and a recipient with a null eid adds nothing.
                if (type.type == "group") {
                    parentEids.add(networkEid)
                }
            }
        }

        // The result arrives through the listener, so this call does not hold back execute's
        // emission.
        getNewsDetailUseCase.getNewsDetails(
            networkEid,
            messageEid,
            CacheOptions.UPDATE_ONLY,
            object : GetNewsDetailUseCase.Listener {
                override fun onSuccess(newsItem: NewsModel, resultOrigin: MessageRepository.ResultOrigin) {
                    // Counts come from the draft's uploads, not from the fetched item, and any
                    // other uploadType is ignored. For example, two images and one video log
                    // "Amount images" 2, "Amount videos" 1 and "Amount files" 0.
                    val videosCount = uploads.count { it.uploadType == "video" }
                    val imagesCount = uploads.count { it.uploadType == "image" }
                    val filesCount = uploads.count { it.uploadType == "file" }

                    analyticsWrapper.logEvent(
                        Event.SimpleEvent(
                            "Create a news article",
                            mapOf(
                                "Acknowledgement needed" to newsItem.isAcknowledgeable.toString(),
                                "Amount images" to imagesCount.toString(),
                                "Amount videos" to videosCount.toString(),
                                "Amount files" to filesCount.toString(),
                            )
                        )
                    )

                    // Comments and reactions are logged as separate events, each "Disable" when
                    // its flag is set and "Enable" otherwise.
                    analyticsWrapper.sendRestrictableState(
                        eventName = "Toggle comments when composing news item",
                        state = if (restrictionState.isCommentDisabled) "Disable" else "Enable"
                    )

                    analyticsWrapper.sendRestrictableState(
                        eventName = "Toggle reactions when composing news item",
                        state = if (restrictionState.isReactionDisabled) "Disable" else "Enable"
                    )
                }

                // A failed fetch logs no events and does not change the pair execute emits.
                override fun onFailure(throwable: Throwable) {
                    // no-op
                }
            },
            parentEids
        )
    }

    private fun generateRequest(model: ComposeNewsModel, featureToggleModel: FeatureToggleModel): NewMessageRequest =
        NewMessageRequest(
            messageType = "news",
            body = when {
                // With an HTML body, the plain body is sent only if the loss of formatting was
                // acknowledged, and otherwise body is null. Without an HTML body, the trimmed
                // plain body is always sent.
                !model.htmlBody.isNullOrBlank() && model.loseFormattingAcknowledged -> model.body.trim()
                !model.htmlBody.isNullOrBlank() && !model.loseFormattingAcknowledged -> null
                else -> model.body.trim()
            },
            markdownBody = null,
            isCommentable = model.restrictionState !in listOf(
                RestrictableModel.State.NOT_COMMENTABLE,
                RestrictableModel.State.NO_INTERACTIONS
            ),
            isReactable =
            if (featureToggleModel.separateCommentsAndReaction) {
                // Reactions are blocked by NOT_REACTABLE or NO_INTERACTIONS, just as comments are
                // blocked by NOT_COMMENTABLE or NO_INTERACTIONS.
                model.restrictionState !in listOf(
                    RestrictableModel.State.NOT_REACTABLE,
                    RestrictableModel.State.NO_INTERACTIONS
                )
            } else {
                // With the toggle off, isReactable is sent as null rather than as a derived true
                // or false.
                null
            },
            isAcknowledgeable = model.isAcknowledgeable,
            title = model.title.trim(),
            status = mapStatus(model.publishAt),
            publishAt = run { model.publishAt?.format(DateTimeFormatter.ofPattern(FORMAT_DATE_TIME)) },
            recipients = model.recipients.map { MessageRecipientRequest(it.eid, it.type.type) },
            attachments = model.collectImages() + model.collectFiles(),
            videos = model.collectVideos(),
            headerBackground = model.headerEid?.let { MessageAttachmentRequest(it) }
        )

    /**
     * Only a publishAt strictly later than the current moment is SCHEDULED. For example, one hour
     * ahead gives SCHEDULED, while null or any past time gives PUBLISHED.
     */
    private fun mapStatus(time: ZonedDateTime?): String = when {
        time != null && time > ZonedDateTime.now(ZoneId.systemDefault()) -> Status.SCHEDULED.value
        else -> Status.PUBLISHED.value
    }

    private companion object {
        /**
         * Five Z letters print the offset with a colon, such as +02:00, and print Z for a zero
         * offset.
         */
        const val FORMAT_DATE_TIME = "yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ"
    }
}
