/*
 * Declares the storage operations for locally held data: messages, comments, tasks, events,
 * groups, users, apps, journeys, menus, tags, pronouns, questions, announcements and task sort
 * options. Most operations are scoped by a network eid. They fall into writes (add, save, replace,
 * set), reads (get), removals (clear, delete, remove) and single-field updates. Only signatures
 * and return types are fixed here; CachedDbHandler is built around one instance of this interface.
 */
package com.vallelix.storage;

import com.vallelix.feature.journeys.JourneysRepository;
import com.vallelix.feature.tasks.sorting.TaskSortAndFilterRepository;
import com.vallelix.module.data.model.api.response.ApplicationResponse;
import com.vallelix.module.data.model.api.response.GroupResponse;
import com.vallelix.module.data.model.api.response.GroupTypeResponse;
import com.vallelix.module.data.model.api.response.MessageResponse;
import com.vallelix.module.data.model.api.response.NetworkResponse;
import com.vallelix.module.data.model.api.response.PronounsResponse;
import com.vallelix.module.data.model.api.response.TagResponse;
import com.vallelix.module.data.model.api.response.UserResponse;
import com.vallelix.module.data.model.domain.HasStatusModel;
import com.vallelix.module.data.model.domain.JourneyStatus;
import com.vallelix.module.data.model.domain.JourneysModel;
import com.vallelix.module.data.model.domain.MenuItemModel;
import com.vallelix.module.data.model.domain.PlatformAnnouncementModel;
import com.vallelix.module.data.model.domain.QuestionModel;

import java.time.LocalDateTime;
import java.time.ZonedDateTime;
import java.util.Date;
import java.util.List;

public interface IDBHandler {
    void addComments(List<MessageResponse> comments);

    void addGroup(GroupResponse group);

    void addGroups(List<GroupResponse> groups);

    /**
     * Varargs lets a caller attach the message to any number of container ids, including none.
     * Unlike the single-argument overload below, this one returns a long.
     */
    long addMessage(MessageResponse message, String... containerIds);

    void addMessage(MessageResponse message);

    void addMessages(List<MessageResponse> messages);

    /**
     * Takes a network id and returns a boolean, where the overload above returns nothing.
     */
    boolean addMessages(List<MessageResponse> messages, String networkId);

    long addNetwork(NetworkResponse network);

    /**
     * Same parameter shape as setTasks below: network, task list, then user.
     */
    void addTasks(String networkEid, List<MessageResponse> tasks, String userEid);

    void clearAllApps();

    void clearAllEvents();

    void clearAllGroupTypes();

    void clearAllMessages();

    void clearAllNews();

    void clearAllUsers();

    /**
     * Covers the whole store, unlike the clear methods above, each of which names one kind of
     * data.
     */
    void clearEntireDatabase();

    void clearGroups();

    void clearNetworkData();

    void clearPlatformAnnouncement();

    void clearSortAndFilterOptions();

    void deleteJourneys();

    void deleteTasks(String networkEid);

    UserResponse getActiveProfileUser();

    /**
     * The flag lets the caller choose whether deleted messages appear in the result.
     */
    List<MessageResponse> getAllMessagesByContainer(String containerId, boolean excludeDeleted);

    List<MessageResponse> getAllMessagesByParent(String parentId, String containerId);

    List<MessageResponse> getAllMessagesByType(String type);

    List<MessageResponse> getCommentsByParent(String parentMessageId);

    /**
     * Narrows by both the parent comment and its parent message, whereas
     * getRepliesToCommentByParent takes only the comment id.
     */
    List<MessageResponse> getCommentsByParentComment(String parentCommentId, String parentMessageId);

    MessageResponse getEvent(String id);

    /**
     * Takes the same filters as getPastEvents: a network and an RSVP status.
     */
    List<MessageResponse> getFutureEvents(String networkEid, MessageResponse.RsvpStatus status);

    GroupResponse getGroup(String groupEid);

    List<GroupTypeResponse> getGroupTypes(String networkEid);

    JourneysModel getJourney(String networkEid, String journeyEid);

    List<JourneysModel> getJourneys(String networkEid, JourneyStatus journeyStatus, JourneysRepository.Order sort);

    List<MenuItemModel> getMenu(String networkEid);

    MessageResponse getMessage(String messageEid);

    List<GroupResponse> getMyGroups(String networkEid);

    NetworkResponse getNetwork(String networkEid);

    ApplicationResponse getNetworkAppById(String networkEid, String appEid);

    List<ApplicationResponse> getNetworkApps(String networkEid);

    /**
     * Event bounds carry a time zone, unlike the LocalDateTime filters taken by getTasks.
     */
    ZonedDateTime getNewestEventDate();

    List<MessageResponse> getNewsByStatus(List<HasStatusModel.Status> statuses);

    ZonedDateTime getOldestEventDate();

    MessageResponse getOldestMessage();

    List<MessageResponse> getPastEvents(String networkEid, MessageResponse.RsvpStatus status);

    List<MessageResponse> getPinnedMessagesByContainer(String containerId);

    PlatformAnnouncementModel getPlatformAnnouncement();

    /**
     * Returns the text for one pronoun id, while getPronounsList returns the options available to
     * a user.
     */
    String getPronounText(String networkEid, String pronounEid);

    List<PronounsResponse.Options> getPronounsList(String networkEid, String userId);

    QuestionModel getQuestion(String networkEid, String questionId);

    List<MessageResponse> getRepliesToCommentByParent(String parentCommentId);

    List<TagResponse> getTags(String networkEid);

    MessageResponse getTask(String networkEid, String userEid, boolean includeDeleted);

    /**
     * Reads the same criteria type that saveTaskSortOptions writes, per network.
     */
    TaskSortAndFilterRepository.AllTaskSortAndFilterCriteria getTaskSortOptions(String networkEid);

    /**
     * Filters by sort-and-filter criteria and by two creation and update cut-offs that carry no
     * time zone.
     */
    List<MessageResponse> getTasks(String networkEid, String userEid, TaskSortAndFilterRepository.TaskSortAndFilterCriteria taskSortAndFilterCriteria, LocalDateTime createdAfter, LocalDateTime updatedAfter);

    UserResponse getUser(String userId);

    void removeGroup(String groupEid);

    long removeMessage(String messageEid);

    /**
     * The replace methods for apps, group types and pronouns report a boolean, while replaceTask
     * and the save methods for journeys, menus and tags return nothing.
     */
    boolean replaceApps(List<ApplicationResponse> applications, String networkEid);

    boolean replaceGroupTypes(List<GroupTypeResponse> groupTypes, String networkEid);

    boolean replacePronounsList(String networkEid, List<PronounsResponse> pronounsResponses);

    void replaceTask(String networkEid, MessageResponse task, String userEid);

    long replaceUser(UserResponse user, boolean preselected);

    /**
     * Stores a batch of comments under one container and one parent comment id.
     */
    void saveComments(List<MessageResponse> comments, String containerId, String parentCommentId);

    void saveJourney(String networkEid, JourneysModel journey);

    void saveJourneys(String networkEid, List<JourneysModel> journeys);

    void saveMenu(String networkEid, List<MenuItemModel> menu);

    boolean saveMessages(List<MessageResponse> messages, String fromNetworkId);

    boolean savePinnedMessages(List<MessageResponse> messages, String networkEid);

    void savePlatformAnnouncement(PlatformAnnouncementModel platformAnnouncement);

    void saveQuestion(String networkEid, QuestionModel question);

    /**
     * The replaceTagsOnly flag leaves the exact extent of the write to the implementation.
     */
    void saveTags(String networkEid, List<TagResponse> tags, boolean replaceTagsOnly);

    void saveTaskSortOptions(String networkId, TaskSortAndFilterRepository.AllTaskSortAndFilterCriteria criteria);

    /**
     * Takes a batch of ids and one flag, so the same call both marks and unmarks messages.
     */
    void setMessagesSoftDeleted(List<String> messageEids, boolean softDeleted);

    void setTasks(String networkEid, List<MessageResponse> tasks, String userId);

    void updateMessageRead(String messageId, boolean read);

    void updateRsvpStatus(String messageEid, MessageResponse.RsvpStatus status);

    /**
     * Takes the resolving user and a java.util.Date, while the other time values here use
     * java.time types.
     */
    void updateTaskStatus(String networkEid, String taskEid, boolean resolved, UserResponse resolvedBy, Date resolvedTime);
}
