/*
 * Connects the message REST endpoints of VallelixService with the local cache behind IDBHandler:
 * each public method enqueues one asynchronous Retrofit call and reports the outcome through the
 * listener objects passed in. Several mutating calls patch or remove the cached MessageResponse
 * once the server answers with a 2xx status, so that later cache reads match the server. These
 * patches cover the reaction count, subscription, lock, commentable, RSVP and read flag. Message
 * detail reads choose between cache and network according to CacheOptions. A fetched message may
 * be merged with cached data, stored with links to container entities and passed to the
 * auto-translation use case.
 */
package com.vallelix.storage.repository.message;

import androidx.annotation.NonNull;

import com.vallelix.api.webservice.VallelixService;
import com.vallelix.module.data.model.api.request.EditedMessageRequest;
import com.vallelix.module.data.model.api.request.NewMessageRequest;
import com.vallelix.module.data.model.api.response.ApiResponse;
import com.vallelix.module.data.model.api.response.MessageResponse;
import com.vallelix.module.data.model.api.response.MessagesCollectionResponse;
import com.vallelix.module.data.model.error.LocalError;
import com.vallelix.storage.IDBHandler;
import com.vallelix.storage.repository.CacheOptions;
import com.vallelix.usecase.SaveMessageAutoTranslationUseCase;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MessageRepositoryImpl implements MessageRepository {
    private static final String TAG = "MessageRepositoryImpl";

    /**
     * Every call made on this API is enqueued, so each public network method returns before its
     * result arrives and reports only through callbacks.
     */
    private final VallelixService service;
    /**
     * Local message store; loadMessageDetails reads from it, and response callbacks patch or
     * remove records after the server accepts a change.
     */
    private final IDBHandler dbHandler;
    /**
     * Fills the query parameters for a detail fetch, and its boolean result decides whether the
     * fetched message is written to the cache at all.
     */
    private final MessageDetailEmbedProvider messageDetailEmbedProvider;
    /**
     * Runs synchronously on a freshly fetched message right after it is stored, and only when the
     * fetch was marked for saving.
     */
    private final SaveMessageAutoTranslationUseCase saveMessageAutoTranslationUseCase;

    public MessageRepositoryImpl(
        VallelixService service,
        IDBHandler dbHandler,
        MessageDetailEmbedProvider messageDetailEmbedProvider,
        SaveMessageAutoTranslationUseCase saveMessageAutoTranslationUseCase) {
        this.service = service;
        this.dbHandler = dbHandler;
        this.messageDetailEmbedProvider = messageDetailEmbedProvider;
        this.saveMessageAutoTranslationUseCase = saveMessageAutoTranslationUseCase;
    }

    @Override
    public void getMessageDetails(
        final String networkEid,
        final String messageEid,
        int embedQuery,
        MessageEmbedFlag messageEmbedFlag,
        CacheOptions cacheOptions,
        MessageCacheListener receiver,
        ErrorListener errorListener) {
        // Passes an empty set rather than null, because fetchMessageDetails calls size() on the
        // set; an empty set stores the message without container links.
        getMessageDetails(networkEid, messageEid, Collections.<String>emptySet(), embedQuery, messageEmbedFlag, cacheOptions, receiver, errorListener);
    }

    /**
     * @param containerEids: Container Eids points to eids of different entities supposed to have a reference to a message entity
     *                       E.g, thread Eid, forum Eid etc
     */
    @Override
    public void getMessageDetails(
        final String networkEid,
        final String messageEid,
        Set<String> containerEids,
        int embedQuery,
        MessageEmbedFlag messageEmbedFlag,
        CacheOptions cacheOptions,
        MessageCacheListener receiver,
        ErrorListener errorListener) {

        // Worked cases: with CACHE_ONLY, a hit reports FROM_CACHE_FINAL and a miss reports
        // NOT_FOUND; with CACHE_AND_UPDATE, a hit reports FROM_CACHE_PRELIMINARY and a miss
        // reports nothing before the fetch below. With UPDATE_ONLY the cache is skipped entirely.
        if (cacheOptions == CacheOptions.CACHE_ONLY || cacheOptions == CacheOptions.CACHE_AND_UPDATE) {
            MessageResponse cachedMessage = loadMessageDetails(messageEid, messageEmbedFlag);
            if (cachedMessage != null) {
                if (cacheOptions == CacheOptions.CACHE_ONLY) {
                    receiver.onSuccess(cachedMessage, ResultOrigin.FROM_CACHE_FINAL);
                } else {
                    receiver.onSuccess(cachedMessage, ResultOrigin.FROM_CACHE_PRELIMINARY);
                }
            } else if (cacheOptions == CacheOptions.CACHE_ONLY) {
                errorListener.onFailure(new LocalError(LocalError.Code.NOT_FOUND));
            }
        }
        // Runs after the cache branch, so under CACHE_AND_UPDATE the receiver can be called twice,
        // first with the preliminary cached copy and later with FROM_SERVICE. A value matching
        // neither condition triggers no callback at all.
        if (cacheOptions == CacheOptions.UPDATE_ONLY || cacheOptions == CacheOptions.CACHE_AND_UPDATE) {
            fetchMessageDetails(networkEid, messageEid, containerEids, embedQuery, messageEmbedFlag, receiver, errorListener);
        }
    }

    @Override
    public void updateMessageLikeStatus(final String networkEid, final String messageEid, final boolean like,
                                        final ErrorListener errorListener) {
        Callback<Void> callback = new Callback<Void>() {
            @Override
            public void onResponse(@NonNull Call<Void> call, @NonNull Response<Void> response) {
                // Retrofit calls onResponse for every HTTP reply, error statuses included; only
                // transport or conversion failures reach onFailure, so the status must be checked
                // here before touching the cache.
                if (!response.isSuccessful()) {
                    errorListener.onFailure(new Throwable("request failed: " + response.code()));
                    return;
                }
                MessageResponse message = dbHandler.getMessage(messageEid);

                // A message missing from the cache, or one without end-user metadata, is left
                // untouched. This method has no success listener, so the caller only ever hears
                // about failures.
                if (message != null && message.getEndUserMetadata() != null) {
                    // The count changes only when the flag actually flips: with 4 reactions and
                    // hasReacted false, a like gives 5, but a second like while hasReacted is
                    // already true leaves 4.
                    if (like != message.getEndUserMetadata().getHasReacted()) {
                        message.setNumReactions(like ? message.getNumReactions() + 1 : message.getNumReactions() - 1);
                    }

                    // Written even when the count stayed the same, so the cached flag ends up
                    // matching the state the server just accepted before the record is stored
                    // again.
                    message.getEndUserMetadata().setHasReacted(like);
                    dbHandler.addMessage(message);
                }
            }

            @Override
            public void onFailure(@NonNull Call<Void> call, @NonNull Throwable t) {
                errorListener.onFailure(t);
            }
        };

        // The flag picks between two endpoints, and both share the one callback above, which reads
        // the same flag to patch the cache.
        if (like) {
            service.likeMessage(networkEid, messageEid).enqueue(callback);
        } else {
            service.unlikeMessage(networkEid, messageEid).enqueue(callback);
        }
    }

    @Override
    public void updateMessageSubscription(
        final String networkEid,
        final String messageEid,
        final boolean subscribed,
        final MessageUpdateListener messageUpdateListener,
        final ErrorListener errorListener
    ) {
        Callback<Void> callback = new Callback<Void>() {
            @Override
            public void onResponse(@NonNull Call<Void> call, @NonNull Response<Void> response) {
                if (!response.isSuccessful()) {
                    errorListener.onFailure(new Throwable("request failed: " + response.code()));
                    return;
                }
                // Only the subscribed flag of the cached record changes; a cache miss or absent
                // metadata skips the write.
                MessageResponse message = dbHandler.getMessage(messageEid);
                if (message != null && message.getEndUserMetadata() != null) {
                    message.getEndUserMetadata().setSubscribed(subscribed);
                    dbHandler.addMessage(message);
                }
                // Called whether or not a cached record existed, so success reflects the server
                // reply alone.
                messageUpdateListener.onSuccess();
            }

            @Override
            public void onFailure(@NonNull Call<Void> call, @NonNull Throwable t) {
                errorListener.onFailure(t);
            }
        };

        if (subscribed) {
            service.subscribeToMessage(networkEid, messageEid).enqueue(callback);
        } else {
            service.unsubscribeFromMessage(networkEid, messageEid).enqueue(callback);
        }
    }

    @Override
    public void updateMessageRead(final String networkEid, final String messageEid, final ErrorListener errorListener) {
        // The reply is ignored both on success and on an error status, and the cache is never
        // touched; only transport failures reach errorListener.
        service.readMessage(networkEid, messageEid).enqueue(
            new Callback<Void>() {
                @Override
                public void onResponse(@NonNull Call<Void> call, @NonNull Response<Void> response) {
                    // do nothing
                }

                @Override
                public void onFailure(@NonNull Call<Void> call, @NonNull Throwable t) {
                    errorListener.onFailure(t);
                }
            });
    }

    @Override
    public void updateMessageMarkedRead(String networkEid, String messageEid) {
        // No listener is taken: failures of either kind are dropped, and the local read flag is
        // set to true only after a 2xx reply.
        service.markMessageRead(networkEid, messageEid).enqueue(
            new Callback<Void>() {
                @Override
                public void onResponse(@NonNull Call<Void> call, @NonNull Response<Void> response) {
                    if (response.isSuccessful()) {
                        dbHandler.updateMessageRead(messageEid, true);
                    }
                }

                @Override
                public void onFailure(@NonNull Call<Void> call, @NonNull Throwable t) {

                }
            });
    }

    @Override
    public void getMessageComments(
        String networkEid,
        String parentEid,
        int offset,
        int limit,
        final MessageCollectionListener messageCollectionListener,
        final ErrorListener errorListener) {
        HashMap<String, String> params = new HashMap<String, String>();
        // The parent filter asks the general messages endpoint for children of parentEid, with
        // offset and limit passed through unchanged for paging.
        params.put("parent", parentEid);

        service.getMessages(networkEid, offset, limit, params).enqueue(new Callback<MessagesCollectionResponse>() {
            @Override
            public void onResponse(@NonNull Call<MessagesCollectionResponse> call, @NonNull Response<MessagesCollectionResponse> response) {
                MessagesCollectionResponse body = response.body();
                // A 2xx reply that yields no body is reported the same way, with its success code
                // in the error text.
                if (!response.isSuccessful() || body == null) {
                    errorListener.onFailure(new Throwable("request failed: " + response.code()));
                    return;
                }
                List<MessageResponse> messages = body.getMessages();
                // The list is handed on as returned and is not written to the cache.
                messageCollectionListener.onSuccess(messages);
            }

            @Override
            public void onFailure(@NonNull Call<MessagesCollectionResponse> call, @NonNull Throwable t) {
                errorListener.onFailure(t);
            }
        });
    }

    @Override
    public void updateRsvpStatus(
        @NonNull final MessageRsvpStatusParams params,
        @NonNull final Runnable callback,
        @NonNull final ErrorListener errorListener) {
        // Lowercasing with Locale.US keeps the wire value independent of the device locale; a
        // constant named YES would be sent as "yes", even where a locale's casing rules differ.
        final String status = params.status.toString().toLowerCase(Locale.US);
        service.updateMessageRsvp(params.networkEid, params.messageEid, status).enqueue(new Callback<Void>() {
            @Override
            public void onResponse(@NonNull Call<Void> call, @NonNull Response<Void> response) {
                if (!response.isSuccessful()) {
                    errorListener.onFailure(new Throwable("request failed: " + response.code()));
                    return;
                }
                // The cache write is issued before the callback runs, and only after a 2xx reply,
                // so a failed request leaves the stored RSVP status unchanged.
                saveMessageRsvpStatus(params.messageEid, params.status);
                callback.run();
            }

            @Override
            public void onFailure(@NonNull Call<Void> call, @NonNull Throwable t) {
                errorListener.onFailure(t);
            }
        });
    }

    /**
     * Persists only the RSVP status for the given message; the rest of the cached record is not
     * rewritten here.
     */
    private void saveMessageRsvpStatus(String messageEid, MessageResponse.RsvpStatus status) {
        dbHandler.updateRsvpStatus(messageEid, status);
    }

    @Override
    public void createMessage(
        String networkEid,
        final NewMessageRequest newMessage,
        final MessageCreationListener messageCreationListener,
        final ErrorListener errorListener) {
        service.createMessage(networkEid, newMessage).enqueue(new Callback<ApiResponse>() {
            @Override
            public void onResponse(@NonNull Call<ApiResponse> call, @NonNull Response<ApiResponse> response) {
                // A failed creation never reaches the comment path below, so the cached parent is
                // not touched.
                if (!response.isSuccessful()) {
                    errorListener.onFailure(new Throwable("request failed: " + response.code()));
                    return;
                }
                // For a comment, the cached parent is loaded and adjusted; the adjusted parent is
                // passed to the listener, and nothing in this method writes it back to dbHandler.
                // Non-comments get null.
                MessageResponse newParent = isComment(newMessage) ? getUpdatedParentForNewComment(newMessage) : null;
                // The body may be null on a 2xx reply without content; it is forwarded to the
                // listener without a check.
                messageCreationListener.onSuccess(response.body(), newParent);
            }

            @Override
            public void onFailure(@NonNull Call<ApiResponse> call, @NonNull Throwable t) {
                errorListener.onFailure(t);
            }
        });
    }

    @Override
    public void cancelEvent(String networkEid, String messageEid, final EventCancelListener eventCancelListener,
                            final ErrorListener errorListener) {
        // Only the listener hears of success; the cached message is not changed by this method.
        service.cancelMessage(networkEid, messageEid).enqueue(new Callback<Void>() {
            @Override
            public void onResponse(@NonNull Call<Void> call, @NonNull Response<Void> response) {
                if (!response.isSuccessful()) {
                    errorListener.onFailure(new Throwable("request failed: " + response.code()));
                    return;
                }
                eventCancelListener.onSuccess();
            }

            @Override
            public void onFailure(@NonNull Call<Void> call, @NonNull Throwable t) {
                errorListener.onFailure(t);
            }
        });
    }

    @Override
    public void reinstateEvent(String networkEid, String messageEid, final EventReinstateListener eventReinstateListener,
                               final ErrorListener errorListener) {
        // Mirrors cancelEvent with the reinstate endpoint and likewise leaves the cache as it was.
        service.reinstateMessage(networkEid, messageEid).enqueue(new Callback<Void>() {
            @Override
            public void onResponse(@NonNull Call<Void> call, @NonNull Response<Void> response) {
                if (!response.isSuccessful()) {
                    errorListener.onFailure(new Throwable("request failed: " + response.code()));
                    return;
                }
                eventReinstateListener.onSuccess();
            }

            @Override
            public void onFailure(@NonNull Call<Void> call, @NonNull Throwable t) {
                errorListener.onFailure(t);
            }
        });
    }

    @Override
    public void updateMessage(String networkEid, String messageEid, EditedMessageRequest messageRequest,
                              final MessageUpdateListener messageUpdateListener, final ErrorListener errorListener) {
        // The edit is sent as given and the cache is not refreshed here, so cached reads keep the
        // old content until a later fetch saves the new version.
        service.updateMessage(networkEid, messageEid, messageRequest).enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                if (!response.isSuccessful()) {
                    errorListener.onFailure(new Throwable("request failed: " + response.code()));
                    return;
                }
                messageUpdateListener.onSuccess();
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                errorListener.onFailure(t);
            }
        });
    }

    @Override
    public void deleteMessage(
        String networkEid,
        final String messageEid,
        final MessageDeletedListener messageDeletedListener,
        final ErrorListener errorListener) {
        service.deleteMessage(networkEid, messageEid).enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                if (!response.isSuccessful()) {
                    errorListener.onFailure(new Throwable("request failed: " + response.code()));
                    return;
                }
                //remove message from DB so that it won't be displayed from the cache
                dbHandler.removeMessage(messageEid);
                messageDeletedListener.onSuccess();
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                errorListener.onFailure(t);
            }
        });
    }

    @Override
    public void getFiles(
        String networkEid,
        String threadEid,
        int offset,
        int limit,
        final MessageCollectionListener messageCollectionListener,
        final ErrorListener errorListener) {
        // Requests one page of results scoped to threadEid; as in getMessageComments, a missing
        // body counts as failure and the list is not cached.
        service
            .getFiles(networkEid, threadEid, offset, limit)
            .enqueue(new Callback<MessagesCollectionResponse>() {
                @Override
                public void onResponse(
                    @NonNull Call<MessagesCollectionResponse> call,
                    @NonNull Response<MessagesCollectionResponse> response) {
                    MessagesCollectionResponse body = response.body();
                    if (!response.isSuccessful() || body == null) {
                        errorListener.onFailure(new Throwable("request failed: " + response.code()));
                        return;
                    }
                    messageCollectionListener.onSuccess(body.getMessages());
                }

                @Override
                public void onFailure(@NonNull Call<MessagesCollectionResponse> call, @NonNull Throwable t) {
                    errorListener.onFailure(t);
                }
            });
    }

    @Override
    public void getRecentFiles(
        String networkEid,
        int limit,
        final MessageCollectionListener messageCollectionListener,
        final ErrorListener errorListener) {
        // Takes only a limit, with no offset, so it always asks for the first batch; results go
        // straight to the listener without caching.
        service
            .getRecentFiles(networkEid, limit)
            .enqueue(new Callback<MessagesCollectionResponse>() {
                @Override
                public void onResponse(
                    @NonNull Call<MessagesCollectionResponse> call,
                    @NonNull Response<MessagesCollectionResponse> response) {
                    MessagesCollectionResponse body = response.body();
                    if (!response.isSuccessful() || body == null) {
                        errorListener.onFailure(new Throwable("request failed: " + response.code()));
                        return;
                    }
                    messageCollectionListener.onSuccess(body.getMessages());
                }

                @Override
                public void onFailure(@NonNull Call<MessagesCollectionResponse> call, @NonNull Throwable t) {
                    errorListener.onFailure(t);
                }
            });
    }

    @Override
    public void updateMessageLocked(
        String networkEid,
        final String messageEid,
        final boolean locked,
        final MessageUpdateListener messageUpdateListener,
        final ErrorListener errorListener) {
        // The locked value travels as a parameter of a single endpoint rather than choosing
        // between two endpoints as the like and subscribe methods do.
        service.lockMessage(networkEid, messageEid, locked).enqueue(new Callback<Void>() {
            @Override
            public void onResponse(@NonNull Call<Void> call, @NonNull Response<Void> response) {
                if (!response.isSuccessful()) {
                    errorListener.onFailure(new Throwable("request failed: " + response.code()));
                    return;
                }
                // On success only the lock flag of the cached message is changed; a cache miss is
                // skipped and the listener is still told of success.
                MessageResponse storedMessage = dbHandler.getMessage(messageEid);
                if (storedMessage != null) {
                    storedMessage.setLocked(locked);
                    dbHandler.addMessage(storedMessage);
                }
                messageUpdateListener.onSuccess();
            }

            @Override
            public void onFailure(@NonNull Call<Void> call, @NonNull Throwable t) {
                errorListener.onFailure(t);
            }
        });
    }

    @Override
    public void updateMessageCommentable(
        String networkEid,
        final String messageEid,
        final boolean commentable,
        final MessageUpdateListener messageUpdateListener,
        final ErrorListener errorListener) {
        // Same pattern as updateMessageLocked: one endpoint with the flag as a parameter, then a
        // patch of the cached commentable flag if the message is stored.
        service.setMessageCommentable(networkEid, messageEid, commentable).enqueue(new Callback<Void>() {
            @Override
            public void onResponse(@NonNull Call<Void> call, @NonNull Response<Void> response) {
                if (!response.isSuccessful()) {
                    errorListener.onFailure(new Throwable("request failed: " + response.code()));
                    return;
                }
                MessageResponse storedMessage = dbHandler.getMessage(messageEid);
                if (storedMessage != null) {
                    storedMessage.setCommentable(commentable);
                    dbHandler.addMessage(storedMessage);
                }
                messageUpdateListener.onSuccess();
            }

            @Override
            public void onFailure(@NonNull Call<Void> call, @NonNull Throwable t) {
                errorListener.onFailure(t);
            }
        });
    }

    @Override
    public MessageResponse loadMessageDetails(String messageEid, MessageEmbedFlag messageEmbedFlag) {
        // Events are looked up through getEvent and every other flag through getMessage; either
        // may return null, which getMessageDetails treats as a cache miss.
        if (messageEmbedFlag == MessageEmbedFlag.EVENT) {
            return dbHandler.getEvent(messageEid);
        } else {
            return dbHandler.getMessage(messageEid);
        }
    }

    private void fetchMessageDetails(
        final String networkEid,
        final String messageEid,
        final Set<String> containerEids,
        int embedQuery,
        final MessageEmbedFlag messageEmbedFlag,
        final MessageCacheListener receiver,
        final ErrorListener errorListener) {

        HashMap<String, String> params = new HashMap<String, String>();
        // setEmbed writes the embed parameters into params as a side effect, so it must run before
        // the request is built from that map.
        final boolean saveMessage = messageDetailEmbedProvider.setEmbed(params, embedQuery, messageEmbedFlag);

        Call<MessageResponse> call = service.getMessage(networkEid, messageEid, params);
        call.enqueue(new Callback<MessageResponse>() {
            @Override
            public void onResponse(@NonNull Call<MessageResponse> call, @NonNull Response<MessageResponse> response) {
                MessageResponse message = response.body();
                // Retrofit gives a null body for error statuses as well as for empty 2xx replies,
                // so both cases end here with the same error and nothing is cached.
                if (message == null) {
                    errorListener.onFailure(new Throwable("reponse body empty"));
                    return;
                }
                // The receiver is called before the merge and save below; since the same object is
                // edited afterwards, a receiver that keeps it may see its embedded audience
                // change.
                receiver.onSuccess(message, ResultOrigin.FROM_SERVICE);

                if (saveMessage) {
                    // When the fetch was not made as an event but the server says the message is
                    // one, the audience already embedded in the cached record is copied onto the
                    // fresh message, so the stored record keeps it.
                    if (messageEmbedFlag != MessageEmbedFlag.EVENT && "event".equals(message.getMessageType())) {
                        MessageResponse cachedMessage = dbHandler.getMessage(messageEid);
                        if (cachedMessage != null && cachedMessage.getEmbedded() != null) {
                            if (message.getEmbedded() == null) {
                                // A fresh Embedded is created only when the fetched message has
                                // none, so any other embedded data the server returned is kept.
                                message.setEmbedded(new MessageResponse.Embedded());
                            }
                            message.getEmbedded().setAudience(cachedMessage.getEmbedded().getAudience());
                        }
                    }
                    // link the message to its containers when any are given
                    if (containerEids.size() > 0) {
                        // Passing the container ids lets dbHandler store the message together with
                        // its links to those containers.
                        dbHandler.addMessage(message, containerEids.toArray(new String[0]));
                    } else {
                        dbHandler.addMessage(message);
                    }
                    // Runs only after the message is stored, and synchronously, so this callback
                    // returns once the translation step finishes.
                    saveMessageAutoTranslationUseCase.executeBlocking(message);
                }
            }

            @Override
            public void onFailure(@NonNull Call<MessageResponse> call, @NonNull Throwable t) {
                errorListener.onFailure(t);
            }
        });
    }

    private MessageResponse getUpdatedParentForNewComment(NewMessageRequest newComment) {
        // The null checks guard the parent chain, and isComment is tested again here so the method
        // stays correct even if called outside createMessage.
        if (newComment.getParent() != null && newComment.getParent().getEid() != null && isComment(newComment)) {
            String parentEid = newComment.getParent().getEid();

            // A parent that is not cached yields null, so the listener then receives no updated
            // parent.
            MessageResponse parent = dbHandler.getMessage(parentEid);
            if (parent == null) {
                return null;
            }

            // Worked number: a cached parent showing 3 comments is returned showing 4, matching
            // the comment just created.
            parent.setNumComments(parent.getNumComments() + 1);

            if(parent.getEndUserMetadata() != null){
                // Posting a comment marks the user as subscribed to the parent, when metadata is
                // present.
                parent.getEndUserMetadata().setSubscribed(true);
            }

            return parent;
        }
        return null;
    }

    private boolean isComment(NewMessageRequest newComment) {
        // equals is called on the request's type, so a null message type throws
        // NullPointerException; only the exact lowercase "comment" matches.
        return newComment.getMessageType().equals("comment");
    }
}
