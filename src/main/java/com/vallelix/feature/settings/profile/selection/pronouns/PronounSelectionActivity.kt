/*
 * Shows a pronoun list for picking one, and returns the pick as the activity result. The caller's
 * earlier choice arrives as an intent extra. The view model pushes list states into onChanged, and
 * each state refreshes the adapter and marks the held choice again. Leaving by back or up returns
 * RESULT_OK with the current choice under the same extra key.
 */
package com.vallelix.feature.settings.profile.selection.pronouns

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.vallelix.controller.adapter.DelegatableAdapter
import com.vallelix.error.ErrorHandler
import com.vallelix.feature.settings.profile.selection.pronouns.PronounItemUiModel.Custom
import com.vallelix.feature.settings.profile.selection.pronouns.PronounItemUiModel.None
import com.vallelix.feature.settings.profile.selection.pronouns.PronounItemUiModel.Predefined
import com.vallelix.ui.CommonDiffUtilCallback
import com.vallelix.util.NetworkColorUtils
import com.vallelix.util.UiExt
import com.vallelix.util.UiUtils
import com.vallelix.util.updatePaddingFromInsets
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import nl.vallelix.vallelix.databinding.ActivityGenericListBinding

@AndroidEntryPoint
class PronounSelectionActivity : Hilt_PronounSelectionActivity(), Observer<PronounSelectionState> {

    /**
     * Set in onCreate before the view model is observed, because onChanged and selectPronoun both
     * read it.
     */
    private lateinit var selectedItem: PronounItemUiModel

    private val binding by lazy { ActivityGenericListBinding.inflate(layoutInflater) }
    private val viewModel: PronounSelectionViewModel by viewModels()

    private val adapter: DelegatableAdapter = DelegatableAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        NetworkColorUtils.updateToolbarAndSystemBarsColors(this, binding.toolbar, binding.appBarLayout)

        binding.appBarLayout.updatePaddingFromInsets(UiExt.Position.TOP)
        binding.list.updatePaddingFromInsets(UiExt.Position.BOTTOM)

        // With no extra, or with a null one put by getStartIntent, the choice defaults to None.
        selectedItem = intent.getParcelableExtra(EXTRA_SELECTED_PRONOUN) ?: None

        binding.list.layoutManager = LinearLayoutManager(binding.list.context)
        binding.list.addItemDecoration(UiUtils.getThinItemSeparator(binding.list.context))
        binding.list.adapter = adapter
        adapter.addDelegate(PronounsAdapterDelegate { selectPronoun(it) })
        viewModel.observeUiState(this, this)

        // The default locale's language tag, for example "en-US", is the value the view model
        // subscribes with.
        val locale = Locale.getDefault().toLanguageTag()
        viewModel.subscribe(locale)
    }

    override fun onChanged(stateModel: PronounSelectionState) {
        adapter.setItemsWithDiffs(
            items = stateModel.pronounsList,
            diffCallback = CommonDiffUtilCallback(adapter.items, stateModel.pronounsList),
        )

        // An empty list has no rows to mark, so the held choice is left as it is and gets applied
        // by a later non-empty state.
        if (stateModel.pronounsList.isNotEmpty()) {
            initCustomPronounOption()
            // Marks the held choice on the rows now in the adapter after the diff update.
            selectPronoun(selectedItem)
        }

        stateModel.error.get(stateModel)?.let {
            ErrorHandler.handleError(this, it)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        // Copies the launching intent so its extras go back with the result, then overwrites the
        // choice extra.
        val intent = Intent(intent)
        intent.putExtra(EXTRA_SELECTED_PRONOUN, selectedItem)
        setResult(RESULT_OK, intent)
        finish()
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun selectPronoun(newPronoun: PronounItemUiModel) {
        // findPronounInList falls back to the None object when no row matches. For example, a
        // Predefined code missing from the list makes None carry the flag instead.
        val currentlyFocused = findPronounInList(selectedItem)
        currentlyFocused.isSelected = false

        // Holds the passed object, not the matching row, so a Custom choice keeps its own text.
        selectedItem = newPronoun
        val newFocused = findPronounInList(selectedItem)
        newFocused.isSelected = true

        // The whole list is redrawn because up to two rows changed their flag.
        adapter.notifyDataSetChanged()
    }

    // Carries the selected custom text over to the custom option in the list
    private fun initCustomPronounOption() {
        val uiPronoun = selectedItem as? Custom ?: return
        val customUiItem = adapter.items.filterIsInstance<PronounItemUiModel>()
            .filterIsInstance<Custom>().last()
        customUiItem.customText = uiPronoun.customText
    }

    /**
     * Predefined rows match by code, while Custom and None rows match by type alone, so any Custom
     * row matches whatever its text. When nothing matches, the None object is returned.
     */
    private fun findPronounInList(pronoun: PronounItemUiModel): PronounItemUiModel {
        val pronounsList = adapter.items.filterIsInstance<PronounItemUiModel>()
        return when (pronoun) {
            is Predefined -> {
                pronounsList.filterIsInstance<Predefined>().firstOrNull {
                    it.code == pronoun.code
                }
            }
            is Custom -> {
                pronounsList.firstOrNull { it is Custom }
            }
            is None -> {
                pronounsList.firstOrNull { it is None }
            }
        } ?: PronounItemUiModel.None
    }

    companion object {
        /**
         * The same key carries the choice in the launching intent and in the result intent.
         */
        const val EXTRA_SELECTED_PRONOUN = "selected_pronoun"

        const val PRONOUN_SELECTION_REQUEST_CODE = 1

        /**
         * A null selectedPronoun still puts the key, and onCreate then reads the choice back as
         * None.
         */
        fun getStartIntent(context: Context, selectedPronoun: PronounItemUiModel?) =
            Intent(context, PronounSelectionActivity::class.java).apply {
                putExtra(EXTRA_SELECTED_PRONOUN, selectedPronoun)
            }
    }
}
