/*
 * Turns paging and subscription requests into KnowledgeBasePagesAction values and hands them to a
 * callback; the delegate does no fetching itself. Impl needs setPostAction called before
 * fetchPages, refreshPages or subscribeToData, because postAction is lateinit and reading it unset
 * throws UninitializedPropertyAccessException. Refreshing posts the same fetch action as paging,
 * only pinned to the first page.
 */
package com.vallelix.feature.knowledgebase.pages

import com.vallelix.feature.knowledgebase.usecase.FetchKnowledgeBasePagesUseCase

interface KnowledgeBasePagesViewModelDelegate {

    /**
     * offset has no default, so every caller must say where the requested page starts.
     */
    fun fetchPages(
        categoryEid: String? = null,
        offset: Int,
        limit: Int = FetchKnowledgeBasePagesUseCase.KNOWLEDGE_BASE_PAGE_LIMIT,
        sortParams: Map<String, String>
    )
    fun refreshPages(
        categoryEid: String? = null,
        limit: Int = FetchKnowledgeBasePagesUseCase.KNOWLEDGE_BASE_PAGE_LIMIT,
        sortParams: Map<String, String>
    )
    fun subscribeToData(categoryEid: String? = null)

    class Impl : KnowledgeBasePagesViewModelDelegate {

        private lateinit var postAction: (KnowledgeBasePagesAction) -> Unit

        // Each call replaces the previous callback, so only the most recently set one receives
        // actions.
        fun setPostAction(postAction: (KnowledgeBasePagesAction) -> Unit) {
            this.postAction = postAction
        }

        // Overrides cannot redeclare defaults, so limit and categoryEid still default to the
        // interface values when omitted.
        override fun fetchPages(
            categoryEid: String?,
            offset: Int,
            limit: Int,
            sortParams: Map<String, String>
        ) {
            postAction(
                KnowledgeBasePagesAction.FetchKnowledgeBasePages(
                    categoryEid = categoryEid,
                    offset = offset,
                    limit = limit,
                    sortParams = sortParams
                )
            )
        }

        override fun refreshPages(
            categoryEid: String?,
            limit: Int,
            sortParams: Map<String, String>
        ) {
            // Refresh always restarts at offset 0 and sets isRefreshing, which fetchPages never
            // passes.
            postAction(
                KnowledgeBasePagesAction.FetchKnowledgeBasePages(
                    categoryEid = categoryEid,
                    offset = 0,
                    limit = limit,
                    isRefreshing = true,
                    sortParams = sortParams
                )
            )
        }

        // A null categoryEid is passed through unchanged, and it is also the interface default.
        override fun subscribeToData(categoryEid: String?) {
            postAction(
                KnowledgeBasePagesAction.SubscribeToData(categoryEid = categoryEid)
            )
        }
    }
}
