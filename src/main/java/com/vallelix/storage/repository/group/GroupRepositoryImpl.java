/*
 * Implements GroupRepository with a Retrofit-style remote service for requests and an IDBHandler
 * as a local group store. Each remote call is enqueued, so its listener runs later in a Retrofit
 * callback, not before the method returns. Single-group fetches and join or leave results reach
 * the listener first and are then written to the store. The aggregate call replaces the stored
 * groups before notifying. Join and leave first resolve the group from the store or the network,
 * then send the membership request and work out the new role and member count locally. List
 * queries come from getQueryParameters, which maps each collection type to a fixed set of query
 * values.
 */
package com.vallelix.storage.repository.group;

import com.vallelix.api.webservice.VallelixService;
import com.vallelix.module.data.model.api.response.FeedbackResponse;
import com.vallelix.module.data.model.api.response.GroupResponse;
import com.vallelix.module.data.model.api.response.GroupsCollectionResponse;
import com.vallelix.module.data.model.api.response.NetworkAggregateResponse;
import com.vallelix.module.data.model.api.response.RecipientGroupResponse;
import com.vallelix.module.data.model.api.response.RecipientGroupsCollectionResponse;
import com.vallelix.module.data.model.domain.GroupsCollectionType;
import com.vallelix.module.data.model.error.ApiError;
import com.vallelix.storage.IDBHandler;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GroupRepositoryImpl implements GroupRepository {


    /**
     * Remote API used for every fetch, join and leave.
     */
    private final VallelixService service;
    /**
     * Local group store: read only in getGroupFromCacheOrNetwork, and written by getGroup, join,
     * leave and the aggregate call.
     */
    private final IDBHandler dbHandler;

    public GroupRepositoryImpl(VallelixService service, IDBHandler dbHandler) {
        this.service = service;
        this.dbHandler = dbHandler;
    }

    /**
     * Always goes to the network and never reads the store; the fetched group is stored
     * afterwards, so later cache lookups can find it.
     */
    @Override public void getGroup(String networkEid, String eid, final GroupRepository.GroupListener groupListener, final GroupRepository.ErrorListener errorListener) {
        service.getGroup(networkEid, eid).enqueue(new Callback<GroupResponse>() {
            @Override public void onResponse(Call<GroupResponse> call, Response<GroupResponse> response) {
                GroupResponse groupResponse = response.body();
                // The listener gets the group before dbHandler.addGroup runs, so the store may not
                // hold it yet while the listener is running.
                groupListener.onSuccess(groupResponse);
                dbHandler.addGroup(groupResponse);
            }

            @Override public void onFailure(Call<GroupResponse> call, Throwable t) {
                errorListener.onError(t);
            }
        });
    }

    @Override public void getGroups(String networkEid, GroupsCollectionType collectionType, String parent,
            String scope, int skip, int take, final GroupRepository.GroupsListener groupsListener,
            final GroupRepository.ErrorListener errorListener) {
        // The query is built before any request, so a collection type with no case in
        // getQueryParameters throws IllegalArgumentException right here and no listener is called.
        Map<String, String> query = getQueryParameters(collectionType, parent, scope);

        Call<GroupsCollectionResponse> call;
        // Only the three *_STRUCTURED types use the structured endpoint; every other type goes to
        // the plain endpoint with the same skip, take and query map.
        if (collectionType == GroupsCollectionType.MY_BASIC_GROUPS_STRUCTURED || collectionType == GroupsCollectionType.MY_BUSINESS_UNITS_STRUCTURED || collectionType == GroupsCollectionType.MY_DEPARTMENTS_STRUCTURED) {
            call = service.getGroupsStructured(networkEid, skip, take, query);
        } else {
            call = service.getGroups(networkEid, skip, take, query);
        }

        call.enqueue(new Callback<GroupsCollectionResponse>() {
            @Override public void onResponse(Call<GroupsCollectionResponse> call, Response<GroupsCollectionResponse> response) {
                GroupsCollectionResponse groupsCollectionResponse = response.body();
                List<GroupResponse> groups = groupsCollectionResponse.getGroups();
                // Unlike getGroup, list results are passed on without being written to the store.
                groupsListener.onSuccess(groups, groupsCollectionResponse.getMeta());
            }

            @Override public void onFailure(Call<GroupsCollectionResponse> call, Throwable t) {
                errorListener.onError(t);
            }
        });
    }

    @Override public void getGroupsForRecipients(String networkEid, GroupsCollectionType collectionType, String parent,
            int skip, int take, final GroupRepository.RecipientGroupsListener groupsListener,
            final GroupRepository.ErrorListener errorListener) {
        // scope is always null here, so MY_LOCAL_DEPARTMENTS requests carry no scope key. This
        // method uses the recipients endpoint for every type, including the structured ones.
        Map<String, String> query = getQueryParameters(collectionType, parent, null);
        service.getGroupsForRecipients(networkEid, skip, take, query).enqueue(
                new Callback<RecipientGroupsCollectionResponse>() {
                    @Override
                    public void onResponse(Call<RecipientGroupsCollectionResponse> call,
                            Response<RecipientGroupsCollectionResponse> response) {
                        RecipientGroupsCollectionResponse recipientGroupsCollectionResponse = response.body();
                        List<RecipientGroupResponse> groups = recipientGroupsCollectionResponse.getGroups();
                        groupsListener.onSuccess(groups);
                    }

                    @Override
                    public void onFailure(Call<RecipientGroupsCollectionResponse> call, Throwable t) {
                        errorListener.onError(t);
                    }
                });
    }

    /**
     * Turns a collection type, plus an optional parent and scope, into the query map sent with
     * list requests. parent is added first and each case then adds its own keys. Example:
     * MY_GROUPS_ADDRESSABLE_FOR_NEWS with parent "p1" gives parent=p1, scope=my_groups,
     * addressable_for=news, include_hidden=true. Types without a case throw
     * IllegalArgumentException.
     */
    private Map<String, String> getQueryParameters(GroupsCollectionType groupsCollection, String parent, String scope) {
        Map<String, String> query = new HashMap<String, String>();

        // A null or empty parent both leave the parent key out, so an empty string never reaches
        // the query.
        if (parent != null && !parent.isEmpty()) {
            query.put("parent", parent);
        }

        // Switching on a null collection type throws NullPointerException before the default
        // branch can run.
        switch (groupsCollection) {

            case MY_GROUPS:
                query.put("scope", "my_groups");
                break;
            case MY_GROUPS_ADDRESSABLE_FOR_POLLS:
                query.put("scope", "my_groups");
                query.put("addressable_for", "poll");
                query.put("include_hidden", "true");
                break;
            case MY_GROUPS_ADDRESSABLE_FOR_NEWS:
                query.put("scope", "my_groups");
                query.put("addressable_for", "news");
                query.put("include_hidden", "true");
                break;
            case MY_GROUPS_ADDRESSABLE_FOR_EVENTS:
                query.put("scope", "my_groups");
                query.put("addressable_for", "event");
                query.put("include_hidden", "true");
                break;
            case ADDRESSABLE_FOR_POLLS:
                query.put("addressable_for", "poll");
                query.put("include_hidden", "true");
                break;
            case ALL_GROUPS_ADDRESSABLE_FOR_NEWS:
                query.put("addressable_for", "news");
                query.put("include_hidden", "true");
                break;
            case MY_GROUPS_ADDRESSABLE_FOR_UPDATES:
                query.put("scope", "my_groups");
                query.put("addressable_for", "update");
                query.put("include_hidden", "true");
                break;
            case ADDRESSABLE_FOR_UPDATES:
                query.put("addressable_for", "update");
                query.put("include_hidden", "true");
                break;
            case ALL_ADDRESSABLE_FOR_TASKS:
                query.put("addressable_for", "task");
                query.put("include_hidden", "true");
                break;
            case MY_DEPARTMENTS:
                query.put("scope", "my_groups");
                query.put("type", "department");
                query.put("include_hidden", "true");
                break;
            case MY_BUSINESS_UNITS:
                query.put("scope", "my_groups");
                query.put("type", "business_unit");
                break;
            case MY_NON_ENTERPRISE_GROUPS:
                query.put("scope", "my_groups");
                query.put("type", "basic");
                break;
            case NON_ENTERPRISE_GROUPS:
                query.put("scope", "relevant_groups");
                query.put("type", "basic");
                break;
            case MY_LOCAL_DEPARTMENTS:
                // The only case that reads the scope argument; when scope is null the request is
                // filtered by type alone.
                if (scope != null) {
                    query.put("scope", scope);
                }
                query.put("type", "local_department");
                break;

            case ENTERPRISE_GROUPS:
                // Several types go in one comma-separated value rather than as repeated keys.
                query.put("type", "business_unit,local_department");
                query.put("scope", "relevant_groups");
                break;
            case BUSINESS_UNITS:
                query.put("type", "business_unit");
                query.put("scope", "network");
                break;
            case DEPARTMENTS:
                query.put("type", "department");
                query.put("scope", "network");
                break;
            case LOCAL_DEPARTMENTS:
                query.put("type", "local_department");
                break;
            // The *_STRUCTURED cases set only the type; the choice of endpoint for them is made in
            // getGroups.
            case MY_BASIC_GROUPS_STRUCTURED:
                query.put("type", "basic");
                break;
            case MY_BUSINESS_UNITS_STRUCTURED:
                query.put("type", "business_unit,local_department");
                break;
            case MY_DEPARTMENTS_STRUCTURED:
                query.put("type", "department");
                break;
            case EXTERNAL_MY_GROUPS:
                query.put("type", "business_unit,local_department,department");
                break;


            // tasks
            case GROUPS_ADDRESSABLE_FOR_TASKS:
                query.put("addressable_for", "task");
                query.put("type", "basic");
                break;

            case DEPARTMENTS_ADDRESSABLE_FOR_TASKS:
                query.put("addressable_for", "task");
                query.put("type", "department");
                break;

            case BUSINESS_UNITS_ADDRESSABLE_FOR_TASKS:
                query.put("addressable_for", "task");
                // addressable_for is put first and the helper adds type,
                // include_based_on_permission and include_hidden; neither overwrites the other's
                // keys.
                addTargetParametersForBusinessUnits(query);
                break;

            case LOCAL_DEPARTMENTS_ADDRESSABLE_FOR_TASKS:
                query.put("addressable_for", "task");
                query.put("type", "local_department");
                break;

            // updates
            case GROUPS_ADDRESSABLE_FOR_UPDATES:
                query.put("addressable_for", "update");
                // Shares addTargetParametersForGroups with the news, event and poll variants, so
                // changing that helper changes all four.
                addTargetParametersForGroups(query);
                break;

            case DEPARTMENTS_ADDRESSABLE_FOR_UPDATES:
                query.put("addressable_for", "update");
                query.put("type", "department");
                query.put("include_hidden", "true");
                break;

            case BUSINESS_UNITS_ADDRESSABLE_FOR_UPDATES:
                query.put("addressable_for", "update");
                addTargetParametersForBusinessUnits(query);
                break;

            case LOCAL_DEPARTMENTS_ADDRESSABLE_FOR_UPDATES:
                query.put("addressable_for", "update");
                query.put("type", "local_department");
                break;

            // news

            case GROUPS_ADDRESSABLE_FOR_NEWS:
                query.put("addressable_for", "news");
                addTargetParametersForGroups(query);
                break;

            case DEPARTMENTS_ADDRESSABLE_FOR_NEWS:
                query.put("addressable_for", "news");
                query.put("type", "department");
                query.put("include_hidden", "true");
                break;

            case BUSINESS_UNITS_ADDRESSABLE_FOR_NEWS:
                query.put("addressable_for", "news");
                addTargetParametersForBusinessUnits(query);
                break;

            case LOCAL_DEPARTMENTS_ADDRESSABLE_FOR_NEWS:
                query.put("addressable_for", "news");
                query.put("type", "local_department");
                break;

            // events

            case GROUPS_ADDRESSABLE_FOR_EVENTS:
                query.put("addressable_for", "event");
                addTargetParametersForGroups(query);
                break;

            case DEPARTMENTS_ADDRESSABLE_FOR_EVENTS:
                query.put("addressable_for", "event");
                query.put("type", "department");
                query.put("include_hidden", "true");
                break;

            case BUSINESS_UNITS_ADDRESSABLE_FOR_EVENTS:
                query.put("addressable_for", "event");
                addTargetParametersForBusinessUnits(query);
                break;

            case LOCAL_DEPARTMENTS_ADDRESSABLE_FOR_EVENTS:
                query.put("addressable_for", "event");
                query.put("type", "local_department");
                break;

            // polls

            case GROUPS_ADDRESSABLE_FOR_POLLS:
                query.put("addressable_for", "poll");
                addTargetParametersForGroups(query);
                break;

            case DEPARTMENTS_ADDRESSABLE_FOR_POLLS:
                query.put("addressable_for", "poll");
                query.put("type", "department");
                query.put("include_hidden", "true");
                break;

            case BUSINESS_UNITS_ADDRESSABLE_FOR_POLLS:
                query.put("addressable_for", "poll");
                addTargetParametersForBusinessUnits(query);
                break;

            case LOCAL_DEPARTMENTS_ADDRESSABLE_FOR_POLLS:
                query.put("addressable_for", "poll");
                query.put("type", "local_department");
                break;

            default:
                throw new IllegalArgumentException("Unsupported collection type " + groupsCollection);
        }

        return query;
    }

    /**
     * Business-unit targeting shared by the four BUSINESS_UNITS_ADDRESSABLE_FOR_* cases: it sets
     * type to business_unit, asks for local departments through include_based_on_permission and
     * includes hidden groups.
     */
    private static void addTargetParametersForBusinessUnits(Map<String, String> query) {
        query.put("type", "business_unit");
        query.put("include_based_on_permission", "local_department");
        query.put("include_hidden", "true");
    }

    /**
     * Targeting shared by the four GROUPS_ADDRESSABLE_FOR_* cases: four comma-separated type
     * values in one key, plus hidden groups.
     */
    private static void addTargetParametersForGroups(Map<String, String> query) {
        query.put("type", "public,private,restricted,secret");
        query.put("include_hidden", "true");
    }

    @Override public void getGroupsAggregate(String networkEid, final GroupRepository.GroupsAggregateListener groupsAggregateListener,
            final GroupRepository.ErrorListener errorListener) {
        Call<NetworkAggregateResponse> call = service.getGroupsAggregate(networkEid);
        call.enqueue(new Callback<NetworkAggregateResponse>() {
            @Override public void onResponse(Call<NetworkAggregateResponse> call, Response<NetworkAggregateResponse> response) {
                NetworkAggregateResponse networkAggregateResponse = response.body();
                // The store is replaced before the listener runs, so, unlike getGroup, the
                // listener already sees the new stored groups.
                storeGroups(networkAggregateResponse);
                groupsAggregateListener.onSuccess(networkAggregateResponse);
            }

            @Override public void onFailure(Call<NetworkAggregateResponse> call, Throwable t) {
                errorListener.onError(t);
            }
        });
    }

    /**
     * On a cache hit the listener is called at once, before this method returns. On a miss,
     * getGroup fetches the group, stores it and calls the listener later. errorListener can only
     * fire on the network path.
     */
    private void getGroupFromCacheOrNetwork(final String networkEid, final String groupEid,
            final GroupRepository.GroupListener groupListener, final GroupRepository.ErrorListener errorListener) {
        GroupResponse groupResponse = dbHandler.getGroup(groupEid);
        if (groupResponse != null) {
            groupListener.onSuccess(groupResponse);
        } else {
            getGroup(networkEid, groupEid, groupListener, errorListener);
        }
    }

    @Override public void joinGroup(final String networkEid, String groupEid, final GroupRepository.GroupListener groupListener, final GroupRepository.ErrorListener errorListener) {
        // Wraps the caller's listener so the resolved group goes on to the private joinGroup
        // overload; errors from the lookup go straight to the caller's errorListener.
        getGroupFromCacheOrNetwork(networkEid, groupEid, new GroupListener() {
            @Override public void onSuccess(final GroupResponse groupResponse) {
                joinGroup(networkEid, groupResponse, groupListener, errorListener);
            }
        }, errorListener);
    }

    /**
     * Sends the join request for an already resolved group and builds the updated group from the
     * role in the response's data map.
     */
    private void joinGroup(String networkEid, final GroupResponse group, final GroupRepository.GroupListener groupListener, final GroupRepository.ErrorListener errorListener) {
        service.joinGroup(networkEid, group.getEid()).enqueue(new Callback<FeedbackResponse>() {
            @Override public void onResponse(Call<FeedbackResponse> call, Response<FeedbackResponse> response) {
                FeedbackResponse feedbackResponse = response.body();
                // If the body, its data map or the role value is null, no listener is called and
                // nothing is stored.
                if (feedbackResponse != null && feedbackResponse.getData() != null) {
                    String role = (String) feedbackResponse.getData().get("role");

                    if (role != null) {
                        GroupResponse updatedGroup = group.withRole(role);
                        // Only the role "member" adds a member: a group with 10 members joined as
                        // "member" is reported with 11; any other role keeps 10 and only changes
                        // the role.
                        if (role.equals("member")) {
                            updatedGroup = updatedGroup.withNumMembers(group.getNumMembers() + 1);
                        }
                        groupListener.onSuccess(updatedGroup);
                        dbHandler.addGroup(updatedGroup);
                    }
                }
            }

            @Override public void onFailure(Call<FeedbackResponse> call, Throwable t) {
                // ALREADY_MEMBER counts as success: the resolved group is reported and stored
                // unchanged, so the member count is not raised a second time.
                if (t instanceof ApiError && ((ApiError) t).getCode() == ApiError.Code.ALREADY_MEMBER) {
                    groupListener.onSuccess(group);
                    dbHandler.addGroup(group);
                } else {
                    errorListener.onError(t);
                }
            }
        });
    }

    @Override public void leaveGroup(final String networkEid, final String groupEid, final GroupRepository.GroupListener groupListener, final GroupRepository.ErrorListener errorListener) {
        // Same two-step flow as joinGroup: resolve the group from the store or network, then run
        // the private leaveGroup overload.
        getGroupFromCacheOrNetwork(networkEid, groupEid, new GroupListener() {
            @Override public void onSuccess(final GroupResponse groupResponse) {
                leaveGroup(networkEid, groupResponse, groupListener, errorListener);
            }
        }, errorListener);
    }

    private void leaveGroup(final String networkEid, final GroupResponse group, final GroupRepository.GroupListener groupListener, final GroupRepository.ErrorListener errorListener) {
        service.leaveGroup(networkEid, group.getEid()).enqueue(new Callback<Void>() {
            @Override public void onResponse(Call<Void> call, Response<Void> response) {
                // The role is set to "guest" and the count drops by one whatever the previous role
                // was, e.g. 11 members becomes 10.
                GroupResponse updatedGroup = group.withRole("guest");
                updatedGroup = updatedGroup.withNumMembers(group.getNumMembers() - 1);
                groupListener.onSuccess(updatedGroup);
                dbHandler.addGroup(updatedGroup);
            }

            @Override public void onFailure(Call<Void> call, Throwable t) {
                // NOT_A_MEMBER is reported as success with the unchanged group, but unlike join's
                // ALREADY_MEMBER path nothing is written to the store.
                if (t instanceof ApiError && ((ApiError) t).getCode() == ApiError.Code.NOT_A_MEMBER) {
                    groupListener.onSuccess(group);
                } else {
                    errorListener.onError(t);
                }
            }
        });
    }

    /**
     * Clearing first replaces rather than merges: after this the store holds only the aggregate's
     * own groups, and groups cached earlier by getGroup are gone.
     */
    private void storeGroups(NetworkAggregateResponse response) {
        dbHandler.clearGroups();
        dbHandler.addGroups(response.getMyGroups());
    }

}
