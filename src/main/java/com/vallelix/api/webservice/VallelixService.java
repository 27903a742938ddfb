/*
 * Declares the REST endpoints a client uses to reach a network-scoped messaging service, covering
 * users, messages and events, groups, files, devices, legal documents, presence, settings and
 * passwords. Retrofit builds an implementation of this interface at runtime and turns each
 * method's annotations into an HTTP request. Each path is relative, so it is resolved against the
 * base URL of the Retrofit instance. Most paths begin with a network identifier taken from the
 * first argument, so callers need the active network before most calls. Each method returns an
 * unexecuted Call that the caller must run with execute or enqueue. Fixed embed and properties
 * parameters in the paths choose which fields come back, and any @Query or @QueryMap arguments are
 * appended after them.
 */
package com.vallelix.api.webservice;

import com.vallelix.module.data.model.api.request.DndRequest;
import com.vallelix.module.data.model.api.request.EditedMessageRequest;
import com.vallelix.module.data.model.api.request.NewMessageRequest;
import com.vallelix.module.data.model.api.request.UserProfileRequest;
import com.vallelix.module.data.model.api.response.ApiResponse;
import com.vallelix.module.data.model.api.response.DeviceResponse;
import com.vallelix.module.data.model.api.response.DndResponse;
import com.vallelix.module.data.model.api.response.FeedbackResponse;
import com.vallelix.module.data.model.api.response.FileUploadResponse;
import com.vallelix.module.data.model.api.response.GroupResponse;
import com.vallelix.module.data.model.api.response.GroupsCollectionResponse;
import com.vallelix.module.data.model.api.response.LegalNoticeResponse;
import com.vallelix.module.data.model.api.response.MessageResponse;
import com.vallelix.module.data.model.api.response.MessagesCollectionResponse;
import com.vallelix.module.data.model.api.response.NetworkAggregateResponse;
import com.vallelix.module.data.model.api.response.NetworkCollectionResponse;
import com.vallelix.module.data.model.api.response.NetworkResponse;
import com.vallelix.module.data.model.api.response.PresenceResponse;
import com.vallelix.module.data.model.api.response.PrivacyStatementResponse;
import com.vallelix.module.data.model.api.response.RecipientGroupsCollectionResponse;
import com.vallelix.module.data.model.api.response.RecipientsCollectionResponse;
import com.vallelix.module.data.model.api.response.SignedRequestResponse;
import com.vallelix.module.data.model.api.response.TermsResponse;
import com.vallelix.module.data.model.api.response.UserResponse;
import com.vallelix.module.data.model.api.response.UserSettingsResponse;
import com.vallelix.module.data.model.api.response.UsersCollectionResponse;
import com.vallelix.usecase.model.TimeZoneRequestBody;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * Holds no state, and each method maps to exactly one endpoint. Retrofit parses a method's
 * annotations when that method is first invoked, so a mismatched placeholder such as network_eid
 * fails at that call, not at compile time.
 */
public interface VallelixService {

    String ACCEPT_HLS = "application/vnd.apple.mpegurl,application/x-mpegurl";

    /**
     * The path is under apps/ and not under networks/, so the network goes in a form field
     * instead. All five values are sent in a form-urlencoded body, and a null field is left out
     * rather than sent empty.
     */
    @FormUrlEncoded
    @POST("apps/{app_eid}/signrequest")
    Call<SignedRequestResponse> signRequest(@Path("app_eid") String appEid,
                                            @Field("appData") String appData,
                                            @Field("device") String device,
                                            @Field("locale") String locale,
                                            @Field("networkEID") String networkEID,
                                            @Field("position") String position);

    /**
     * Pages through a network's users, sorted by full name. A null group, scope, role or q is
     * dropped from the query, but offset and limit are ints, so they are always sent. For example,
     * offset 40 with limit 20 requests the third page of twenty.
     */
    @GET("networks/{network_eid}/users/?embed=users&properties[users]=avatarThumbnailUrl,EID,external,fullName,pronouns,headerBackgroundUrl,jobTitle&sort[fullName]=asc")
    Call<UsersCollectionResponse> getUsers(@Path("network_eid") String networkEid,
                                           @Query("group") String groupEID,
                                           @Query("scope") String scope,
                                           @Query("role") String role,
                                           @Query("q") String query,
                                           @Query("offset") int offset,
                                           @Query("limit") int limit);

    /**
     * The from date is passed through as an opaque string, so the caller must already have it in
     * the server's format. Here the int arguments come before the date, unlike in getUsers.
     */
    @GET("networks/{network_eid}/users/?embed=users&properties[users]=avatarThumbnailUrl,EID,fullName,pronouns,jobTitle,dayOfBirth")
    Call<UsersCollectionResponse> getBirthdays(@Path("network_eid") String networkEID,
                                               @Query("offset") int offset,
                                               @Query("limit") int limit,
                                               @Query("upcoming_birthday_from") String fromDate);

    /**
     * Requests the same user fields as getUsers plus _membership for one group. The group goes in
     * the path here, while getUsers takes it as a query parameter.
     */
    @GET("networks/{network_eid}/groups/{group_eid}/users/?embed=users&properties[users]=avatarThumbnailUrl,EID,external,fullName,pronouns,headerBackgroundUrl,jobTitle,_membership&sort[fullName]=asc")
    Call<UsersCollectionResponse> getGroupMembers(@Path("network_eid") String networkEid,
                                                  @Path("group_eid") String groupEID,
                                                  @Query("q") String query,
                                                  @Query("offset") int offset,
                                                  @Query("limit") int limit);

    /**
     * Loads one profile with its contact and status fields. The timezone id is sent as a query
     * parameter and is left out when null.
     */
    @GET("networks/{network_eid}/users/{user_eid}/?embed=avatarThumbnailUrl,EID,external,fullName,pronouns,headerBackgroundUrl,jobTitle,deleted,userState,birthday,languages,primaryEmail,telephoneNumbers,address,avatar,dnd,aboutMe&properties[avatar]=file")
    Call<UserResponse> getUser(@Path("network_eid") String networkEid,
                               @Path("user_eid") String userEID,
                               @Query("timezone") String timeZoneId);

    /**
     * Sends an empty POST, and the result is Void, so only the status code shows whether the reset
     * succeeded.
     */
    @POST("networks/{network_eid}/users/{profile_eid}/avatar/reset")
    Call<Void> resetAvatar(@Path("network_eid") String networkEid,
                           @Path("profile_eid") String profileId);

    /**
     * Uses the same URL as getUser but with POST, so the HTTP method alone separates reading a
     * profile from updating it. The request object is serialized by the converter configured on
     * Retrofit.
     */
    @POST("networks/{network_eid}/users/{user_eid}/")
    Call<FeedbackResponse> updateUser(@Path("network_eid") String networkEid,
                                      @Path("user_eid") String userEid,
                                      @Body UserProfileRequest userProfileRequest);

    /**
     * The version string names the document revision being accepted, and it is sent in a form
     * body.
     */
    @FormUrlEncoded
    @POST("networks/{network_eid}/privacy-statement/accept")
    Call<Void> acceptPrivacyStatement(@Path("network_eid") String networkId,
                                      @Field("privacy_statement_version") String version);

    /**
     * Works like acceptPrivacyStatement, but the field is named terms_of_use_version and the path
     * ends in tos/accept.
     */
    @FormUrlEncoded
    @POST("networks/{network_eid}/tos/accept")
    Call<Void> acceptTermsOfService(@Path("network_eid") String networkId,
                                    @Field("terms_of_use_version") String version);

    /**
     * The new message is serialized as the request body, and the reply is parsed as a generic
     * ApiResponse instead of a message type.
     */
    @POST("networks/{network_eid}/messages/")
    Call<ApiResponse> createMessage(@Path("network_eid") String networkEid, @Body NewMessageRequest newMessage);

    /**
     * Entries in the options map are appended after offset and limit, so callers can add filters
     * without a new method. The fixed embed returns attachments, authors and mentioned users in a
     * single response.
     */
    @GET("networks/{network_eid}/messages/?embed=messages.attachments,messages.author,messages.mentionedUsers&properties[author]=avatarThumbnailUrl,EID,external,fullName,pronouns,headerBackgroundUrl,jobTitle,deleted,userState&properties[mentionedUsers]=avatarThumbnailUrl,EID,external,fullName,headerBackgroundUrl,jobTitle,deleted,userState")
    Call<MessagesCollectionResponse> getMessages(@Path("network_eid") String networkEid,
                                                 @Query("offset") int offset,
                                                 @Query("limit") int limit,
                                                 @QueryMap Map<String, String> options);

    /**
     * Takes no offset; paging uses last_seen_eid together with the start_before_or_at bound, and a
     * null value for either is omitted. The zone is sent as tz.
     */
    @GET("networks/{network_eid}/events/past/?embed=messages,messages.author&properties[messages]=type,title,headerBackgroundUrl,event,bubble,_user.read,_user.rsvp,created,commentable,reactable,locked,numRecipients,numComments,numLikes,messageType&properties[messages.event]=start,end,allDay,canceled,location,responderCounts&properties[messages.author]=type,avatarThumbnailUrl,external,fullName,userState")
    Call<MessagesCollectionResponse> getPastEvents(@Path("network_eid") String networkEid,
                                                   @Query("last_seen_eid") String lastSeenEid,
                                                   @Query("start_before_or_at") String before,
                                                   @Query("tz") String timeZoneId,
                                                   @Query("limit") int limit);

    /**
     * Uses the same fixed embed and properties as getPastEvents, but bounds results with
     * start_from. Like getPastEvents it sends the zone as tz, while getUser uses timezone.
     */
    @GET("networks/{network_eid}/events/?embed=messages,messages.author&properties[messages]=type,title,headerBackgroundUrl,event,bubble,_user.read,_user.rsvp,created,commentable,reactable,locked,numRecipients,numComments,numLikes,messageType&properties[messages.event]=start,end,allDay,canceled,location,responderCounts&properties[messages.author]=type,avatarThumbnailUrl,external,fullName,userState")
    Call<MessagesCollectionResponse> getFutureEvents(@Path("network_eid") String networkEid,
                                               @Query("last_seen_eid") String lastSeenEid,
                                               @Query("start_from") String from,
                                               @Query("tz") String tz,
                                               @Query("limit") int limit);

    /**
     * The path carries no embed, so the options map is the only way to choose extra fields for
     * this single message.
     */
    @GET("networks/{network_eid}/messages/{message_eid}/")
    Call<MessageResponse> getMessage(@Path("network_eid") String networkEid,
                                     @Path("message_eid") String messageEid,
                                     @QueryMap Map<String, String> options);

    /**
     * Sends a DELETE with no body; the Void result exposes only status and headers.
     */
    @DELETE("networks/{network_eid}/messages/{message_eid}/")
    Call<Void> deleteMessage(@Path("network_eid") String networkEid,
                             @Path("message_eid") String messageEid);

    /**
     * Uses the same URL and POST method as lockMessage and setMessageCommentable. This method
     * sends a serialized body, while those two send a single form field.
     */
    @POST("networks/{network_eid}/messages/{message_eid}/")
    Call<Void> updateMessage(@Path("network_eid") String networkEid,
                             @Path("message_eid") String messageEid,
                             @Body EditedMessageRequest editedMessageRequest);

    /**
     * Pages through the users who liked a message, sorted by full name. It takes offset then
     * limit, unlike getMessageRecipients.
     */
    @GET("networks/{network_eid}/messages/{message_eid}/likers/?embed=users&properties[users]=avatarThumbnailUrl,EID,external,fullName,pronouns,headerBackgroundUrl,jobTitle,deleted,userState&sort[fullName]=asc")
    Call<UsersCollectionResponse> getMessageLikers(@Path("network_eid") String networkEid,
                                                   @Path("message_eid") String messageEid,
                                                   @Query("offset") int offset,
                                                   @Query("limit") int limit);

    /**
     * A null reactionType is omitted from the query, while offset and limit are always sent.
     */
    @GET("networks/{network_eid}/messages/{message_eid}/reactors/?embed=users&properties[users]=avatarThumbnailUrl,EID,external,fullName,pronouns,headerBackgroundUrl,jobTitle,deleted,userState&sort[fullName]=asc")
    Call<UsersCollectionResponse> getMessageReactors(@Path("network_eid") String networkEid,
                                                   @Path("message_eid") String messageEid,
                                                   @Query("reactionType") String reactionType,
                                                   @Query("offset") int offset,
                                                   @Query("limit") int limit);

    /**
     * The map is typed Map<String, Object>, and Retrofit converts each value with toString. This
     * lets an Integer offset or limit be put in directly.
     */
    @GET("networks/{network_eid}/messages/{message_eid}/addressees/?embed=users&properties[users]=avatarThumbnailUrl,EID,external,fullName,pronouns,headerBackgroundUrl,jobTitle,deleted,userState&sort[fullName]=asc")
    Call<UsersCollectionResponse> getMessageAddressees(@Path("network_eid") String networkEid,
                                                   @Path("message_eid") String messageEid,
                                                   @QueryMap Map<String, Object> queryMap);

    /**
     * Follows the same map convention as getMessageAddressees, and only the last path segment
     * differs.
     */
    @GET("networks/{network_eid}/messages/{message_eid}/assignees/?embed=users&properties[users]=avatarThumbnailUrl,EID,external,fullName,pronouns,headerBackgroundUrl,jobTitle,deleted,userState&sort[fullName]=asc")
    Call<UsersCollectionResponse> getMessageAssignees(@Path("network_eid") String networkEid,
                                                      @Path("message_eid") String messageEid,
                                                      @QueryMap Map<String, Object> queryMap);

    /**
     * Takes limit before offset, the reverse of getMessageLikers. Both are int, so swapped
     * arguments compile without error and silently request the wrong page.
     */
    @GET("networks/{network_eid}/messages/{message_eid}/recipients/?embed=recipients")
    Call<RecipientsCollectionResponse> getMessageRecipients(@Path("network_eid") String networkEid,
                                                            @Path("message_eid") String messageEid,
                                                            @Query("limit") int limit,
                                                            @Query("offset") int offset);

    /**
     * Builds a multipart body in which file is one part carrying its own headers, and params adds
     * named parts. The file name is also sent separately in the X-File-Name header.
     */
    @Multipart
    @POST("networks/{network_eid}/files/")
    Call<FileUploadResponse> uploadFile(@Path("network_eid") String networkEid,
                                        @Header("X-File-Name") String contentFilename,
                                        @Part MultipartBody.Part file,
                                        @PartMap Map<String, RequestBody> params);

    /**
     * Posts to read with no body. markMessageRead is a separate endpoint that posts to markread.
     */
    @POST("networks/{network_eid}/messages/{message_eid}/read")
    Call<Void> readMessage(@Path("network_eid") String networkEid,
                           @Path("message_eid") String messageEid);

    /**
     * Posts to markread with no body, at a different path from readMessage.
     */
    @POST("networks/{network_eid}/messages/{message_eid}/markread")
    Call<Void> markMessageRead(@Path("network_eid") String networkEid,
                               @Path("message_eid") String messageEid);

    /**
     * Like and unlike are separate endpoints, so the caller chooses the call for the state it
     * wants. Neither one sends a body.
     */
    @POST("networks/{network_eid}/messages/{message_eid}/like")
    Call<Void> likeMessage(@Path("network_eid") String networkEid,
                           @Path("message_eid") String messageEid);

    /**
     * Counterpart of likeMessage at the unlike path.
     */
    @POST("networks/{network_eid}/messages/{message_eid}/unlike")
    Call<Void> unlikeMessage(@Path("network_eid") String networkEid,
                             @Path("message_eid") String messageEid);

    /**
     * Subscribing and unsubscribing are also separate bodiless POSTs, not a single toggle.
     */
    @POST("networks/{network_eid}/messages/{message_eid}/subscribe")
    Call<Void> subscribeToMessage(@Path("network_eid") String networkEid,
                                  @Path("message_eid") String messageEid);

    /**
     * Counterpart of subscribeToMessage at the unsubscribe path.
     */
    @POST("networks/{network_eid}/messages/{message_eid}/unsubscribe")
    Call<Void> unsubscribeFromMessage(@Path("network_eid") String networkEid,
                                      @Path("message_eid") String messageEid);

    /**
     * The chosen RSVP status is sent as the single form field status; if it is null, the field is
     * left out of the form body.
     */
    @FormUrlEncoded
    @POST("networks/{network_eid}/messages/{message_eid}/rsvp")
    Call<Void> updateMessageRsvp(@Path("network_eid") String networkEid,
                                 @Path("message_eid") String messageEid,
                                 @Field("status") String status);

    /**
     * This path sits under my-devices at the root, not under a network.
     */
    @GET("my-devices/{device_id}/")
    Call<DeviceResponse> getDevice(@Path("device_id") String deviceId);

    /**
     * Posts the same DeviceResponse type that getDevice returns, so a fetched device can be
     * changed and sent back.
     */
    @POST("my-devices/")
    Call<FeedbackResponse> updateDevice(@Body DeviceResponse deviceResponse);

    /**
     * Requests the aggregate endpoint with only myGroups embedded and a fixed limit of 100.
     */
    @GET("networks/{network_eid}/aggregate/?embed=myGroups&limit=100")
    Call<NetworkAggregateResponse> getGroupsAggregate(@Path("network_eid") String networkEid);

    /**
     * Requests the same aggregate endpoint as getGroupsAggregate, but embeds the network, group
     * types, groups, apps, identity, announcements and pronoun list in one round trip. It adds a
     * timezone query that is omitted when null.
     */
    @GET("networks/{network_eid}/aggregate/?embed=networkProfile.network,groupTypes,myGroups,apps,whoami,announcements,pronounsList&properties[terms]=name,url,version,effectuated&limit=100")
    Call<NetworkAggregateResponse> getNetworkAggregate(@Path("network_eid") String networkId,
                                                       @Query("timezone") String timezone);

    /**
     * Has no paging arguments, so one call returns at most the fixed limit of 1000 networks.
     */
    @GET("networks/?embed=networks&properties[terms]=name,url,version,effectuated&limit=1000")
    Call<NetworkCollectionResponse> getNetworks();

    /**
     * Fetches one network with no embed or properties parameters.
     */
    @GET("networks/{network_eid}/")
    Call<NetworkResponse> getNetwork(@Path("network_eid") String networkId);

    /**
     * Requests group fields that include description and numMembers, and entries in the options
     * map are appended after limit and offset.
     */
    @GET("networks/{network_eid}/groups/?embed=groups&properties[groups]=emblemThumbnailUrl,defaultEmblemThumbnailUrl,groupType,name,parent,description,_user,numMembers")
    Call<GroupsCollectionResponse> getGroups(@Path("network_eid") String networkEid,
                                             @Query("limit") int limit,
                                             @Query("offset") int offset,
                                             @QueryMap Map<String, String> options);

    /**
     * Differs from getGroups in two ways: it requests the caller's permissions and role for each
     * group, and it parses the result into a different collection type.
     */
    @GET("networks/{network_eid}/groups/?embed=groups&properties[groups]=emblemThumbnailUrl,defaultEmblemThumbnailUrl,groupType,name,parent,_user&properties[groups._user]=permissions,role")
    Call<RecipientGroupsCollectionResponse> getGroupsForRecipients(@Path("network_eid") String networkId,
                                                       @Query("limit") int limit,
                                                       @Query("offset") int offset,
                                                       @QueryMap Map<String, String> options);

    /**
     * The nested MessageResponse.Embed type is the reply. Retrofit query-encodes the url argument,
     * so a full link can be passed unchanged.
     */
    @GET("urls/meta/")
    Call<MessageResponse.Embed> getUrlMetadata(@Query("url") String url);

    /**
     * Takes only a limit with no offset, so it returns a single page of recent files.
     */
    @GET("networks/{network_eid}/recentfiles/?embed=messages&properties[messages]=EID,created,file")
    Call<MessagesCollectionResponse> getRecentFiles(@Path("network_eid") String networkEid,
                                                    @Query("limit") int limit);

    /**
     * Reuses the messages endpoint, restricted to file fields and filtered by parent_folder, which
     * is omitted when null.
     */
    @GET("networks/{network_eid}/messages/?embed=messages&properties[messages]=EID,created,file")
    Call<MessagesCollectionResponse> getFiles(@Path("network_eid") String networkEid,
                                              @Query("parent_folder") String folderId,
                                              @Query("offset") int offset,
                                              @Query("limit") int limit);

    @GET
    @Headers({"Accept: " + ACCEPT_HLS})
    Call<Void> getStreamLocation(@Url String url);

    /**
     * Fetches one group with the fields listed in its embed parameter.
     */
    @GET("networks/{network_eid}/groups/{group_eid}/?embed=description,emblemThumbnailUrl,groupType,headerBackgroundUrl,name")
    Call<GroupResponse> getGroup(@Path("network_eid") String networkId,
                                 @Path("group_eid") String groupId);

    /**
     * The boolean is sent as the text true or false in a form body posted to the message URL.
     */
    @FormUrlEncoded
    @POST("networks/{network_eid}/messages/{message_eid}/")
    Call<Void> lockMessage(@Path("network_eid") String networkEid,
                           @Path("message_eid") String messageEid,
                           @Field("locked") boolean locked);

    /**
     * Works the same way as lockMessage, but sets the commentable field.
     */
    @FormUrlEncoded
    @POST("networks/{network_eid}/messages/{message_eid}/")
    Call<Void> setMessageCommentable(@Path("network_eid") String networkEid,
                           @Path("message_eid") String messageEid,
                           @Field("commentable") boolean commentable);

    /**
     * Returns a FeedbackResponse body, while leaveGroup returns Void.
     */
    @POST("networks/{network_eid}/groups/{group_eid}/join")
    Call<FeedbackResponse> joinGroup(@Path("network_eid") String networkEid, @Path("group_eid") String groupId);

    /**
     * Sends a bodiless POST, so only the status code is available to the caller.
     */
    @POST("networks/{network_eid}/groups/{group_eid}/leave")
    Call<Void> leaveGroup(@Path("network_eid") String networkEid, @Path("group_eid") String groupId);

    /**
     * This is one of two overloads; Java picks between them by argument count. This four-argument
     * form sends no extra filters.
     */
    @GET("networks/{network_eid}/groups/?embed=groups&properties[groups]=emblemThumbnailUrl,defaultEmblemThumbnailUrl,groupType,name,parent,description,_user,numMembers")
    Call<GroupsCollectionResponse> searchGroups(@Path("network_eid") String networkId,
                                             @Query("q") String query,
                                             @Query("limit") int limit,
                                             @Query("offset") int offset);

    /**
     * The five-argument overload; entries in the filters map are appended after q, limit and
     * offset.
     */
    @GET("networks/{network_eid}/groups/?embed=groups&properties[groups]=emblemThumbnailUrl,defaultEmblemThumbnailUrl,groupType,name,parent,description,_user,numMembers")
    Call<GroupsCollectionResponse> searchGroups(@Path("network_eid") String networkId,
                                                @Query("q") String query,
                                                @Query("limit") int limit,
                                                @Query("offset") int offset,
                                                @QueryMap Map<String, String> filters);

    /**
     * Uses the groups-structured endpoint with meta=true and the same group fields as getGroups.
     */
    @GET("networks/{network_eid}/groups-structured/?embed=groups&meta=true&properties[groups]=emblemThumbnailUrl,defaultEmblemThumbnailUrl,groupType,name,parent,description,_user,numMembers")
    Call<GroupsCollectionResponse> getGroupsStructured(@Path("network_eid") String networkId,
                                             @Query("limit") int limit,
                                             @Query("offset") int offset,
                                             @QueryMap Map<String, String> options);

    /**
     * The audience can be narrowed by rsvp, which is omitted when null, while offset and limit are
     * always sent.
     */
    @GET("networks/{network_eid}/messages/{message_eid}/audience/?embed=users,users.avatar&properties[users]=EID,avatarThumbnailUrl,fullName,name,pronouns,jobTitle,deleted,userState,external")
    Call<UsersCollectionResponse> getAudience(@Path("network_eid") String networkEid,
                                              @Path("message_eid") String messageEid,
                                              @Query("rsvp") String rsvp,
                                              @Query("offset") int offset,
                                              @Query("limit") int limit);

    /**
     * Fetches the network's current legal notice.
     */
    @GET("networks/{network_eid}/legal-notice/")
    Call<LegalNoticeResponse> getCurrentLegalNotice(@Path("network_eid") String networkId);

    /**
     * Fetches the network's current terms.
     */
    @GET("networks/{network_eid}/terms/")
    Call<TermsResponse> getCurrentTerms(@Path("network_eid") String networkId);

    /**
     * Fetches the network's current privacy statement.
     */
    @GET("networks/{network_eid}/privacy-statement/")
    Call<PrivacyStatementResponse> getCurrentPrivacyStatement(@Path("network_eid") String networkId);

    /**
     * Sends a bodiless POST to the message's cancel path.
     */
    @POST("networks/{network_eid}/messages/{message_eid}/cancel")
    Call<Void> cancelMessage(@Path("network_eid") String networkEid,
                             @Path("message_eid") String messageEid);

    /**
     * Sends a bodiless POST to the message's reinstate path.
     */
    @POST("networks/{network_eid}/messages/{message_eid}/reinstate")
    Call<Void> reinstateMessage(@Path("network_eid") String networkEid,
                             @Path("message_eid") String messageEid);

    /**
     * The DndRequest is serialized as the body, and the reply is parsed as a DndResponse, which is
     * also what getDndStatus returns.
     */
    @POST("networks/{network_eid}/users/{user_eid}/dnd")
    Call<DndResponse> setDndStatus(@Path("network_eid") String networkEid,
                                   @Path("user_eid") String userEid,
                                   @Body DndRequest dnd);

    /**
     * Reads the same dnd path that setDndStatus posts to.
     */
    @GET("networks/{network_eid}/users/{user_eid}/dnd")
    Call<DndResponse> getDndStatus(@Path("network_eid") String networkEid,
                                   @Path("user_eid") String userEid);

    /**
     * Fetches the user's presence as a PresenceResponse.
     */
    @GET("networks/{network_eid}/users/{user_eid}/presence")
    Call<PresenceResponse> getPresenceStatus(@Path("network_eid") String networkEid,
                                             @Path("user_eid") String userEid);

    /**
     * Fetches the user's settings as a UserSettingsResponse.
     */
    @GET("networks/{network_eid}/users/{user_eid}/settings/")
    Call<UserSettingsResponse> getSettings(@Path("network_eid") String networkEid,
                                           @Path("user_eid") String userEid);

    /**
     * Posts back the same UserSettingsResponse type that getSettings returns, so fetched settings
     * can be edited and resent.
     */
    @POST("networks/{network_eid}/users/{user_eid}/settings/")
    Call<FeedbackResponse> updateSettings(@Path("network_eid") String networkEid,
                                          @Path("user_eid") String userEid,
                                          @Body UserSettingsResponse userSettingsResponse);

    /**
     * The time zone is sent as a serialized request body, not as the timezone query that other
     * methods use.
     */
    @POST("networks/{network_eid}/users/{user_eid}/timezone")
    Call<Void> setTimezone(@Path("network_eid") String networkEid,
                           @Path("user_eid") String userId,
                           @Body TimeZoneRequestBody timeZoneRequestBody);

    /**
     * The path sends no network or user identifier; only the new password goes in the form body.
     */
    @FormUrlEncoded
    @POST("setpassword")
    Call<Void> changePassword(@Field("new_password") String newPassword);

    /**
     * Only the email is sent, as a form field, to a root-level path.
     */
    @FormUrlEncoded
    @POST("requestpasswordlink")
    Call<Void> forgotPassword(@Field("email") String email);
}
