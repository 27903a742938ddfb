/*
 * Serializable route for the news composer; every argument has a default, so NewsComposer() alone
 * is valid.
 */
package com.vallelix.feature.news.composer

import kotlinx.serialization.Serializable

sealed class NewsComposerRoute {
    @Serializable
    data class NewsComposer(
        val newsEid: String? = null,
        val recipientEid: String? = null,
        val isRecipientNonChangeable: Boolean = false
    ) : NewsComposerRoute()
}
