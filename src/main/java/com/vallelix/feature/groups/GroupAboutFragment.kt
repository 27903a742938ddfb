/*
 * Hosts the group about screen in a fragment that shares the activity's GroupActivityViewModel. In
 * onCreate it asks the view model to load group details for the network and group ids from its
 * arguments. The Compose content draws the about model from the view model's UI state. In
 * onViewCreated the fragment also registers itself as an observer of that state, so onChanged can
 * pass errors to ErrorHandler. newInstance builds the fragment with the two ids.
 */
package com.vallelix.feature.groups

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import com.vallelix.error.ErrorHandler
import com.vallelix.ui.activities.GroupActivityViewModel
import com.vallelix.ui.compose.theme.VallelixTheme
import com.vallelix.util.argument
import dagger.hilt.android.AndroidEntryPoint
import com.vallelix.ui.models.GroupAboutUiModel

@AndroidEntryPoint
class GroupAboutFragment : Hilt_GroupAboutFragment(), Observer<GroupDetailsState> {

    /**
     * Scoped to the host activity, so other fragments of the same activity get this same instance
     * and its loaded state.
     */
    private val viewModel: GroupActivityViewModel by activityViewModels()

    private val networkEid: String by argument()
    private val groupEid: String by argument()

    /**
     * Runs for each state update from the observation set up in onViewCreated. It indexes the
     * state's error with the state itself and passes any non-null result to ErrorHandler along
     * with the host activity.
     */
    override fun onChanged(value: GroupDetailsState) {
        value.error[value]?.let {
            ErrorHandler.handleError(requireActivity(), it)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Loading starts in onCreate, before any view exists, so recreating only the view does not
        // start another load.
        viewModel.loadGroupDetails(networkEid, groupEid)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        ComposeView(requireContext()).apply {
            // The composition is disposed when the view tree's lifecycle is destroyed, which ties
            // it to the fragment's view rather than to the fragment.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                ContentContainer()
            }
        }

    @Composable
    fun ContentContainer() {
        VallelixTheme {
            // A surface container using the 'background' color from the theme
            Surface(
                modifier = Modifier.fillMaxSize(),
                color = MaterialTheme.colorScheme.background
            ) {
                val uiState = viewModel.observeUiState()
                GroupAboutContent(uiState.value.groupAboutUiModel)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view's lifecycle owner is passed rather than the fragment, so observation is tied to
        // the view's lifetime.
        viewModel.observeUiState(viewLifecycleOwner, this)
    }

    companion object {
        private const val NETWORK_EID = "networkEid"
        private const val GROUP_EID = "groupEid"

        @JvmStatic
        fun newInstance(networkEid: String, groupEid: String): Fragment {
            return GroupAboutFragment().apply {
                // These keys are the same as the networkEid and groupEid property names.
                arguments = Bundle().also {
                    it.putString(GROUP_EID, groupEid)
                    it.putString(NETWORK_EID, networkEid)
                }
            }
        }
    }
}

/**
 * Nothing is drawn while the model is null. Once a model is present, it is passed on to
 * GroupAbout.
 */
@Composable
fun GroupAboutContent(model: GroupAboutUiModel?) {
    model?.let {
        GroupAbout(it)
    }
}
