package com.vallelix.feature.event.detail

import android.app.Activity
import androidx.lifecycle.SavedStateHandle
import com.vallelix.testing.SignedInBackend
import com.vallelix.ui.navigation.CloseScreen
import com.vallelix.viewmodel.delegates.messageactions.MessageDetailResult
import com.vallelix.viewmodel.rx.Result
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.internal.GeneratedComponentManager
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class EventDetailDeleteTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() = SignedInBackend.startServer()

        @JvmStatic
        @AfterClass
        fun stopServer() = SignedInBackend.stopServer()
    }

    private val backend = SignedInBackend()

    /** The event detail's view model as the app's view-model component (under an activity's) builds it. */
    private val viewModel: EventDetailViewModel = run {
        val singleton = (backend.application as GeneratedComponentManager<*>).generatedComponent()
        val retained = (singleton as HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint)
            .retainedComponentBuilder().savedStateHandleHolder(SavedStateHandleHolder(null)).build()
        val activity = (retained as ActivityComponentManager.ActivityComponentBuilderEntryPoint).activityComponentBuilder()
            .activity(Robolectric.buildActivity(Activity::class.java).get()).build()
        val component = (activity as HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint).viewModelComponentBuilder
            .savedStateHandle(SavedStateHandle()).viewModelLifecycle(RetainedLifecycleImpl()).build()
        (component as HiltViewModelFactory.ViewModelFactoriesEntryPoint).hiltViewModelMap[EventDetailViewModel::class.java]!!.get() as EventDetailViewModel
    }

    @After
    fun tearDown() = backend.stop()

    @Test
    @Suppress("UNCHECKED_CAST")
    fun aDeletedEventClosesItsDetail() {
        // The reducer is the view model's own (protected) rule, read as the base class runs it.
        val reducer = EventDetailViewModel::class.java.getDeclaredMethod("stateReducer").apply { isAccessible = true }
            .invoke(viewModel) as (EventState, Result) -> EventState
        val default = EventDetailViewModel::class.java.getDeclaredMethod("getDefaultState").apply { isAccessible = true }
            .invoke(viewModel) as EventState

        val state = reducer(default, MessageDetailResult.MessageDeleted("event-1"))

        assertEquals(CloseScreen, state.navigateTo.get(state))
    }
}
