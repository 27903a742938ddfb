package com.vallelix.feature.knowledgebase.route

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.fragment.compose.AndroidFragment
import androidx.fragment.compose.rememberFragmentState
import com.vallelix.ui.activities.custompage.CustomPageFragment
import com.vallelix.ui.activities.custompage.CustomPageFragmentArgs

/**
 * A knowledge base article inside the knowledge base navigation, hosted as CustomPageScreen hosts a
 * page but requested as a knowledge base page (its categories, creator and modifier); the knowledge
 * base screen shows its own top bar, so the page shows none.
 */
@Composable
fun CustomPageContentScreen(pageEid: String) {
    AndroidFragment<CustomPageFragment>(
        modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()),
        fragmentState = rememberFragmentState(),
        arguments = CustomPageFragmentArgs(pageEid = pageEid, isKnowledgeBase = true, showToolbar = false).toBundle(),
    )
}
