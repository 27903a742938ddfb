/*
 * Checks NewsDetailViewModel's state reducer directly: applying MessageDeleted to the default
 * state must set navigation to CloseScreen. Both the reducer and the default state are non-public,
 * so they are reached by reflection.
 */
package com.vallelix.feature.news.detail

import com.vallelix.testing.SignedInBackend
import com.vallelix.ui.navigation.CloseScreen
import com.vallelix.viewmodel.delegates.messageactions.MessageDetailResult
import com.vallelix.viewmodel.rx.Result
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NewsDetailDeleteTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() = SignedInBackend.startServer()

        @JvmStatic
        @AfterClass
        fun stopServer() = SignedInBackend.stopServer()
    }

    private val backend = SignedInBackend()

    /**
     * Created with the test instance, before the test body runs.
     */
    private val viewModel = backend.viewModel(NewsDetailViewModel::class.java)

    @After
    fun tearDown() = backend.stop()

    @Test
    @Suppress("UNCHECKED_CAST")
    fun aDeletedNewsClosesItsDetail() {
        // The reducer is the view model's own (protected) rule, read as the base class runs it.
        val reducer = NewsDetailViewModel::class.java.getDeclaredMethod("stateReducer").apply { isAccessible = true }
            .invoke(viewModel) as (NewsItemState, Result) -> NewsItemState
        // Reflection with isAccessible reaches this non-public getter too; either cast fails if
        // the call returns another type.
        val default = NewsDetailViewModel::class.java.getDeclaredMethod("getDefaultState").apply { isAccessible = true }
            .invoke(viewModel) as NewsItemState

        // A single reducer step, with no server or looper involved.
        val state = reducer(default, MessageDetailResult.MessageDeleted("news-1"))

        assertEquals(CloseScreen, state.navigateTo.get(state))
    }
}
