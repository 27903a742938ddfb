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
) {
    // Arguments go to the fragment as a bundle, so both values must stay bundle-compatible.
    val arguments = CustomPageFragmentArgs(
        pageEid = pageEid,
        showToolbar = showToolbar,
    )
    // Remembered fragment state keeps the hosted fragment's saved state across recompositions; the
    // host itself scrolls vertically.
    AndroidFragment<CustomPageFragment>(
        modifier = modifier.verticalScroll(rememberScrollState()),
        fragmentState = rememberFragmentState(),
        arguments = arguments.toBundle(),
    )
}
