/*
 * Exposes the activity's navigation handling as a function value that forwards each NavigateTo to
 * handleNavigateTo.
 */
package com.vallelix.legacy

import com.vallelix.ui.navigation.NavigateTo

internal class NavigateToHandler(private val activity: ComposeWrapperActivity) : (NavigateTo) -> Unit {
    override fun invoke(navigation: NavigateTo) {
        activity.handleNavigateTo(navigation)
    }
}
