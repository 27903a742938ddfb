/*
 * Drives the tasks screen of MoreMenuNavigationActivity: it opens the all-filters chip, sets
 * status and due date on their own sub-screens, and confirms with done. It then checks that both
 * choices reached the stored MY_TASKS filters. Fragment views and navigation settle
 * asynchronously, so before every click the test waits on the NavController's current destination
 * or on the view existing.
 */
package com.vallelix.feature.tasks.sorting

import android.view.View
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.vallelix.feature.moremenu.navigation.MoreMenuNavigationActivity
import com.vallelix.feature.tasks.sorting.TaskSortAndFilterRepository.TaskSortAndFilterCriteria.DueDateFilterNew
import com.vallelix.feature.tasks.sorting.TaskSortAndFilterRepository.TaskSortAndFilterCriteria.StatusFilter
import com.vallelix.testing.SignedInBackend
import nl.vallelix.libema.R
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TaskSortFilterOptionsSubScreenTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() = SignedInBackend.startServer()

        @JvmStatic
        @AfterClass
        fun stopServer() = SignedInBackend.stopServer()
    }

    private val backend = SignedInBackend()

    @After
    fun tearDown() = backend.stop()

    @Test
    fun choicesMadeOnTheStatusAndDueDateScreensReachConfirm() {
        // The network is selected before the activity is built, so the tasks screen opens inside
        // it.
        backend.selectNetwork()
        val activity = Robolectric.buildActivity(
            MoreMenuNavigationActivity::class.java,
            MoreMenuNavigationActivity.getIntentForTasks(backend.application),
        ).setup().get()
        // The NavController comes from the first NavHostFragment among the activity's fragments.
        // first() throws if there is none.
        val navController: NavController = activity.supportFragmentManager.fragments
            .filterIsInstance<NavHostFragment>().first().navController
        backend.waitFor { activity.findViewById<View>(R.id.allFiltersChip) != null }
        activity.findViewById<View>(R.id.allFiltersChip)!!.performClick()
        backend.waitFor { navController.currentDestination?.id == R.id.taskSortAndFilterScreen }

        // choose opens a sub-screen from its row, waits for that destination and its radio button,
        // and picks the button. It then goes back and waits to land on taskSortAndFilterScreen
        // again, so the next call starts from the options screen.
        fun choose(row: Int, screen: Int, choice: Int) {
            backend.waitFor { activity.findViewById<View>(row) != null }
            activity.findViewById<View>(row)!!.performClick()
            backend.waitFor { navController.currentDestination?.id == screen && activity.findViewById<View>(choice) != null }
            activity.findViewById<View>(choice)!!.performClick()
            // onBackPressed is deprecated, so the warning is suppressed.
            @Suppress("DEPRECATION")
            activity.onBackPressed()
            backend.waitFor { navController.currentDestination?.id == R.id.taskSortAndFilterScreen }
        }
        choose(R.id.filterOptionStatus, R.id.taskStatusFilterScreen, R.id.completedRadioButton)
        choose(R.id.filterOptionDueDate, R.id.taskDueDateFilterScreen, R.id.nextWeekRadioButton)
        // Done has to take the screen back to tasksScreen before the database is read, so the
        // check runs only after the confirm has gone through.
        backend.waitFor { activity.findViewById<View>(R.id.actionDone) != null }
        activity.findViewById<View>(R.id.actionDone)!!.performClick()
        backend.waitFor { navController.currentDestination?.id == R.id.tasksScreen }

        val stored = backend.db.getTaskSortOptions(backend.networkEid)!!.criteriaForMyTasks.filters
        // Status and due date are compared as one pair, so a single failure message shows both
        // values.
        assertEquals(StatusFilter.COMPLETED to DueDateFilterNew.NEXT_WEEK, stored.statusFilter to stored.dueDateFilter)
    }
}
