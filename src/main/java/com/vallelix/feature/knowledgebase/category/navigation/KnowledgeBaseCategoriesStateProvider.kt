/*
 * Supplies Compose previews with one state: loading while three mock categories are already
 * present, so loadingState renders it as Content rather than a spinner.
 */
package com.vallelix.feature.knowledgebase.category.navigation

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import com.vallelix.viewmodel.rx.OneShot

internal class KnowledgeBaseCategoriesStateProvider : PreviewParameterProvider<KnowledgeBaseCategoriesState> {

    /**
     * A getter builds a fresh sequence on each read; pages are empty and the page loading flag is
     * off, so the expanded-pages area shows nothing.
     */
    override val values: Sequence<KnowledgeBaseCategoriesState>
        get() = sequenceOf(
            KnowledgeBaseCategoriesState(
                isLoading = true,
                hasMore = true,
                error = OneShot.empty(),
                parentCategoryEid = null,
                knowledgeBaseCategories = mockedKnowledgeBaseCategories,
                expandedCategory = null,
                knowledgeBasePages = emptyList(),
                isEmpty = false,
                isLoadingPages = false,
            ),
        )
}
