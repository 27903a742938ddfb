/*
 * Drives the add-bio screen: init and saveBio wrap their input as actions and post them to the
 * CoViewModel base, which was given the interactor, and stateReducer folds each AddBioResult into
 * the previous AddBioState. A loaded bio arrives as a one-shot event, and a save moves loading on
 * and then off, ending in a close-screen event or a one-shot error.
 */
package com.vallelix.feature.profile.user.addbio

import com.vallelix.ui.navigation.CloseScreen
import com.vallelix.util.Logger
import com.vallelix.viewmodel.coroutines.CoViewModel
import com.vallelix.viewmodel.rx.OneShot

class AddBioViewModel(
    interactor: AddBioInteractor,
    private val logger: Logger
) : CoViewModel<AddBioAction, AddBioResult, AddBioState>(interactor) {

    init {
        logger.setTag(AddBioViewModel::class.java.simpleName)
    }

    /**
     * Idle state: not loading, and no event pending in any one-shot field.
     */
    override fun getDefaultState() =
        AddBioState(
            isLoading = false,
            navigateTo = OneShot.empty(),
            showSnackbar = OneShot.empty(),
            bioLoaded = OneShot.empty(),
            error = OneShot.empty()
        )

    override fun stateReducer() = { prevState: AddBioState, result: AddBioResult ->
        when (result) {
            is AddBioResult.UserBioLoaded ->
                prevState.copy(bioLoaded = OneShot(result.bio))

            AddBioResult.SaveBioStarted ->
                prevState.copy(isLoading = true, error = OneShot.empty())

            AddBioResult.SaveBioSuccessful ->
                prevState.copy(isLoading = false, navigateTo = OneShot(CloseScreen))

            is AddBioResult.Error -> {
                // The error is reported before it is put into the state, so every failed result is
                // logged even if the screen never reads it.
                logger.report(throwable = result.throwable)
                prevState.copy(isLoading = false, error = OneShot(result.throwable))
            }
        }
    }

    fun init() {
        postAction(AddBioAction.Init)
    }

    fun saveBio(bio: String) {
        postAction(AddBioAction.SaveBio(bio))
    }
}
