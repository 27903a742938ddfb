/*
 * Fills the presenter and analytics fields of a UserListActivity that the activity framework has
 * already created. These fields are set by direct assignment after construction, not through a
 * constructor.
 */
package com.vallelix.feature.user.list;

import com.vallelix.usecase.kvi.AnalyticsWrapper;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class UserListActivity_MembersInjector implements MembersInjector<UserListActivity> {
  private final Provider<UserListContainerPresenter> presenterProvider;

  private final Provider<AnalyticsWrapper> analyticsWrapperProvider;

  private UserListActivity_MembersInjector(Provider<UserListContainerPresenter> presenterProvider,
      Provider<AnalyticsWrapper> analyticsWrapperProvider) {
    this.presenterProvider = presenterProvider;
    this.analyticsWrapperProvider = analyticsWrapperProvider;
  }

  public static MembersInjector<UserListActivity> create(
      Provider<UserListContainerPresenter> presenterProvider,
      Provider<AnalyticsWrapper> analyticsWrapperProvider) {
    return new UserListActivity_MembersInjector(presenterProvider, analyticsWrapperProvider);
  }

  /**
   * Resolves and assigns the presenter first, then the analytics wrapper. Both fields stay unset
   * until this method runs, so the activity must not read them earlier.
   */
  @Override
  public void injectMembers(UserListActivity instance) {
    injectPresenter(instance, presenterProvider.get());
    injectAnalyticsWrapper(instance, analyticsWrapperProvider.get());
  }

  /**
   * Writes the field directly with no null check. The field must therefore be visible within this
   * package, and tests can use this method to set it without the graph.
   */
  public static void injectPresenter(UserListActivity instance,
      UserListContainerPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectAnalyticsWrapper(UserListActivity instance,
      AnalyticsWrapper analyticsWrapper) {
    instance.analyticsWrapper = analyticsWrapper;
  }
}
