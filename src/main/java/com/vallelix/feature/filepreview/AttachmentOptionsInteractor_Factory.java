/*
 * Supplies AttachmentOptionsInteractor objects through Dagger's Provider interface, with one
 * provider for its single dependency, the attachments interactor delegate. get() reads that
 * provider and passes the value to newInstance, which calls the constructor directly. create is
 * the only way to build the factory.
 */
package com.vallelix.feature.filepreview;

import com.vallelix.viewmodel.delegates.attachments.AttachmentsInteractorDelegate;

import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AttachmentOptionsInteractor_Factory implements Provider<AttachmentOptionsInteractor> {
  private final Provider<AttachmentsInteractorDelegate> attachmentsInteractorDelegateProvider;

  private AttachmentOptionsInteractor_Factory(
      Provider<AttachmentsInteractorDelegate> attachmentsInteractorDelegateProvider) {
    this.attachmentsInteractorDelegateProvider = attachmentsInteractorDelegateProvider;
  }

  @Override
  public AttachmentOptionsInteractor get() {
    // A new interactor is built on every call, and only whether the delegate is shared depends on
    // how its provider is bound.
    return newInstance(attachmentsInteractorDelegateProvider.get());
  }

  public static AttachmentOptionsInteractor_Factory create(
      Provider<AttachmentsInteractorDelegate> attachmentsInteractorDelegateProvider) {
    return new AttachmentOptionsInteractor_Factory(attachmentsInteractorDelegateProvider);
  }

  public static AttachmentOptionsInteractor newInstance(
      AttachmentsInteractorDelegate attachmentsInteractorDelegate) {
    return new AttachmentOptionsInteractor(attachmentsInteractorDelegate);
  }
}
