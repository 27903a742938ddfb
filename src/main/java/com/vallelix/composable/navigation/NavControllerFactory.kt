/*
 * Creates both navigation controllers together, root first and bottom bar second, each remembered
 * in composition.
 */
package com.vallelix.composable.navigation

import androidx.compose.runtime.Composable

@Composable
fun rememberAppNavControllers(): Pair<RootNavController, BottomBarNavController> {
    return Pair(RootNavController.rememberRootNavController(), BottomBarNavController.rememberBottomBarNavController())
}
