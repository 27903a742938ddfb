/*
 * Closed set of four timeline restriction states, so when-expressions over it can be exhaustive.
 */
package com.vallelix.viewmodel.timeline

sealed class TimelineRestriction {
    data object AnonymizedProfile : TimelineRestriction()
    data object InaccessibleGroup : TimelineRestriction()
    data object BlockedForExternalUser : TimelineRestriction()
    data object Unrestricted : TimelineRestriction()
}
