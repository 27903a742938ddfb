/*
 * Wraps the bottom bar's NavHostController; the private constructor allows only
 * rememberBottomBarNavController, whose controller survives recomposition, though each call builds
 * a new wrapper.
 */
package com.vallelix.composable.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController

class BottomBarNavController private constructor(val controller: NavHostController) {
    companion object {
        @Composable
        fun rememberBottomBarNavController(): BottomBarNavController {
            return BottomBarNavController(rememberNavController())
        }
    }
}
