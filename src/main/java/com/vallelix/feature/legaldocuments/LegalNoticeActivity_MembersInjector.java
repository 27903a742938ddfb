/*
 * Fills the presenter field of a LegalNoticeActivity through Dagger's MembersInjector contract.
 * create wraps a presenter provider, and injectMembers takes one presenter from it and passes it
 * to the static injectPresenter setter.
 */
package com.vallelix.feature.legaldocuments;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class LegalNoticeActivity_MembersInjector implements MembersInjector<LegalNoticeActivity> {
  private final Provider<LegalNoticePresenter> presenterProvider;

  private LegalNoticeActivity_MembersInjector(Provider<LegalNoticePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LegalNoticeActivity> create(
      Provider<LegalNoticePresenter> presenterProvider) {
    return new LegalNoticeActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(LegalNoticeActivity instance) {
    // The provider is asked on every call, so injecting the same activity twice assigns whatever
    // the provider yields the second time.
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Assigns the field directly, so it depends on the field being reachable from this package;
   * callers that already hold a presenter can use it without a provider.
   */
  public static void injectPresenter(LegalNoticeActivity instance, LegalNoticePresenter presenter) {
    instance.presenter = presenter;
  }
}
