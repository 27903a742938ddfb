/*
 * Shows a task's assignees in a pager with two tabs, fed by the extras that getIntent writes.
 * onCreate reads the task id, the group-task flag and both counts. It sets up the toolbar with an
 * up button. It then gives the pager an adapter that creates one TaskAssigneesListFragment per
 * entry of TABS. The counts only label the tabs and are not refreshed here.
 */
package com.vallelix.feature.tasks.assignees

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.vallelix.ui.fragments.ViewPagerAdapter
import com.vallelix.util.NetworkColorUtils
import com.vallelix.util.SharedStorageUtils
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import nl.vallelix.libema.R

/**
 * The assignees of a task in two tabs, not completed and completed, each a
 * TaskAssigneesListFragment. The tab titles carry the counts the task detail passed in.
 */
@AndroidEntryPoint
class TaskAssigneesListActivity : Hilt_TaskAssigneesListActivity() {

    @Inject
    lateinit var sharedStorageUtils: SharedStorageUtils

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_profile_with_tabs)

        // requireNotNull throws IllegalArgumentException when the extra is missing, so the
        // activity must be started with a task id, for example through getIntent.
        val taskEid = requireNotNull(intent.getStringExtra(EXTRA_TASK_EID))
        val isMultipleRecipientsForGroupTask = intent.getBooleanExtra(EXTRA_IS_MULTIPLE_RECIPIENTS_FOR_GROUP_TASK, false)
        // A missing count defaults to 0, and that 0 then appears in the tab title.
        val completedByCount = intent.getIntExtra(EXTRA_COMPLETED_BY_COUNT, 0)
        val notCompletedByCount = intent.getIntExtra(EXTRA_NOT_COMPLETED_BY_COUNT, 0)

        val toolbar = requireViewById<Toolbar>(R.id.profile_tab_activity_toolbar)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setTitle(R.string.TASKS_ASSIGNEES_TITLE)
        NetworkColorUtils.updateToolbarAndSystemBarsColors(this, toolbar, requireViewById<AppBarLayout>(R.id.profile_tab_activity_appbar))

        val viewPager = requireViewById<ViewPager>(R.id.profile_tab_activity_view_pager)
        // Both fragments get the same task id and flag; only the section type differs, taken from
        // TABS at the same position.
        viewPager.adapter = ViewPagerAdapter(supportFragmentManager, object : ViewPagerAdapter.ViewPagerDelegate {
            override fun getCount() = TABS.size

            override fun createFragment(position: Int): Fragment =
                TaskAssigneesListFragment.newInstance(taskEid, TABS[position], isMultipleRecipientsForGroupTask)

            // The when covers both enum values, so every tab gets a title, with the section's
            // count passed as the string's format argument.
            override fun getName(position: Int): String = when (TABS[position]) {
                TaskAssigneesCollectionType.NOT_COMPLETED -> getString(R.string.TASKS_RECIPIENTS_NOT_COMPLETED_COUNT, notCompletedByCount)
                TaskAssigneesCollectionType.COMPLETED -> getString(R.string.TASKS_RECIPIENTS_COMPLETED_COUNT, completedByCount)
            }
        })
        // Called after the adapter is set, so the tab layout builds its tabs from the adapter's
        // count and the titles from getName.
        requireViewById<TabLayout>(R.id.profile_tab_activity_tab_layout).setupWithViewPager(viewPager)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The up arrow enabled in onCreate arrives as android.R.id.home; finish closes this screen
        // and returns to the one below it.
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    companion object {
        private const val EXTRA_TASK_EID = "task_eid"
        private const val EXTRA_IS_MULTIPLE_RECIPIENTS_FOR_GROUP_TASK = "is_multiple_recipients_for_group_task"
        private const val EXTRA_COMPLETED_BY_COUNT = "completed_by_count"
        private const val EXTRA_NOT_COMPLETED_BY_COUNT = "not_completed_by_count"
        private const val EXTRA_IS_MULTIPLE_SELECTION_ENABLED = "is_multiple_selection_enabled"

        /**
         * Position 0 is NOT_COMPLETED and position 1 is COMPLETED; getCount, createFragment and
         * getName all index this list, so reordering it moves the tabs and their titles together.
         */
        private val TABS = listOf(TaskAssigneesCollectionType.NOT_COMPLETED, TaskAssigneesCollectionType.COMPLETED)

        /**
         * Keys here must match the ones onCreate reads. For example, completedByCount 3 becomes
         * the argument of the completed tab's title string.
         */
        @JvmStatic
        fun getIntent(
            context: Context,
            taskEid: String,
            isMultipleRecipientsForGroupTask: Boolean,
            completedByCount: Int,
            notCompletedByCount: Int,
            isMultipleSelectionEnabled: Boolean,
        ): Intent = Intent(context, TaskAssigneesListActivity::class.java)
            .putExtra(EXTRA_TASK_EID, taskEid)
            .putExtra(EXTRA_IS_MULTIPLE_RECIPIENTS_FOR_GROUP_TASK, isMultipleRecipientsForGroupTask)
            .putExtra(EXTRA_COMPLETED_BY_COUNT, completedByCount)
            .putExtra(EXTRA_NOT_COMPLETED_BY_COUNT, notCompletedByCount)
            .putExtra(EXTRA_IS_MULTIPLE_SELECTION_ENABLED, isMultipleSelectionEnabled)
    }
}
