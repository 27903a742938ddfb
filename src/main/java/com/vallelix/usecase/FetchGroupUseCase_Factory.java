/*
 * Produces FetchGroupUseCase objects from a group service and a GroupDetailEmbedProvider, each
 * held behind its own provider. create stores both, and each get() resolves them and constructs a
 * new use case.
 */
package com.vallelix.usecase;

import com.vallelix.api.webservice.GroupService;
import com.vallelix.usecase.group.GroupDetailEmbedProvider;

import dagger.internal.Provider;

public final class FetchGroupUseCase_Factory implements Provider<FetchGroupUseCase> {
  private final Provider<GroupService> groupServiceProvider;

  /**
   * The field holds a Provider of GroupDetailEmbedProvider, not the embed provider itself; get()
   * calls it to obtain the object passed to the use case.
   */
  private final Provider<GroupDetailEmbedProvider> groupDetailEmbedProvider;

  private FetchGroupUseCase_Factory(Provider<GroupService> groupServiceProvider,
      Provider<GroupDetailEmbedProvider> groupDetailEmbedProvider) {
    this.groupServiceProvider = groupServiceProvider;
    this.groupDetailEmbedProvider = groupDetailEmbedProvider;
  }

  @Override
  public FetchGroupUseCase get() {
    // The group service is resolved before the embed provider, following argument order, and a new
    // use case is built on every call.
    return newInstance(groupServiceProvider.get(), groupDetailEmbedProvider.get());
  }

  public static FetchGroupUseCase_Factory create(Provider<GroupService> groupServiceProvider,
      Provider<GroupDetailEmbedProvider> groupDetailEmbedProvider) {
    return new FetchGroupUseCase_Factory(groupServiceProvider, groupDetailEmbedProvider);
  }

  public static FetchGroupUseCase newInstance(GroupService groupService,
      GroupDetailEmbedProvider groupDetailEmbedProvider) {
    return new FetchGroupUseCase(groupService, groupDetailEmbedProvider);
  }
}
