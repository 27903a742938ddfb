/*
 * Sets the presenter and dateUtil fields of EventListFragment from two Dagger providers. create
 * stores the providers. injectMembers asks each provider for a value and passes it to the matching
 * static setter, which other Dagger code can also call directly.
 */
package com.vallelix.feature.event.list;

import com.vallelix.util.DateUtil;
import dagger.MembersInjector;
import dagger.internal.Provider;

/**
 * Fills the injected fields of an already constructed EventListFragment. The fields must stay non-private,
 * since the static inject methods assign them directly.
 */
public final class EventListFragment_MembersInjector implements MembersInjector<EventListFragment> {
  private final Provider<EventsListPresenter> presenterProvider;

  private final Provider<DateUtil> dateUtilProvider;

  private EventListFragment_MembersInjector(Provider<EventsListPresenter> presenterProvider,
      Provider<DateUtil> dateUtilProvider) {
    this.presenterProvider = presenterProvider;
    this.dateUtilProvider = dateUtilProvider;
  }

  @Override
  public void injectMembers(EventListFragment instance) {
    // The presenter is set before dateUtil. Each provider is asked again on every call, so the
    // provider's scoping decides whether instances are shared.
    injectPresenter(instance, presenterProvider.get());
    injectDateUtil(instance, dateUtilProvider.get());
  }

  public static MembersInjector<EventListFragment> create(Provider<EventsListPresenter> presenterProvider,
      Provider<DateUtil> dateUtilProvider) {
    return new EventListFragment_MembersInjector(presenterProvider, dateUtilProvider);
  }

  public static void injectPresenter(EventListFragment instance, EventsListPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectDateUtil(EventListFragment instance, DateUtil dateUtil) {
    instance.dateUtil = dateUtil;
  }
}
