/*
 * Collects the settings for an event list request and turns them into
 * EventsRepository.EventListParams. Setters return the builder, so calls can be chained. Any field
 * left unset is null when createParams runs, and limit is 0. The presence option is translated
 * into an RSVP response filter.
 */
package com.vallelix.storage.repository.event;

import com.vallelix.feature.event.usecase.GetEventsListUseCase;
import com.vallelix.module.data.model.domain.HasEventModel;

import java.time.ZonedDateTime;

public class ParamsBuilder {
    private final String networkId;
    private ZonedDateTime startFrom;
    private String lastSeenId;
    private String authorEid;
    private HasEventModel.EventResponse status;
    private int limit;

    public ParamsBuilder(String networkId) {
        this.networkId = networkId;
    }

    /**
     * Start time and last seen id are set together as one paging cursor. Leaving both null marks a
     * first page, which EventRepositoryImpl answers from the cache first.
     */
    public ParamsBuilder setStartFrom(ZonedDateTime startFrom, String lastSeenId) {
        this.startFrom = startFrom;
        this.lastSeenId = lastSeenId;
        return this;
    }

    public ParamsBuilder setAuthorEid(String authorEid) {
        this.authorEid = authorEid;
        return this;
    }

    /**
     * Each answer option maps to one RSVP response. ALL and CREATED_BY_ME clear the filter, so
     * CREATED_BY_ME narrows results only if setAuthorEid is also called. A null presence throws
     * NullPointerException in the switch.
     */
    public ParamsBuilder setPresence(GetEventsListUseCase.PresenceOption presence) {
        switch (presence) {
            case ATTENDING:
                this.status = HasEventModel.EventResponse.ATTEND;
                break;
            case DECLINED:
                this.status = HasEventModel.EventResponse.DECLINE;
                break;
            case MAYBE:
                this.status = HasEventModel.EventResponse.MAYBE;
                break;
            case NO_RESPONSE:
                this.status = HasEventModel.EventResponse.UNSPECIFIED;
                break;
            case ALL:
            case CREATED_BY_ME:
                this.status = null;
                break;
            // Any option not listed leaves the previously set status in place.
            default:
                break;
        }
        return this;
    }

    public ParamsBuilder setLimit(int limit) {
        this.limit = limit;
        return this;
    }

    public EventsRepository.EventListParams createParams() {
        // The six values are passed positionally, so their order must match the EventListParams
        // constructor.
        return new EventsRepository.EventListParams(networkId, startFrom, lastSeenId, authorEid, status, limit);
    }
}
