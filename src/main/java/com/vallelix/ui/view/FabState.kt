/*
 * Modes for ExpandableFab: one direct action, an expandable list, or hidden.
 */
package com.vallelix.ui.view

sealed class FabState {
    data class SINGLE(val action: FabAction) : FabState()
    data class MULTIPLE(val actions: List<FabAction>) : FabState()
    data object NONE : FabState()
}
