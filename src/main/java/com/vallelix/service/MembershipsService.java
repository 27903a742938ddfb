/*
 * Keeps an in-memory list of the groups the current user belongs to on one network, and keeps that
 * list current from real-time membership events. fetchGroups loads the list from the group
 * repository, or from the database if that call fails, and hands it to setGroups. setGroups stores
 * the ids, fires the one-time initialization callback, subscribes to the user's membership channel
 * and announces each group to membership listeners. onNotification then routes create, delete and
 * role change events that edit the list, and resetGroups removes every group, unsubscribes and
 * clears all state.
 */
package com.vallelix.service;

import com.vallelix.module.data.model.ModelExtensions;
import com.vallelix.module.data.model.api.response.GroupResponse;
import com.vallelix.storage.IDBHandler;
import com.vallelix.storage.repository.group.GroupRepository;
import com.vallelix.util.Logger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class MembershipsService implements NotificationBus.ChannelListener {
    public static final String TAG = "MembershipsService";

    /**
     * Repositories
     */
    private final GroupRepository groupRepo;

    /**
     * Special dependencies
     */
    private final Logger log;
    private final NotificationBus notificationBus;

    /**
     * Fields
     */
    private final List<MembershipListener> membershipListeners;
    /**
     * A set, so registering the same initialization listener twice keeps it once; the membership
     * listener list would call a duplicate twice.
     */
    private final Set<InitializationListener> initializationListeners;
    /**
     * Null before setGroups and after resetGroups; the handlers treat null as no active session.
     * The list passed to setGroups is stored and then edited in place.
     */
    private List<GroupResponse> groups;
    /**
     * Cleared only by resetGroups, so initialization listeners fire once per session even if
     * setGroups runs again.
     */
    private boolean isGroupsInitialized;

    /**
     * Set by setGroups, these two ids form the channel name my_memberships:<user>:<network> used
     * for both subscribe and unsubscribe.
     */
    private String networkId;
    private String userProfileId;

    private final IDBHandler dbHandler;

    public MembershipsService(IDBHandler dbHandler, GroupRepository groupRepository, Logger log, NotificationBus notificationBus) {
        this.dbHandler = dbHandler;
        this.groupRepo = groupRepository;

        this.log = log;
        this.log.setTag(MembershipsService.class.getName());

        this.notificationBus = notificationBus;

        this.membershipListeners = new ArrayList<>();
        this.initializationListeners = new HashSet<>();
    }

    public void addMembershipListener(MembershipListener listener) {
        membershipListeners.add(listener);
    }

    /**
     * A listener added after initialization receives the current list at once; a listener added
     * earlier is called from notifyInitialized.
     */
    public void addInitializationListener(InitializationListener listener) {
        initializationListeners.add(listener);

        // if groups were already initialized, notify the listener immediately
        if (isGroupsInitialized && groups != null) {
            listener.onGroupsInitialized(groups);
        }
    }

    /**
     * The callback skips the add if the session was reset in the meantime or an equal group is
     * already listed, so listeners hear each addition once.
     */
    private void fetchAndAddGroup(String groupId) {
        if (networkId == null || groupId == null) {
            log.reportWithParams("Null value!",
                    networkId != null, groupId != null);
            return;
        }

        groupRepo.getGroup(networkId, groupId, groupResponse -> {
            log.debug("Adding group " + groupId);
            if (groups != null && !groups.contains(groupResponse)) {
                groups.add(groupResponse);
                for (MembershipListener listener : membershipListeners) {
                    listener.onAddGroup(groupResponse);
                }
            }
        }, error -> log.error("Could not add group " + groupId, error));
    }

    /**
     * If the repository call fails, the service still initializes, with
     * dbHandler.getMyGroups(null). The parameters are passed on because the fields are set only
     * inside setGroups.
     */
    public void fetchGroups(final String networkId, final String userProfileId) {
        if (networkId == null || userProfileId == null) {
            log.reportWithParams("Null value!",
                    networkId != null, userProfileId != null);
            return;
        }

        groupRepo.getGroupsAggregate(networkId, response -> setGroups(networkId, userProfileId, response.getMyGroups()), error -> {
            log.report("Could not update groups; relying on database", error);
            setGroups(networkId, userProfileId, dbHandler.getMyGroups(null));
        });
    }

    /**
     * Linear search by eid. groupId must not be null while the list has entries, because
     * groupId.equals is called on it.
     */
    private GroupResponse getGroupById(String groupId) {
        if (groups == null) {
            return null;
        }
        for (GroupResponse group : groups) {
            if (groupId.equals(group.getEid())) {
                return group;
            }
        }
        return null;
    }

    /**
     * Returns our group list
     *
     * @return empty list if there are no groups
     */
    public List<GroupResponse> getGroups() {
        // Returns the live list once groups are set. Before that it returns
        // Collections.emptyList(), which cannot be modified.
        return groups == null ? Collections.emptyList() : groups;
    }

    /**
     * Returns true at the first non-basic group where the user's role is member or admin. For
     * example, a basic group with role admin plus a non-basic group with role invitee gives false.
     */
    public boolean isMemberOfEnterpriseGroup() {
        if (groups == null)
            return false;
        for (GroupResponse group : groups) {
            //Get end user meta data role
            String role = group.getEndUserMetadata().getRole();

            boolean iAmMember = "member".equals(role) || "admin".equals(role);

            //If the group is not a basic group, it is enterprise group and if user is admin or normal member
            if (!ModelExtensions.isBasicGroup(group) && iAmMember) {
                //return isMemberOfEnterpriseGroup as true
                return true;
            }
        }
        return false;
    }

    /**
     * Ignores groups already held and the roles invitee and wannabee, then fetches the group.
     */
    private void onGroupMembershipCreated(JSONObject groupJson) {
        String groupId = groupJson.optString("group");

        if (getGroupById(groupId) != null)  // do not create duplicates
            return;

        String role = groupJson.optString("role");
        if ("invitee".equals(role) || "wannabee".equals(role)) // this does not refer to me
            return;

        fetchAndAddGroup(groupId);
    }

    /**
     * Drops the event unless both group and event are present. A group id that is not in the list
     * is ignored. Any role other than guest, including a missing role, which optString returns as
     * an empty string, triggers refetchGroup after the listeners run.
     */
    private void onGroupMembershipDeleted(JSONObject groupJson) {
        if (groups == null) {
            log.reportWithParams("Null value!",
                    "groups");
            return;
        }

        String groupId = groupJson.optString("group");
        String event = groupJson.optString("event");
        String role = groupJson.optString("role");

        if (groupId.isEmpty() || event.isEmpty()) {
            log.reportWithParams("Empty value!",
                    !groupId.isEmpty(), !event.isEmpty());
            return;
        }

        GroupResponse groupToRemove = getGroupById(groupId);
        if (groupToRemove == null)
            return;

        groups.remove(groupToRemove);
        for (MembershipListener listener : membershipListeners) {
            listener.onRemoveGroup(groupToRemove);
        }

        if (!role.equals("guest")) {
            refetchGroup(groupId);
        }
    }

    /**
     * For a group already held, the group is fetched again and replaced in the list. For an
     * unknown group the event is handled like a create, with the same invitee and wannabee filter.
     */
    private void onGroupMembershipRoleChanged(JSONObject groupJson) {
        String groupId = groupJson.optString("group");

        if (getGroupById(groupId) != null) {
            // I probably have membership to but my permissions changed
            refetchGroup(groupId);
            return;
        }

        String role = groupJson.optString("role");
        if ("invitee".equals(role) || "wannabee".equals(role)) // this does not refer to me
            return;

        fetchAndAddGroup(groupId);
    }

    /**
     * Events are dropped while there is no session. An event must name the current user in user
     * and carry rev equal to group; optString gives an empty string for a missing key, so a
     * missing field fails these checks.
     */
    @Override
    public void onNotification(JSONObject json) {
        if (userProfileId == null) {
            log.reportWithParams("Null value!",
                    "userProfileId");
            return;
        }

        try {
            if (false) {
                throw (JSONException) null;
            }

            // reject if this group does not mention me
            if (!userProfileId.equals(json.optString("user")))
                return;

            log.debug("Received membership update. Event=" + json.optString("event"));

            if (!"group".equals(json.optString("rev"))) // reject if it is not a group revision
                return;

            switch (json.optString("event")) {
                case "create":
                    onGroupMembershipCreated(json);
                    break;

                case "delete":
                    onGroupMembershipDeleted(json);
                    break;

                case "role_change":
                    onGroupMembershipRoleChanged(json);
                    break;

                default:
                    log.debug("Unknown membership event: " + json.optString("event"));
            }
        } catch (JSONException ex) {
            log.report("Unexpected format in real-time membership notification", ex);
        }
    }

    /**
     * Replaces the entry at its current position, so listeners are not told anything. If the group
     * has left the list, or the session was reset before the callback, nothing is stored.
     */
    private void refetchGroup(String groupId) {
        if (networkId == null) {
            log.reportWithParams("Null value!",
                    "networkId");
            return;
        }

        // The fetched group replaces the cached entry when that entry is still in the list.
        groupRepo.getGroup(networkId, groupId,
                groupResponse -> {
                    GroupResponse cached = getGroupById(groupId);
                    if (cached != null) {
                        groups.set(groups.indexOf(cached), groupResponse);
                    }
                    log.debug("Updated permissions for group " + groupId);
                },
                error -> log.error("Could not update permissions for group " + groupId, error));
    }

    public void removeMembershipListener(MembershipListener listener) {
        membershipListeners.remove(listener);
    }

    public void removeInitializationListener(InitializationListener listener) {
        initializationListeners.remove(listener);
    }

    /**
     * Listeners get onRemoveGroup for every held group. The unsubscribe uses the stored ids, so it
     * must run before those fields are nulled.
     */
    public void resetGroups() {
        if (networkId == null || userProfileId == null || groups == null) {
            // getting an empty membershipsService is ok
            log.info("Null value in " + "resetGroups()");
        }

        if (groups != null) {
            for (GroupResponse group : groups) {
                for (MembershipListener listener : membershipListeners) {
                    listener.onRemoveGroup(group);
                }
            }
        }

        if (networkId != null && userProfileId != null) {
            notificationBus.unsubscribe("my_memberships:" + userProfileId + ":" + networkId, this);
        }
        groups = null;
        isGroupsInitialized = false;
        networkId = null;
        userProfileId = null;
    }

    /**
     * Initialization listeners see the list first, then the channel subscription starts, then each
     * membership listener gets onAddGroup for every group. A repeat call without resetGroups fires
     * onAddGroup again but not initialization.
     */
    public void setGroups(String networkId, String userProfileId, List<GroupResponse> groups) {
        if (networkId == null || userProfileId == null || groups == null) {
            log.reportWithParams("Null parameter!",
                    networkId != null, userProfileId != null, groups != null);
            return;
        }

        this.groups = groups;
        this.networkId = networkId;
        this.userProfileId = userProfileId;

        notifyInitialized(groups);

        notificationBus.subscribe("my_memberships:" + userProfileId + ":" + networkId, this);

        for (MembershipListener listener : membershipListeners) {
            for (GroupResponse group : groups) {
                listener.onAddGroup(group);
            }
        }
    }

    /**
     * The flag is set before the loop, so a listener that calls back into setGroups cannot fire
     * the listeners a second time.
     */
    private void notifyInitialized(List<GroupResponse> initialGroups) {
        if (!isGroupsInitialized) {
            isGroupsInitialized = true;
            for (InitializationListener listener : initializationListeners) {
                listener.onGroupsInitialized(initialGroups);
            }
        }
    }

    public interface InitializationListener {
        void onGroupsInitialized(List<GroupResponse> initialGroups);
    }

    public interface MembershipListener {
        void onAddGroup(GroupResponse group);

        void onRemoveGroup(GroupResponse group);
    }
}
