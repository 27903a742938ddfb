/*
 * Actions for the new-features screen, each tied to one network id, with LoadData also carrying a
 * page offset.
 */
package com.vallelix.feature.featureannouncements.newfeatures

sealed class NewFeaturesAction {
    data class LoadData(val networkEid: String, val offset: Int) : NewFeaturesAction()
    data class UpdateNetworkFeatureToggles(val networkEid: String) : NewFeaturesAction()
    data class Subscribe(val networkEid: String) : NewFeaturesAction()
}
