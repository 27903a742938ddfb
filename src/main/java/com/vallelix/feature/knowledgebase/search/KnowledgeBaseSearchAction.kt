/*
 * Lists the actions the knowledge base search accepts; being sealed, a when over them can be
 * exhaustive.
 */
package com.vallelix.feature.knowledgebase.search

import com.vallelix.viewmodel.rx.Action

sealed class KnowledgeBaseSearchAction : Action {
    /**
     * The query may be null.
     */
    data class SubmitQuery(val query: String?) : KnowledgeBaseSearchAction()

    data class LoadMore(val offset: Int) : KnowledgeBaseSearchAction()

    data object Load : KnowledgeBaseSearchAction()

    data object Subscribe : KnowledgeBaseSearchAction()

    data object Clear : KnowledgeBaseSearchAction()
}
