/*
 * Fills the presenter field of a PrivacyStatementActivity through Dagger's MembersInjector
 * contract. create stores the presenter provider, and injectMembers takes one presenter from it
 * and passes it to injectPresenter.
 */
package com.vallelix.feature.legaldocuments;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class PrivacyStatementActivity_MembersInjector implements MembersInjector<PrivacyStatementActivity> {
  private final Provider<PrivacyStatementPresenter> presenterProvider;

  private PrivacyStatementActivity_MembersInjector(
      Provider<PrivacyStatementPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PrivacyStatementActivity> create(
      Provider<PrivacyStatementPresenter> presenterProvider) {
    return new PrivacyStatementActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PrivacyStatementActivity instance) {
    // A value is taken from the provider each time this runs, so repeated injection may replace
    // the presenter with a different instance.
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Writes straight to the field, which therefore has to be visible from this package.
   */
  public static void injectPresenter(PrivacyStatementActivity instance,
      PrivacyStatementPresenter presenter) {
    instance.presenter = presenter;
  }
}
