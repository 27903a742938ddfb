/*
 * Screen with one radio button per filter: the button that matches the incoming filter starts
 * checked, and the first change the user makes ends the screen with that choice. onCreate sets up
 * the toolbar, reads the extra, checks the matching button, and only then attaches the group
 * listener. The Up button closes the screen without setResult, so the caller gets the default
 * RESULT_CANCELED.
 */
package com.vallelix.feature.news.filter

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.widget.Toolbar
import androidx.core.content.IntentCompat
import com.google.android.material.appbar.AppBarLayout
import com.vallelix.feature.news.list.NewsListFilterState
import com.vallelix.storage.repository.featuretoggle.FeatureToggleRepositoryCo
import com.vallelix.util.NetworkColorUtils
import com.vallelix.util.UiExt
import com.vallelix.util.updatePaddingFromInsets
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import nl.vallelix.libema.R

/**
 * Lets the user pick which news the list shows. The current filter comes in as the "news_filter"
 * extra; a pick is returned under the same key with RESULT_OK and closes the screen.
 */
@AndroidEntryPoint
class NewsFilterActivity : Hilt_NewsFilterActivity() {

    @Inject
    lateinit var featureToggleRepositoryCo: FeatureToggleRepositoryCo

    override fun onCreate(savedInstanceState: Bundle?) {
        // Called before super.onCreate and setContentView so the window draws behind the system
        // bars; the app bar is later padded by the top inset to stay clear of the status bar.
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_news_filter)

        val toolbar = requireViewById<Toolbar>(R.id.toolbar)
        val appBarLayout = requireViewById<AppBarLayout>(R.id.appBarLayout)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setTitle(R.string.TITLE_FILTER_BY)
        NetworkColorUtils.updateToolbarAndSystemBarsColors(this, toolbar, appBarLayout)
        appBarLayout.updatePaddingFromInsets(UiExt.Position.TOP)

        // Falls back to PUBLISHED when the extra is absent, for example when the screen is started
        // from newIntent.
        val current = IntentCompat.getSerializableExtra(intent, EXTRA_NEWS_FILTER, NewsListFilterState::class.java)
            ?: NewsListFilterState.PUBLISHED

        // The listener finds the filter by matching the checked id against these buttons, so each
        // button needs a distinct id; an id not in the map returns nothing.
        val buttons = mapOf(
            NewsListFilterState.PUBLISHED to requireViewById<RadioButton>(R.id.radioPublished),
            NewsListFilterState.SCHEDULED to requireViewById<RadioButton>(R.id.radioScheduled),
            NewsListFilterState.DRAFT to requireViewById<RadioButton>(R.id.radioDraft),
        )
        buttons[NewsListFilterState.PUBLISHED]?.setText(R.string.NEWS_FILTER_PUBLISHED)
        buttons[NewsListFilterState.SCHEDULED]?.setText(R.string.NEWS_FILTER_SCHEDULED)
        buttons[NewsListFilterState.DRAFT]?.setText(R.string.NEWS_FILTER_DRAFT)
        buttons[current]?.isChecked = true

        // Set after the initial check, so only a user's pick returns a result.
        requireViewById<RadioGroup>(R.id.radioGroupNewsFilter).setOnCheckedChangeListener { _, checkedId ->
            buttons.entries.firstOrNull { it.value.id == checkedId }?.let { (filterState, _) ->
                setResult(RESULT_OK, Intent().putExtra(EXTRA_NEWS_FILTER, filterState))
                // setResult must come before finish so the result is delivered to the caller.
                finish()
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Closes with no result set, which leaves the caller with RESULT_CANCELED.
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    companion object {
        /**
         * One key serves both the incoming filter and the returned filter.
         */
        private const val EXTRA_NEWS_FILTER = "news_filter"

        /**
         * Builds a bare explicit intent with no filter extra, so a screen opened this way starts
         * with PUBLISHED checked.
         */
        @JvmStatic
        fun newIntent(context: Context): Intent = Intent(context, NewsFilterActivity::class.java)
    }
}
