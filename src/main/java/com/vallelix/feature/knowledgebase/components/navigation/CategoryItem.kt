/*
 * Renders one knowledge base category row: an avatar with an optional star badge, the title and
 * subtitle, and a trailing arrow or loader, with the category's pages listed below it when
 * expanded. CategoryItem owns the layout and passes its flags down: isExpanded, isLoading and
 * pages decide between LoadingIndicator and ArrowIcon, while isSubcategoryScreen sets the arrow's
 * angle through findArrowAngle and whether the arrow handles taps. Clicks leave through three
 * callbacks: the row reports the category, the arrow reports it separately, and each page reports
 * a String.
 */
package com.vallelix.feature.knowledgebase.components.navigation

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import com.vallelix.feature.knowledgebase.category.navigation.KnowledgeBaseCategoriesState
import com.vallelix.feature.knowledgebase.category.navigation.KnowledgeBaseCategoriesStateProvider
import com.vallelix.ui.compose.theme.VallelixTheme
import com.vallelix.ui.models.CustomPageTileUiModel
import com.vallelix.ui.models.KnowledgeBaseCategoryUIModel
import com.vallelix.util.compose.VallelixPreviewTheme
import nl.vallelix.libema.R

/**
 * The defaults let a caller pass only a category and onClick, which gives a collapsed row with a
 * static right arrow; pages are drawn only while isExpanded is true.
 */
@Composable
internal fun CategoryItem(
    category: KnowledgeBaseCategoryUIModel,
    pages: List<CustomPageTileUiModel> = emptyList(),
    isSubcategoryScreen: Boolean = false,
    isExpanded: Boolean = false,
    isLoading: Boolean = false,
    onClick: (KnowledgeBaseCategoryUIModel) -> Unit,
    onArrowClick: (KnowledgeBaseCategoryUIModel) -> Unit = {},
    onPageClick: (String) -> Unit = {},
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // clickable comes before padding, so the tap area covers the padded region and not just
        // the content.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable {
                    onClick(category)
                }.padding(horizontal = VallelixTheme.spacing.spacingXl, vertical = VallelixTheme.spacing.spacingMd),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {
            // The loader replaces the arrow while the pages of an expanded category are still being fetched
            val showLoading by remember(isExpanded, isLoading, pages) {
                // Keyed on all three inputs, so the flag is recomputed whenever any of them
                // changes. For example, expanded, loading and no pages shows the loader, but once
                // a non-empty list arrives the arrow returns even if isLoading is still true.
                mutableStateOf(isExpanded && isLoading && pages.isEmpty())
            }
            Box(
                contentAlignment = Alignment.TopStart,
            ) {
                CategoryAvatar(
                    category.iconColor,
                    category.fontIcon,
                )
                if (category.isHighlighted) {
                    // The badge is aligned to the avatar's bottom-end corner and then offset
                    // outward by spacingXs on both axes so it overlaps that corner; offset moves
                    // only the drawing, so the Box keeps the avatar's size.
                    Box(
                        modifier = Modifier
                            .align(Alignment.BottomEnd)
                            .offset(x = VallelixTheme.spacing.spacingXs, y = VallelixTheme.spacing.spacingXs)
                            .size(20.dp)
                            .border(1.dp, VallelixTheme.colorScheme.borderSecondary, CircleShape)
                            .background(VallelixTheme.colorScheme.bgPrimary, CircleShape)
                            .padding(3.dp),
                        contentAlignment = Alignment.Center,
                    ) {
                        Icon(
                            painter = painterResource(R.drawable.ic_star),
                            contentDescription = null,
                            tint = VallelixTheme.colorScheme.fgWarningSecondary,
                        )
                    }
                }
            }
            Spacer(modifier = Modifier.width(VallelixTheme.spacing.spacingLg))
            // weight(1f) gives the text column all the remaining width, which keeps the arrow or
            // loader pinned to the row's end.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                CategoryTitle(category.title)
                category.subtitle?.let { CategorySubtitle(it) }
            }
            if (showLoading) {
                LoadingIndicator()
            } else {
                ArrowIcon(
                    isSubcategoryScreen = isSubcategoryScreen,
                    isExpanded = isExpanded,
                    category = category,
                    onArrowClick = onArrowClick,
                )
            }
        }

        if (isExpanded) {
            // The gap is added only when there are pages, so an expanded category with an empty
            // list adds no extra height.
            if (pages.isNotEmpty()) {
                Spacer(modifier = Modifier.height(VallelixTheme.spacing.spacingLg))
            }
            PagesList(pages, onPageClick)
        }
    }
}

@Composable
private fun LoadingIndicator(modifier: Modifier = Modifier) {
    // The 24dp box matches the default Icon size, so swapping the arrow for the loader does not
    // shift the row's layout.
    Box(
        modifier = modifier.size(24.dp),
        contentAlignment = Alignment.Center,
    ) {
        CircularProgressIndicator(
            modifier = Modifier.size(18.dp),
            strokeWidth = 2.dp,
        )
    }
}

@Composable
fun CategoryTitle(title: String) {
    Text(
        text = title,
        color = VallelixTheme.colorScheme.textPrimary,
        style = VallelixTheme.typography.textSmSemibold,
        fontWeight = FontWeight.Bold,
    )
}

@Composable
fun CategorySubtitle(subtitle: String) {
    Text(
        text = subtitle,
        color = VallelixTheme.colorScheme.textQuarterary,
        style = VallelixTheme.typography.textXsRegular,
    )
}

@Composable
private fun PagesList(
    pages: List<CustomPageTileUiModel>,
    onClick: (String) -> Unit,
) {
    // Every page is composed eagerly in list order inside the parent Column, with the same
    // horizontal inset as the category row above it.
    pages.forEach { page ->
        ArticleNavigationItem(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = VallelixTheme.spacing.spacingXl,
                    vertical = VallelixTheme.spacing.spacingMd,
                ),
            page = page,
            onClick = onClick,
        )
    }
}

@Composable
@Suppress("MagicNumber")
private fun ArrowIcon(
    isSubcategoryScreen: Boolean = false,
    isExpanded: Boolean = false,
    category: KnowledgeBaseCategoryUIModel,
    onArrowClick: (KnowledgeBaseCategoryUIModel) -> Unit = {},
) {
    Icon(
        modifier = Modifier
            .rotate(findArrowAngle(isSubcategoryScreen, isExpanded))
            .pointerInput(isSubcategoryScreen) {
                if (isSubcategoryScreen) {
                    detectTapGestures { onArrowClick(category) }
                }
            },
        imageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight,
        contentDescription = "category navigation arrow",
        tint = VallelixTheme.colorScheme.fgQuarterary,
    )
}

@Preview
@Composable
private fun CategoryItemPreview(
    @SampleData @PreviewParameter(KnowledgeBaseCategoriesStateProvider::class) state: KnowledgeBaseCategoriesState,
) {
    VallelixPreviewTheme {
        // Takes the first sample category and forces isHighlighted so the star badge shows, with
        // subcategory mode turning the arrow.
        CategoryItem(state.knowledgeBaseCategories.first().copy(isHighlighted = true), isSubcategoryScreen = true, onClick = {})
    }
}

/**
 * Compose rotates clockwise for positive degrees, so the right-pointing arrow stays as is outside
 * subcategory screens, points up (-90) when expanded and points down (90) when collapsed.
 */
private fun findArrowAngle(isSubcategoryScreen: Boolean, isExpanded: Boolean): Float =
    if (!isSubcategoryScreen) {
        0f
    } else if (isExpanded) {
        -90f
    } else {
        90f
    }
