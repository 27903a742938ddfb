/*
 * subscribe and markAsRead only post actions, which the interactor handles. Results come back
 * through stateReducer, which replaces the slides on DataLoaded, or wraps the error in a new
 * OneShot on Error, and leaves the other field unchanged.
 */
package com.vallelix.feature.featureannouncements

import com.vallelix.viewmodel.coroutines.CoViewModel
import com.vallelix.viewmodel.rx.OneShot

/**
 * Turns announcement actions into the slides to show and a one-shot error.
 */
internal class FeatureAnnouncementsViewModel(
    interactor: FeatureAnnouncementsInteractor
) : CoViewModel<FeatureAnnouncementsAction, FeatureAnnouncementsResult, FeatureAnnouncementsState>(interactor) {

    /**
     * Starts with no slides and an empty OneShot, so no error is shown before the first result.
     */
    override fun getDefaultState(): FeatureAnnouncementsState =
        FeatureAnnouncementsState(slides = emptyList(), error = OneShot.empty())

    override fun stateReducer(): (FeatureAnnouncementsState, FeatureAnnouncementsResult) -> FeatureAnnouncementsState = { state, result ->
        when (result) {
            is FeatureAnnouncementsResult.DataLoaded -> state.copy(slides = result.slides)
            is FeatureAnnouncementsResult.Error -> state.copy(error = OneShot(result.error))
        }
    }

    fun subscribe(networkEid: String, featureEid: String?, isNewAnnouncement: Boolean) {
        postAction(FeatureAnnouncementsAction.Subscribe(networkEid, featureEid, isNewAnnouncement))
    }

    fun markAsRead(networkEid: String) {
        postAction(FeatureAnnouncementsAction.MarkAsRead(networkEid))
    }
}
