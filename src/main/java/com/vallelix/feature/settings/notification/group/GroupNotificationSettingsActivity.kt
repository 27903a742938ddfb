/*
 * Builds the screen that holds the group notification settings list. The companion's factory
 * methods put a network id and a group kind into the Intent, and onCreate reads them back to
 * choose which fragment factory to call. The toolbar serves as the action bar and is padded from
 * window insets because content draws edge to edge. The fragment sets the title through
 * updateTitle. The fragment is added only on a first creation; after recreation the fragment
 * manager restores the existing one.
 */
package com.vallelix.feature.settings.notification.group

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.enableEdgeToEdge
import com.vallelix.feature.settings.notification.TitleListener
import com.vallelix.util.NetworkColorUtils
import com.vallelix.util.UiExt
import com.vallelix.util.updatePaddingFromInsets
import dagger.hilt.android.AndroidEntryPoint
import nl.vallelix.libema.R
import nl.vallelix.vallelix.databinding.ActivitySimpleContainerBinding

/**
 * Hosts GroupNotificationSettingsFragment for one kind of the user's groups.
 */
@AndroidEntryPoint
class GroupNotificationSettingsActivity : Hilt_GroupNotificationSettingsActivity(), TitleListener {

    private lateinit var binding: ActivitySimpleContainerBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        binding = ActivitySimpleContainerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        NetworkColorUtils.updateToolbarAndSystemBarsColors(this, binding.toolbar, binding.appBarLayout)
        // The top inset pads the app bar and the bottom inset pads the container, so the content
        // clears the system bars while drawing edge to edge.
        binding.appBarLayout.updatePaddingFromInsets(UiExt.Position.TOP)
        binding.container.updatePaddingFromInsets(UiExt.Position.BOTTOM)
        binding.toolbar.setNavigationOnClickListener { onBackPressedDispatcher.onBackPressed() }

        // This is skipped on recreation, because otherwise a second fragment would replace the one
        // the fragment manager already restored.
        if (savedInstanceState == null) {
            // A missing network id throws a NullPointerException here; each companion factory puts
            // one in through newIntent.
            val networkEid = intent.getStringExtra(NETWORK_EID)!!
            // Any kind other than the two matched below, including a missing extra, falls back to
            // basic groups.
            val fragment = when (intent.getStringExtra(GROUPS_KIND)) {
                KIND_DEPARTMENTS -> GroupNotificationSettingsFragment.ofMyDepartments(networkEid)
                KIND_BUSINESS_UNITS -> GroupNotificationSettingsFragment.ofMyBusinessUnits(networkEid)
                else -> GroupNotificationSettingsFragment.ofMyBasicGroups(networkEid)
            }
            supportFragmentManager.beginTransaction().replace(R.id.container, fragment).commit()
        }
    }

    /**
     * Called by the hosted fragment through TitleListener to show its title in the toolbar.
     */
    override fun updateTitle(title: String) {
        supportActionBar?.title = title
    }

    companion object {
        private const val NETWORK_EID = "NETWORK_EID"
        private const val GROUPS_KIND = "GROUPS_KIND"
        private const val KIND_BASIC_GROUPS = "BASIC_GROUPS"
        private const val KIND_DEPARTMENTS = "DEPARTMENTS"
        private const val KIND_BUSINESS_UNITS = "BUSINESS_UNITS"

        fun ofMyBasicGroups(context: Context, networkEid: String): Intent = newIntent(context, networkEid, KIND_BASIC_GROUPS)

        fun ofMyDepartments(context: Context, networkEid: String): Intent = newIntent(context, networkEid, KIND_DEPARTMENTS)

        fun ofMyBusinessUnits(context: Context, networkEid: String): Intent = newIntent(context, networkEid, KIND_BUSINESS_UNITS)

        private fun newIntent(context: Context, networkEid: String, kind: String): Intent =
            Intent(context, GroupNotificationSettingsActivity::class.java)
                .putExtra(NETWORK_EID, networkEid)
                .putExtra(GROUPS_KIND, kind)
    }
}
