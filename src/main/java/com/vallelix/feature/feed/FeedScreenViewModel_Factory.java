/*
 * Builds FeedScreenViewModel objects: get pulls a FeedScreenInteractor from the stored provider
 * and hands it to newInstance, which calls the view model's constructor.
 */
package com.vallelix.feature.feed;

import dagger.internal.Provider;

public final class FeedScreenViewModel_Factory implements Provider<FeedScreenViewModel> {
  private final Provider<FeedScreenInteractor> interactorProvider;

  private FeedScreenViewModel_Factory(Provider<FeedScreenInteractor> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  @Override
  public FeedScreenViewModel get() {
    // Each call constructs a new view model, so calling get twice gives two distinct objects.
    return newInstance(interactorProvider.get());
  }

  public static FeedScreenViewModel_Factory create(
      Provider<FeedScreenInteractor> interactorProvider) {
    return new FeedScreenViewModel_Factory(interactorProvider);
  }

  public static FeedScreenViewModel newInstance(FeedScreenInteractor interactor) {
    return new FeedScreenViewModel(interactor);
  }
}
