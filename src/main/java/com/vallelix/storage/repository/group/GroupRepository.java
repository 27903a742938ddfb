/*
 * Declares group operations that return nothing and report only through callbacks: each method
 * takes its request arguments, a success listener and an ErrorListener. The success listeners are
 * split by payload shape: one group, a page of groups with its paging meta, a list of recipient
 * groups, or a network aggregate. A caller must be ready for either listener to fire after the
 * method has returned.
 */
package com.vallelix.storage.repository.group;

import com.vallelix.module.data.model.api.response.GroupResponse;
import com.vallelix.module.data.model.api.response.GroupsCollectionResponse;
import com.vallelix.module.data.model.api.response.MessageResponse;
import com.vallelix.module.data.model.api.response.NetworkAggregateResponse;
import com.vallelix.module.data.model.api.response.RecipientGroupResponse;
import com.vallelix.module.data.model.domain.GroupsCollectionType;

import java.util.List;

/**
 * Repository to retrieve group data either from the network or local store.
 */
public interface GroupRepository {

    public void getGroup(String networkEid, String groupEid, GroupListener groupListener, ErrorListener errorListener);

    /**
     * skip and take page the result, and the collection type decides which filters are sent; in
     * GroupRepositoryImpl, scope changes the request only for MY_LOCAL_DEPARTMENTS.
     */
    public void getGroups(String networkEid, GroupsCollectionType groupsCollection, String parent, String scope, int skip, int take, GroupsListener groupsListener, ErrorListener errorListener);

    public void getGroupsForRecipients(String networkEid, GroupsCollectionType groupsCollection, String parent, int skip, int take, RecipientGroupsListener groupsListener, ErrorListener errorListener);

    public void getGroupsAggregate(String networkEid, GroupsAggregateListener groupsAggregateListener, ErrorListener errorListener);

    /**
     * Join and leave take the group's eid and report the group, with its membership updated, back
     * through groupListener.
     */
    public void joinGroup(String networkEid, String id, GroupListener groupListener, ErrorListener errorListener);

    public void leaveGroup(String networkEid, String id, GroupListener groupListener, ErrorListener errorListener);

    public interface GroupListener {
        public void onSuccess(GroupResponse response);
    }

    public interface GroupsListener {
        public void onSuccess(List<GroupResponse> groups, GroupsCollectionResponse.Meta meta);
    }

    public interface GroupsAggregateListener {
        public void onSuccess(NetworkAggregateResponse response);
    }

    public interface ErrorListener {
        public void onError(Throwable t);
    }

    public interface RecipientGroupsListener {
        public void onSuccess(List<RecipientGroupResponse> groups);
    }

    public interface RecipientCollectionListener {
        public void onSuccess(List<MessageResponse.Recipient> recipients);
    }

}
