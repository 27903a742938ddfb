/*
 * Fills the presenter field of a TermsOfUseAcceptanceActivity through Dagger's MembersInjector
 * contract. create stores a TermsOfUsePresenter provider, and injectMembers takes one presenter
 * from it and assigns it with injectPresenter.
 */
package com.vallelix.feature.legaldocuments;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class TermsOfUseAcceptanceActivity_MembersInjector implements MembersInjector<TermsOfUseAcceptanceActivity> {
  private final Provider<TermsOfUsePresenter> presenterProvider;

  private TermsOfUseAcceptanceActivity_MembersInjector(
      Provider<TermsOfUsePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<TermsOfUseAcceptanceActivity> create(
      Provider<TermsOfUsePresenter> presenterProvider) {
    return new TermsOfUseAcceptanceActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(TermsOfUseAcceptanceActivity instance) {
    // The provider is asked every time, so each injection may assign a new presenter.
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Sets the field directly and needs it to be accessible from this package.
   */
  public static void injectPresenter(TermsOfUseAcceptanceActivity instance,
      TermsOfUsePresenter presenter) {
    instance.presenter = presenter;
  }
}
