/*
 * Builds the knowledge base home screen. The public composable takes state from a Hilt view model
 * and wraps the view model calls in remembered callbacks. It passes both to a stateless body. The
 * body subscribes to data each time the lifecycle reaches RESUMED, requests page 0 once per saved
 * state, and passes errors to ErrorHandler. It then shows either a loading placeholder or a
 * navigator above the paged list. Every fetch and refresh passes
 * FetchKnowledgeBasePagesUseCase.CREATED_AT_DESC_SORT_ORDER, and the preview renders the same body
 * with no-op callbacks.
 */
package com.vallelix.feature.knowledgebase.home

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.currentStateAsState
import com.vallelix.error.ErrorHandler
import com.vallelix.extensions.getActivity
import com.vallelix.feature.knowledgebase.components.KnowledgeBaseHeader
import com.vallelix.feature.knowledgebase.components.KnowledgeBaseNavigator
import com.vallelix.feature.knowledgebase.components.PageList
import com.vallelix.feature.knowledgebase.components.PageListHeader
import com.vallelix.feature.knowledgebase.components.common.LoadingViewState
import com.vallelix.feature.knowledgebase.components.loading.PageListLoading
import com.vallelix.feature.knowledgebase.pages.PageContainerForAnalytics
import com.vallelix.feature.knowledgebase.usecase.FetchKnowledgeBasePagesUseCase
import com.vallelix.ui.compose.components.FontIconComposable
import com.vallelix.ui.compose.theme.VallelixTheme
import com.vallelix.ui.models.FontIconCode
import com.vallelix.util.compose.VallelixPreviewTheme
import com.vallelix.util.compose.VallelixScreenPreviews
import nl.vallelix.libema.R

@Composable
fun KnowledgeBaseHomeScreen(onNavigationClick: () -> Unit, onPageClick: (String) -> Unit) {
    val viewModel: KnowledgeBaseHomeViewModel = hiltViewModel()
    // Read through a delegate, so a new state value recomposes this function and the body below.
    val state by viewModel.observeUiState()

    // Keyed on the view model, so recompositions keep passing the same lambda instances to
    // HomeScreen until the view model itself changes.
    val onSubscribe = remember(viewModel) {
        {
            viewModel.subscribeToData()
        }
    }

    // Used only for the first request of page 0 from HomeScreen. onLoadMore below has the same
    // body but is what the list calls while paging.
    val onFetchPages: (Int) -> Unit = remember(viewModel) {
        { page: Int ->
            viewModel.fetchPages(
                page = page,
                sortOrder = FetchKnowledgeBasePagesUseCase.CREATED_AT_DESC_SORT_ORDER
            )
        }
    }
    // Refresh passes no page number, only the sort order.
    val onRefresh = remember(viewModel) {
        {
            viewModel.refreshPages(
                sortOrder = FetchKnowledgeBasePagesUseCase.CREATED_AT_DESC_SORT_ORDER
            )
        }
    }
    val onLoadMore: (Int) -> Unit = remember(viewModel) {
        { page: Int ->
            viewModel.fetchPages(
                page = page,
                sortOrder = FetchKnowledgeBasePagesUseCase.CREATED_AT_DESC_SORT_ORDER
            )
        }
    }

    HomeScreen(
        state = state,
        onSubscribe = onSubscribe,
        onFetchPages = onFetchPages,
        onRefresh = onRefresh,
        onLoadMore = onLoadMore,
        onNavigationClick = onNavigationClick,
        onPageClick = onPageClick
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
    onPageClick: (String) -> Unit = {}
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier
            .fillMaxSize()
            .background(VallelixTheme.colorScheme.bgTertiaryAlt)
    ) {
        // Resolved here so the error effect below can hand an activity to ErrorHandler.
        val currentContext = LocalContext.current.getActivity()
        // Exposes the lifecycle state as Compose state, so the effect keyed on its value restarts
        // on each lifecycle transition.
        val lifecycle = LocalLifecycleOwner.current.lifecycle.currentStateAsState()
        val currentLoading = state.isLoading
        val currentPages = state.knowledgeBasePages

        // Re-created whenever the loading flag or the page list changes
        var viewState by remember(currentLoading, currentPages) {
            // Seeded from state.loadingState, so it follows loadingState only when isLoading or
            // the page list also changes and the remember key re-runs.
            mutableStateOf(state.loadingState)
        }

        // Runs on every lifecycle change but acts only on RESUMED. Going CREATED, STARTED, RESUMED
        // calls onSubscribe once, and each later pause and resume calls it again.
        LaunchedEffect(lifecycle.value) {
            if (lifecycle.value == Lifecycle.State.RESUMED) {
                onSubscribe()
            }
        }
        // Saveable, so after a configuration change or restored state the flag stays true and page
        // 0 is not requested again.
        var isPagesFetched by rememberSaveable { mutableStateOf(false) }

        // Starts with false, fetches page 0 and sets the flag. The relaunch that follows sees true
        // and does nothing.
        LaunchedEffect(isPagesFetched) {
            if (isPagesFetched.not()) {
                onFetchPages(0)
                isPagesFetched = true
            }
        }
        // Relaunches when the error holder changes. Only a non-null value from get(state) reaches
        // ErrorHandler.
        LaunchedEffect(state.error) {
            state.error.get(state)?.let { error ->
                ErrorHandler.handleError(currentContext, error)
            }
        }
        when (viewState) {
            // Placeholder list with a 14 dp home icon, shown while the view state is Loading.
            LoadingViewState.Loading ->
                PageListLoading {
                    FontIconComposable(
                        icon = stringResource(R.string.fa_home),
                        modifier = Modifier.size(14.dp),
                        color = VallelixTheme.colorScheme.textPrimary,
                    )
                }

            LoadingViewState.Content -> {
                // The navigator sits above the list because the parent is a Column with top
                // arrangement.
                KnowledgeBaseNavigator(
                    navigationLabel = stringResource(R.string.LABEL_HOME),
                    customLeftIcon = FontIconCode(stringResource(R.string.fa_home)),
                    currentLocation = stringResource(R.string.LABEL_KNOWLEDGE_BASE),
                    onNavigationClick = onNavigationClick
                )
                PageList(
                    state = state,
                    onRefresh = onRefresh,
                    onLoadMore = onLoadMore,
                    onPageClick = onPageClick,
                )
            }
        }
    }
}

/**
 * Adapts the screen state to the shared PageList component. The call below resolves to the
 * imported PageList, because its named arguments match that signature and not this one.
 */
@Composable
private fun PageList(
    state: KnowledgeBaseHomeState,
    onRefresh: () -> Unit,
    onLoadMore: (Int) -> Unit,
    onPageClick: (String) -> Unit,
) {

    PageList(
        containerForAnalytics = PageContainerForAnalytics.HOME_PAGE,
        pages = state.knowledgeBasePages,
        isLoading = state.isLoading,
        hasMore = state.hasMore,
        isRefreshing = state.isRefreshing,
        isEmpty = state.isEmpty,
        onRefresh = onRefresh,
        onLoadMore = { onLoadMore(it) },
        onPageClick = onPageClick,
        header = { hideLatestArticles ->
            KnowledgeBaseHeader(
                bannerImageUrl = state.headerImageUrl,
                welcomeTitle = if (state.isHomeIntroTextVisible) {
                    // Title and subtitle are both null when the intro text flag is off, so the
                    // header gets no welcome text.
                    stringResource(R.string.KB_LABEL_WELCOME)
                } else {
                    null
                },
                welcomeSubtitle = if (state.isHomeIntroTextVisible) {
                    stringResource(R.string.KB_HOME_WELCOME_SUBTITLE)
                } else {
                    null
                }
            )
            Spacer(modifier = Modifier.height(16.dp))
            if (hideLatestArticles.not()) {
                // hideLatestArticles comes from the list component. The latest-articles heading is
                // drawn only when it is false.
                PageListHeader(
                    header = stringResource(R.string.KB_LABEL_LATEST_ARTICLES),
                    subtitle = stringResource(R.string.KB_LATEST_ARTICLES_SUBTITLE)
                )
            }
        },
        footer = {}
    )
}

/**
 * Renders the body once for each state supplied by the parameter provider.
 */
@VallelixScreenPreviews
@Composable
private fun KnowledgeBaseHomeScreenPreview(
    @PreviewParameter(KnowledgeBaseHomeStatePreviewParameterProvider::class)
    state: KnowledgeBaseHomeState,
) {
    VallelixPreviewTheme {
        // No-op callbacks, so the subscribe, fetch and error effects run without touching a view
        // model.
        HomeScreen(
            state = state,
            onSubscribe = {},
            onFetchPages = {},
            onRefresh = {},
            onLoadMore = {},
            onNavigationClick = {},
            onPageClick = {}
        )
    }
}
