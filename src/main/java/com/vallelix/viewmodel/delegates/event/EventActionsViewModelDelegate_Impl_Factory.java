/*
 * Creates EventActionsViewModelDelegate.Impl instances from one StringProvider provider: create()
 * wraps it, and each get() resolves a StringProvider and passes it through newInstance to the Impl
 * constructor.
 */
package com.vallelix.viewmodel.delegates.event;

import com.vallelix.usecase.StringProvider;

import dagger.internal.Provider;

public final class EventActionsViewModelDelegate_Impl_Factory implements Provider<EventActionsViewModelDelegate.Impl> {
  private final Provider<StringProvider> stringProvider;

  private EventActionsViewModelDelegate_Impl_Factory(Provider<StringProvider> stringProvider) {
    this.stringProvider = stringProvider;
  }

  @Override
  public EventActionsViewModelDelegate.Impl get() {
    // Returns a fresh Impl on every call; a null provider field surfaces as a NullPointerException
    // here.
    return newInstance(stringProvider.get());
  }

  public static EventActionsViewModelDelegate_Impl_Factory create(
      Provider<StringProvider> stringProvider) {
    return new EventActionsViewModelDelegate_Impl_Factory(stringProvider);
  }

  public static EventActionsViewModelDelegate.Impl newInstance(StringProvider stringProvider) {
    return new EventActionsViewModelDelegate.Impl(stringProvider);
  }
}
