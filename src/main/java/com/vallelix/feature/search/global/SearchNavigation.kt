/*
 * Destinations the search screen can open, as one sealed hierarchy so a Kotlin `when` over it can
 * be exhaustive. Each case carries only the identifiers or addresses its target needs.
 */
package com.vallelix.feature.search.global

import java.net.URL

/**
 * Navigation actions for the search screen.
 * Represents all possible navigation destinations from search.
 */
sealed class SearchNavigation {

    /**
     * Pairs a result type with the query text.
     */
    data class AllResults(
        val type: SearchItemUiModel.SearchItemType,
        val query: String,
    ) : SearchNavigation()

    data class News(
        val messageEid: String,
    ) : SearchNavigation()

    data class Update(
        val messageEid: String,
    ) : SearchNavigation()

    data class Poll(
        val messageEid: String,
    ) : SearchNavigation()

    data class Event(
        val messageEid: String,
    ) : SearchNavigation()

    data class Conversation(
        val conversationEid: String,
    ) : SearchNavigation()

    data class Group(
        val eid: String,
    ) : SearchNavigation()

    data class Page(
        val eid: String,
    ) : SearchNavigation()

    data class User(
        val userEid: String,
    ) : SearchNavigation()

    /**
     * Carries the file's address, display name and MIME type together with a network id.
     */
    data class FilePreview(
        val fileUrl: String,
        val fileName: String,
        val mimeType: String,
        val networkEid: String,
    ) : SearchNavigation()

    data class Image(
        val url: String,
        val name: String,
    ) : SearchNavigation()

    /**
     * `hls` may be null, while `url` is always present.
     */
    data class Video(
        val hls: String?,
        val url: String,
        val name: String,
    ) : SearchNavigation()

    /**
     * Holds a parsed `java.net.URL` rather than a string like the other cases.
     */
    data class Feedback(
        val url: URL,
    ) : SearchNavigation()
}
