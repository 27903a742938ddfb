/*
 * Loads the groups a user can address for a given message type and caches them per type.
 * loadRecipientGroups picks a collection type and a page size from the message type and the
 * network's edit permission, then asks the GroupRepository for the groups. The success callback
 * sorts the result into the four buckets of a RecipientsHolder, and getAllGroups flattens those
 * buckets for callers. The cache map is static, so every RecipientsHelper instance shares it, and
 * clearAll empties it for all of them.
 */
package com.vallelix.controller.recipient;

import com.vallelix.module.data.model.api.response.NetworkResponse;
import com.vallelix.module.data.model.api.response.RecipientGroupResponse;
import com.vallelix.module.data.model.domain.GroupsCollectionType;
import com.vallelix.module.data.model.domain.MessageModel;
import com.vallelix.module.data.model.domain.RecipientGroupModel;
import com.vallelix.storage.IDBHandler;
import com.vallelix.storage.repository.group.GroupRepository;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public class RecipientsHelper {
    public static final String TAG = RecipientsHelper.class.getName();

    /**
     * Keyed by message type; being static, the holders outlive any single helper and are shared
     * between instances.
     */
    private static final ConcurrentHashMap<MessageModel.Type, RecipientsHolder> recipientsHolders = new ConcurrentHashMap<>();

    private final GroupRepository repository;
    private final IDBHandler dbHandler;

    public RecipientsHelper(
            GroupRepository repository,
            IDBHandler dbHandler
    ) {
        this.repository = repository;
        this.dbHandler = dbHandler;
    }

    /**
     * Uses an atomic computeIfAbsent so that two threads cannot each create a holder for the same
     * type and lose one of them.
     */
    private synchronized RecipientsHolder getRecipientsHolder(MessageModel.Type messageType) {
        return recipientsHolders.computeIfAbsent(messageType, RecipientsHolder::new);
    }

    public void clearAll() {
        recipientsHolders.clear();
    }

    /**
     * The success listener can therefore run twice for one call: once from the cache and again
     * when the refresh arrives. If the refresh fails, the caller can get onSuccess from the cache
     * and then onFailure; the cached groups remain, because only the success path clears them.
     */
    public synchronized void loadRecipientGroups(
            String networkEid,
            MessageModel.Type messageType,
            OnSuccessListener onSuccessListener,
            OnFailureListener onFailureListener
    ) {
        // Report cached groups right away, then refresh them
        if (getRecipientsHolder(messageType).hasLoadedGroups()) {
            onSuccessListener.onSuccess();
        }

        loadGroups(networkEid, messageType, onSuccessListener, onFailureListener);
    }

    /**
     * Buckets are joined in a fixed order: basic groups, departments, business units, then local
     * departments. The result is a new list, so changing it does not alter the cache.
     */
    public List<RecipientGroupResponse> getAllGroups(MessageModel.Type messageType) {
        RecipientsHolder holder = getRecipientsHolder(messageType);
        List<RecipientGroupResponse> list = new ArrayList<>();
        list.addAll(holder.basicGroups);
        list.addAll(holder.myDepartments);
        list.addAll(holder.myBusinessUnits);
        list.addAll(holder.localDepartments);
        return list;
    }

    /**
     * Linear search that returns the first group whose eid matches, or null when none does or the
     * list is empty.
     */
    static public RecipientGroupResponse getGroup(List<RecipientGroupResponse> groupList, String eid) {
        for (RecipientGroupResponse group : groupList) {
            if (group.getEid().equals(eid)) {
                return group;
            }
        }
        return null;
    }

    /**
     * Keeps only groups whose role is exactly admin, in input order; groups without end-user
     * metadata are dropped.
     */
    public static List<RecipientGroupModel> filterByAdmin(List<RecipientGroupModel> list) {
        List<RecipientGroupModel> adminGroups = new ArrayList<>();
        for (RecipientGroupModel group : list) {
            if (group.getEndUserMetadata() != null && group.getEndUserMetadata().getRole().equals("admin")) {
                adminGroups.add(group);
            }
        }
        return adminGroups;
    }

    private void loadGroups(String networkEid, MessageModel.Type messageType, OnSuccessListener onSuccessListener, OnFailureListener onFailureListener) {
        GroupsCollectionType type;
        int maxCount;
        NetworkResponse network = dbHandler.getNetwork(networkEid);
        // A network missing from the local database is treated like one without edit_network, so
        // polls and updates fall back to the user's own groups.
        boolean canEdit = network != null ? network.hasPermission("edit_network") : false;

        // NEWS, POLL and TASK request up to 500 groups; UNKNOWN and all other types request 200.
        // For example, a POLL on a network where the user has edit_network asks for
        // ADDRESSABLE_FOR_POLLS, and without it MY_GROUPS_ADDRESSABLE_FOR_POLLS.
        switch (messageType) {
            case NEWS:
                maxCount = 500;
                type = GroupsCollectionType.ALL_GROUPS_ADDRESSABLE_FOR_NEWS;
                break;

            case POLL:
                maxCount = 500;
                type = canEdit ? GroupsCollectionType.ADDRESSABLE_FOR_POLLS : GroupsCollectionType.MY_GROUPS_ADDRESSABLE_FOR_POLLS;
                break;

            case UNKNOWN:
                maxCount = 200;
                type = GroupsCollectionType.MY_GROUPS;
                break;

            case TASK:
                maxCount = 500;
                type = GroupsCollectionType.ALL_ADDRESSABLE_FOR_TASKS;
                break;

            default:
                maxCount = 200;
                type = canEdit ? GroupsCollectionType.ADDRESSABLE_FOR_UPDATES : GroupsCollectionType.MY_GROUPS_ADDRESSABLE_FOR_UPDATES;
                break;
        }

        repository.getGroupsForRecipients(
                networkEid,
                type,
                null,
                maxCount,
                0,
                createRequestSuccessListener(onSuccessListener, messageType),
                createRequestErrorListener(onFailureListener)
        );
    }

    private GroupRepository.RecipientGroupsListener createRequestSuccessListener(OnSuccessListener onSuccessListener, MessageModel.Type messageType) {
        return groups -> {
            RecipientsHolder holder = getRecipientsHolder(messageType);
            // The holder is emptied before the new groups are sorted, so each successful load
            // replaces the cache instead of adding to it.
            holder.clearGroups();

            for (RecipientGroupResponse group : groups) {
                // Null entries and groups without a type are skipped, not sorted into basic
                // groups.
                if (group == null || group.getGroupType() == null) continue;
                switch (group.getGroupType()) {
                    case "business_unit":
                        holder.myBusinessUnits.add(group);
                        break;

                    case "department":
                        holder.myDepartments.add(group);
                        break;

                    case "local_department":
                        holder.localDepartments.add(group);
                        // This runs mid-loop, so the holder's business unit list holds only the
                        // units seen so far; the check against the full response covers units that
                        // appear later.
                        extractParentBusinessUnit(groups, holder, group);
                        break;

                    default:
                        holder.basicGroups.add(group);
                        break;
                }
            }
            // Fires only after every group has been sorted, so a caller reading getAllGroups
            // inside the callback sees the full result.
            onSuccessListener.onSuccess();
        };
    }

    // Adds the parent business unit of a local department when it isn't listed yet
    private void extractParentBusinessUnit(List<RecipientGroupResponse> groups, RecipientsHolder holder, RecipientGroupResponse group) {
        if (group.getParent() == null || group.getParent().getGroupType() == null) {
            return;
        }
        RecipientGroupResponse businessUnit = group.getParent();
        boolean isBusinessUnit = businessUnit.getGroupType().equals("business_unit");
        // Null entries are skipped here because the raw response may contain them; a parent that
        // appears anywhere in the response is left for its own loop pass to add.
        boolean isMissingFromGroups = groups.stream().noneMatch(g -> g != null && g.getEid().equals(businessUnit.getEid()));
        // Stops two local departments with the same parent from adding that unit twice.
        boolean isMissingFromBusinessUnits = holder.myBusinessUnits.stream().noneMatch(g -> g.getEid().equals(businessUnit.getEid()));

        if (isBusinessUnit && isMissingFromGroups && isMissingFromBusinessUnits) {
            holder.myBusinessUnits.add(businessUnit);
        }
    }

    private GroupRepository.ErrorListener createRequestErrorListener(OnFailureListener onFailureListener) {
        // The repository's error goes unchanged to the caller's failure listener.
        return onFailureListener::onFailure;
    }

    public interface OnSuccessListener {
        void onSuccess();
    }

    public interface OnFailureListener {
        void onFailure(Throwable throwable);
    }

    /**
     * One holder exists per message type; its four lists are filled only by the success callback
     * and read by getAllGroups.
     */
    private static class RecipientsHolder {
        final MessageModel.Type messageType;
        List<RecipientGroupResponse> myBusinessUnits = new ArrayList<>(0);
        List<RecipientGroupResponse> myDepartments = new ArrayList<>(0);
        List<RecipientGroupResponse> basicGroups = new ArrayList<>(0);
        List<RecipientGroupResponse> localDepartments = new ArrayList<>(0);

        private RecipientsHolder(MessageModel.Type messageType) {
            this.messageType = messageType;
        }

        public void clearGroups() {
            this.myBusinessUnits.clear();
            this.myDepartments.clear();
            this.basicGroups.clear();
            this.localDepartments.clear();
        }

        /**
         * Loaded means at least one bucket is non-empty, so a load that returned no groups looks
         * like no load, and the next call gives no immediate report.
         */
        public boolean hasLoadedGroups() {
            return !myBusinessUnits.isEmpty() ||
                    !myDepartments.isEmpty() ||
                    !basicGroups.isEmpty() ||
                    !localDepartments.isEmpty();
        }
    }

}
