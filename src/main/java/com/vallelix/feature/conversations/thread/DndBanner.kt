/*
 * Shows a do-not-disturb banner from a shared name state: a name gives padded text built from it
 * in the banner colour, while null shows nothing.
 */
package com.vallelix.feature.conversations.thread

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp

import com.vallelix.ui.compose.theme.getDefaultTextStyle

import nl.vallelix.libema.R

internal class DndBanner(
    val dndUserName: MutableState<String?>,
) {

    @Composable
    fun AnimatedVisibilityScope.Content() {
        // Reading the state during composition recomposes the banner whenever the name changes.
        val userName = dndUserName.value
        if (userName != null) {
            Text(
                text = stringResource(R.string.USER_IS_DO_NOT_DISTURB, userName),
                modifier = Modifier
                    .padding(dimensionResource(R.dimen.view_default_margin)),
                style = getDefaultTextStyle().copy(
                    color = colorResource(R.color.banner_dnd_text_color),
                    fontSize = 15.sp,
                ),
            )
        }
    }
}
