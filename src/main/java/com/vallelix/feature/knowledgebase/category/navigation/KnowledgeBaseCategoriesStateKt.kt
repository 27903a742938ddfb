/*
 * Preview mock data and a loading-state helper built on KnowledgeBaseCategoriesState.
 */
@file:JvmName("KnowledgeBaseCategoriesStateKt")

package com.vallelix.feature.knowledgebase.category.navigation

import com.vallelix.feature.knowledgebase.KnowledgeBaseUiMocks
import com.vallelix.feature.knowledgebase.components.common.LoadingViewState

internal val mockedKnowledgeBaseCategories = (1..3).map {
    KnowledgeBaseUiMocks.createKnowledgeBaseCategoryUiModel()
}

/**
 * Shows the loading view only while nothing is shown yet: isLoading true with three categories
 * still gives Content.
 */
internal val KnowledgeBaseCategoriesState.loadingState get() =
    if (isLoading && knowledgeBaseCategories.isEmpty()) LoadingViewState.Loading else LoadingViewState.Content
