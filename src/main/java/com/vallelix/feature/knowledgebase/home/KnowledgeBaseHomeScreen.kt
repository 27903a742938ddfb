/*
 * Builds the knowledge base home screen. A stateful entry point gets a Hilt view model, observes
 * its UI state, and hands view-model calls to a stateless HomeScreen, which the preview can also
 * drive. HomeScreen subscribes again on each resume, asks for the first page of articles once per
 * saved state, passes errors to ErrorHandler, and switches between a loading skeleton and the
 * content. The content is a navigator above a paged article list. The list header carries the
 * cover, the highlighted categories and a latest-articles heading.
 */
package com.vallelix.feature.knowledgebase.home

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.currentStateAsState
import com.vallelix.error.ErrorHandler
import com.vallelix.extensions.getActivity
import com.vallelix.feature.knowledgebase.components.KnowledgeBaseHeader
import com.vallelix.feature.knowledgebase.components.KnowledgeBaseNavigator
import com.vallelix.feature.knowledgebase.components.PageListHeader
import com.vallelix.feature.knowledgebase.components.common.LoadingViewState
import com.vallelix.feature.knowledgebase.components.loading.PageListLoading
import com.vallelix.feature.knowledgebase.pages.PageContainerForAnalytics
import com.vallelix.feature.knowledgebase.usecase.FetchKnowledgeBasePagesUseCase
import com.vallelix.module.data.model.domain.knowledgebase.KnowledgeBaseHomeModel
import com.vallelix.ui.compose.theme.VallelixTheme
import com.vallelix.ui.models.CustomPageTileUiModel
import com.vallelix.ui.models.FontIconCode
import com.vallelix.ui.models.KnowledgeBaseCategoryUIModel
import com.vallelix.util.compose.VallelixPreviewTheme
import nl.vallelix.libema.R

/**
 * Every fetch, refresh and load-more call here passes the same created-at descending sort, so
 * pages loaded later continue the same newest-first order.
 */
@Composable
fun KnowledgeBaseHomeScreen(
    onNavigationClick: () -> Unit,
    onPageClick: (pageId: String) -> Unit,
    onCategoryClick: (KnowledgeBaseCategoryUIModel) -> Unit
) {
    val viewModel = hiltViewModel<KnowledgeBaseHomeViewModel>()

    // The `by` delegate reads the observed state, so each new state the view model emits
    // recomposes the screen.
    val uiState by viewModel.observeUiState()

    // The initial fetch and load-more pass the page index straight through as the offset. Refresh
    // calls refreshPages first and refresh second, both on the view model.
    HomeScreen(
        state = uiState,
        onSubscribe = { viewModel.subscribeToData() },
        onFetchPages = { page ->
            viewModel.fetchPages(offset = page, sortParams = FetchKnowledgeBasePagesUseCase.CREATED_AT_DESC_SORT_ORDER)
        },
        onRefresh = {
            viewModel.refreshPages(sortParams = FetchKnowledgeBasePagesUseCase.CREATED_AT_DESC_SORT_ORDER)
            viewModel.refresh()
        },
        onLoadMore = { page ->
            viewModel.fetchPages(offset = page, sortParams = FetchKnowledgeBasePagesUseCase.CREATED_AT_DESC_SORT_ORDER)
        },
        onNavigationClick = onNavigationClick,
        onPageClick = onPageClick,
        onCategoryClick = onCategoryClick
    )
}

@Composable
private fun HomeScreen(
    state: KnowledgeBaseHomeState,
    onSubscribe: () -> Unit,
    onFetchPages: (Int) -> Unit,
    onRefresh: () -> Unit,
    onLoadMore: (Int) -> Unit,
    onNavigationClick: () -> Unit,
    onPageClick: (pageId: String) -> Unit,
    onCategoryClick: (KnowledgeBaseCategoryUIModel) -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(VallelixTheme.colorScheme.bgPrimaryAlt),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The cast throws if getActivity does not yield a FragmentActivity. The activity is needed
        // only by ErrorHandler below.
        val activity = LocalContext.current.getActivity() as FragmentActivity
        val lifecycle = LocalLifecycleOwner.current.lifecycle
        // Turns the lifecycle into Compose state, so the resume effect below restarts on every
        // lifecycle transition.
        val lifecycleState by lifecycle.currentStateAsState()
        // The loading state is rebuilt when one of these four fields or the derived loading state
        // itself changes.
        val loadingState = remember(
            state.loadingState,
            state.isLoadingPages,
            state.isLoadingHighlightedCategories,
            state.highlightedCategories,
            state.knowledgeBasePages
        ) {
            // Seeded from the view model's loading state and recreated whenever any remember key
            // changes. It therefore matches state.loadingState as of the latest key change.
            mutableStateOf(state.loadingState)
        }
        // rememberSaveable keeps this flag across configuration changes, so the first-page request
        // is not sent again after a rotation.
        val isPagesFetched = rememberSaveable { (mutableStateOf(false)) }

        // subscribe each time the screen is resumed
        LaunchedEffect(lifecycleState) {
            // Only RESUMED triggers a call. Coming back to this screen goes STARTED to RESUMED, so
            // onSubscribe runs again each time.
            if (lifecycleState == Lifecycle.State.RESUMED) {
                onSubscribe()
            }
        }
        // Setting the flag to true restarts this effect, but the guard then skips the body, so
        // offset 0 is requested once.
        LaunchedEffect(isPagesFetched.value) {
            if (!isPagesFetched.value) {
                onFetchPages(0)
                isPagesFetched.value = true
            }
        }
        // Restarts whenever the error value changes. ErrorHandler is called only when get returns
        // a non-null error.
        LaunchedEffect(state.error) {
            state.error.get(state)?.let { error ->
                ErrorHandler.handleError(activity, error)
            }
        }

        // The Loading branch shows the skeleton with a no-op callback. The Content branch shows
        // the navigator above the list.
        when (loadingState.value) {
            LoadingViewState.Loading -> PageListLoading {}
            LoadingViewState.Content -> {
                KnowledgeBaseNavigator(
                    title = stringResource(R.string.LABEL_HOME),
                    icon = FontIconCode(stringResource(R.string.fa_home)),
                    subtitle = null,
                    onClick = onNavigationClick
                )
                // Null lists from the state become empty lists, so PageList never receives null.
                PageList(
                    pages = state.knowledgeBasePages ?: emptyList(),
                    categories = state.highlightedCategories ?: emptyList(),
                    model = state.knowledgeBaseHomeModel,
                    isLoadingPages = state.isLoadingPages,
                    hasMore = state.hasMore,
                    isRefreshing = state.isRefreshing,
                    onRefresh = onRefresh,
                    onLoadMore = onLoadMore,
                    onPageClick = onPageClick,
                    onCategoryClick = onCategoryClick
                )
            }
        }
    }
}

/**
 * Adapts the screen's state to the shared PageList component and tags it with the home-page
 * analytics container.
 */
@Composable
private fun PageList(
    pages: List<CustomPageTileUiModel>,
    categories: List<KnowledgeBaseCategoryUIModel>,
    model: KnowledgeBaseHomeModel?,
    isLoadingPages: Boolean,
    hasMore: Boolean,
    isRefreshing: Boolean,
    onRefresh: () -> Unit,
    onLoadMore: (Int) -> Unit,
    onPageClick: (pageId: String) -> Unit,
    onCategoryClick: (KnowledgeBaseCategoryUIModel) -> Unit
) {
    // showHeader is pages.isEmpty(), so with zero articles the header is still requested. The
    // header lambda's isEmptyState flag decides whether the latest-articles heading appears. The
    // trailing content lambda is empty.
    com.vallelix.feature.knowledgebase.components.PageList(
        pageContainerForAnalytics = PageContainerForAnalytics.HOME_PAGE,
        pages = pages,
        canLoadMore = hasMore,
        isLoading = isLoadingPages,
        isRefreshing = isRefreshing,
        showHeader = pages.isEmpty(),
        onRefresh = onRefresh,
        onLoadMore = { page -> onLoadMore(page) },
        onPageClick = onPageClick,
        header = { isEmptyState ->
            KnowledgeBaseHeader(
                imageUrl = model?.coverImageUrl.orEmpty(),
                title = model?.title,
                subtitle = model?.description
            )
            Spacer(Modifier.height(VallelixTheme.spacing.spacingXl))

            if (categories.isNotEmpty()) {
                // The category section and its trailing spacer are added only for a non-empty
                // list, so an empty list leaves no extra gap.
                HighlightedCategories(categories, onCategoryClick)
                Spacer(Modifier.height(VallelixTheme.spacing.spacingXl))
            }

            if (!isEmptyState) {
                // Shown only when the component reports a non-empty state, so the heading never
                // sits above an empty list.
                PageListHeader(
                    title = stringResource(R.string.KB_LABEL_LATEST_ARTICLES),
                    description = stringResource(R.string.KB_LATEST_ARTICLES_SUBTITLE)
                )
            }
        }
    ) {}
}

/**
 * Renders HomeScreen once for each state from KnowledgeBaseHomeStateProvider, in light and dark
 * themes, with no-op callbacks.
 */
@Composable
@PreviewLightDark
private fun KnowledgeBaseHomeScreenPreview(
    @PreviewParameter(KnowledgeBaseHomeStateProvider::class)
    state: KnowledgeBaseHomeState
) {
    // Wraps the screen in the preview theme so the VallelixTheme colors and spacing resolve.
    VallelixPreviewTheme {
        HomeScreen(
            state = state,
            onSubscribe = {},
            onFetchPages = {},
            onRefresh = {},
            onLoadMore = {},
            onNavigationClick = {},
            onPageClick = {},
            onCategoryClick = {}
        )
    }
}
