package com.vallelix.feature.groups

import androidx.compose.runtime.Composable
import com.vallelix.ui.models.GroupAboutUiModel

@Composable
fun GroupAboutContent(model: GroupAboutUiModel?) {
    // A null model renders nothing, so no placeholder shows while loading.
    model?.let {
        GroupAbout(state = it)
    }
}
