/*
 * Builds MessageActionsInteractorDelegate instances for Dagger from nineteen dependencies: message
 * and translation repositories, use cases for pinning, locking, reactions, comments, subscribing,
 * deleting, translating, reporting, duplicating news and URL navigation, plus analytics, shared
 * storage, feature toggles and a coroutine dispatcher. The static create method stores one
 * Provider per dependency. Each later get call pulls a value from every Provider and hands them to
 * newInstance, which calls the delegate's constructor. No dependency is resolved before get is
 * called, so building the factory stays cheap even when the providers are expensive.
 */
package com.vallelix.viewmodel.delegates.messageactions;

import com.vallelix.feature.news.usecase.DuplicateNewsUseCase;
import com.vallelix.storage.repository.MessageRepository;
import com.vallelix.storage.repository.featuretoggle.FeatureToggleRepositoryCo;
import com.vallelix.storage.repository.message.MessageTranslationRepository;
import com.vallelix.usecase.AllowCommentsForMessageUseCase;
import com.vallelix.usecase.AllowReactionsForMessageUseCase;
import com.vallelix.usecase.DeleteMessageUseCaseRx;
import com.vallelix.usecase.GetNavigationFromUrlAndDownloadFileUseCaseCo;
import com.vallelix.usecase.LockMessageUseCaseRx;
import com.vallelix.usecase.PinMessageUseCase;
import com.vallelix.usecase.ReactMessageUseCase;
import com.vallelix.usecase.ReportInappropriateContentUseCase;
import com.vallelix.usecase.ReportUserUseCase;
import com.vallelix.usecase.SubscribeToMessageUseCaseRx;
import com.vallelix.usecase.TranslateMessageUseCase;
import com.vallelix.usecase.UnpinMessageUseCase;
import com.vallelix.usecase.kvi.AnalyticsWrapper;
import com.vallelix.util.SharedStorageUtils;

import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Holds Providers rather than resolved values, so a single factory can serve many get calls. Each
 * call resolves its dependencies again at that moment.
 */
public final class MessageActionsInteractorDelegate_Factory implements Provider<MessageActionsInteractorDelegate> {
  /**
   * Each field is assigned once in the constructor and never reassigned, so the same Provider is
   * asked for its value on every get call.
   */
  private final Provider<MessageRepository> messageRepositoryProvider;

  private final Provider<PinMessageUseCase> pinMessageUseCaseProvider;

  private final Provider<UnpinMessageUseCase> unpinMessageUseCaseProvider;

  private final Provider<LockMessageUseCaseRx> lockMessageUseCaseRxProvider;

  private final Provider<ReactMessageUseCase> reactMessageUseCaseProvider;

  private final Provider<AllowCommentsForMessageUseCase> allowCommentsForMessageUseCaseProvider;

  private final Provider<AllowReactionsForMessageUseCase> allowReactionsForMessageUseCaseProvider;

  private final Provider<SubscribeToMessageUseCaseRx> subscribeToMessageUseCaseProvider;

  private final Provider<DeleteMessageUseCaseRx> deleteMessageUseCaseRxProvider;

  private final Provider<TranslateMessageUseCase> translateMessageUseCaseProvider;

  private final Provider<ReportInappropriateContentUseCase> reportInappropriateContentUseCaseProvider;

  private final Provider<ReportUserUseCase> reportUserUseCaseProvider;

  private final Provider<MessageTranslationRepository> messageTranslationRepositoryProvider;

  private final Provider<GetNavigationFromUrlAndDownloadFileUseCaseCo> getNavigationFromUrlAndDownloadFileUseCaseProvider;

  private final Provider<AnalyticsWrapper> analyticsWrapperProvider;

  private final Provider<DuplicateNewsUseCase> duplicateNewsUseCaseProvider;

  private final Provider<SharedStorageUtils> sharedStorageUtilsProvider;

  private final Provider<FeatureToggleRepositoryCo> featureToggleRepositoryProvider;

  /**
   * The dispatcher is passed in like any other dependency, so it comes from the object graph and
   * can be replaced there, for example in tests.
   */
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  /**
   * The constructor is private, so create is the only way to obtain a factory. It checks nothing:
   * a null Provider is accepted here and only fails later, with a NullPointerException when get
   * dereferences it.
   */
  private MessageActionsInteractorDelegate_Factory(
      Provider<MessageRepository> messageRepositoryProvider,
      Provider<PinMessageUseCase> pinMessageUseCaseProvider,
      Provider<UnpinMessageUseCase> unpinMessageUseCaseProvider,
      Provider<LockMessageUseCaseRx> lockMessageUseCaseRxProvider,
      Provider<ReactMessageUseCase> reactMessageUseCaseProvider,
      Provider<AllowCommentsForMessageUseCase> allowCommentsForMessageUseCaseProvider,
      Provider<AllowReactionsForMessageUseCase> allowReactionsForMessageUseCaseProvider,
      Provider<SubscribeToMessageUseCaseRx> subscribeToMessageUseCaseProvider,
      Provider<DeleteMessageUseCaseRx> deleteMessageUseCaseRxProvider,
      Provider<TranslateMessageUseCase> translateMessageUseCaseProvider,
      Provider<ReportInappropriateContentUseCase> reportInappropriateContentUseCaseProvider,
      Provider<ReportUserUseCase> reportUserUseCaseProvider,
      Provider<MessageTranslationRepository> messageTranslationRepositoryProvider,
      Provider<GetNavigationFromUrlAndDownloadFileUseCaseCo> getNavigationFromUrlAndDownloadFileUseCaseProvider,
      Provider<AnalyticsWrapper> analyticsWrapperProvider,
      Provider<DuplicateNewsUseCase> duplicateNewsUseCaseProvider,
      Provider<SharedStorageUtils> sharedStorageUtilsProvider,
      Provider<FeatureToggleRepositoryCo> featureToggleRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    // The assignments only store references. The same Provider objects the caller passed to create
    // are kept, and nothing is invoked yet.
    this.messageRepositoryProvider = messageRepositoryProvider;
    this.pinMessageUseCaseProvider = pinMessageUseCaseProvider;
    this.unpinMessageUseCaseProvider = unpinMessageUseCaseProvider;
    this.lockMessageUseCaseRxProvider = lockMessageUseCaseRxProvider;
    this.reactMessageUseCaseProvider = reactMessageUseCaseProvider;
    this.allowCommentsForMessageUseCaseProvider = allowCommentsForMessageUseCaseProvider;
    this.allowReactionsForMessageUseCaseProvider = allowReactionsForMessageUseCaseProvider;
    this.subscribeToMessageUseCaseProvider = subscribeToMessageUseCaseProvider;
    this.deleteMessageUseCaseRxProvider = deleteMessageUseCaseRxProvider;
    this.translateMessageUseCaseProvider = translateMessageUseCaseProvider;
    this.reportInappropriateContentUseCaseProvider = reportInappropriateContentUseCaseProvider;
    this.reportUserUseCaseProvider = reportUserUseCaseProvider;
    this.messageTranslationRepositoryProvider = messageTranslationRepositoryProvider;
    this.getNavigationFromUrlAndDownloadFileUseCaseProvider = getNavigationFromUrlAndDownloadFileUseCaseProvider;
    this.analyticsWrapperProvider = analyticsWrapperProvider;
    this.duplicateNewsUseCaseProvider = duplicateNewsUseCaseProvider;
    this.sharedStorageUtilsProvider = sharedStorageUtilsProvider;
    this.featureToggleRepositoryProvider = featureToggleRepositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  /**
   * Each call builds a new MessageActionsInteractorDelegate, so two calls give two distinct
   * delegates. Whether those delegates share a repository or use-case instance depends only on
   * what each Provider returns, and this class does not control that.
   */
  @Override
  public MessageActionsInteractorDelegate get() {
    // Java evaluates arguments left to right, so messageRepositoryProvider is queried first and
    // dispatcherProvider last. If, say, the fifth Provider throws, the remaining fourteen are
    // never queried and no delegate is created.
    return newInstance(messageRepositoryProvider.get(), pinMessageUseCaseProvider.get(), unpinMessageUseCaseProvider.get(), lockMessageUseCaseRxProvider.get(), reactMessageUseCaseProvider.get(), allowCommentsForMessageUseCaseProvider.get(), allowReactionsForMessageUseCaseProvider.get(), subscribeToMessageUseCaseProvider.get(), deleteMessageUseCaseRxProvider.get(), translateMessageUseCaseProvider.get(), reportInappropriateContentUseCaseProvider.get(), reportUserUseCaseProvider.get(), messageTranslationRepositoryProvider.get(), getNavigationFromUrlAndDownloadFileUseCaseProvider.get(), analyticsWrapperProvider.get(), duplicateNewsUseCaseProvider.get(), sharedStorageUtilsProvider.get(), featureToggleRepositoryProvider.get(), dispatcherProvider.get());
  }

  /**
   * This is the entry point the object graph uses to get a factory. It is plain forwarding with no
   * caching, so each call returns a new factory wrapping the given Providers.
   */
  public static MessageActionsInteractorDelegate_Factory create(
      Provider<MessageRepository> messageRepositoryProvider,
      Provider<PinMessageUseCase> pinMessageUseCaseProvider,
      Provider<UnpinMessageUseCase> unpinMessageUseCaseProvider,
      Provider<LockMessageUseCaseRx> lockMessageUseCaseRxProvider,
      Provider<ReactMessageUseCase> reactMessageUseCaseProvider,
      Provider<AllowCommentsForMessageUseCase> allowCommentsForMessageUseCaseProvider,
      Provider<AllowReactionsForMessageUseCase> allowReactionsForMessageUseCaseProvider,
      Provider<SubscribeToMessageUseCaseRx> subscribeToMessageUseCaseProvider,
      Provider<DeleteMessageUseCaseRx> deleteMessageUseCaseRxProvider,
      Provider<TranslateMessageUseCase> translateMessageUseCaseProvider,
      Provider<ReportInappropriateContentUseCase> reportInappropriateContentUseCaseProvider,
      Provider<ReportUserUseCase> reportUserUseCaseProvider,
      Provider<MessageTranslationRepository> messageTranslationRepositoryProvider,
      Provider<GetNavigationFromUrlAndDownloadFileUseCaseCo> getNavigationFromUrlAndDownloadFileUseCaseProvider,
      Provider<AnalyticsWrapper> analyticsWrapperProvider,
      Provider<DuplicateNewsUseCase> duplicateNewsUseCaseProvider,
      Provider<SharedStorageUtils> sharedStorageUtilsProvider,
      Provider<FeatureToggleRepositoryCo> featureToggleRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    // The arguments are forwarded in the same order as the private constructor's parameters.
    return new MessageActionsInteractorDelegate_Factory(messageRepositoryProvider, pinMessageUseCaseProvider, unpinMessageUseCaseProvider, lockMessageUseCaseRxProvider, reactMessageUseCaseProvider, allowCommentsForMessageUseCaseProvider, allowReactionsForMessageUseCaseProvider, subscribeToMessageUseCaseProvider, deleteMessageUseCaseRxProvider, translateMessageUseCaseProvider, reportInappropriateContentUseCaseProvider, reportUserUseCaseProvider, messageTranslationRepositoryProvider, getNavigationFromUrlAndDownloadFileUseCaseProvider, analyticsWrapperProvider, duplicateNewsUseCaseProvider, sharedStorageUtilsProvider, featureToggleRepositoryProvider, dispatcherProvider);
  }

  /**
   * Builds a delegate from already resolved values without touching any Provider. Code that
   * already holds concrete instances can call it directly, for example a test passing fakes.
   */
  public static MessageActionsInteractorDelegate newInstance(MessageRepository messageRepository,
      PinMessageUseCase pinMessageUseCase, UnpinMessageUseCase unpinMessageUseCase,
      LockMessageUseCaseRx lockMessageUseCase, ReactMessageUseCase reactMessageUseCase,
      AllowCommentsForMessageUseCase allowCommentsForMessageUseCase,
      AllowReactionsForMessageUseCase allowReactionsForMessageUseCase,
      SubscribeToMessageUseCaseRx subscribeToMessageUseCase, DeleteMessageUseCaseRx deleteMessageUseCase,
      TranslateMessageUseCase translateMessageUseCase,
      ReportInappropriateContentUseCase reportInappropriateContentUseCase,
      ReportUserUseCase reportUserUseCase, MessageTranslationRepository messageTranslationRepository,
      GetNavigationFromUrlAndDownloadFileUseCaseCo getNavigationFromUrlAndDownloadFileUseCase,
      AnalyticsWrapper analyticsWrapper, DuplicateNewsUseCase duplicateNewsUseCase,
      SharedStorageUtils sharedStorageUtils, FeatureToggleRepositoryCo featureToggleRepository,
      CoroutineDispatcher dispatcher) {
    // The argument order must match the delegate constructor's parameter list exactly. Adding,
    // removing or reordering a dependency there means changing the fields, constructor, create,
    // get and this method together.
    return new MessageActionsInteractorDelegate(messageRepository, pinMessageUseCase, unpinMessageUseCase, lockMessageUseCase, reactMessageUseCase, allowCommentsForMessageUseCase, allowReactionsForMessageUseCase, subscribeToMessageUseCase, deleteMessageUseCase, translateMessageUseCase, reportInappropriateContentUseCase, reportUserUseCase, messageTranslationRepository, getNavigationFromUrlAndDownloadFileUseCase, analyticsWrapper, duplicateNewsUseCase, sharedStorageUtils, featureToggleRepository, dispatcher);
  }
}
