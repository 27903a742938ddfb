/*
 * Supplies AttachmentOptionsViewModel objects through Dagger's Provider interface from two
 * providers: the options interactor and the concrete Impl of the attachments view model delegate.
 * get() reads both and passes them to newInstance, which invokes the constructor. newInstance also
 * serves callers that already hold both objects.
 */
package com.vallelix.feature.filepreview;

import com.vallelix.viewmodel.delegates.attachments.AttachmentsViewModelDelegate;

import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AttachmentOptionsViewModel_Factory implements Provider<AttachmentOptionsViewModel> {
  private final Provider<AttachmentOptionsInteractor> interactorProvider;

  // Typed to the Impl class rather than the AttachmentsViewModelDelegate interface, so whatever
  // binds this provider must offer that concrete type.
  private final Provider<AttachmentsViewModelDelegate.Impl> attachmentsViewModelDelegateProvider;

  private AttachmentOptionsViewModel_Factory(
      Provider<AttachmentOptionsInteractor> interactorProvider,
      Provider<AttachmentsViewModelDelegate.Impl> attachmentsViewModelDelegateProvider) {
    this.interactorProvider = interactorProvider;
    this.attachmentsViewModelDelegateProvider = attachmentsViewModelDelegateProvider;
  }

  @Override
  public AttachmentOptionsViewModel get() {
    // The interactor is read first, then the delegate, matching the constructor order.
    return newInstance(interactorProvider.get(), attachmentsViewModelDelegateProvider.get());
  }

  public static AttachmentOptionsViewModel_Factory create(
      Provider<AttachmentOptionsInteractor> interactorProvider,
      Provider<AttachmentsViewModelDelegate.Impl> attachmentsViewModelDelegateProvider) {
    return new AttachmentOptionsViewModel_Factory(interactorProvider, attachmentsViewModelDelegateProvider);
  }

  public static AttachmentOptionsViewModel newInstance(AttachmentOptionsInteractor interactor,
      AttachmentsViewModelDelegate.Impl attachmentsViewModelDelegate) {
    return new AttachmentOptionsViewModel(interactor, attachmentsViewModelDelegate);
  }
}
