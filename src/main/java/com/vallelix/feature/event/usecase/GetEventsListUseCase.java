/*
 * Builds a paged event-list query for one network and hands it to the events repository, which
 * reports back through a Listener. fetchEvents sets an author filter only for CREATED_BY_ME. It
 * turns an optional last-seen event into a start cursor of that event's start date and eid, and
 * bundles these with presence and limit through ParamsBuilder. The sorting option then picks the
 * upcoming or past repository call. Both calls pass allowCache through and forward success and
 * failure straight to the listener.
 */
package com.vallelix.feature.event.usecase;

import com.vallelix.module.data.model.domain.EventModel;
import com.vallelix.storage.repository.event.EventsRepository;
import com.vallelix.storage.repository.event.ParamsBuilder;
import com.vallelix.storage.repository.user.UserRepository;

import java.time.ZonedDateTime;
import java.util.List;

public class GetEventsListUseCase {
    private final EventsRepository eventsRepository;
    private final UserRepository userRepository;

    public GetEventsListUseCase(EventsRepository eventsRepository, UserRepository userRepository) {
        this.eventsRepository = eventsRepository;
        this.userRepository = userRepository;
    }

    public void fetchEvents(boolean allowCache, String networkEid, SortingOption sorting, PresenceOption presence, EventModel fromEvent, int limit, Listener listener) {
        // For every presence option other than CREATED_BY_ME the author stays null, so the current
        // user is read only in that case.
        String eidAuthor = presence == PresenceOption.CREATED_BY_ME ? userRepository.getCurrentUser().getEid() : null;

        ZonedDateTime fromDate = null;
        String fromEid = null;

        // A null fromEvent leaves both cursor parts null, which asks for the first page. Otherwise
        // the next page starts at that event's start date and eid.
        if (fromEvent != null) {
            fromDate = fromEvent.getStartDate();
            fromEid = fromEvent.getEid();
        }

        EventsRepository.EventListParams params = new ParamsBuilder(networkEid)
                .setStartFrom(fromDate, fromEid)
                .setAuthorEid(eidAuthor)
                .setPresence(presence)
                .setLimit(limit)
                .createParams();
        switch (sorting) {
            case UPCOMING:
                fetchUpcomingEvents(allowCache, params, listener);
                break;
            case PAST:
                fetchPastEvents(allowCache, params, listener);
                break;
            // Any value other than UPCOMING takes the past-events path, and PAST does too. A null
            // sorting throws NullPointerException at the switch, after the params are already
            // built.
            default:
                fetchPastEvents(allowCache, params, listener);
                break;
        }
    }

    private void fetchUpcomingEvents(boolean allowCache, EventsRepository.EventListParams params, Listener listener) {
        eventsRepository.getUpcomingEvents(
                params,
                allowCache,
                listener::onSuccess,
                error -> listener.onFailure(error)
        );
    }

    private void fetchPastEvents(boolean allowCache, EventsRepository.EventListParams params, Listener listener) {
        eventsRepository.getPastEvents(
                params,
                allowCache,
                listener::onSuccess,
                error -> listener.onFailure(error)
        );
    }

    public enum PresenceOption {
        ALL, ATTENDING, DECLINED, MAYBE, NO_RESPONSE, CREATED_BY_ME
    }

    public enum SortingOption {
        UPCOMING, PAST
    }

    /**
     * onSuccess carries the page and whether the list is complete; onFailure carries the repository
     * error.
     */
    public interface Listener {
        void onSuccess(List<EventModel> events, boolean isComplete);
        void onFailure(Throwable error);
    }
}
