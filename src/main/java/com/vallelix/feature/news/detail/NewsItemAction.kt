/*
 * Closed set of actions, each implementing Action and carrying a message id string.
 */
package com.vallelix.feature.news.detail

import com.vallelix.viewmodel.rx.Action

sealed class NewsItemAction : Action {

    /**
     * Only this action also carries the translation and refresh flags.
     */
    data class LoadDataAndRead(
        val messageEid: String,
        val withTranslation: Boolean,
        val isRefreshing: Boolean
    ) : NewsItemAction()

    data class AcknowledgeRead(
        val messageEid: String
    ) : NewsItemAction()
}
