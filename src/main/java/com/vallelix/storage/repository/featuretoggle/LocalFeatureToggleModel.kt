/*
 * Holds seven boolean toggles, each defaulting to false, so an instance built without arguments
 * has all of them off.
 */
package com.vallelix.storage.repository.featuretoggle

data class LocalFeatureToggleModel(
    val cachedDatabase: Boolean = false,
    val taskAssigneesFilter: Boolean = false,
    val knowledgeBaseAudience: Boolean = false,
    val testForceUpdate: Boolean = false,
    val updateCheck: Boolean = false,
    val tasksRedesign: Boolean = false,
    val scheduledPostsEnabled: Boolean = false,
)
