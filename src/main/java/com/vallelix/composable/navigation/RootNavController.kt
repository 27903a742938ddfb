/*
 * Wraps the root NavHostController; the private constructor allows only rememberRootNavController,
 * whose controller survives recomposition, though each call builds a new wrapper.
 */
package com.vallelix.composable.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController

class RootNavController private constructor(val controller: NavHostController) {
    companion object {
        @Composable
        fun rememberRootNavController(): RootNavController {
            return RootNavController(rememberNavController())
        }
    }
}
