/*
 * Shows a pull-to-refresh, lazily loaded list of page tiles, asking the caller for more pages when
 * the scroll state says so. PageList turns scroll position and the loading flags into a derived
 * load-more flag, and a LaunchedEffect keyed on that flag calls onLoadMore. The tiles are drawn by
 * PageListItem, which puts an optional category breadcrumb from PageItemCategory above the title,
 * body and modified text. Refresh, paging and clicks are all passed back through callbacks, and
 * the caller owns the page list and every flag.
 */
package com.vallelix.feature.knowledgebase.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.pulltorefresh.PullToRefreshDefaults
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import com.vallelix.extensions.fsp
import com.vallelix.feature.knowledgebase.components.navigation.CategoryAvatar
import com.vallelix.feature.knowledgebase.pages.PageContainerForAnalytics
import com.vallelix.ui.compose.theme.VallelixTheme
import com.vallelix.ui.models.CustomPageTileUiModel
import com.vallelix.ui.models.KnowledgeBaseCategoryUIModel
import com.vallelix.util.compose.VallelixPreviewTheme
import com.vallelix.util.compositionlocal.LocalAnalyticsWrapper
import com.vallelix.extensions.shouldLoadMore
import nl.vallelix.libema.R

@Composable
fun PageList(
    pageContainerForAnalytics: PageContainerForAnalytics,
    pages: List<CustomPageTileUiModel>,
    canLoadMore: Boolean,
    isLoading: Boolean,
    isRefreshing: Boolean,
    showHeader: Boolean,
    onRefresh: () -> Unit,
    onLoadMore: (offset: Int) -> Unit,
    onPageClick: (String) -> Unit,
    header: @Composable ((showHeader: Boolean) -> Unit)? = null,
    emptyContent: @Composable (() -> Unit)? = null
) {
    val analyticsWrapper = LocalAnalyticsWrapper.current
    val listState = rememberLazyListState()

    // Keyed on canLoadMore and isLoading because both are plain parameters; without the keys,
    // derivedStateOf would keep reading the values captured at first composition and only react to
    // listState changes.
    val shouldLoadMore by remember(canLoadMore, isLoading) {
        derivedStateOf {
            listState.shouldLoadMore(isLoading = isLoading, hasMore = canLoadMore)
        }
    }
    // Keyed on canLoadMore and pages, because pages is a plain parameter, not snapshot state, and
    // would otherwise stay captured from when the keys last changed.
    val showLoadingFooter by remember(canLoadMore, pages) {
        derivedStateOf { canLoadMore && pages.isNotEmpty() }
    }
    val pullToRefreshState = rememberPullToRefreshState()

    // Runs only when shouldLoadMore changes value, so staying true across recompositions does not
    // call onLoadMore again. The offset is the count of pages already held, so with 20 pages the
    // request starts at 20.
    LaunchedEffect(shouldLoadMore) {
        if (shouldLoadMore) onLoadMore(pages.size)
    }

    // isRefreshing is passed both to the box and to the indicator, so the spinner stays up until
    // the caller clears it after onRefresh.
    PullToRefreshBox(
        isRefreshing = isRefreshing,
        onRefresh = onRefresh,
        state = pullToRefreshState,
        indicator = {
            PullToRefreshDefaults.Indicator(
                state = pullToRefreshState,
                isRefreshing = isRefreshing,
                containerColor = Color.White,
                modifier = Modifier.align(Alignment.TopCenter)
            )
        }
    ) {
        LazyColumn(
            state = listState,
            contentPadding = PaddingValues(0.dp),
            verticalArrangement = Arrangement.spacedBy(0.dp),
            modifier = Modifier.fillMaxSize()
        ) {
            // When a header is given it is always the first item and gets the showHeader flag, so
            // it can change itself for the empty state.
            header?.let { item { header.invoke(showHeader) } }
            // showHeader picks the branch: when true, only emptyContent is shown (or an empty item
            // if it is null) and pages are not drawn at all.
            if (showHeader) {
                item {
                    emptyContent?.invoke()
                }
            } else {
                // Items are keyed by eid, so each eid must be unique in pages; LazyColumn rejects
                // duplicate keys, and stable keys let it keep item state when the list changes.
                items(
                    items = pages,
                    key = { it.eid }
                ) { item ->
                    PageListItem(
                        headerImageUrl = item.headerImageUrl.orEmpty(),
                        title = item.title,
                        body = item.body,
                        model = item.category,
                        lastModifiedDetails = item.lastModifiedDetails,
                        onClick = { onPageClick(item.eid) }
                    )
                }
            }
            // The footer also shows under the empty-content branch when pages is non-empty, since
            // it checks only canLoadMore and pages.
            if (showLoadingFooter) {
                item {
                    LoadingFooter()
                }
            }
        }
    }
}

/**
 * Draws one page tile: a rounded card with a header image, optional category breadcrumb, title,
 * optional body and the last-modified line.
 */
@Composable
private fun PageListItem(
    modifier: Modifier = Modifier,
    headerImageUrl: String,
    title: String,
    body: String,
    model: KnowledgeBaseCategoryUIModel?,
    lastModifiedDetails: String,
    onClick: () -> Unit = {}
) {
    val radius = VallelixTheme.radius
    val colorScheme = VallelixTheme.colorScheme
    val spacing = VallelixTheme.spacing
    val typography = VallelixTheme.typography

    // The 16dp padding comes before clickable, so the outer margin does not react to taps; clip,
    // background and border share the radiusXl shape so the fill and outline follow the same
    // corners.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .padding(16.dp)
            .clickable(onClick = onClick)
            .clip(shape = RoundedCornerShape(radius.radiusXl))
            .background(colorScheme.bgSecondary)
            .border(
                0.2f.dp,
                colorScheme.utilityGray500,
                shape = RoundedCornerShape(radius.radiusXl)
            ),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(colorScheme.bgDisabled)
                    .clip(
                        RoundedCornerShape(
                            topStart = radius.radiusXl,
                            topEnd = radius.radiusXl,
                            bottomEnd = 0.dp,
                            bottomStart = 0.dp
                        )
                    ),
                contentAlignment = Alignment.TopStart
            ) {
                // A null headerImageUrl reaches here as an empty string through orEmpty in
                // PageList. aspectRatio 2.8 fixes the height from the width, e.g. a 336dp-wide
                // tile gets a 120dp image.
                AsyncImage(
                    model = headerImageUrl,
                    contentDescription = "Page Image",
                    modifier = Modifier
                        .fillMaxWidth()
                        .aspectRatio(2.8f),
                    alignment = Alignment.Center,
                    contentScale = ContentScale.FillWidth
                )
            }
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = spacing.spacingXl,
                        top = spacing.spacingLg,
                        end = spacing.spacingXl,
                        bottom = spacing.spacingXl
                    ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The breadcrumb and its spacer are added only together, so a tile without a
                // category starts with the title directly after the top padding.
                if (model != null) {
                    PageItemCategory(
                        modifier = Modifier.fillMaxWidth(),
                        model = model
                    )
                    Spacer(modifier = Modifier.height(spacing.spacingSm))
                }

                Text(
                    text = title,
                    style = typography.textMdSemibold,
                    color = colorScheme.textPrimary
                )
                // An empty body adds neither text nor spacer, so the title is followed straight by
                // the spacingLg gap. A body longer than two lines ends in an ellipsis.
                if (body.isNotEmpty()) {
                    Spacer(modifier = Modifier.height(VallelixTheme.spacing.spacingXs))
                    Text(
                        text = body,
                        style = VallelixTheme.typography.textXsRegular,
                        color = colorScheme.textSecondary,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2
                    )
                }

                Spacer(modifier = Modifier.height(VallelixTheme.spacing.spacingLg))
                // No maxLines is set here, so this text can wrap instead of being cut with an
                // ellipsis.
                Text(
                    text = lastModifiedDetails,
                    style = VallelixTheme.typography.textXsRegular,
                    color = colorScheme.textQuarterary,
                    overflow = TextOverflow.Ellipsis
                )
            }
        }
    }
}

/**
 * Builds a one-line breadcrumb: category avatar, then the parent title and a chevron when a parent
 * exists, then the category title.
 */
@Composable
private fun PageItemCategory(modifier: Modifier, model: KnowledgeBaseCategoryUIModel) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(VallelixTheme.spacing.spacingXs),
        verticalAlignment = Alignment.CenterVertically
    ) {
        CategoryAvatar(
            color = model.iconColor,
            icon = model.fontIcon,
            fontSize = 8.fsp,
            size = 16.dp,
            shape = RoundedCornerShape(VallelixTheme.radius.radiusXs)
        )
        // Both titles use weight(1f, fill = false), so each takes only the width it needs, but
        // when both are long they split the space left after the avatar and chevron evenly and
        // each is ellipsized.
        if (model.parentCategory != null) {
            PageItemCategoryTitle(
                modifier = Modifier.weight(1f, fill = false),
                text = model.parentCategory.title
            )
            Icon(
                painter = painterResource(id = R.drawable.ic_chevron_right_redesign),
                contentDescription = null,
                modifier = Modifier.size(12.dp),
                tint = VallelixTheme.colorScheme.fgQuarterary
            )
        }
        PageItemCategoryTitle(
            modifier = Modifier.weight(1f, fill = false),
            text = model.title
        )
    }
}

@Composable
private fun PageItemCategoryTitle(modifier: Modifier, text: String) {
    // maxLines = 1 with Ellipsis keeps each breadcrumb part on one line, which the weighted Row
    // above depends on.
    Text(
        text = text,
        style = VallelixTheme.typography.textXsMedium,
        color = VallelixTheme.colorScheme.textSecondary,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        modifier = modifier
    )
}

/**
 * Two previews: the default one, and one with the Urdu locale and a 1.2 font scale to check
 * right-to-left layout and larger text.
 */
@Preview(name = "PageList")
@Preview(
    name = "PageList - RTL",
    locale = "ur",
    fontScale = 1.2f
)
/**
 * showHeader and canLoadMore are false, so the preview draws the provider's pages, at most five,
 * with no footer and no load-more calls.
 */
@Composable
private fun PreviewProfessionalPathList(
    @PreviewParameter(provider = ArabicPageItemProvider::class, limit = 5) pages: List<CustomPageTileUiModel>
) = VallelixPreviewTheme {
    PageList(
        pageContainerForAnalytics = PageContainerForAnalytics.HOME_PAGE,
        pages = pages,
        canLoadMore = false,
        isLoading = false,
        isRefreshing = false,
        showHeader = false,
        onRefresh = {},
        onLoadMore = {},
        onPageClick = {},
        emptyContent = { EmptyPageListContent() }
    )
}
