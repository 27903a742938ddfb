/*
 * Creates CommonMappers from three dependencies: general strings, file-related strings, and a use
 * case about message option availability. The private constructor, reached through create, fills
 * one provider field per dependency. Each get call resolves all three and forwards them in the
 * same order to newInstance. The CommentUiMappers, EditHistoryUiMappers, TimelineUiMessageMappers
 * and UserProfileMappers factories in this package each take a Provider of CommonMappers, and this
 * class implements that type.
 */
package com.vallelix.ui.models.mappers;

import com.vallelix.feature.options.message.GetMessageOptionTypeAvailabilityUseCase;
import com.vallelix.usecase.FilesStringProvider;
import com.vallelix.usecase.StringProvider;

import dagger.internal.Provider;

public final class CommonMappers_Factory implements Provider<CommonMappers> {
  private final Provider<StringProvider> stringProvider;

  private final Provider<FilesStringProvider> filesStringProvider;

  private final Provider<GetMessageOptionTypeAvailabilityUseCase> getMessageOptionTypeAvailabilityUseCaseProvider;

  private CommonMappers_Factory(Provider<StringProvider> stringProvider,
      Provider<FilesStringProvider> filesStringProvider,
      Provider<GetMessageOptionTypeAvailabilityUseCase> getMessageOptionTypeAvailabilityUseCaseProvider) {
    this.stringProvider = stringProvider;
    this.filesStringProvider = filesStringProvider;
    this.getMessageOptionTypeAvailabilityUseCaseProvider = getMessageOptionTypeAvailabilityUseCaseProvider;
  }

  @Override
  public CommonMappers get() {
    // A new CommonMappers is built on each call, and no instance is kept in this class.
    return newInstance(stringProvider.get(), filesStringProvider.get(), getMessageOptionTypeAvailabilityUseCaseProvider.get());
  }

  public static CommonMappers_Factory create(Provider<StringProvider> stringProvider,
      Provider<FilesStringProvider> filesStringProvider,
      Provider<GetMessageOptionTypeAvailabilityUseCase> getMessageOptionTypeAvailabilityUseCaseProvider) {
    return new CommonMappers_Factory(stringProvider, filesStringProvider, getMessageOptionTypeAvailabilityUseCaseProvider);
  }

  public static CommonMappers newInstance(StringProvider stringProvider,
      FilesStringProvider filesStringProvider,
      GetMessageOptionTypeAvailabilityUseCase getMessageOptionTypeAvailabilityUseCase) {
    return new CommonMappers(stringProvider, filesStringProvider, getMessageOptionTypeAvailabilityUseCase);
  }
}
