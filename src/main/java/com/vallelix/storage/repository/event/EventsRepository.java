package com.vallelix.storage.repository.event;

import com.vallelix.module.data.model.domain.EventModel;
import com.vallelix.module.data.model.domain.HasEventModel;

import java.time.ZonedDateTime;
import java.util.List;

/**
 * Repository to retrieve event lists either from the network or the local store.
 */
public interface EventsRepository {

    /**
     * Results come back through the listeners; the success listener may be called twice, first with
     * cached events and then with the server's.
     */
    void getUpcomingEvents(EventListParams params, boolean fromSync, EventsListListener listener, ErrorListener errorListener);

    void getPastEvents(EventListParams params, boolean fromSync, EventsListListener listener, ErrorListener errorListener);

    interface EventsListListener {
        void onSuccess(List<EventModel> events, boolean isComplete);
    }

    interface ErrorListener {
        void onFailure(Throwable throwable);
    }

    /**
     * One page request: startFrom and lastSeenEid mark the paging position (both null for the
     * first page); authorEid and status narrow the list when set.
     */
    class EventListParams {
        public final String networkEid;
        public final ZonedDateTime startFrom;
        public final String lastSeenEid;
        public final String authorEid;
        public final HasEventModel.EventResponse status;
        public final int limit;

        public EventListParams(String networkEid, ZonedDateTime startFrom, String lastSeenEid, String authorEid,
                               HasEventModel.EventResponse status, int limit) {
            this.networkEid = networkEid;
            this.startFrom = startFrom;
            this.lastSeenEid = lastSeenEid;
            this.authorEid = authorEid;
            this.status = status;
            this.limit = limit;
        }
    }
}
