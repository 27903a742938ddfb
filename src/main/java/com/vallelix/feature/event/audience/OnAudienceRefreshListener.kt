/*
 * Callback that reports the user count loaded for one RSVP status filter.
 */
package com.vallelix.feature.event.audience

import com.vallelix.module.data.model.api.response.MessageResponse

interface OnAudienceRefreshListener {

  fun onRefresh(rsvpFilter: MessageResponse.RsvpStatus, userCount: Int)

}
