/*
 * Compose screen that shows knowledge base categories as a paged list, with a loading placeholder,
 * an empty message and error reporting. It reads UI state from the view model. Scrolling near the
 * end calls fetchCategories with the number of categories passed in as the offset. Errors in the
 * state are passed to ErrorHandler with the hosting activity.
 */
package com.vallelix.feature.knowledgebase.category.navigation

import androidx.fragment.app.FragmentActivity
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import com.vallelix.error.ErrorHandler
import com.vallelix.extensions.getActivity
import com.vallelix.extensions.sendEventWithLevel
import com.vallelix.extensions.shouldLoadMore
import com.vallelix.feature.knowledgebase.components.EmptyKnowledgeBase
import com.vallelix.feature.knowledgebase.components.common.LoadingViewState
import com.vallelix.feature.knowledgebase.components.loading.CategoryListLoading
import com.vallelix.feature.knowledgebase.components.navigation.CategoryItem
import com.vallelix.ui.compose.theme.VallelixTheme
import com.vallelix.ui.models.KnowledgeBaseCategoryUIModel
import com.vallelix.util.compositionlocal.LocalAnalyticsWrapper
import nl.vallelix.libema.R

@Composable
internal fun CategoriesListScreen(
    viewModel: KnowledgeBaseCategoriesViewModel,
    categories: List<KnowledgeBaseCategoryUIModel>,
    onCategoryClick: (KnowledgeBaseCategoryUIModel) -> Unit
) {
    // The screen must sit inside a FragmentActivity; any other result makes this cast throw.
    val context = LocalContext.current.getActivity() as FragmentActivity
    val analyticsWrapper = LocalAnalyticsWrapper.current
    val state by viewModel.observeUiState()
    // Keyed on isLoading and the state's category list, so loadingState is re-read only when one
    // of those changes; a change to state.loadingState alone keeps the old value.
    val loadingState by remember(state.isLoading, state.knowledgeBaseCategories) {
        mutableStateOf(state.loadingState)
    }

    // This checks the state's own list, not the categories parameter that the LazyColumn below
    // renders.
    val showEmptyState = !state.isLoading && state.knowledgeBaseCategories.isEmpty()

    val listState = rememberLazyListState()

    // The remember keys rebuild the derived value whenever isLoading or hasMore change.
    // derivedStateOf then reports only when the boolean result flips, so plain scrolling does not
    // recompose the screen.
    val shouldLoadMore by remember(state.isLoading, state.hasMore) {
        derivedStateOf {
            listState.shouldLoadMore(
                isLoading = state.isLoading,
                hasMore = state.hasMore
            )
        }
    }
    // The effect restarts only when shouldLoadMore changes, so each false-to-true flip sends one
    // fetch and one analytics event.
    LaunchedEffect(shouldLoadMore) {
        if (shouldLoadMore) {
            // offset is the count of categories already shown: with 20 loaded, the next request
            // starts at the 21st.
            viewModel.fetchCategories(
                categoryEid = null,
                offset = categories.size
            )
            analyticsWrapper.sendEventWithLevel("[KB] Navigation pagination", "Category")
        }
    }

    // This runs again whenever state.error changes; a null result from get skips error handling.
    LaunchedEffect(state.error) {
        state.error.get(state)?.let { error ->
            ErrorHandler.handleError(context, error)
        }
    }

    Box(modifier = Modifier.fillMaxSize()) {
        when (loadingState) {
            LoadingViewState.Loading -> CategoryListLoading()
            LoadingViewState.Content -> {
                if (showEmptyState) {
                    Box(modifier = Modifier.fillMaxSize()) {
                        // The empty message is centred within the top 70% of the height, so it
                        // sits above the middle of the screen.
                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .fillMaxHeight(0.7f)
                                .align(Alignment.TopCenter)
                        ) {
                            EmptyKnowledgeBase(
                                title = stringResource(R.string.KB_EMPTY_STATE_CATEGORIES_TITLE),
                                subtitle = stringResource(R.string.EMPTY_CATEGORIES_SUBTITLE),
                                modifier = Modifier.align(Alignment.Center)
                            )
                        }
                    }
                } else {
                    LazyColumn(
                        state = listState,
                        verticalArrangement = Arrangement.spacedBy(VallelixTheme.spacing.spacingMd),
                        contentPadding = PaddingValues(vertical = VallelixTheme.spacing.spacingXl)
                    ) {
                        // Keying by eid keeps each row's identity when pages are appended;
                        // LazyColumn requires the keys to be unique, so a repeated eid throws.
                        items(
                            categories,
                            key = { it.eid }
                        ) { category ->
                            CategoryItem(
                                category,
                                onClick = onCategoryClick
                            )
                        }
                    }
                }
            }
        }
    }
}
