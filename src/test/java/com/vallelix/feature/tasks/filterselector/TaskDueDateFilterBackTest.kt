/*
 * Checks that ticking the next-week due-date range and pressing back filters the tasks list on the
 * server. The test creates one task due in three days and 25 due in thirty days. It then selects
 * the network and opens the more-menu activity on its tasks screen. It opens the due-date filter
 * through its chip, ticks next week and goes back. It asserts that the nav controller is on the
 * tasks screen, the chip names the range, and exactly one shown view reads the tab title with a
 * count of one.
 */
package com.vallelix.feature.tasks.filterselector

import android.view.View
import android.widget.TextView
import android.widget.RadioButton
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.vallelix.api.webservice.TaskService
import com.vallelix.extensions.toZonedIsoString
import com.vallelix.feature.moremenu.navigation.MoreMenuNavigationActivity
import com.vallelix.module.data.model.api.request.ComposeTaskRequest
import com.vallelix.module.data.model.api.request.Recipient
import com.vallelix.testing.SignedInBackend
import kotlinx.coroutines.runBlocking
import nl.vallelix.libema.R
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.time.LocalDateTime

@RunWith(RobolectricTestRunner::class)
class TaskDueDateFilterBackTest {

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

    /**
     * Counts, recursively through view groups, the visible `TextView`s whose text equals `text`.
     */
    private fun View.shownTextCount(text: String): Int = (if (this is TextView && isShown && this.text == text) 1 else 0) +
        ((this as? android.view.ViewGroup)?.let { group -> (0 until group.childCount).sumOf { group.getChildAt(it).shownTextCount(text) } } ?: 0)

    /**
     * Creates one task assigned to the signed-in user, due `dueInDays` days from now.
     */
    private fun task(title: String, dueInDays: Long) = runBlocking {
        backend.injected<TaskService>("provideTaskService").createTask(backend.networkEid, ComposeTaskRequest(
            "task", listOf(Recipient(backend.userEid, "user")), title, "individual",
            LocalDateTime.now().plusDays(dueInDays).toZonedIsoString(), null, null, emptyList(), emptyList(), emptyList(),
        ))
    }

    @Test
    fun backFromTheDueDateScreenFiltersTheTasksListByTheTickedRange() {
        // More than a page of newer tasks falls outside the range: the server's filter, not the store's, brings the one in it.
        task("Due in three days", 3)
        // Created after the first task, so all 25 are newer than it.
        repeat(25) { task("Due next month $it", 30) }
        backend.selectNetwork()
        val activity = Robolectric.buildActivity(
            MoreMenuNavigationActivity::class.java,
            MoreMenuNavigationActivity.getIntentForTasks(backend.application),
        ).setup().get()
        // The first `NavHostFragment` supplies the controller whose destination is checked after
        // going back.
        val navController: NavController = activity.supportFragmentManager.fragments
            .filterIsInstance<NavHostFragment>().first().navController
        backend.waitFor { activity.findViewById<View>(R.id.dueDateChip) != null }
        // The `!!` fails the test if the chip never appeared before `waitFor` gave up.
        activity.findViewById<View>(R.id.dueDateChip)!!.performClick()
        backend.waitFor { activity.findViewById<View>(R.id.nextWeekRadioButton) != null }

        activity.findViewById<RadioButton>(R.id.nextWeekRadioButton)!!.performClick()
        // `onBackPressed` is deprecated, and the suppression keeps that warning out of the build.
        @Suppress("DEPRECATION")
        activity.onBackPressed()
        backend.waitFor { navController.currentDestination?.id == R.id.tasksScreen }

        assertEquals(R.id.tasksScreen, navController.currentDestination?.id)
        val nextWeek = activity.getString(R.string.TASK_FILTER_DATE_RANGE_1_WEEK_FUTURE)
        // Waits until the chip's text contains the range label, before the exact text is compared.
        backend.waitFor { activity.findViewById<TextView>(R.id.dueDateChip)?.text?.contains(nextWeek) == true }
        // The chip reads the saved criteria that the list is filtered by.
        assertEquals(
            activity.getString(R.string.TASK_DETAIL_DUE_DATE) + " " + nextWeek,
            activity.findViewById<TextView>(R.id.dueDateChip)?.text.toString(),
        )
        // The tab counts what the server found in the range.
        val title = activity.getString(R.string.TASK_LIST_TAB_TITLE_MY_TASKS_WITH_COUNT, 1)
        // Exactly one shown view must read the title with a count of one, not the tab's earlier
        // count.
        backend.waitFor { activity.window.decorView.shownTextCount(title) == 1 }
        assertEquals(1, activity.window.decorView.shownTextCount(title))
    }
}
