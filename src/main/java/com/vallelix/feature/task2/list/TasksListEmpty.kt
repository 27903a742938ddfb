/*
 * Shows the task list's empty state, with a title and description that depend on the current
 * navigation selection and one create-task button that calls onClick. TaskEmptyStateProvider maps
 * the selection to the two string resources.
 */
package com.vallelix.feature.task2.list

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.vallelix.composable.EmptyState
import com.vallelix.composable.button.ButtonSize
import com.vallelix.composable.button.primary.PrimaryButton
import com.vallelix.feature.task2.list.empty.TaskEmptyStateProvider
import com.vallelix.feature.task2.navigation.TaskNavigationSelection
import com.vallelix.util.annotation.ThemePreview
import com.vallelix.util.compose.VallelixPreviewTheme
import nl.vallelix.libema.R

@Composable
fun TasksListEmpty(selection: TaskNavigationSelection, onClick: () -> Unit = {}) {
    // Keyed on selection, so the provider lookup runs again only when the selection changes and
    // recompositions reuse the cached content.
    val content = remember(selection) {
        TaskEmptyStateProvider.getEmptyState(selection)
    }
    // The image and button label stay the same for every selection; only the title and description
    // vary.
    EmptyState(
        modifier = Modifier.fillMaxWidth(),
        image = painterResource(R.drawable.image_empty_tasks),
        title = stringResource(content.titleRes),
        description = stringResource(content.descriptionRes),
        actions = {
            PrimaryButton(
                onClick = onClick,
                text = stringResource(R.string.CREATE_TASK),
                leadingIcon = painterResource(R.drawable.ic_plus),
                size = ButtonSize.SM,
            )
        },
    )
}

@ThemePreview
@Composable
private fun Preview() {
    VallelixPreviewTheme {
        // Previews the COMPLETED selection with a button that does nothing.
        TasksListEmpty(TaskNavigationSelection.COMPLETED) { }
    }
}
