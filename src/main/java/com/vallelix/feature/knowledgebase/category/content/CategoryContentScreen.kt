/*
 * Renders a knowledge-base category as a navigator bar, a category header and a paged list of its
 * pages ordered by title ascending. CategoryContentScreen gets a Hilt view model, observes its UI
 * state and hands that state and the view-model calls as lambdas to CategoryContent.
 * CategoryContent holds only a saveable fetched flag and a derived loading state, and starts all
 * loading from effects: it subscribes on resume, fetches the category and first page after each
 * flag reset, reports the loaded category upward and routes errors to ErrorHandler. Refresh and
 * load-more flow back through the same lambdas, which is why the preview can drive the layout with
 * no-op callbacks.
 */
package com.vallelix.feature.knowledgebase.category.content

import android.content.res.Configuration
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.currentStateAsState
import com.vallelix.error.ErrorHandler
import com.vallelix.extensions.getActivity
import com.vallelix.extensions.sendEventWithLevel
import com.vallelix.feature.components.RecipientBadge
import com.vallelix.feature.knowledgebase.components.EmptyKnowledgeBase
import com.vallelix.feature.knowledgebase.components.KnowledgeBaseHeader
import com.vallelix.feature.knowledgebase.components.KnowledgeBaseNavigator
import com.vallelix.feature.knowledgebase.components.PageList
import com.vallelix.feature.knowledgebase.components.PageListHeader
import com.vallelix.feature.knowledgebase.components.common.LoadingViewState
import com.vallelix.feature.knowledgebase.components.loading.PageListLoading
import com.vallelix.feature.knowledgebase.pages.PageContainerForAnalytics
import com.vallelix.feature.knowledgebase.usecase.FetchKnowledgeBasePagesUseCase
import com.vallelix.ui.compose.theme.VallelixTheme
import com.vallelix.ui.models.FontIconCode
import com.vallelix.ui.models.KnowledgeBaseCategoryUIModel
import com.vallelix.usecase.kvi.AnalyticsWrapper
import com.vallelix.util.compose.VallelixPreviewTheme
import com.vallelix.util.compositionlocal.LocalAnalyticsWrapper
import nl.vallelix.libema.R

/**
 * The initial fetch, load-more and refresh all pass TITLE_ASC_SORT_ORDER, so every page request
 * uses the same ordering and skip offsets stay consistent across them.
 */
@Composable
fun CategoryContentScreen(
    categoryEid: String,
    showNavigator: () -> Unit,
    onPageClick: (pageEid: String) -> Unit,
    onCategoryLoaded: ((category: KnowledgeBaseCategoryUIModel) -> Unit) = {},
) {
    val viewModel: CategoryContentViewModel = hiltViewModel()

    val categoryContentState by viewModel.observeUiState()
    CategoryContent(
        categoryContentState,
        categoryEid,
        subscribeToData = viewModel::subscribeToData,
        fetchCategory = viewModel::fetchCategory,
        fetchPages = { skip, eid ->
            viewModel.fetchPages(
                eid,
                skip,
                sortParams = FetchKnowledgeBasePagesUseCase.TITLE_ASC_SORT_ORDER,
            )
        },
        refreshPages = { eid ->
            viewModel.refreshPages(
                eid,
                sortParams = FetchKnowledgeBasePagesUseCase.TITLE_ASC_SORT_ORDER,
            )
        },
        showNavigator = showNavigator,
        onPageClick = onPageClick,
        onCategoryLoaded = onCategoryLoaded,
    )
}

@Composable
private fun CategoryContent(
    state: CategoryContentState,
    categoryEid: String,
    subscribeToData: (categoryEid: String) -> Unit,
    fetchCategory: (categoryEid: String) -> Unit,
    fetchPages: (skip: Int, categoryEid: String) -> Unit,
    refreshPages: (categoryEid: String) -> Unit,
    showNavigator: () -> Unit,
    onPageClick: (pageEid: String) -> Unit,
    onCategoryLoaded: ((category: KnowledgeBaseCategoryUIModel) -> Unit),
) {
    val analyticsWrapper =
        LocalAnalyticsWrapper.current
    // Requires the screen to be hosted in a FragmentActivity, because the cast fails on any other
    // context; the activity is only used to show errors.
    val activity = LocalContext.current.getActivity() as FragmentActivity
    val lifecycleOwner = LocalLifecycleOwner.current
    // Holding the lifecycle state as Compose state makes the subscription effect below re-run on
    // every lifecycle transition.
    val lifecycleState by lifecycleOwner.lifecycle.currentStateAsState()
    // Because of these keys, a new loadingState value is captured only when isLoading or the page
    // list changes; any other state update keeps the previously captured value.
    val loadingViewState by remember(key1 = state.isLoading, key2 = state.knowledgeBasePages) {
        mutableStateOf(state.loadingState)
    }
    // Saveable, so the flag survives rotation and recreation and the first page is not fetched
    // again then.
    val isPagesFetched = rememberSaveable { mutableStateOf(value = false) }

    Column(
        modifier =
            Modifier
                .fillMaxSize()
                .background(VallelixTheme.colorScheme.bgPrimaryAlt),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Runs on each lifecycle change but subscribes only on RESUMED, so coming back to the
        // screen subscribes again.
        LaunchedEffect(key1 = lifecycleState) {
            if (lifecycleState == Lifecycle.State.RESUMED) {
                subscribeToData(categoryEid)
            }
        }

        // When a different category eid arrives and the loaded category does not match it,
        // clearing the flag re-keys the fetch effect below; if the loaded category already
        // matches, nothing is refetched.
        LaunchedEffect(key1 = categoryEid) {
            if (state.category?.eid != categoryEid) {
                isPagesFetched.value = false
            }
        }

        // Example: the eid changes from A to B, the flag becomes false, and this effect fetches
        // category B and pages from skip 0, then sets the flag to true. That re-keys the effect
        // again, but the guard makes the second run do nothing.
        LaunchedEffect(key1 = isPagesFetched.value) {
            if (!isPagesFetched.value) {
                fetchCategory(categoryEid)
                fetchPages(0, categoryEid)
                isPagesFetched.value = true
            }
        }

        // Fires each time state.category changes by equality, not just the first time, and never
        // for null.
        LaunchedEffect(key1 = state.category) {
            state.category?.let {
                onCategoryLoaded(it)
            }
        }

        // Only a non-null result from get is passed to ErrorHandler; a new error value re-keys
        // this effect.
        LaunchedEffect(key1 = state.error) {
            state.error
                .get(uiStateWithId = state)
                ?.let { error ->
                    ErrorHandler.handleError(
                        activity,
                        error,
                    )
                }
        }

        // Only Loading and Content are handled; the skeleton gets an empty callback.
        when (loadingViewState) {
            LoadingViewState.Loading -> PageListLoading { }
            LoadingViewState.Content -> {
                TopNavigatorView(
                    state.category,
                    showNavigator,
                    analyticsWrapper,
                )
                PageList(
                    state = state,
                    categoryEid = categoryEid,
                    fetchCategory = fetchCategory,
                    fetchPages = fetchPages,
                    refreshPages = refreshPages,
                    onPageClick = onPageClick,
                )
            }
        }
    }
}

/**
 * With a null model this falls back to a solid-circle icon, the knowledge-base label and the
 * generic category subtitle. A click always calls showNavigator, but the analytics event is sent
 * only when a model exists, with level Category when parentCategoryEID is null and Subcategory
 * otherwise.
 */
@Composable
private fun TopNavigatorView(
    model: KnowledgeBaseCategoryUIModel?,
    showNavigator: () -> Unit,
    analyticsWrapper: AnalyticsWrapper,
) {
    val iconColor: String? = model?.iconColor
    val fontIcon =
        model?.fontIcon
            ?: FontIconCode(stringResource(id = R.string.fa_circle_solid))
    val title = model?.title ?: stringResource(R.string.LABEL_KNOWLEDGE_BASE)
    val subtitle = navigationViewSubtitle(model)
    KnowledgeBaseNavigator(
        title = title,
        icon = fontIcon,
        subtitle = subtitle,
    ) {
        showNavigator()
        model?.let { category ->
            analyticsWrapper.sendEventWithLevel(
                name = "[KB] Open navigation",
                level =
                    if (category.parentCategoryEID ==
                        null
                    ) {
                        "Category"
                    } else {
                        "Subcategory"
                    },
            )
        }
    }
}

/**
 * A missing model yields an empty image URL and a null subtitle. The recipients badge appears only
 * when audience is enabled and the model has a badge, and tapping it does nothing.
 */
@Composable
@Stable
private fun CategoryHeader(
    model: KnowledgeBaseCategoryUIModel?,
    isAudienceEnabled: Boolean,
) {
    KnowledgeBaseHeader(
        imageUrl = model?.headerBackgroundUrl.orEmpty(),
        subtitle = model?.description,
        content = {
            if (isAudienceEnabled) {
                model?.recipientsBadge?.let {
                    RecipientBadge(
                        modifier = Modifier.background(VallelixTheme.colorScheme.bgSecondaryAlt),
                        recipientBadge = it,
                        onClick = { },
                    )
                }
            }
        },
    )
}

/**
 * The call inside passes two strings, so it resolves to the imported PageListHeader component, not
 * to this zero-argument function, and it does not recurse.
 */
@Stable
@Composable
private fun PageListHeader() {
    PageListHeader(
        stringResource(id = R.string.KB_LABEL_ALL_ARTICLES),
        stringResource(id = R.string.KB_ALL_ARTICLES_SUBTITLE),
    )
}

@Composable
private fun PageList(
    state: CategoryContentState,
    categoryEid: String,
    fetchCategory: (categoryEid: String) -> Unit,
    fetchPages: (skip: Int, categoryEid: String) -> Unit,
    refreshPages: (categoryEid: String) -> Unit,
    onPageClick: (pageEid: String) -> Unit,
) {
    // This call uses the imported PageList overload, chosen by its parameter names. Refresh
    // fetches the category again before refreshing pages, and load-more forwards the skip offset
    // the list supplies.
    PageList(
        pageContainerForAnalytics =
            state.category.getPageContainer(),
        pages = state.knowledgeBasePages,
        isLoading = state.isLoading,
        canLoadMore = state.hasMore,
        isRefreshing = state.isRefreshing,
        showHeader = state.isEmpty,
        onRefresh = {
            fetchCategory(categoryEid)
            refreshPages(categoryEid)
        },
        onLoadMore = { skip ->
            fetchPages(skip, categoryEid)
        },
        onPageClick = onPageClick,
        header = { isEmpty ->
            CategoryHeader(state.category, state.isAudienceEnabled)
            Spacer(modifier = Modifier.height(16.dp))
            // When list is empty, category header itself becomes part of the empty state, therefore
            // all articles header is redundant, just keeping it for not empty category
            if (!isEmpty) {
                PageListHeader()
            }
        },
        emptyContent = { },
    )
}

/**
 * Renders each provided state in light and dark mode with a fixed category id. Because every
 * callback is a no-op, the effects start no loading here.
 */
@Composable
@Preview(name = "Light mode", showBackground = true)
@Preview(name = "Dark mode", uiMode = Configuration.UI_MODE_NIGHT_YES, showBackground = true)
fun DefaultPreview(
    @PreviewParameter(CategoryContentStateProvider::class) categoryContentState: CategoryContentState,
) {
    VallelixPreviewTheme {
        CategoryContent(
            categoryContentState,
            "23442424234",
            subscribeToData = { },
            fetchCategory = { },
            fetchPages = { _, _ -> },
            refreshPages = { },
            showNavigator = { },
            onPageClick = { },
            onCategoryLoaded = { },
        )
    }
}

/**
 * Shows a full-size empty state with a title specific to category content and the shared
 * knowledge-base subtitle.
 */
@Composable
internal fun EmptyCategoryContent() {
    EmptyKnowledgeBase(
        modifier = Modifier.fillMaxSize(),
        title = stringResource(id = R.string.KB_EMPTY_STATE_CATEGORY_CONTENT_TITLE),
        subtitle = stringResource(id = R.string.KB_EMPTY_STATE_SUBTITLE),
    )
}

/**
 * Uses the parent category's title, or the generic category label when there is no model or no
 * parent.
 */
@Composable
private fun navigationViewSubtitle(model: KnowledgeBaseCategoryUIModel?): String =
    model?.parentCategory?.title ?: stringResource(R.string.LABEL_CATEGORY)

/**
 * A null receiver counts as a top-level category, so for example a category with no
 * parentCategoryEID maps to CATEGORY_PAGE, and one with a parent maps to SUBCATEGORY_PAGE.
 */
private fun KnowledgeBaseCategoryUIModel?.getPageContainer(): PageContainerForAnalytics =
    if (this?.parentCategoryEID == null) {
        PageContainerForAnalytics.CATEGORY_PAGE
    } else {
        PageContainerForAnalytics.SUBCATEGORY_PAGE
    }
