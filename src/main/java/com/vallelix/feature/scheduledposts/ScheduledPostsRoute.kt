/*
 * Serializable route object that identifies the scheduled-posts destination and carries no
 * arguments.
 */
package com.vallelix.feature.scheduledposts

import kotlinx.serialization.Serializable

@Serializable
data object ScheduledPostsRoute
