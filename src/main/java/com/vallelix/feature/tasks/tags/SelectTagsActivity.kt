/*
 * Reads the preselected tag eids and the empty-selection flag from the launching intent. It asks
 * the view model to load tags only on a fresh start, then renders the Compose tag picker from the
 * view model's state. User actions are forwarded to the view model, and apply ends the activity
 * with the chosen eids.
 */
package com.vallelix.feature.tasks.tags

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import com.vallelix.feature.task2.filter.tags.TagSelectionContent
import com.vallelix.ui.compose.theme.VallelixTheme
import com.vallelix.usecase.kvi.AnalyticsWrapper
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Picks task tags. Starts with the tags the caller passes checked and returns the chosen tag eids
 * as SELECTED_TAG_EID_LIST with RESULT_OK.
 */
@AndroidEntryPoint
class SelectTagsActivity : Hilt_SelectTagsActivity() {

    @Inject
    lateinit var analyticsWrapper: AnalyticsWrapper

    private val viewModel: SelectTagsViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val allowEmptySelection = intent.getBooleanExtra(EXTRA_ALLOW_EMPTY_SELECTION, false)

        // Skipped when restoring from saved state, so recreation does not trigger another load. A
        // missing extra becomes an empty list.
        if (savedInstanceState == null) {
            viewModel.loadTagList(intent.getStringArrayListExtra(EXTRA_PRE_SELECTED_TAG_EID_LIST).orEmpty())
        }

        setContent {
            VallelixTheme {
                val state = viewModel.observeUiState().value
                // Apply is enabled when empty selection is allowed or at least one tag is chosen.
                // For example, with the flag false and nothing selected, apply stays disabled.
                // Toggling passes the inverse of the item's current checked state.
                TagSelectionContent(
                    allTags = state.items,
                    selectedTags = state.selectedTags,
                    isLoading = state.isLoading,
                    canLoadMore = state.hasMore,
                    searchQuery = state.search,
                    onBack = { finish() },
                    onClear = { viewModel.clearSelection() },
                    onSearchQueryChange = { viewModel.searchTags(it) },
                    onTagToggle = { viewModel.toggleSelection(it.eid, !it.isChecked) },
                    onRemoveTag = { viewModel.unSelectTag(it.eid) },
                    onLoadMore = { viewModel.loadMore() },
                    onApply = { finishWithResult(it) },
                    applyEnabled = allowEmptySelection || state.selectedTagEidList.isNotEmpty(),
                )
            }
        }
    }

    private fun finishWithResult(selectedTagEids: List<String>) {
        // Copied into an ArrayList because that is the type the string-list intent extra takes.
        setResult(RESULT_OK, Intent().putStringArrayListExtra(EXTRA_SELECTED_TAG_EID_LIST, ArrayList(selectedTagEids)))
        finish()
    }

    companion object {
        private const val EXTRA_PRE_SELECTED_TAG_EID_LIST = "PRE_SELECTED_TAG_EID_LIST"
        private const val EXTRA_ALLOW_EMPTY_SELECTION = "ALLOW_EMPTY_SELECTION"
        private const val EXTRA_SELECTED_TAG_EID_LIST = "SELECTED_TAG_EID_LIST"

        /**
         * JvmOverloads lets Java callers omit allowEmptySelection. It then defaults to false, so
         * apply requires at least one selected tag.
         */
        @JvmStatic
        @JvmOverloads
        fun newIntent(context: Context, preSelectedTagEids: ArrayList<String>, allowEmptySelection: Boolean = false): Intent =
            Intent(context, SelectTagsActivity::class.java)
                .putStringArrayListExtra(EXTRA_PRE_SELECTED_TAG_EID_LIST, preSelectedTagEids)
                .putExtra(EXTRA_ALLOW_EMPTY_SELECTION, allowEmptySelection)
    }
}
