/*
 * Holds a composable lambda that renders ArticleNavigationItem with a fully populated
 * CustomPageTileUiModel, so one fixed sample page can be drawn.
 */
package com.vallelix.feature.knowledgebase.components.navigation

import androidx.compose.runtime.Composable
import com.vallelix.module.data.model.domain.MessageModel
import com.vallelix.ui.models.CustomPageTileUiModel

@Suppress("ktlint:standard:function-naming")
internal object ComposableSingletonsArticleNavigationItem {
    /**
     * The model's arguments are positional, so each value's meaning rests only on the
     * CustomPageTileUiModel constructor order; reordering that constructor changes what this
     * sample shows.
     */
    val articleNavigationItemSample: @Composable () -> Unit = {
        ArticleNavigationItem(
            page =
                CustomPageTileUiModel(
                    "1",
                    "Article body",
                    "Article title",
                    null,
                    emptyList(),
                    MessageModel.Type.UNKNOWN,
                    "emptyList()",
                    null,
                    null,
                    "creatorEid",
                    "November 20, 2025",
                    "Sam Taylor",
                    "modifierEid",
                    "November 25, 2025",
                    "Alex Morgan",
                    "November 25, 2025 \u2022 by Alex Morgan",
                ),
        )
    }
}
