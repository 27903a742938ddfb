package com.vallelix.feature.knowledgebase.route

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.vallelix.feature.components.CustomPageScreen

/**
 * A knowledge base article inside the knowledge base navigation, requested as a knowledge base
 * page (its categories, creator and modifier); the knowledge base screen shows its own top bar, so
 * the page shows none.
 */
@Composable
fun CustomPageContentScreen(pageEid: String) {
    CustomPageScreen(
        modifier = Modifier.fillMaxSize(),
        pageEid = pageEid,
        showToolbar = false,
        isKnowledgeBase = true,
    )
}
