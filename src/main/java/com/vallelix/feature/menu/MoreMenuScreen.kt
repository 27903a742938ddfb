/*
 * Hosts MoreMenuFragment with empty arguments inside Compose and, once on entering composition,
 * sets the shared status bar style to light adaptive.
 */
package com.vallelix.feature.menu

import android.os.Bundle

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.fragment.compose.AndroidFragment

import com.vallelix.feature.moremenu.MoreMenuFragment
import com.vallelix.util.compositionlocal.LocalStatusBarStyle
import com.vallelix.util.compositionlocal.StatusBarStyle

@Composable
fun MoreMenuScreen(
    modifier: Modifier,
) {
    val mutableStatusBarStyle = LocalStatusBarStyle.current

    // The Unit key runs this once per entry into composition, not on recomposition.
    LaunchedEffect(Unit) {
        mutableStatusBarStyle.value = StatusBarStyle.LIGHT_ADAPTIVE
    }

    AndroidFragment<MoreMenuFragment>(
        modifier = modifier,
        arguments = Bundle.EMPTY,
    )
}
