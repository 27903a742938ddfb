/*
 * Lists each region the phone number library supports, with its calling code, and returns the code
 * the user taps. The caller's row view id and current code arrive as extras. onCreate marks and
 * scrolls to the first region whose code matches. onCountrySelected copies the incoming intent,
 * sets both extras on the copy and finishes with RESULT_OK, while the home button finishes without
 * setting a result.
 */
package com.vallelix.feature.settings.profile.selection

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.activity.enableEdgeToEdge
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.vallelix.controller.adapter.DelegatableAdapter
import com.vallelix.controller.adapter.delegates.CountryDelegateAdapter
import com.vallelix.controller.adapter.delegates.CountryDelegateAdapter.CountryWrapper
import com.vallelix.ui.models.CountryUiModel
import com.vallelix.util.NetworkColorUtils
import com.vallelix.util.UiExt
import com.vallelix.util.UiUtils
import com.vallelix.util.updatePaddingFromInsets
import dagger.hilt.android.AndroidEntryPoint
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import java.util.Locale
import javax.inject.Inject
import nl.vallelix.libema.R
import nl.vallelix.vallelix.databinding.ActivityGenericListBinding

/**
 * Picks the calling code of a phone row. The row's view id and its current calling code come in;
 * a pick returns RESULT_OK with "calling_view_id" and the chosen code in "selected_country".
 */
@AndroidEntryPoint
class PhoneIddSelectionActivity : Hilt_PhoneIddSelectionActivity(), CountryDelegateAdapter.CountrySelectedListener {

    /** Set by Hilt; the screen builds its list from the phone number library. */
    @Inject
    lateinit var gson: Gson

    /**
     * Lazy so that inflation waits for the first use in onCreate, when layoutInflater is
     * available.
     */
    private val binding by lazy { ActivityGenericListBinding.inflate(layoutInflater) }
    private val adapter = DelegatableAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        NetworkColorUtils.updateToolbarAndSystemBarsColors(this, binding.toolbar, binding.appBarLayout)
        binding.appBarLayout.updatePaddingFromInsets(UiExt.Position.TOP)
        binding.list.updatePaddingFromInsets(UiExt.Position.BOTTOM)

        // May be null when the row has no code yet. Then no region matches and no row is marked.
        val selectedIdd = intent.getStringExtra(EXTRA_SELECTED_COUNTRY)
        binding.list.layoutManager = LinearLayoutManager(this)
        binding.list.addItemDecoration(UiUtils.getThinItemSeparator(this))
        binding.list.adapter = adapter
        adapter.addDelegate(CountryDelegateAdapter(this))

        val countries = buildCountries()
        // Several regions share a calling code; only the first of them is marked.
        val preselected = countries.firstOrNull { it.idd == selectedIdd }
        // Only the wrapper equal to preselected is marked. A null preselected marks none.
        adapter.setItems(countries.map { CountryWrapper(it, it == preselected) })
        // indexOf gives -1 for a null or absent preselected, and takeIf drops it, so no scroll
        // happens. With "31" selected, the list scrolls to the first region in name order whose
        // code is 31.
        countries.indexOf(preselected).takeIf { it >= 0 }?.let { binding.list.scrollToPosition(it) }
    }

    /**
     * Every region the phone number library knows a calling code for, sorted by display name.
     */
    private fun buildCountries(): List<CountryUiModel> {
        // A new library instance is made on each call, and this method is its only user.
        val phoneNumberUtil = PhoneNumberUtil.createInstance(applicationContext)
        return phoneNumberUtil.supportedRegions
            .map { region ->
                CountryUiModel(region, Locale("", region).displayCountry, phoneNumberUtil.getCountryCodeForRegion(region).toString())
            }
            .sortedBy { it.name.lowercase() }
    }

    override fun onCountrySelected(value: CountryWrapper) {
        // Starts from a copy of the start intent, so its extras go back too. The view id is passed
        // through, or -1 when it is missing, so the caller can route the code to the right row.
        val result = Intent(intent)
            .putExtra(EXTRA_CALLING_VIEW_ID, intent.getIntExtra(EXTRA_CALLING_VIEW_ID, -1))
            .putExtra(EXTRA_SELECTED_COUNTRY, value.item.idd)
        setResult(RESULT_OK, result)
        finish()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // No result is set, so the caller gets the default canceled result.
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    companion object {
        private const val EXTRA_CALLING_VIEW_ID = "calling_view_id"
        private const val EXTRA_SELECTED_COUNTRY = "selected_country"

        @JvmStatic
        fun getStartIntent(context: Context?, callingViewId: Int, selectedCountry: String?): Intent =
            Intent(context, PhoneIddSelectionActivity::class.java)
                .putExtra(EXTRA_CALLING_VIEW_ID, callingViewId)
                .putExtra(EXTRA_SELECTED_COUNTRY, selectedCountry)
    }
}
