/*
 * Renders a knowledge-base search screen: a search bar above a paged list of article results,
 * driven by a Hilt-provided view model whose state is observed and whose actions are handed down
 * as remembered lambdas. Submitting a query calls submitQuery and then load, and scrolling near
 * the end calls loadMore with the current result count as the offset. The screen resubscribes
 * whenever the lifecycle reaches RESUMED and passes any error in the state to ErrorHandler with
 * the hosting activity. Results appear as rows with a title and a category line, or as an
 * empty-state panel when the state reports no content.
 */
package com.vallelix.feature.knowledgebase.search

import androidx.fragment.app.FragmentActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.currentStateAsState
import com.vallelix.error.ErrorHandler
import com.vallelix.extensions.getActivity
import com.vallelix.feature.knowledgebase.components.EmptyKnowledgeBase
import com.vallelix.feature.knowledgebase.components.common.LoadingViewState
import com.vallelix.feature.knowledgebase.components.loading.SearchListLoading
import com.vallelix.feature.knowledgebase.components.search.SearchBar
import com.vallelix.ui.compose.theme.VallelixTheme
import com.vallelix.util.compose.VallelixPreviewTheme
import com.vallelix.extensions.shouldLoadMore
import nl.vallelix.libema.R

@Composable
fun KnowledgeBaseSearchScreen(onArticleClick: (String) -> Unit) {
    val viewModel: KnowledgeBaseSearchViewModel = hiltViewModel()

    val uiState by viewModel.observeUiState()

    // Each lambda is remembered per view model instance, so its identity stays stable across
    // recompositions and is only rebuilt if a different view model arrives.
    SearchScreen(
        uiState,
        subscribe = remember(viewModel) { { viewModel.subscribe() } },
        load = remember(viewModel) { { viewModel.load() } },
        loadMore = remember(viewModel) { { offset -> viewModel.loadMore(offset) } },
        submitQuery = remember(viewModel) { { query -> viewModel.submitQuery(query) } },
        onArticleClick = onArticleClick,
        onClear = remember(viewModel) { { viewModel.clearSearch() } },
    )
}

@Composable
private fun SearchScreen(
    uiState: KnowledgeBaseSearchState,
    subscribe: () -> Unit,
    load: () -> Unit,
    loadMore: (offset: Int) -> Unit,
    submitQuery: (query: String) -> Unit,
    onArticleClick: (String) -> Unit,
    onClear: () -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(VallelixTheme.colorScheme.bgPrimary)
            .padding(VallelixTheme.spacing.spacingXl),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The host must be a FragmentActivity; the unchecked cast throws ClassCastException during
        // composition otherwise.
        val activity = LocalContext.current.getActivity() as FragmentActivity
        val lifecycle = LocalLifecycleOwner.current
        val lifecycleState by lifecycle.lifecycle.currentStateAsState()

        // Re-seeded from uiState.loadingState only when isLoading or pages change, so other state
        // updates such as an error keep the previous loading view.
        var loadingState by remember(uiState.isLoading, uiState.pages) { mutableStateOf(uiState.loadingState) }

        // Restarts on every lifecycle state change, so subscribe runs on each transition into
        // RESUMED, such as returning from an opened article, not just on first composition.
        LaunchedEffect(lifecycleState) {
            if (lifecycleState == Lifecycle.State.RESUMED) {
                subscribe()
            }
        }

        // Keyed on the error value, so an error is handled once and only a new, unequal error
        // triggers the handler again.
        LaunchedEffect(uiState.error) {
            uiState.error?.let { error ->
                ErrorHandler.handleError(activity, error)
            }
        }

        // The query is submitted before load is called, in that order, for each search.
        SearchBar(
            onSearch = { query ->
                submitQuery(query)
                load()
            },
            onClear = onClear,
        )

        Spacer(modifier = Modifier.height(VallelixTheme.spacing.spacingMd))

        // Loading replaces the whole list with the skeleton, while Content shows results or the
        // empty state.
        when (loadingState) {
            LoadingViewState.Loading -> SearchListLoading()
            LoadingViewState.Content -> PageList(
                list = uiState.pages,
                loading = uiState.isLoading,
                hasMore = !uiState.isLastPage,
                emptyContent = uiState.isEmptyContent,
                onLoadMore = loadMore,
                onArticleClick = onArticleClick,
            )
        }
    }
}

@Composable
private fun PageList(
    list: List<KnowledgeBaseSearchUiModel>,
    loading: Boolean,
    hasMore: Boolean,
    emptyContent: Boolean,
    onLoadMore: (offset: Int) -> Unit,
    onArticleClick: (String) -> Unit,
) {
    val listState = rememberLazyListState()
    // Rebuilt when loading or hasMore change so the derived check reads current flags; between
    // those changes it recomputes only from scroll position and emits only when its boolean result
    // flips.
    val shouldLoadMore by remember(loading, hasMore) {
        derivedStateOf { listState.shouldLoadMore(isLoading = loading, hasMore = hasMore) }
    }
    // Footer loader is shown only while loading further pages of a non-empty result
    val showLoadingMore by remember(loading, list) {
        derivedStateOf { loading && list.isNotEmpty() }
    }

    // Fires when shouldLoadMore turns true, using the current item count as the offset; with 20
    // results loaded this calls onLoadMore(20), and it cannot fire again until the flag drops back
    // to false.
    LaunchedEffect(shouldLoadMore) {
        if (shouldLoadMore) {
            onLoadMore(list.size)
        }
    }

    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        state = listState,
        verticalArrangement = Arrangement.spacedBy(VallelixTheme.spacing.spacingMd),
    ) {
        if (emptyContent) {
            item { EmptySearch() }
        } else {
            // Keys come from each item's toString, so every result must yield a distinct string,
            // because LazyColumn rejects duplicate keys.
            items(list, key = { it.toString() }) { item ->
                ArticleListItem(
                    item.eid,
                    item.title,
                    item.category?.title,
                    item.parentCategory?.title,
                    item.parentCategory != null,
                    onArticleClick,
                )
            }

            // The footer loader goes after the last result so it appears at the bottom while the
            // next page loads.
            if (showLoadingMore) {
                item { SearchListLoading() }
            }
        }
    }
}

@Composable
internal fun EmptySearch() {
    // Fills the available space so the empty-state component can be centred in it.
    Box(modifier = Modifier.fillMaxSize()) {
        EmptyKnowledgeBase(
            modifier = Modifier.align(Alignment.Center),
            title = stringResource(R.string.SEARCH_EMPTY_TITLE),
            subtitle = stringResource(R.string.SEARCH_EMPTY_DESCRIPTION),
        )
    }
}

/**
 * The whole row is the tap target and reports the article's eid; hasParent picks the sub-category
 * or category wording for the label.
 */
@Composable
internal fun ArticleListItem(
    eid: String,
    title: String,
    category: String?,
    parentCategory: String?,
    hasParent: Boolean,
    onClick: (String) -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable {
                onClick(eid)
            },
        horizontalArrangement = Arrangement.spacedBy(VallelixTheme.spacing.spacingMd),
        verticalAlignment = Alignment.Top,
    ) {
        Icon(
            painter = painterResource(R.drawable.ic_page),
            contentDescription = "Article Icon",
            modifier = Modifier.size(32.dp),
            tint = Color.Unspecified,
        )

        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(0.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = title,
                color = VallelixTheme.colorScheme.textPrimary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = VallelixTheme.typography.textSmSemibold,
            )

            CategoryInfo(parentCategory, category, hasParent)
        }
    }
}

@Composable
private fun CategoryInfo(
    parentCategory: String?,
    category: String?,
    isSubCategory: Boolean,
) {
    // Callers pass isSubCategory as parentCategory != null, so a parent present switches the label
    // to the sub-category wording.
    val label = stringResource(if (isSubCategory) R.string.LABEL_SUB_CATEGORY else R.string.LABEL_CATEGORY)

    val categoryStyle = VallelixTheme.typography.textXsSemibold.toSpanStyle()
        .copy(color = VallelixTheme.colorScheme.textSecondary)

    // Builds "label: parent › category", styling only the names; for parent "Billing" and category
    // "Invoices" it gives "label: Billing › Invoices", with only a category it gives "label:
    // Invoices", and with both null just "label: ".
    val annotatedCategoryHierarchy = buildAnnotatedString {
        append("$label: ")
        parentCategory?.let {
            withStyle(categoryStyle) {
                append(parentCategory)
            }
        }
        // The separator appears only when both names are present, so a lone name never gets a
        // dangling arrow.
        if (parentCategory != null && category != null) {
            append(" › ")
        }
        category?.let {
            withStyle(categoryStyle) {
                append(it)
            }
        }
    }

    // The base colour applies to the label and separator, while the category names keep the
    // textSecondary span style.
    Text(
        text = annotatedCategoryHierarchy,
        color = VallelixTheme.colorScheme.textDisabled,
        style = VallelixTheme.typography.textXsMedium,
    )
}

@PreviewLightDark
@Composable
fun KnowledgeBaseListItemPreview() {
    VallelixPreviewTheme {
        // Passes the whole hierarchy as one category string with no parent, so it renders under
        // the category label as one styled run.
        ArticleListItem("12", "Goodbye Message", "Category > SubCategory", null, false, {})
    }
}
