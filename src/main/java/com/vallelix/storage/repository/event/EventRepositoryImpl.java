/*
 * Serves lists of upcoming and past events by combining a database cache with the web service. A
 * non-sync request without a paging cursor first shows any cached events. A network call then
 * fetches one page and saves it, and the listener receives the list reread from the database plus
 * a flag saying whether the last page was reached. The isFirstLoad flag is shared by both
 * directions: the first successful response after construction or after a sync request clears all
 * cached events before saving. One request can therefore call the listener twice, first from the
 * cache and then after the fetch.
 */
package com.vallelix.storage.repository.event;

import com.vallelix.api.webservice.VallelixService;
import com.vallelix.module.data.model.api.response.MessageResponse;
import com.vallelix.module.data.model.api.response.MessagesCollectionResponse;
import com.vallelix.module.data.model.domain.HasEventModel;
import com.vallelix.module.data.model.domain.ModelMappersKt;
import com.vallelix.module.data.model.domain.ModelToApiMappersKt;
import com.vallelix.storage.IDBHandler;

import java.time.format.DateTimeFormatter;
import java.util.Calendar;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EventRepositoryImpl implements EventsRepository {

    private final VallelixService service;
    private final IDBHandler dbHandler;
    /**
     * Starts true so the first successful fetch after creation replaces the whole cache; it is
     * reset to false once that happens.
     */
    private boolean isFirstLoad = true;

    public EventRepositoryImpl(VallelixService service, IDBHandler dbHandler) {
        this.service = service;
        this.dbHandler = dbHandler;
    }

    @Override
    public void getUpcomingEvents(EventListParams params, boolean fromSync, EventsListListener listener, ErrorListener errorListener) {
        // Cached events are shown immediately only on an unpaged, non-sync request; isComplete is
        // passed as true, so no further page is asked for until the server answers.
        if (!fromSync && params.startFrom == null && params.lastSeenEid == null) {
            // first load of the screen -> try to load from db first
            loadFutureEvents(params.authorEid, params.status, true, false, listener);
        }
        // A sync request sets the wipe flag again; a non-sync request leaves it as it is, so there
        // is at most one wipe per sync.
        isFirstLoad |= fromSync;
        fetchFutureEvents(params, listener, errorListener);
    }

    @Override
    public void getPastEvents(EventListParams params, boolean fromSync, EventsListListener listener, ErrorListener errorListener) {
        if (!fromSync && params.startFrom == null && params.lastSeenEid == null) {
            // first load of the screen -> try to load from db first
            loadPastEvents(params.authorEid, params.status, true, false, listener);
        }
        // Same rule as for upcoming events; past and future share one flag, so a sync in either
        // direction arms the wipe for whichever response comes first.
        isFirstLoad |= fromSync;
        fetchPastEvents(params, listener, errorListener);
    }

    private void fetchFutureEvents(EventListParams params, EventsListListener listener, ErrorListener errorListener) {
        // The device's time zone id is sent with every request.
        String timeZone = Calendar.getInstance().getTimeZone().getID();
        String startFrom;
        // With a status or author filter, the start point is the newest cached event date and the
        // caller's startFrom is ignored. Otherwise startFrom is sent as ISO-8601 offset text, or
        // null for the first page.
        if (params.status != null || params.authorEid != null) {
            startFrom = dbHandler.getNewestEventDate().format(DateTimeFormatter.ISO_OFFSET_DATE_TIME);
        } else {
            startFrom = params.startFrom != null ? params.startFrom.format(DateTimeFormatter.ISO_OFFSET_DATE_TIME) : null;
        }
        Call<MessagesCollectionResponse> call = service.getFutureEvents(params.networkEid,
                params.lastSeenEid, startFrom, timeZone, params.limit);
        call.enqueue(new Callback<MessagesCollectionResponse>() {
            @Override
            public void onResponse(Call<MessagesCollectionResponse> call, Response<MessagesCollectionResponse> response) {
                // Error answers and empty bodies are reported to the error listener.
                if (!response.isSuccessful() || response.body() == null) {
                    errorListener.onFailure(new RuntimeException("HTTP " + response.code()));
                    return;
                }
                List<MessageResponse> messages = response.body().getMessages();
                // The wipe happens only after a successful answer and just before saving, so a
                // failed fetch keeps the old cache.
                if (isFirstLoad) {
                    clearEvents();
                    isFirstLoad = false;
                }
                saveEvents(messages);

                // A page shorter than the limit means no more pages. With limit 20, a page of 12
                // gives true and a page of 20 gives false. With limit 0, even an empty page gives
                // false.
                boolean isComplete = messages.size() < params.limit;
                // ifEmpty is true here, so the listener is called even with an empty list, unlike
                // the early cache read.
                loadFutureEvents(params.authorEid, params.status, isComplete, true, listener);
            }

            @Override
            public void onFailure(Call<MessagesCollectionResponse> call, Throwable t) {
                errorListener.onFailure(t);
            }
        });
    }

    private void fetchPastEvents(EventListParams params, EventsListListener listener, ErrorListener errorListener) {
        String timeZone = Calendar.getInstance().getTimeZone().getID();
        String startFrom;
        if (params.status != null || params.authorEid != null) {
            // Past events start from the oldest cached event date instead of the newest.
            startFrom = dbHandler.getOldestEventDate().format(DateTimeFormatter.ISO_OFFSET_DATE_TIME);
        } else {
            startFrom = params.startFrom != null ? params.startFrom.format(DateTimeFormatter.ISO_OFFSET_DATE_TIME) : null;
        }
        Call<MessagesCollectionResponse> call = service.getPastEvents(params.networkEid,
                params.lastSeenEid, startFrom, timeZone, params.limit);
        call.enqueue(new Callback<MessagesCollectionResponse>() {
            @Override
            public void onResponse(Call<MessagesCollectionResponse> call, Response<MessagesCollectionResponse> response) {
                if (!response.isSuccessful() || response.body() == null) {
                    errorListener.onFailure(new RuntimeException("HTTP " + response.code()));
                    return;
                }
                List<MessageResponse> messages = response.body().getMessages();
                if (isFirstLoad) {
                    clearEvents();
                    isFirstLoad = false;
                }
                saveEvents(messages);

                boolean isComplete = messages.size() < params.limit;
                // The list handed on is the whole filtered cache, not only the page just fetched.
                loadPastEvents(params.authorEid, params.status, isComplete, true, listener);
            }

            @Override
            public void onFailure(Call<MessagesCollectionResponse> call, Throwable t) {
                errorListener.onFailure(t);
            }
        });
    }

    private void loadFutureEvents(String authorEid, HasEventModel.EventResponse status, boolean isComplete,
                                  boolean ifEmpty, EventsListListener listener) {
        // The domain RSVP response is mapped to the API status that the database query takes; null
        // is passed on unchanged.
        MessageResponse.RsvpStatus messageStatus = status == null ? null :
                ModelToApiMappersKt.toMessageRsvpStatus(status);
        List<MessageResponse> events = dbHandler.getFutureEvents(authorEid, messageStatus);
        // When ifEmpty is false, an empty cache produces no callback, so the early read stays
        // silent until the network answers.
        if (events.isEmpty() && !ifEmpty) {
            return;
        }
        listener.onSuccess(ModelMappersKt.toEventModelList(events), isComplete);
    }

    private void loadPastEvents(String authorEid, HasEventModel.EventResponse status, boolean isComplete,
                                boolean ifEmpty, EventsListListener listener) {
        MessageResponse.RsvpStatus messageStatus = status == null ? null :
                ModelToApiMappersKt.toMessageRsvpStatus(status);
        List<MessageResponse> events = dbHandler.getPastEvents(authorEid, messageStatus);
        if (events.isEmpty() && !ifEmpty) {
            return;
        }
        listener.onSuccess(ModelMappersKt.toEventModelList(events), isComplete);
    }

    private void saveEvents(List<MessageResponse> response) {
        // Writes the fetched page to the same store that loadFutureEvents and loadPastEvents read
        // from.
        dbHandler.addMessages(response);
    }

    private void clearEvents() {
        // Removes cached events of both directions, since clearAllEvents takes no filter.
        dbHandler.clearAllEvents();
    }
}
