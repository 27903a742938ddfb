/*
 * Builds CustomPageInteractor instances for Dagger from fifteen providers. create stores the
 * providers, and get() asks each one for a value and passes them, in constructor order, to
 * newInstance, which calls the CustomPageInteractor constructor. newInstance is static and does
 * not use the providers, so code that already holds the fifteen objects can build an interactor
 * directly. Nothing is cached here, so each get() call runs the constructor again.
 */
package com.vallelix.ui.activities.custompage;

import com.vallelix.feature.journeys.JourneysRepository;
import com.vallelix.storage.repository.MessageRepository;
import com.vallelix.storage.repository.featuretoggle.FeatureToggleRepositoryCo;
import com.vallelix.storage.repository.journey.JourneyTranslationRepository;
import com.vallelix.storage.repository.message.MessageTranslationRepository;
import com.vallelix.usecase.FetchCustomPageUseCase;
import com.vallelix.usecase.MarkPageAsViewedUseCase;
import com.vallelix.usecase.TranslatePageUseCase;
import com.vallelix.usecase.knowledgebase.FetchKnowledgeBasePageUseCase;
import com.vallelix.usecase.translation.journey.GetJourneyTranslationUseCase;
import com.vallelix.usecase.translation.journey.InitializeJourneyTranslationStateUseCase;
import com.vallelix.usecase.translation.page.GetPageTranslationUseCase;
import com.vallelix.viewmodel.delegates.htmlbody.HtmlBodyInteractorDelegateCo;

import dagger.internal.Provider;

import java.time.Clock;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Implements Dagger's Provider, so anything holding this factory can get an interactor by calling
 * get(). The class is final and its constructor private, so create is the only way to obtain one.
 */
public final class CustomPageInteractor_Factory implements Provider<CustomPageInteractor> {
  /**
   * There is one provider per constructor argument, in the same order as the CustomPageInteractor
   * constructor. The fields, the create parameters and the newInstance parameters must stay
   * aligned, because get() passes the values by position.
   */
  private final Provider<FetchCustomPageUseCase> fetchCustomPageUseCaseProvider;

  private final Provider<FetchKnowledgeBasePageUseCase> fetchKnowledgeBasePageUseCaseProvider;

  private final Provider<MarkPageAsViewedUseCase> markPageAsViewedUseCaseProvider;

  /**
   * The field and parameter names leave off the Co suffix of their type, but the value is still an
   * HtmlBodyInteractorDelegateCo.
   */
  private final Provider<HtmlBodyInteractorDelegateCo> htmlBodyInteractorDelegateProvider;

  private final Provider<FeatureToggleRepositoryCo> featureToggleRepositoryCoProvider;

  private final Provider<JourneysRepository> journeysRepositoryProvider;

  private final Provider<MessageRepository> messageRepositoryProvider;

  private final Provider<GetPageTranslationUseCase> getPageTranslationUseCaseProvider;

  private final Provider<TranslatePageUseCase> translatePageUseCaseProvider;

  private final Provider<GetJourneyTranslationUseCase> getJourneyTranslationUseCaseProvider;

  private final Provider<MessageTranslationRepository> messageTranslationRepositoryProvider;

  private final Provider<JourneyTranslationRepository> journeyTranslationRepositoryProvider;

  private final Provider<InitializeJourneyTranslationStateUseCase> initializeJourneyTranslationStateUseCaseProvider;

  /**
   * The Clock is injected instead of being read from the system, so the interactor receives
   * whichever java.time.Clock the binding supplies, such as a fixed clock in tests.
   */
  private final Provider<Clock> clockProvider;

  /**
   * The binding's CoroutineDispatcher is passed through unchanged as the last constructor
   * argument.
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  /**
   * Only stores the providers; none is called here, so building the factory does not build any
   * dependency.
   */
  private CustomPageInteractor_Factory(
      Provider<FetchCustomPageUseCase> fetchCustomPageUseCaseProvider,
      Provider<FetchKnowledgeBasePageUseCase> fetchKnowledgeBasePageUseCaseProvider,
      Provider<MarkPageAsViewedUseCase> markPageAsViewedUseCaseProvider,
      Provider<HtmlBodyInteractorDelegateCo> htmlBodyInteractorDelegateProvider,
      Provider<FeatureToggleRepositoryCo> featureToggleRepositoryCoProvider,
      Provider<JourneysRepository> journeysRepositoryProvider,
      Provider<MessageRepository> messageRepositoryProvider,
      Provider<GetPageTranslationUseCase> getPageTranslationUseCaseProvider,
      Provider<TranslatePageUseCase> translatePageUseCaseProvider,
      Provider<GetJourneyTranslationUseCase> getJourneyTranslationUseCaseProvider,
      Provider<MessageTranslationRepository> messageTranslationRepositoryProvider,
      Provider<JourneyTranslationRepository> journeyTranslationRepositoryProvider,
      Provider<InitializeJourneyTranslationStateUseCase> initializeJourneyTranslationStateUseCaseProvider,
      Provider<Clock> clockProvider, Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.fetchCustomPageUseCaseProvider = fetchCustomPageUseCaseProvider;
    this.fetchKnowledgeBasePageUseCaseProvider = fetchKnowledgeBasePageUseCaseProvider;
    this.markPageAsViewedUseCaseProvider = markPageAsViewedUseCaseProvider;
    this.htmlBodyInteractorDelegateProvider = htmlBodyInteractorDelegateProvider;
    this.featureToggleRepositoryCoProvider = featureToggleRepositoryCoProvider;
    this.journeysRepositoryProvider = journeysRepositoryProvider;
    this.messageRepositoryProvider = messageRepositoryProvider;
    this.getPageTranslationUseCaseProvider = getPageTranslationUseCaseProvider;
    this.translatePageUseCaseProvider = translatePageUseCaseProvider;
    this.getJourneyTranslationUseCaseProvider = getJourneyTranslationUseCaseProvider;
    this.messageTranslationRepositoryProvider = messageTranslationRepositoryProvider;
    this.journeyTranslationRepositoryProvider = journeyTranslationRepositoryProvider;
    this.initializeJourneyTranslationStateUseCaseProvider = initializeJourneyTranslationStateUseCaseProvider;
    this.clockProvider = clockProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public CustomPageInteractor get() {
    // Worked trace: one get() makes fifteen provider calls, left to right from
    // fetchCustomPageUseCase to ioDispatcher, followed by one constructor call. If the eighth
    // provider throws, the first seven values have already been obtained and no interactor is
    // built.
    return newInstance(fetchCustomPageUseCaseProvider.get(), fetchKnowledgeBasePageUseCaseProvider.get(), markPageAsViewedUseCaseProvider.get(), htmlBodyInteractorDelegateProvider.get(), featureToggleRepositoryCoProvider.get(), journeysRepositoryProvider.get(), messageRepositoryProvider.get(), getPageTranslationUseCaseProvider.get(), translatePageUseCaseProvider.get(), getJourneyTranslationUseCaseProvider.get(), messageTranslationRepositoryProvider.get(), journeyTranslationRepositoryProvider.get(), initializeJourneyTranslationStateUseCaseProvider.get(), clockProvider.get(), ioDispatcherProvider.get());
  }

  /**
   * Passes the providers through unchanged and does no checks, so a null provider only shows up
   * later, as a NullPointerException when get() calls it.
   */
  public static CustomPageInteractor_Factory create(
      Provider<FetchCustomPageUseCase> fetchCustomPageUseCaseProvider,
      Provider<FetchKnowledgeBasePageUseCase> fetchKnowledgeBasePageUseCaseProvider,
      Provider<MarkPageAsViewedUseCase> markPageAsViewedUseCaseProvider,
      Provider<HtmlBodyInteractorDelegateCo> htmlBodyInteractorDelegateProvider,
      Provider<FeatureToggleRepositoryCo> featureToggleRepositoryCoProvider,
      Provider<JourneysRepository> journeysRepositoryProvider,
      Provider<MessageRepository> messageRepositoryProvider,
      Provider<GetPageTranslationUseCase> getPageTranslationUseCaseProvider,
      Provider<TranslatePageUseCase> translatePageUseCaseProvider,
      Provider<GetJourneyTranslationUseCase> getJourneyTranslationUseCaseProvider,
      Provider<MessageTranslationRepository> messageTranslationRepositoryProvider,
      Provider<JourneyTranslationRepository> journeyTranslationRepositoryProvider,
      Provider<InitializeJourneyTranslationStateUseCase> initializeJourneyTranslationStateUseCaseProvider,
      Provider<Clock> clockProvider, Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new CustomPageInteractor_Factory(fetchCustomPageUseCaseProvider, fetchKnowledgeBasePageUseCaseProvider, markPageAsViewedUseCaseProvider, htmlBodyInteractorDelegateProvider, featureToggleRepositoryCoProvider, journeysRepositoryProvider, messageRepositoryProvider, getPageTranslationUseCaseProvider, translatePageUseCaseProvider, getJourneyTranslationUseCaseProvider, messageTranslationRepositoryProvider, journeyTranslationRepositoryProvider, initializeJourneyTranslationStateUseCaseProvider, clockProvider, ioDispatcherProvider);
  }

  /**
   * Builds an interactor from ready values without touching any provider. Every call creates a new
   * CustomPageInteractor.
   */
  public static CustomPageInteractor newInstance(FetchCustomPageUseCase fetchCustomPageUseCase,
      FetchKnowledgeBasePageUseCase fetchKnowledgeBasePageUseCase,
      MarkPageAsViewedUseCase markPageAsViewedUseCase,
      HtmlBodyInteractorDelegateCo htmlBodyInteractorDelegate,
      FeatureToggleRepositoryCo featureToggleRepositoryCo, JourneysRepository journeysRepository,
      MessageRepository messageRepository, GetPageTranslationUseCase getPageTranslationUseCase,
      TranslatePageUseCase translatePageUseCase,
      GetJourneyTranslationUseCase getJourneyTranslationUseCase,
      MessageTranslationRepository messageTranslationRepository,
      JourneyTranslationRepository journeyTranslationRepository,
      InitializeJourneyTranslationStateUseCase initializeJourneyTranslationStateUseCase,
      Clock clock, CoroutineDispatcher ioDispatcher) {
    // The constructor takes its arguments by position, so adding a dependency means adding a
    // field, a create parameter and a newInstance parameter in the same slot.
    return new CustomPageInteractor(fetchCustomPageUseCase, fetchKnowledgeBasePageUseCase, markPageAsViewedUseCase, htmlBodyInteractorDelegate, featureToggleRepositoryCo, journeysRepository, messageRepository, getPageTranslationUseCase, translatePageUseCase, getJourneyTranslationUseCase, messageTranslationRepository, journeyTranslationRepository, initializeJourneyTranslationStateUseCase, clock, ioDispatcher);
  }
}
