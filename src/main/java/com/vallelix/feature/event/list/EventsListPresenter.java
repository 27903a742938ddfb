/*
 * Drives an events list screen: it fetches pages of events through the use case, buckets them by
 * calendar week relative to the injected clock, and hands the view a flat list of header strings,
 * each followed by that group's events. The sorting and presence filters drive both the fetch and
 * the header title, and changing them resets paging and reloads. Separately, recipient groups are
 * loaded on the first initialize to decide which compose options and default recipient the
 * floating button offers. loadEvents does nothing without a bound view, so bind must come before
 * initialize for any fetch to start.
 */
package com.vallelix.feature.event.list;

import android.annotation.SuppressLint;

import com.vallelix.controller.recipient.DefaultRecipientHelper;
import com.vallelix.dagger.IoScheduler;
import com.vallelix.dagger.UiScheduler;
import com.vallelix.extensions.DateExtensionsKt;
import com.vallelix.feature.compose.event.ComposeEventState;
import com.vallelix.feature.event.usecase.GetEventsListUseCase;
import com.vallelix.module.data.model.api.response.RecipientGroupResponse;
import com.vallelix.module.data.model.domain.EventModel;
import com.vallelix.module.data.model.domain.MessageModel;
import com.vallelix.module.data.model.domain.ModelMappersKt;
import com.vallelix.module.data.model.domain.RecipientGroupModel;
import com.vallelix.module.data.model.error.ApiError;
import com.vallelix.ui.view.FabAction;
import com.vallelix.ui.view.FabState;
import com.vallelix.usecase.InitRecipientGroupsUseCase;
import com.vallelix.usecase.StringProvider;
import com.vallelix.util.SharedStorageUtils;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

import java.time.Clock;
import java.time.ZonedDateTime;
import java.time.temporal.WeekFields;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import javax.inject.Inject;

public class EventsListPresenter {

    /**
     * Lazy loading starts when fewer than this many events remain after the bound position; e.g.
     * with 10 events, binding position 6 leaves 4 and triggers the next page.
     */
    private static final int LAZY_LOADING_TRIGGER = 5;

    /**
     * Page size passed to every fetch.
     */
    private static final int LOADING_COUNT = 10;

    /**
     * Keys shared by getSavedState and onStateRestored.
     */
    private static final String SORTING_OPTION_KEY = "sorting";

    private static final String PRESENCE_OPTION_KEY = "presence";

    private final GetEventsListUseCase getEventsListUseCase;

    private final StringProvider stringProvider;

    /**
     * Events bucketed by week from the latest successful fetch. Each success replaces it
     * wholesale, and a filter change or a terms-not-accepted failure clears it. Its emptiness
     * decides whether loadEvents shows the loading indicator, and its size drives lazy loading.
     */
    private Map<Groups, List<EventModel>> items = new HashMap<>();

    private EventsListView view;

    /**
     * True from the start of a fetch until the listener reports success or failure; it stops
     * onItemBound from starting overlapping page requests.
     */
    private boolean isRequesting;

    /**
     * Copied from the use case's completion flag; once true, onItemBound stops asking for pages,
     * while refresh and filter changes still fetch and overwrite it.
     */
    private boolean isComplete;

    private GetEventsListUseCase.SortingOption sortingOption = GetEventsListUseCase.SortingOption.UPCOMING;

    private GetEventsListUseCase.PresenceOption presenceOption = GetEventsListUseCase.PresenceOption.ALL;

    /**
     * Paging cursor: the last event of the latest non-empty result, passed to the next fetch.
     * Refresh and filter changes set it to null to start from the beginning.
     */
    private EventModel lastEvent;

    /**
     * Stays null until a default recipient group is found, and is passed as-is to compose
     * navigation.
     */
    private RecipientModel defaultRecipient = null;

    private final InitRecipientGroupsUseCase initRecipientGroupsUseCase;

    /**
     * Read once at construction and used for every fetch, recipient lookup and navigation.
     */
    private final String networkEid;

    /**
     * Makes recipient groups load only once, even though filter changes call initialize again.
     */
    private boolean isInitialized = false;

    /**
     * Compose options shown on the view; the constructor seeds it with PRIVATE_EVENT, and it only
     * ever grows by PUBLIC_EVENT.
     */
    private final List<ComposeEventState.ComposerEventType> composerEventTypes = new ArrayList<>();

    /**
     * Holds the recipient-group subscription so onDestroy can cancel it.
     */
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    /**
     * The only source of the current time for week grouping.
     */
    private final Clock clock;

    @IoScheduler
    private final Scheduler ioScheduler;

    @UiScheduler
    private final Scheduler uiScheduler;

    private final DefaultRecipientHelper defaultRecipientHelper;

    @Inject
    public EventsListPresenter(GetEventsListUseCase getEventsListUseCase, SharedStorageUtils sharedStorageUtils, StringProvider stringProvider,
                        InitRecipientGroupsUseCase initRecipientGroupsUseCase,
                        DefaultRecipientHelper defaultRecipientHelper,
                        Clock clock, @IoScheduler Scheduler ioScheduler, @UiScheduler Scheduler uiScheduler) {
        this.getEventsListUseCase = getEventsListUseCase;
        this.initRecipientGroupsUseCase = initRecipientGroupsUseCase;
        this.stringProvider = stringProvider;
        this.clock = clock;
        networkEid = sharedStorageUtils.getNetworkEid();
        //add private event
        composerEventTypes.add(ComposeEventState.ComposerEventType.PRIVATE_EVENT);

        this.ioScheduler = ioScheduler;
        this.uiScheduler = uiScheduler;
        this.defaultRecipientHelper = defaultRecipientHelper;
    }

    public void bind(EventsListView view) {
        this.view = view;
    }

    public void unbind() {
        view = null;
    }

    /**
     * A disposed CompositeDisposable also disposes anything added later, so loadRecipientGroups
     * after this point has no effect.
     */
    void onDestroy() {
        compositeDisposable.dispose();
    }

    /**
     * Always reloads events and refreshes the header title; recipient groups are loaded only on
     * the first call.
     */
    public void initialize() {
        loadEvents(false);

        updateHeader();

        if (!isInitialized) {
            loadRecipientGroups();
        }

        isInitialized = true;
    }

    private void loadRecipientGroups() {
        // Subscribes on the IO scheduler and delivers on the UI scheduler, so both handlers touch
        // the view on the UI thread.
        compositeDisposable.add(initRecipientGroupsUseCase.execute(networkEid, MessageModel.Type.EVENT)
                .subscribeOn(ioScheduler).observeOn(uiScheduler)
                .distinctUntilChanged()
                .subscribe(this::updateRecipientGroups, throwable -> {
                    // With no bound view an error is dropped, and no compose options are pushed
                    // either.
                    if (view != null) {
                        //still show something in case there is a problem fetching the recipient groups
                        showViewsForComposing(composerEventTypes);
                        view.showError(throwable);
                    }
                }));
    }

    @SuppressLint("UnsafeOptInUsageWarning")
    private void updateRecipientGroups(List<RecipientGroupResponse> recipientGroups) {
        // Maps the responses to models and lets the helper pick the default group for event
        // messages in this network.
        DefaultRecipientHelper.DefaultRecipient defaultRecipientGroup =
                defaultRecipientHelper.getDefaultRecipientGroup(
                        recipientGroups.stream().map(ModelMappersKt::toModel).collect(Collectors.toList()),
                        networkEid, MessageModel.Type.EVENT);

        //if there is a default recipient group, add it
        if (defaultRecipientGroup != null && defaultRecipientGroup.getGroup() != null) {
            RecipientGroupModel group = defaultRecipientGroup.getGroup();
            // parentName falls back to the group's own name when there is no parent.
            defaultRecipient = new RecipientModel(
                    group.getEid(),
                    group.getType(),
                    group.getName(),
                    group.getParent() != null
                            ? group.getParent().getName()
                            : group.getName(),
                    defaultRecipientGroup.isSingleRecipient());

            // PUBLIC_EVENT is appended once, the first time a default group is found.
            // distinctUntilChanged only skips emissions equal to the one before.
            if (!composerEventTypes.contains(ComposeEventState.ComposerEventType.PUBLIC_EVENT)) {
                composerEventTypes.add(ComposeEventState.ComposerEventType.PUBLIC_EVENT);
            }
        }

        // Runs even when no default group is found, so the view still gets the private option.
        showViewsForComposing(composerEventTypes);
    }


    /**
     * Builds the title from a sorting label and a presence label, joined by the string provider.
     */
    private void updateHeader() {
        String upcomingOption;
        switch (sortingOption) {
            case UPCOMING:
                upcomingOption = stringProvider.getUpcomingEventFilter();
                break;
            // Any sorting option other than UPCOMING uses the past label.
            case PAST:
            default:
                upcomingOption = stringProvider.getPastEventsFilter();
                break;
        }
        String presenceOption;
        switch (this.presenceOption) {
            case ALL:
                presenceOption = stringProvider.getAllEventFilter();
                break;
            case ATTENDING:
                presenceOption = stringProvider.getAttendingEventFilter();
                break;
            case MAYBE:
                presenceOption = stringProvider.getMaybeEventFilter();
                break;
            case DECLINED:
                presenceOption = stringProvider.getDeclinedEventFilter();
                break;
            case NO_RESPONSE:
                presenceOption = stringProvider.getNoResponseEventFilter();
                break;
            // Presence options not listed above fall back to the created-by-me label.
            default:
                presenceOption = stringProvider.getCreateByMeEventFilter();
                break;
        }

        if (view != null) {
            view.updateHeader(stringProvider.getHyphenatedTitle(upcomingOption, presenceOption));
        }
    }

    /**
     * forceSync goes straight to the use case; only refresh passes true.
     */
    private void loadEvents(boolean forceSync) {
        // Without a bound view no fetch starts and isRequesting is left unchanged.
        if (view != null) {
            // The loading indicator appears only when nothing is listed yet, that is on the first
            // page or after a reset; later pages load without it.
            if (items.isEmpty()) {
                view.showLoading();
            }

            isRequesting = true;

            getEventsListUseCase.fetchEvents(forceSync, networkEid, sortingOption, presenceOption, lastEvent,
                    LOADING_COUNT, getListener());
        }
    }

    private void showViewsForComposing(List<ComposeEventState.ComposerEventType> composerEventTypes) {
        if (view != null)
            view.updateComposeOptions(composerEventTypes);
    }

    /**
     * A new listener per fetch; both callbacks clear isRequesting so paging can resume.
     */
    private GetEventsListUseCase.Listener getListener() {
        return new GetEventsListUseCase.Listener() {
            @Override
            public void onSuccess(List<EventModel> events, boolean isComplete) {
                isRequesting = false;
                EventsListPresenter.this.isComplete = isComplete;

                // Group events by weeks
                items = groupEventsByWeekDifference(events);

                // Create list with headers
                List<Object> listWithHeaders = prepareList(items);

                if (view != null) {
                    view.hideLoading();
                    if (listWithHeaders.isEmpty()) {
                        view.showEmptyView();
                    } else {
                        // The cursor advances only when the result is non-empty and a view is
                        // bound; events cannot be empty here because listWithHeaders is not.
                        lastEvent = events.get(events.size() - 1);
                        view.hideEmptyView();
                        view.showItems(listWithHeaders);
                    }
                }
            }

            @Override
            public void onFailure(Throwable error) {
                isRequesting = false;

                if (view != null) {
                    view.hideLoading();
                    view.showError(error);
                    // After a terms-not-accepted error the buckets are cleared, so the next load
                    // shows the loading indicator and the lazy-loading count drops to zero.
                    if (error instanceof ApiError && ((ApiError) error).getCode() == ApiError.Code.TOS_NOT_ACCEPTED) {
                        items.clear();
                    }
                }
            }
        };
    }

    void onFabClicked(FabAction fabAction) {
        if (view != null) {
            view.navigateToComposeEvent(networkEid, defaultRecipient, fabAction);
        }
    }

    /**
     * The result alternates a header string with that group's events, in ascending week order or
     * descending for the past sorting, e.g. "This week", e1, e2, "Next week", e3. Groups without
     * events get no header.
     */
    private List<Object> prepareList(Map<Groups, List<EventModel>> items) {
        final List<Object> list = new ArrayList<>();
        final Set<Groups> groups = items.keySet();
        final Groups[] sortedGroups = sortEventsHeaders(
                groups,
                sortingOption == GetEventsListUseCase.SortingOption.PAST
        );

        for (Groups group : sortedGroups) {
            addHeaderToList(list, group);
            list.addAll(items.get(group));
        }

        return list;
    }

    /**
     * Each of the five Groups constants maps to its own header string.
     */
    private void addHeaderToList(final List<Object> list, final Groups group) {
        switch (group) {
            case EARLIER:
                list.add(stringProvider.getEarlierHeader());
                break;
            case LAST_WEEK:
                list.add(stringProvider.getLastWeekHeader());
                break;
            case THIS_WEEK:
                list.add(stringProvider.getThisWeekHeader());
                break;
            case NEXT_WEEK:
                list.add(stringProvider.getNextWeekHeader());
                break;
            case LATER:
                list.add(stringProvider.getLaterHeader());
                break;
        }
    }

    private Groups[] sortEventsHeaders(final Set<Groups> groups, final boolean isPastList) {
        final Groups[] sortedGroups = groups.toArray(new Groups[0]);

        // Orders the groups EARLIER, LAST_WEEK, THIS_WEEK, NEXT_WEEK, LATER. The keys come from a
        // set and are distinct, so the cases only ever decide between two different groups.
        Comparator<Groups> comparator = (group1, group2) -> {
            switch (group1) {
                case LATER:
                    return 1;
                case NEXT_WEEK:
                    if (group2 == Groups.LATER) return -1;
                    return 1;
                case THIS_WEEK:
                    if (group2 != Groups.EARLIER && group2 != Groups.LAST_WEEK)
                        return -1;
                    return 1;
                case LAST_WEEK:
                    if (group2 != Groups.EARLIER) return -1;
                    return 1;
                case EARLIER:
                    return -1;
                default:
                    return 1;
            }
        };

        // Past lists use the reversed order, so the latest group comes first.
        if (isPastList) {
            Arrays.sort(sortedGroups, Collections.reverseOrder(comparator));
        } else {
            Arrays.sort(sortedGroups, comparator);
        }

        return sortedGroups;
    }

    /**
     * Buckets by week offset from now: below -1 is EARLIER, -1 LAST_WEEK, 0 THIS_WEEK, 1 NEXT_WEEK
     * and anything higher LATER. Events keep their incoming order inside each bucket.
     */
    private Map<Groups, List<EventModel>> groupEventsByWeekDifference(List<EventModel> events) {
        final HashMap<Groups, List<EventModel>> map = new HashMap<>();

        final ZonedDateTime today = ZonedDateTime.now(clock);

        for (EventModel event : events) {
            final long weekDifference = getWeekDifference(today, event.getStartDate());
            if (weekDifference < -1) {
                addMessageToMap(map, Groups.EARLIER, event);
            } else if (weekDifference == -1) {
                addMessageToMap(map, Groups.LAST_WEEK, event);
            } else if (weekDifference == 0) {
                addMessageToMap(map, Groups.THIS_WEEK, event);
            } else if (weekDifference == 1) {
                addMessageToMap(map, Groups.NEXT_WEEK, event);
            } else {
                addMessageToMap(map, Groups.LATER, event);
            }
        }

        return map;
    }

    /**
     * Creates a bucket's list the first time that key is used.
     */
    private void addMessageToMap(final Map<Groups, List<EventModel>> map, final Groups key, final EventModel event) {
        if (map.containsKey(key)) {
            map.get(key).add(event);
        } else {
            final List<EventModel> listToAdd = new ArrayList<>();
            listToAdd.add(event);
            map.put(key, listToAdd);
        }
    }

    /**
     * Calculates week difference between date passed as `from` to date passed as `to`
     *
     * @param from - start date
     * @param to   - end date
     * @return positive number if end date is in a later week than start date, negative if in an earlier week.
     * Dates more than one week-based year apart give Integer.MAX_VALUE or Integer.MIN_VALUE.
     */
    private long getWeekDifference(ZonedDateTime from, ZonedDateTime to) {
        // Weeks follow the device's default locale, so the first day of the week and the week
        // numbering vary with the locale.
        final WeekFields weekFields = WeekFields.of(Locale.getDefault());
        final int fromYear = from.get(weekFields.weekBasedYear());
        final int fromWeek = from.get(weekFields.weekOfWeekBasedYear());
        final int toYear = to.get(weekFields.weekBasedYear());
        final int toWeek = to.get(weekFields.weekOfWeekBasedYear());

        // Across a year boundary the week numbers restart, so plain subtraction would give the
        // wrong distance.
        if (fromYear != toYear) {
            final int difference = Math.abs(fromYear - toYear);
            if (difference == 1) {
                if (from.isBefore(to)) {
                    // Going forward across one boundary adds the weeks left in from's year to to's
                    // week. For example, from in week 52 of a year whose actual maximum is 52 and
                    // to in week 1 gives 1 + (52 - 52) = 1, which is NEXT_WEEK.
                    final int actualWeekToAdd = DateExtensionsKt.toGregorianCalendar(from).getActualMaximum(Calendar.WEEK_OF_YEAR) - fromWeek;
                    return toWeek + actualWeekToAdd;
                } else {
                    // Going backward: from in week 1 and to in week 52 of the previous year with a
                    // maximum of 52 gives 52 - 52 - 1 = -1, which is LAST_WEEK.
                    final int actualWeekToSubtract = DateExtensionsKt.toGregorianCalendar(to).getActualMaximum(Calendar.WEEK_OF_YEAR);
                    return toWeek - actualWeekToSubtract - fromWeek;
                }
            } else {
                // Two or more years apart saturates, which lands the event in LATER or EARLIER.
                if (from.isBefore(to))
                    return Integer.MAX_VALUE;
                else
                    return Integer.MIN_VALUE;
            }
        }
        // Within the same week-based year this is plain subtraction; e.g. week 10 to week 12 gives
        // 2, which is LATER.
        return toWeek - fromWeek;
    }

    /**
     * Loads the next page when few events remain past position, no fetch is running and the last
     * result was not complete. The total counts events only, not headers.
     */
    public void onItemBound(int position) {
        if (!isComplete && !isRequesting && getTotalItemCount() - position < LAZY_LOADING_TRIGGER) {
            loadEvents(false);
        }
    }

    public void onFilterClicked() {
        if (view != null) {
            view.navigateToFilterSelection(sortingOption, presenceOption);
        }
    }

    /**
     * Only a real change resets the cursor and the buckets and reruns initialize, which refetches
     * and updates the header; recipient groups are not reloaded.
     */
    public void onFilterUpdated(GetEventsListUseCase.SortingOption sortingOption, GetEventsListUseCase.PresenceOption presenceOption) {
        if (this.sortingOption != sortingOption || this.presenceOption != presenceOption) {
            this.sortingOption = sortingOption;
            this.presenceOption = presenceOption;

            lastEvent = null;
            items.clear();
            initialize();
        }
    }

    /**
     * Restarts from the first page with a forced sync. The buckets are not cleared, so no loading
     * indicator shows while events are already listed.
     */
    public void onRefreshRequested() {
        lastEvent = null;
        loadEvents(true);
    }

    public void onEventTileClicked(EventModel event) {
        if (view != null) {
            view.navigateToEventDetails(networkEid, event.getEid());
        }
    }

    private int getTotalItemCount() {
        int countResult = 0;
        for (Groups key : items.keySet()) {
            countResult += items.get(key).size();
        }

        return countResult;
    }

    /**
     * Only the filter options are saved; events and the paging cursor are fetched again after a
     * restore.
     */
    public Map<String, Object> getSavedState() {
        Map<String, Object> state = new HashMap<>();
        state.put(SORTING_OPTION_KEY, sortingOption);
        state.put(PRESENCE_OPTION_KEY, presenceOption);
        return state;
    }

    /**
     * Goes through onFilterUpdated, so restoring the current options does nothing; the values must
     * be the enum types stored by getSavedState or the casts fail.
     */
    public void onStateRestored(Map<String, Object> state) {
        onFilterUpdated((GetEventsListUseCase.SortingOption) state.get(SORTING_OPTION_KEY), (GetEventsListUseCase.PresenceOption) state.get(PRESENCE_OPTION_KEY));
    }

    /**
     * Snapshot of the default recipient group, handed to compose navigation.
     */
    public static class RecipientModel {
        String eid;
        String type;
        String name;
        String parentName;

        /**
         * Boxed, but set only from a primitive in the constructor, so it is never null for
         * instances built here.
         */
        Boolean isSingleRecipient;

        public RecipientModel(String eid, String type, String name, String parentName, boolean isSingleRecipient) {
            this.eid = eid;
            this.type = type;
            this.name = name;
            this.parentName = parentName;
            this.isSingleRecipient = isSingleRecipient;
        }

        public String getEid() {
            return eid;
        }

        public String getType() {
            return type;
        }

        public String getName() {
            return name;
        }

        public String getParentName() {
            return parentName;
        }

        public Boolean getSingleRecipient() {
            return isSingleRecipient;
        }
    }

    /**
     * Declared in week order, but list order comes from the comparator in sortEventsHeaders.
     */
    private enum Groups {
        EARLIER,
        LAST_WEEK,
        THIS_WEEK,
        NEXT_WEEK,
        LATER
    }

    /**
     * Null or empty input gives NONE. Otherwise PRIVATE_EVENT always comes first, followed by
     * PUBLIC_EVENT when the input contains it, whether or not the input holds PRIVATE_EVENT.
     */
    FabState getFabState(List<ComposeEventState.ComposerEventType> dynamicList) {
        List<FabAction> composerActionsList = new ArrayList<>();

        if (dynamicList != null) {
            if (!dynamicList.isEmpty()) {
                //we should have at least a private event we add it
                composerActionsList.add(FabAction.PRIVATE_EVENT);

                //now check if the list has a Public event and if so add it too
                if (dynamicList.contains(ComposeEventState.ComposerEventType.PUBLIC_EVENT)) {
                    composerActionsList.add(FabAction.PUBLIC_EVENT);
                }

                return new FabState.MULTIPLE(composerActionsList);
            }
        }

        return FabState.NONE.INSTANCE;
    }
}
