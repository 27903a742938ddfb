/*
 * Builds UploadCoverImageViewModel objects for Dagger from two providers: create() stores the
 * providers, and each get() pulls one interactor and one delegate from them and hands both to
 * newInstance, which calls the constructor.
 */
package com.vallelix.viewmodel.coverimage;

import com.vallelix.feature.header.UploadCoverImageInteractorDelegate;
import com.vallelix.viewmodel.delegates.composer.UploadCoverImageViewModelDelegate;

import dagger.internal.Provider;

public final class UploadCoverImageViewModel_Factory implements Provider<UploadCoverImageViewModel> {
  private final Provider<UploadCoverImageInteractorDelegate> interactorProvider;

  private final Provider<UploadCoverImageViewModelDelegate.Impl> delegateProvider;

  private UploadCoverImageViewModel_Factory(
      Provider<UploadCoverImageInteractorDelegate> interactorProvider,
      Provider<UploadCoverImageViewModelDelegate.Impl> delegateProvider) {
    this.interactorProvider = interactorProvider;
    this.delegateProvider = delegateProvider;
  }

  @Override
  public UploadCoverImageViewModel get() {
    // The interactor provider is queried before the delegate provider, since Java evaluates
    // arguments left to right; a null provider field fails here with a NullPointerException, not
    // in create().
    return newInstance(interactorProvider.get(), delegateProvider.get());
  }

  public static UploadCoverImageViewModel_Factory create(
      Provider<UploadCoverImageInteractorDelegate> interactorProvider,
      Provider<UploadCoverImageViewModelDelegate.Impl> delegateProvider) {
    return new UploadCoverImageViewModel_Factory(interactorProvider, delegateProvider);
  }

  public static UploadCoverImageViewModel newInstance(
      UploadCoverImageInteractorDelegate interactor,
      UploadCoverImageViewModelDelegate.Impl delegate) {
    return new UploadCoverImageViewModel(interactor, delegate);
  }
}
