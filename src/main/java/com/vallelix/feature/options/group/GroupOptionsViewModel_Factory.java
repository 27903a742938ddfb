/*
 * Creates GroupOptionsViewModel objects from an interactor provider and a mapper provider. The
 * private constructor leaves create as the only way to get a factory. Every get call builds a new
 * view model with new, so any sharing or lifetime control must come from whoever holds the
 * factory.
 */
package com.vallelix.feature.options.group;

import dagger.internal.Provider;

public final class GroupOptionsViewModel_Factory implements Provider<GroupOptionsViewModel> {
  private final Provider<GroupOptionsInteractor> interactorProvider;

  private final Provider<GroupOptionsMapper> groupOptionsMapperProvider;

  private GroupOptionsViewModel_Factory(Provider<GroupOptionsInteractor> interactorProvider,
      Provider<GroupOptionsMapper> groupOptionsMapperProvider) {
    this.interactorProvider = interactorProvider;
    this.groupOptionsMapperProvider = groupOptionsMapperProvider;
  }

  @Override
  public GroupOptionsViewModel get() {
    // The interactor is requested before the mapper, matching the order of the constructor's two
    // parameters.
    return newInstance(interactorProvider.get(), groupOptionsMapperProvider.get());
  }

  public static GroupOptionsViewModel_Factory create(
      Provider<GroupOptionsInteractor> interactorProvider,
      Provider<GroupOptionsMapper> groupOptionsMapperProvider) {
    return new GroupOptionsViewModel_Factory(interactorProvider, groupOptionsMapperProvider);
  }

  public static GroupOptionsViewModel newInstance(GroupOptionsInteractor interactor,
      GroupOptionsMapper groupOptionsMapper) {
    return new GroupOptionsViewModel(interactor, groupOptionsMapper);
  }
}
