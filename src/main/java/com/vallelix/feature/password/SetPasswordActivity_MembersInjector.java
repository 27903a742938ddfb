package com.vallelix.feature.password;

import dagger.MembersInjector;
import dagger.internal.Provider;

/**
 * Fills the injected fields of an already constructed SetPasswordActivity. The fields must stay non-private,
 * since the static inject methods assign them directly.
 */
public final class SetPasswordActivity_MembersInjector implements MembersInjector<SetPasswordActivity> {
  private final Provider<SetPasswordPresenter> presenterProvider;

  private SetPasswordActivity_MembersInjector(Provider<SetPasswordPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(SetPasswordActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static MembersInjector<SetPasswordActivity> create(Provider<SetPasswordPresenter> presenterProvider) {
    return new SetPasswordActivity_MembersInjector(presenterProvider);
  }

  public static void injectPresenter(SetPasswordActivity instance, SetPasswordPresenter presenter) {
    instance.presenter = presenter;
  }
}
