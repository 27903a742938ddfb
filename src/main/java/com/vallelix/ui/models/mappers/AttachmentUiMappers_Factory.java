/*
 * Builds AttachmentUiMappers for Dagger from two dependencies, one supplying file-related strings
 * and one supplying resources. The create method stores both providers. Each get call resolves
 * both providers in constructor order and passes the results to newInstance, which can also be
 * called directly with dependencies that are already resolved.
 */
package com.vallelix.ui.models.mappers;

import com.vallelix.usecase.FilesStringProvider;
import com.vallelix.usecase.ResourceProvider;

import dagger.internal.Provider;

public final class AttachmentUiMappers_Factory implements Provider<AttachmentUiMappers> {
  private final Provider<FilesStringProvider> stringProvider;

  private final Provider<ResourceProvider> resourceProvider;

  private AttachmentUiMappers_Factory(Provider<FilesStringProvider> stringProvider,
      Provider<ResourceProvider> resourceProvider) {
    this.stringProvider = stringProvider;
    this.resourceProvider = resourceProvider;
  }

  @Override
  public AttachmentUiMappers get() {
    // Nothing is cached, so every call constructs a new AttachmentUiMappers.
    return newInstance(stringProvider.get(), resourceProvider.get());
  }

  public static AttachmentUiMappers_Factory create(Provider<FilesStringProvider> stringProvider,
      Provider<ResourceProvider> resourceProvider) {
    return new AttachmentUiMappers_Factory(stringProvider, resourceProvider);
  }

  public static AttachmentUiMappers newInstance(FilesStringProvider stringProvider,
      ResourceProvider resourceProvider) {
    return new AttachmentUiMappers(stringProvider, resourceProvider);
  }
}
