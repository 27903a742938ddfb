/*
 * Assembles a TimelineInteractor from twenty-two dependencies: types named as nine repositories,
 * eight use cases and four interactor delegates, plus a coroutine dispatcher. create stores one
 * Provider per dependency in a factory whose constructor is private, so create is the only way to
 * get a factory. Each get call asks every provider once, in field order, and passes the results to
 * newInstance. newInstance calls the TimelineInteractor constructor with the arguments in that
 * same order. newInstance is public and static, so code that already holds the dependencies can
 * build an interactor without providers. The factory's own state is limited to final provider
 * references.
 */
package com.vallelix.viewmodel.timeline;

import com.vallelix.feature.settings.profile.selection.pronouns.PronounsRepository;
import com.vallelix.storage.repository.GroupRepository;
import com.vallelix.storage.repository.PinnedMessagesRepository;
import com.vallelix.storage.repository.SharedPreferenceRepository;
import com.vallelix.storage.repository.TimelineRepository;
import com.vallelix.storage.repository.UserRepository;
import com.vallelix.storage.repository.featuretoggle.FeatureToggleRepositoryCo;
import com.vallelix.storage.repository.message.MessageTranslationRepository;
import com.vallelix.storage.repository.network.NetworkRepositoryCo;
import com.vallelix.usecase.GetComposeOptionsUseCase;
import com.vallelix.usecase.GetTimelineFlowUseCase;
import com.vallelix.usecase.ListenForTimelineUpdatesUseCase;
import com.vallelix.usecase.LoadPinnedMessagesUseCase;
import com.vallelix.usecase.LoadTimelineUseCase;
import com.vallelix.usecase.feed.FlushFeedUseCase;
import com.vallelix.usecase.feed.SelectFeedSortingUseCase;
import com.vallelix.usecase.userpreference.ListenForATPreferenceUpdatesUseCase;
import com.vallelix.viewmodel.delegates.attachments.AttachmentsInteractorDelegate;
import com.vallelix.viewmodel.delegates.event.EventActionsInteractorDelegate;
import com.vallelix.viewmodel.delegates.messageactions.MessageActionsInteractorDelegate;
import com.vallelix.viewmodel.delegates.poll.PollInteractorDelegate;

import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Silences unchecked and rawtypes warnings and two Kotlin-internal inspection keys for this class;
 * it has no effect at run time.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class TimelineInteractor_Factory implements Provider<TimelineInteractor> {
  // Each of the twenty-two fields below holds one provider that matches, by position, one
  // parameter of newInstance. All are final and set only in the constructor, so a factory keeps
  // the same providers for its whole life.
  private final Provider<TimelineRepository> timelineRepositoryProvider;

  private final Provider<PinnedMessagesRepository> pinnedMessagesRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<LoadTimelineUseCase> loadTimelineUseCaseProvider;

  private final Provider<LoadPinnedMessagesUseCase> loadPinnedMessagesUseCaseProvider;

  private final Provider<ListenForTimelineUpdatesUseCase> listenForTimelineUpdatesUseCaseProvider;

  private final Provider<GroupRepository> groupRepositoryProvider;

  private final Provider<GetComposeOptionsUseCase> getComposeOptionsUseCaseProvider;

  private final Provider<MessageActionsInteractorDelegate> messageActionsInteractorDelegateProvider;

  private final Provider<PollInteractorDelegate> pollInteractorDelegateProvider;

  private final Provider<EventActionsInteractorDelegate> eventActionsInteractorDelegateProvider;

  // The field name drops the Co suffix of FeatureToggleRepositoryCo, and newInstance receives the
  // value as featureToggleRepository. Arguments are passed by position, so only their order
  // matters, not their names.
  private final Provider<FeatureToggleRepositoryCo> featureToggleRepositoryProvider;

  // The field name keeps the Co suffix, but the matching newInstance parameter is named
  // networkRepository. The value still lines up because it is thirteenth in both get and
  // newInstance.
  private final Provider<NetworkRepositoryCo> networkRepositoryCoProvider;

  private final Provider<PronounsRepository> pronounsRepositoryProvider;

  private final Provider<AttachmentsInteractorDelegate> attachmentsInteractorDelegateProvider;

  private final Provider<SharedPreferenceRepository> sharedPreferenceRepositoryProvider;

  private final Provider<SelectFeedSortingUseCase> selectFeedSortingUseCaseProvider;

  private final Provider<MessageTranslationRepository> messageTranslationRepositoryProvider;

  private final Provider<GetTimelineFlowUseCase> getTimelineFlowUseCaseProvider;

  private final Provider<ListenForATPreferenceUpdatesUseCase> listenForATPreferenceUpdatesUseCaseProvider;

  private final Provider<FlushFeedUseCase> flushFeedUseCaseProvider;

  // Supplies the CoroutineDispatcher, which is passed last to the interactor. The factory uses
  // whatever dispatcher the provider returns and does not check it.
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  // Private, so instances come only from create. No argument is checked here. A null provider is
  // stored as given and fails with a NullPointerException only when get calls it.
  private TimelineInteractor_Factory(Provider<TimelineRepository> timelineRepositoryProvider,
      Provider<PinnedMessagesRepository> pinnedMessagesRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<LoadTimelineUseCase> loadTimelineUseCaseProvider,
      Provider<LoadPinnedMessagesUseCase> loadPinnedMessagesUseCaseProvider,
      Provider<ListenForTimelineUpdatesUseCase> listenForTimelineUpdatesUseCaseProvider,
      Provider<GroupRepository> groupRepositoryProvider,
      Provider<GetComposeOptionsUseCase> getComposeOptionsUseCaseProvider,
      Provider<MessageActionsInteractorDelegate> messageActionsInteractorDelegateProvider,
      Provider<PollInteractorDelegate> pollInteractorDelegateProvider,
      Provider<EventActionsInteractorDelegate> eventActionsInteractorDelegateProvider,
      Provider<FeatureToggleRepositoryCo> featureToggleRepositoryProvider,
      Provider<NetworkRepositoryCo> networkRepositoryCoProvider,
      Provider<PronounsRepository> pronounsRepositoryProvider,
      Provider<AttachmentsInteractorDelegate> attachmentsInteractorDelegateProvider,
      Provider<SharedPreferenceRepository> sharedPreferenceRepositoryProvider,
      Provider<SelectFeedSortingUseCase> selectFeedSortingUseCaseProvider,
      Provider<MessageTranslationRepository> messageTranslationRepositoryProvider,
      Provider<GetTimelineFlowUseCase> getTimelineFlowUseCaseProvider,
      Provider<ListenForATPreferenceUpdatesUseCase> listenForATPreferenceUpdatesUseCaseProvider,
      Provider<FlushFeedUseCase> flushFeedUseCaseProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    // The assignment order copies the parameter list but has no effect on behaviour. Only the
    // argument order in get and newInstance has to line up.
    this.timelineRepositoryProvider = timelineRepositoryProvider;
    this.pinnedMessagesRepositoryProvider = pinnedMessagesRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.loadTimelineUseCaseProvider = loadTimelineUseCaseProvider;
    this.loadPinnedMessagesUseCaseProvider = loadPinnedMessagesUseCaseProvider;
    this.listenForTimelineUpdatesUseCaseProvider = listenForTimelineUpdatesUseCaseProvider;
    this.groupRepositoryProvider = groupRepositoryProvider;
    this.getComposeOptionsUseCaseProvider = getComposeOptionsUseCaseProvider;
    this.messageActionsInteractorDelegateProvider = messageActionsInteractorDelegateProvider;
    this.pollInteractorDelegateProvider = pollInteractorDelegateProvider;
    this.eventActionsInteractorDelegateProvider = eventActionsInteractorDelegateProvider;
    this.featureToggleRepositoryProvider = featureToggleRepositoryProvider;
    this.networkRepositoryCoProvider = networkRepositoryCoProvider;
    this.pronounsRepositoryProvider = pronounsRepositoryProvider;
    this.attachmentsInteractorDelegateProvider = attachmentsInteractorDelegateProvider;
    this.sharedPreferenceRepositoryProvider = sharedPreferenceRepositoryProvider;
    this.selectFeedSortingUseCaseProvider = selectFeedSortingUseCaseProvider;
    this.messageTranslationRepositoryProvider = messageTranslationRepositoryProvider;
    this.getTimelineFlowUseCaseProvider = getTimelineFlowUseCaseProvider;
    this.listenForATPreferenceUpdatesUseCaseProvider = listenForATPreferenceUpdatesUseCaseProvider;
    this.flushFeedUseCaseProvider = flushFeedUseCaseProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public TimelineInteractor get() {
    // Java evaluates arguments left to right, so the providers are asked in this order. If one
    // throws, the later ones are never asked and no interactor is built. Each call constructs a
    // new TimelineInteractor, while the providers decide whether its dependencies are fresh or
    // shared. For example, if all twenty-two providers always return the same objects, two get
    // calls give two distinct interactors that share every dependency.
    return newInstance(timelineRepositoryProvider.get(), pinnedMessagesRepositoryProvider.get(), userRepositoryProvider.get(), loadTimelineUseCaseProvider.get(), loadPinnedMessagesUseCaseProvider.get(), listenForTimelineUpdatesUseCaseProvider.get(), groupRepositoryProvider.get(), getComposeOptionsUseCaseProvider.get(), messageActionsInteractorDelegateProvider.get(), pollInteractorDelegateProvider.get(), eventActionsInteractorDelegateProvider.get(), featureToggleRepositoryProvider.get(), networkRepositoryCoProvider.get(), pronounsRepositoryProvider.get(), attachmentsInteractorDelegateProvider.get(), sharedPreferenceRepositoryProvider.get(), selectFeedSortingUseCaseProvider.get(), messageTranslationRepositoryProvider.get(), getTimelineFlowUseCaseProvider.get(), listenForATPreferenceUpdatesUseCaseProvider.get(), flushFeedUseCaseProvider.get(), ioDispatcherProvider.get());
  }

  // Takes the providers in the same order as the fields and returns a new factory on every call.
  // Two factories built from the same providers are separate objects but resolve the same
  // dependencies.
  public static TimelineInteractor_Factory create(
      Provider<TimelineRepository> timelineRepositoryProvider,
      Provider<PinnedMessagesRepository> pinnedMessagesRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<LoadTimelineUseCase> loadTimelineUseCaseProvider,
      Provider<LoadPinnedMessagesUseCase> loadPinnedMessagesUseCaseProvider,
      Provider<ListenForTimelineUpdatesUseCase> listenForTimelineUpdatesUseCaseProvider,
      Provider<GroupRepository> groupRepositoryProvider,
      Provider<GetComposeOptionsUseCase> getComposeOptionsUseCaseProvider,
      Provider<MessageActionsInteractorDelegate> messageActionsInteractorDelegateProvider,
      Provider<PollInteractorDelegate> pollInteractorDelegateProvider,
      Provider<EventActionsInteractorDelegate> eventActionsInteractorDelegateProvider,
      Provider<FeatureToggleRepositoryCo> featureToggleRepositoryProvider,
      Provider<NetworkRepositoryCo> networkRepositoryCoProvider,
      Provider<PronounsRepository> pronounsRepositoryProvider,
      Provider<AttachmentsInteractorDelegate> attachmentsInteractorDelegateProvider,
      Provider<SharedPreferenceRepository> sharedPreferenceRepositoryProvider,
      Provider<SelectFeedSortingUseCase> selectFeedSortingUseCaseProvider,
      Provider<MessageTranslationRepository> messageTranslationRepositoryProvider,
      Provider<GetTimelineFlowUseCase> getTimelineFlowUseCaseProvider,
      Provider<ListenForATPreferenceUpdatesUseCase> listenForATPreferenceUpdatesUseCaseProvider,
      Provider<FlushFeedUseCase> flushFeedUseCaseProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    // Passes the providers through unchanged. Adding a dependency means adding a field, a
    // constructor parameter, a create parameter, a get argument and a newInstance parameter, each
    // at the same position.
    return new TimelineInteractor_Factory(timelineRepositoryProvider, pinnedMessagesRepositoryProvider, userRepositoryProvider, loadTimelineUseCaseProvider, loadPinnedMessagesUseCaseProvider, listenForTimelineUpdatesUseCaseProvider, groupRepositoryProvider, getComposeOptionsUseCaseProvider, messageActionsInteractorDelegateProvider, pollInteractorDelegateProvider, eventActionsInteractorDelegateProvider, featureToggleRepositoryProvider, networkRepositoryCoProvider, pronounsRepositoryProvider, attachmentsInteractorDelegateProvider, sharedPreferenceRepositoryProvider, selectFeedSortingUseCaseProvider, messageTranslationRepositoryProvider, getTimelineFlowUseCaseProvider, listenForATPreferenceUpdatesUseCaseProvider, flushFeedUseCaseProvider, ioDispatcherProvider);
  }

  // Builds an interactor from values the caller has already resolved, with no providers involved.
  // Its parameter order is the contract with get, which must supply the arguments in exactly this
  // sequence.
  public static TimelineInteractor newInstance(TimelineRepository timelineRepository,
      PinnedMessagesRepository pinnedMessagesRepository, UserRepository userRepository,
      LoadTimelineUseCase loadTimelineUseCase, LoadPinnedMessagesUseCase loadPinnedMessagesUseCase,
      ListenForTimelineUpdatesUseCase listenForTimelineUpdatesUseCase,
      GroupRepository groupRepository, GetComposeOptionsUseCase getComposeOptionsUseCase,
      MessageActionsInteractorDelegate messageActionsInteractorDelegate,
      PollInteractorDelegate pollInteractorDelegate,
      EventActionsInteractorDelegate eventActionsInteractorDelegate,
      FeatureToggleRepositoryCo featureToggleRepository, NetworkRepositoryCo networkRepository,
      PronounsRepository pronounsRepository,
      AttachmentsInteractorDelegate attachmentsInteractorDelegate,
      SharedPreferenceRepository sharedPreferenceRepository,
      SelectFeedSortingUseCase selectFeedSortingUseCase,
      MessageTranslationRepository messageTranslationRepository,
      GetTimelineFlowUseCase getTimelineFlowUseCase,
      ListenForATPreferenceUpdatesUseCase listenForATPreferenceUpdatesUseCase,
      FlushFeedUseCase flushFeedUseCase, CoroutineDispatcher ioDispatcher) {
    // Forwards every argument unchanged to the TimelineInteractor constructor. This method adds no
    // null checks of its own, so a null argument is passed straight through.
    return new TimelineInteractor(timelineRepository, pinnedMessagesRepository, userRepository, loadTimelineUseCase, loadPinnedMessagesUseCase, listenForTimelineUpdatesUseCase, groupRepository, getComposeOptionsUseCase, messageActionsInteractorDelegate, pollInteractorDelegate, eventActionsInteractorDelegate, featureToggleRepository, networkRepository, pronounsRepository, attachmentsInteractorDelegate, sharedPreferenceRepository, selectFeedSortingUseCase, messageTranslationRepository, getTimelineFlowUseCase, listenForATPreferenceUpdatesUseCase, flushFeedUseCase, ioDispatcher);
  }
}
