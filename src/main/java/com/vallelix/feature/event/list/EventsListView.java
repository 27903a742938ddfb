/*
 * Lists the calls EventsListPresenter makes on its screen: loading and empty-state toggles, the
 * item list, errors, the header title and the composer types that shape the FAB. It also covers
 * navigation to the composer, the filter choice and event details.
 */
package com.vallelix.feature.event.list;

import com.vallelix.feature.compose.event.ComposeEventState;
import com.vallelix.feature.event.usecase.GetEventsListUseCase;
import com.vallelix.ui.view.FabAction;

import java.util.List;

/**
 * The screen driven by {@link EventsListPresenter}. Items are event models mixed with the week
 * header strings in display order.
 */
public interface EventsListView {

    void showLoading();

    void hideLoading();

    void showEmptyView();

    void hideEmptyView();

    /**
     * EventListFragment replaces its adapter's whole content with this list rather than merging
     * it.
     */
    void showItems(List<Object> items);

    void showError(Throwable throwable);

    void updateHeader(String title);

    void updateComposeOptions(List<ComposeEventState.ComposerEventType> composerEventTypes);

    void navigateToComposeEvent(String networkEid, EventsListPresenter.RecipientModel defaultRecipient, FabAction fabAction);

    void navigateToFilterSelection(GetEventsListUseCase.SortingOption sortingOption, GetEventsListUseCase.PresenceOption presenceOption);

    void navigateToEventDetails(String networkEid, String eventEid);
}
