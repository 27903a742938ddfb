/*
 * Hosts a screen that asks its view model to open the app named by the appEid argument, then
 * reacts to each state update. Observation starts before openApp is called. In onChanged, a
 * navigation target makes the fragment pass its networkEid, entry and name to NavigationService
 * and then finish the activity, and an error goes to ErrorHandler.
 */
package com.vallelix.feature.moremenu.navigation.apps

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.vallelix.error.ErrorHandler
import com.vallelix.service.NavigationService
import com.vallelix.util.argument
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import nl.vallelix.libema.R

@AndroidEntryPoint
class ExternalAppRouterFragment :
    Hilt_ExternalAppRouterFragment(R.layout.fragment_external_app_router),
    Observer<ExternalAppRouterState> {

    @Inject
    lateinit var navigationService: NavigationService

    private val viewModel: ExternalAppRouterViewModel by viewModels()

    private var appEid by argument<String>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.observeUiState(viewLifecycleOwner, this@ExternalAppRouterFragment)
        // appEid comes from the fragment's arguments through the argument delegate.
        viewModel.openApp(appEid)
    }

    override fun onChanged(value: ExternalAppRouterState) {
        // get(value) takes the state itself; ?.let acts only on a non-null result, so a state
        // without a target does nothing here.
        value.navigateTo.get(value)?.let { navigateTo ->
            navigationService.navigateToApp(
                requireActivity(),
                navigateTo.networkEid,
                navigateTo.entry,
                navigateTo.name,
            )
            // Finishing the host activity after handing off means the router screen is not left
            // behind the opened app.
            requireActivity().finish()
        }

        // This runs on every update whether or not navigation happened, so one state can both
        // navigate and report an error.
        value.error.get(value)?.let {
            ErrorHandler.handleError(requireActivity(), it)
        }
    }
}
