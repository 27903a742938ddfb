/*
 * Shows each ISO language that has a readable name as a toggle list, and returns the chosen codes
 * when the user leaves the screen. The selection lives in selectedCodes. onCreate seeds it from
 * saved state when there is any, otherwise from the start intent. onLanguageSelected flips one
 * wrapper and adds or removes its code, and onSaveInstanceState stores the list as JSON. The back
 * callback and the toolbar home button both go through finishWithResult, so either exit path sends
 * RESULT_OK with the current codes.
 */
package com.vallelix.feature.settings.profile.selection

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.activity.OnBackPressedCallback
import androidx.activity.enableEdgeToEdge
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.vallelix.controller.adapter.DelegatableAdapter
import com.vallelix.controller.adapter.delegates.LanguageDelegateAdapter
import com.vallelix.controller.adapter.delegates.LanguageDelegateAdapter.LanguageWrapper
import com.vallelix.ui.models.LanguageUiModel
import com.vallelix.util.NetworkColorUtils
import com.vallelix.util.UiExt
import com.vallelix.util.UiUtils
import com.vallelix.util.updatePaddingFromInsets
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import javax.inject.Inject
import nl.vallelix.libema.R
import nl.vallelix.vallelix.databinding.ActivityGenericListBinding

/**
 * Multiple choice of spoken languages. The chosen language codes go back as
 * EXTRA_SELECTED_LANGUAGES with RESULT_OK when the user leaves the screen.
 */
@AndroidEntryPoint
class LanguageSelectionActivity : Hilt_LanguageSelectionActivity(), LanguageDelegateAdapter.LanguageSelectedListener {

    /**
     * Filled by the injector during super.onCreate, so reading it before that call throws. It
     * serializes the selection for saved state.
     */
    @Inject
    lateinit var gson: Gson

    /**
     * Lazy so that inflation waits for the first use in onCreate, when layoutInflater is
     * available.
     */
    private val binding by lazy { ActivityGenericListBinding.inflate(layoutInflater) }
    private val adapter = DelegatableAdapter()

    /** Kept in selection order, which is the order the profile shows them in. */
    private val selectedCodes = mutableListOf<String>()

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setTitle(R.string.PROFILE_DESTINATION_TITLE_SPOKEN_LANGUAGE)
        NetworkColorUtils.updateToolbarAndSystemBarsColors(this, binding.toolbar, binding.appBarLayout)
        binding.appBarLayout.updatePaddingFromInsets(UiExt.Position.TOP)
        binding.list.updatePaddingFromInsets(UiExt.Position.BOTTOM)

        // The selection survives recreation as JSON in the saved state.
        val restored: List<String>? = savedInstanceState?.getString(STATE_SELECTED_LANGUAGES)?.let {
            // An anonymous TypeToken subclass keeps the List<String> element type, which a plain
            // class literal would lose to erasure.
            gson.fromJson(it, object : TypeToken<List<String>>() {}.type)
        }
        // Saved state wins over the intent, so choices made before recreation survive. For
        // example, the intent gives [en, fr], the user adds de and rotates, and the restored list
        // is [en, fr, de]. A missing extra starts the selection empty.
        selectedCodes.addAll(restored ?: intent.getStringArrayListExtra(EXTRA_SELECTED_LANGUAGES).orEmpty())

        binding.list.layoutManager = LinearLayoutManager(this)
        binding.list.addItemDecoration(UiUtils.getThinItemSeparator(this))
        binding.list.adapter = adapter
        adapter.addDelegate(LanguageDelegateAdapter(this))
        // buildItems reads selectedCodes to mark rows, so it has to run after the seeding above.
        adapter.setItems(buildItems())

        // An enabled callback takes over back, so leaving returns the selection instead of
        // finishing without one.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() = finishWithResult()
        })
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(STATE_SELECTED_LANGUAGES, gson.toJson(selectedCodes))
    }

    /**
     * Every ISO language with a display name, sorted by that name in the device locale.
     */
    private fun buildItems(): List<Any> =
        Locale.getISOLanguages()
            .map { code -> LanguageUiModel(code, Locale(code).displayLanguage) }
            .filter { it.humanReadableLabel.isNotBlank() }
            .sortedBy { it.humanReadableLabel.lowercase() }
            .map { LanguageWrapper(it, it.code in selectedCodes) }

    @SuppressLint("NotifyDataSetChanged")
    override fun onLanguageSelected(language: LanguageWrapper) {
        // The wrapper's flag decides the toggle and selectedCodes follows it. A first tap appends
        // the code, keeping selection order, and the next tap removes it.
        language.isSelected = !language.isSelected
        if (language.isSelected) selectedCodes.add(language.item.code) else selectedCodes.remove(language.item.code)
        // The whole list is refreshed because the tapped row's position is not known here.
        adapter.notifyDataSetChanged()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finishWithResult()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    private fun finishWithResult() {
        // Copied into an ArrayList because the extra API takes that type.
        setResult(RESULT_OK, Intent().putStringArrayListExtra(EXTRA_SELECTED_LANGUAGES, ArrayList(selectedCodes)))
        finish()
    }

    companion object {
        /**
         * Public because callers read the result under this key, the same key used for the start
         * intent.
         */
        const val EXTRA_SELECTED_LANGUAGES = "selected_languages"
        private const val STATE_SELECTED_LANGUAGES = "state_selected_languages"

        @JvmStatic
        fun getStartIntent(context: Context, selectedLanguages: List<String>?): Intent =
            Intent(context, LanguageSelectionActivity::class.java)
                .putStringArrayListExtra(EXTRA_SELECTED_LANGUAGES, ArrayList(selectedLanguages.orEmpty()))
    }
}
