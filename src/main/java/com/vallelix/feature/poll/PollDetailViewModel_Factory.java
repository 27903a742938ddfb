/*
 * Supplies PollDetailViewModel objects: create captures six providers, get() pulls one value from
 * each, and newInstance forwards them to the constructor in the same order. The two delegate
 * dependencies are typed as the nested Impl classes of MessageActionsViewModelDelegate and
 * PollViewModelDelegate. So the binding must provide those concrete types, not the outer types.
 */
package com.vallelix.feature.poll;

import com.vallelix.ui.models.mappers.TimelineUiMessageMappers;
import com.vallelix.usecase.StringProvider;
import com.vallelix.util.Logger;
import com.vallelix.viewmodel.delegates.messageactions.MessageActionsViewModelDelegate;
import com.vallelix.viewmodel.delegates.poll.PollViewModelDelegate;

import dagger.internal.Provider;

public final class PollDetailViewModel_Factory implements Provider<PollDetailViewModel> {
  private final Provider<PollInteractor> interactorProvider;

  private final Provider<TimelineUiMessageMappers> uiMessageMapperProvider;

  private final Provider<Logger> loggerProvider;

  /**
   * Typed on the Impl class, so supplying a different implementation of this delegate means
   * changing this field, create, newInstance and the constructor together.
   */
  private final Provider<MessageActionsViewModelDelegate.Impl> messageActionsViewModelDelegateProvider;

  private final Provider<PollViewModelDelegate.Impl> pollViewModelDelegateProvider;

  private final Provider<StringProvider> stringProvider;

  private PollDetailViewModel_Factory(Provider<PollInteractor> interactorProvider,
      Provider<TimelineUiMessageMappers> uiMessageMapperProvider, Provider<Logger> loggerProvider,
      Provider<MessageActionsViewModelDelegate.Impl> messageActionsViewModelDelegateProvider,
      Provider<PollViewModelDelegate.Impl> pollViewModelDelegateProvider,
      Provider<StringProvider> stringProvider) {
    this.interactorProvider = interactorProvider;
    this.uiMessageMapperProvider = uiMessageMapperProvider;
    this.loggerProvider = loggerProvider;
    this.messageActionsViewModelDelegateProvider = messageActionsViewModelDelegateProvider;
    this.pollViewModelDelegateProvider = pollViewModelDelegateProvider;
    this.stringProvider = stringProvider;
  }

  @Override
  public PollDetailViewModel get() {
    // Java evaluates the arguments left to right, so the providers are asked in field order,
    // interactor first and string provider last. Each call repeats all six lookups, and a provider
    // that throws stops construction before the view model exists.
    return newInstance(interactorProvider.get(), uiMessageMapperProvider.get(), loggerProvider.get(), messageActionsViewModelDelegateProvider.get(), pollViewModelDelegateProvider.get(), stringProvider.get());
  }

  public static PollDetailViewModel_Factory create(Provider<PollInteractor> interactorProvider,
      Provider<TimelineUiMessageMappers> uiMessageMapperProvider, Provider<Logger> loggerProvider,
      Provider<MessageActionsViewModelDelegate.Impl> messageActionsViewModelDelegateProvider,
      Provider<PollViewModelDelegate.Impl> pollViewModelDelegateProvider,
      Provider<StringProvider> stringProvider) {
    return new PollDetailViewModel_Factory(interactorProvider, uiMessageMapperProvider, loggerProvider, messageActionsViewModelDelegateProvider, pollViewModelDelegateProvider, stringProvider);
  }

  /**
   * Builds the view model from values already in hand, with no providers involved; get() is one
   * such caller.
   */
  public static PollDetailViewModel newInstance(PollInteractor interactor,
      TimelineUiMessageMappers uiMessageMapper, Logger logger,
      MessageActionsViewModelDelegate.Impl messageActionsViewModelDelegate,
      PollViewModelDelegate.Impl pollViewModelDelegate, StringProvider stringProvider) {
    return new PollDetailViewModel(interactor, uiMessageMapper, logger, messageActionsViewModelDelegate, pollViewModelDelegate, stringProvider);
  }
}
