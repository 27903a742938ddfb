package com.vallelix.viewmodel.coroutines

import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.vallelix.ui.state.UiState
import com.vallelix.ui.state.UiStateWithId
import com.vallelix.viewmodel.ViewModelUiState
import com.vallelix.viewmodel.rx.CoInteractor
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.scan
import kotlinx.coroutines.launch
import androidx.compose.runtime.State as ComposeState

abstract class CoViewModel<Action, Result, State : UiState>(
	interactor: CoInteractor<*, out Result>
) : ViewModel(), ViewModelUiState<State> {

	protected var isInitialized: Boolean = false
		private set

	@JvmName("hasBeenInitialized")
	protected fun isInitialized(): Boolean = isInitialized

	val uiState = MutableLiveData<State>()

	/**
	 * Replays the last action to a new collector and buffers 64 more; when the buffer is full,
	 * tryEmit returns false and the action is dropped.
	 */
	private val sharedFlow = MutableSharedFlow<Action>(1, 64)

	init {
		viewModelScope.launch {
			// scan emits defaultState first, so observers get an initial state before any result;
			// distinctUntilChanged skips reducer outputs equal to the previous state.
			// The interactor may be typed on a narrower or wider action type than the view model; it gets the actions posted here.
			@Suppress("UNCHECKED_CAST")
			(interactor as CoInteractor<Action, Result>).actionProcessor(sharedFlow)
				.scan(getDefaultState()) { state, result -> stateReducer().invoke(state, result) }
				.distinctUntilChanged()
				.collect { uiState.value = it }
		}
	}

	override fun observeUiState(owner: LifecycleOwner, observer: Observer<State>) {
		resetState()
		// Asserts non-null because resetState and the collector only ever set a State value.
		uiState.observe(owner) { observer.onChanged(it!!) }
	}

	@Composable
	fun observeUiState(): ComposeState<State> {
		resetState()
		return uiState.observeAsState(getDefaultState())
	}

	// Re-publishes the current state with a fresh id so new observers handle it again
	private fun resetState() {
		// Only UiStateWithId values are re-set; other states and a null value are left alone.
		uiState.value
			?.let { value -> if (value is UiStateWithId) value.also { it.resetId() } else null }
			?.also { uiState.value = it }
	}

	fun postAction(action: Action) {
		// Non-suspending, so it is callable from the UI without a coroutine.
		sharedFlow.tryEmit(action)
	}

	fun markAsInitialized() {
		isInitialized = true
	}

	protected abstract fun getDefaultState(): State

	protected abstract fun stateReducer(): (State, Result) -> State
}
