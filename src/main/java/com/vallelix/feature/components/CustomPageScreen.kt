/*
 * Hosts CustomPageFragment inside Compose. The page id and the toolbar and knowledge-base flags
 * are packed into the fragment's args and turned into a bundle for AndroidFragment.
 * rememberFragmentState keeps the fragment's saved state across recompositions.
 */
package com.vallelix.feature.components

import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.fragment.compose.AndroidFragment
import androidx.fragment.compose.rememberFragmentState
import com.vallelix.ui.activities.custompage.CustomPageFragment
import com.vallelix.ui.activities.custompage.CustomPageFragmentArgs

@Composable
fun CustomPageScreen(
    modifier: Modifier,
    pageEid: String,
    showToolbar: Boolean,
    isKnowledgeBase: Boolean = false,
) {
    // Arguments go to the fragment as a bundle, so every value must stay bundle-compatible.
    val arguments = CustomPageFragmentArgs(
        pageEid = pageEid,
        showToolbar = showToolbar,
        isKnowledgeBase = isKnowledgeBase,
    )
    // The caller's modifier gets a vertical scroll added, so the whole fragment view scrolls
    // within the space it is given.
    AndroidFragment<CustomPageFragment>(
        modifier = modifier.verticalScroll(rememberScrollState()),
        fragmentState = rememberFragmentState(),
        arguments = arguments.toBundle(),
    )
}
