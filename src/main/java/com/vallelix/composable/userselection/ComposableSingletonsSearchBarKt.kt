/*
 * Holds one composable lambda that draws SearchBar with 16 dp padding and prints each submitted
 * query to standard output instead of acting on it.
 */
package com.vallelix.composable.userselection

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object ComposableSingletonsSearchBarKt {
    val searchBarPreview: @Composable () -> Unit = {
        SearchBar(
            modifier = Modifier.padding(16.dp),
            onSearch = { query ->
                println("Search query: $query")
            }
        )
    }
}
