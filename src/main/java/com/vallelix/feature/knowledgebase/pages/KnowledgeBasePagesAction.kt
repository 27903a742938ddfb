/*
 * Actions for knowledge base pages: fetching one window of pages by offset and limit, optionally
 * for a category and sorted, or subscribing to data.
 */
package com.vallelix.feature.knowledgebase.pages

import com.vallelix.viewmodel.rx.Action

sealed class KnowledgeBasePagesAction : Action {
    data class FetchKnowledgeBasePages(
        val categoryEid: String? = null,
        val offset: Int,
        val limit: Int,
        val isRefreshing: Boolean = false,
        val sortParams: Map<String, String>
    ) : KnowledgeBasePagesAction()

    data class SubscribeToData(
        val categoryEid: String? = null
    ) : KnowledgeBasePagesAction()
}
