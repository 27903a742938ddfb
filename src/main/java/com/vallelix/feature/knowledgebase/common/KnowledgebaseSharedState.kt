/*
 * Holds the knowledge base view state: the title, the category being navigated and its selected
 * parent, the current article, the list scroll position, and one-shot events for article
 * navigation, sharing and errors.
 */
package com.vallelix.feature.knowledgebase.common

import androidx.compose.foundation.lazy.LazyListState
import com.vallelix.ui.models.KnowledgeBaseCategoryUIModel
import com.vallelix.ui.state.UiStateWithId
import com.vallelix.ui.state.UiStateWithIdDelegate
import com.vallelix.viewmodel.rx.OneShot

/**
 * Fields are read-only, so each change needs copy(), and every construction creates a new
 * UiStateWithIdDelegate.
 */
data class KnowledgebaseSharedState(
    val title: String?,
    val currentNavigatorCategory: KnowledgeBaseCategoryUIModel?,
    val selectedNavigatorParentCategory: KnowledgeBaseCategoryUIModel?,
    val currentArticleEid: String?,
    val navigateToArticle: OneShot<String>,
    val lazyListState: LazyListState,
    val shareArticleUrl: OneShot<String>,
    val error: OneShot<Throwable>
) : UiStateWithId by UiStateWithIdDelegate()
