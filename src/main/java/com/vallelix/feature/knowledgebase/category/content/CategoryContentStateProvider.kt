/*
 * Supplies Compose preview states for the category content screen.
 */
package com.vallelix.feature.knowledgebase.category.content

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import com.vallelix.feature.knowledgebase.KnowledgeBaseUiMocks
import com.vallelix.viewmodel.rx.OneShot

class CategoryContentStateProvider : PreviewParameterProvider<CategoryContentState> {
    override val values: Sequence<CategoryContentState>
        get() {
            // Gives one sample: a mock category whose first load is running with no pages. Its
            // loadingState is therefore Loading, so the preview shows the loading view.
            return sequenceOf(
                CategoryContentState(
                    category = KnowledgeBaseUiMocks.createKnowledgeBaseCategoryUiModel(),
                    isLoading = true,
                    hasMore = true,
                    isRefreshing = false,
                    error = OneShot.empty(),
                    knowledgeBasePages = listOf(),
                    isEmpty = false,
                    isAudienceEnabled = true,
                ),
            )
        }
}
