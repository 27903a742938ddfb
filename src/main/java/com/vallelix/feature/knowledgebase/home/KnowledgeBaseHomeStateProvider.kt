/*
 * Supplies Compose previews with one sample state in which every section is still loading, the
 * home model is null and both lists are empty, so loadingState evaluates to Loading.
 */
package com.vallelix.feature.knowledgebase.home

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import com.vallelix.viewmodel.rx.OneShot

class KnowledgeBaseHomeStateProvider : PreviewParameterProvider<KnowledgeBaseHomeState> {

    /**
     * The getter builds a new sequence and state on each read.
     */
    override val values: Sequence<KnowledgeBaseHomeState>
        get() = sequenceOf(
            KnowledgeBaseHomeState(
                isLoadingPages = true,
                isLoadingHome = true,
                isLoadingHighlightedCategories = true,
                hasMore = true,
                isRefreshing = false,
                error = OneShot.empty(),
                highlightedCategories = emptyList(),
                knowledgeBasePages = emptyList(),
                isEmpty = false,
                knowledgeBaseHomeModel = null
            )
        )
}
