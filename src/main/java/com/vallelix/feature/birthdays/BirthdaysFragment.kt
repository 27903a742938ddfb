/*
 * Shows the birthdays screen. Once its view exists, it subscribes to the view model's state and
 * logs an entry event. Each state that carries a chat flag swaps in a user list fragment for the
 * birthdays collection of the stored network. The flag is passed along so the list knows whether
 * chat is offered. Until a flag arrives, the container stays empty.
 */
package com.vallelix.feature.birthdays

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.vallelix.feature.user.list.UserListFragment
import com.vallelix.usecase.GetUsersUseCase
import com.vallelix.usecase.kvi.AnalyticsWrapper
import com.vallelix.usecase.kvi.Event
import com.vallelix.util.SharedStorageUtils
import com.vallelix.viewmodel.ViewBindingDelegate
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import nl.vallelix.libema.R
import nl.vallelix.vallelix.databinding.FragmentBirthdaysBinding

@AndroidEntryPoint
class BirthdaysFragment : Hilt_BirthdaysFragment(), Observer<BirthdaysState> {

    @Inject
    lateinit var analyticsWrapper: AnalyticsWrapper

    @Inject
    lateinit var sharedStorageUtils: SharedStorageUtils

    /**
     * Read lazily, on the first state that has a chat flag. The non-null assertion throws if
     * storage holds no network id at that moment.
     */
    private val networkEid: String by lazy { sharedStorageUtils.getNetworkEid()!! }

    private val binding by ViewBindingDelegate(FragmentBirthdaysBinding::inflate)

    private val viewModel: BirthdaysViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Passing the view's lifecycle owner rather than the fragment scopes the subscription to
        // the view, which can be recreated while the fragment lives.
        viewModel.observeUiState(viewLifecycleOwner, this)
        // Logged each time the view is created, not once per fragment instance.
        analyticsWrapper.logEvent(Event.SimpleEvent("Enter Birthdays section"))
    }

    /**
     * Replaces the list fragment on every state with a non-null chat flag, so repeated states never
     * stack fragments in the container.
     */
    override fun onChanged(value: BirthdaysState) {
        // The user list is only added once it is known whether chat is enabled
        val isChatEnabled = value.isChatEnabled ?: return
        // The child fragment manager makes the list owned by this fragment, and replace removes
        // whatever list sits in the container before adding the new one.
        childFragmentManager.beginTransaction().also { transaction ->
            transaction.replace(
                R.id.fragmentContainer,
                UserListFragment.getInstance(
                    networkEid,
                    GetUsersUseCase.UsersCollectionType.BIRTHDAYS,
                    isChatEnabled
                )
            )
        }.commit()
    }
}
