/*
 * Declares the message data contract. Asynchronous operations report through the small callback
 * interfaces nested here, with ErrorListener taking any failure, while loadMessageDetails returns
 * its result directly. MessageEmbedFlag chooses how much of a message is fetched and is turned
 * into request fields by MessageDetailEmbedProvider. MessageRsvpStatusParams bundles the three
 * inputs of an RSVP update.
 */
package com.vallelix.storage.repository.message;

import com.vallelix.module.data.model.api.request.EditedMessageRequest;
import com.vallelix.module.data.model.api.request.NewMessageRequest;
import com.vallelix.module.data.model.api.response.ApiResponse;
import com.vallelix.module.data.model.api.response.MessageResponse;
import com.vallelix.module.data.model.domain.NewsModel;
import com.vallelix.storage.repository.CacheOptions;

import java.util.List;
import java.util.Set;

public interface MessageRepository {

    /**
     * One value accompanies each MessageCacheListener.onSuccess call, marking whether that message
     * came from the cache, as a preliminary or final result, or from the service.
     */
    enum ResultOrigin {
        FROM_CACHE_PRELIMINARY,
        FROM_CACHE_FINAL,
        FROM_SERVICE
    }

    /**
     * Same as the overload below, but without an embedFields set.
     */
    void getMessageDetails(String networkEid,
                           String messageEid,
                           int rsvpLimit,
                           MessageRepository.MessageEmbedFlag embedFlag,
                           final CacheOptions options,
                           final MessageCacheListener listener,
                           final ErrorListener errorListener);

    /**
     * Adds a caller-chosen embedFields set to the inputs of the shorter overload.
     */
    void getMessageDetails(String networkEid,
                           String messageEid,
                           Set<String> embedFields,
                           int rsvpLimit,
                           MessageRepository.MessageEmbedFlag embedFlag,
                           final CacheOptions options,
                           final MessageCacheListener listener,
                           final ErrorListener errorListener);

    /**
     * Unlike the other operations, it takes no network identifier or listeners and returns the
     * MessageResponse itself.
     */
    MessageResponse loadMessageDetails(String messageEid, MessageRepository.MessageEmbedFlag embedFlag);

    void updateMessageLikeStatus(String networkEid, String messageEid, boolean isLiked, ErrorListener errorListener);

    void updateMessageRead(String networkEid, String messageEid, ErrorListener errorListener);

    /**
     * afterCache is a plain Runnable rather than one of the listener interfaces declared here.
     */
    void updateRsvpStatus(MessageRsvpStatusParams params, final Runnable afterCache, final ErrorListener errorListener);

    void deleteMessage(String networkEid, String messageEid, final MessageDeletedListener listener, final ErrorListener errorListener);

    void getMessageComments(String networkEid, String messageEid, int limit, int rev, final MessageCollectionListener listener, final ErrorListener errorListener);

    void getRecentFiles(String userEid, int limit, MessageCollectionListener listener, ErrorListener errorListener);

    void getFiles(String networkEid, String userEid, int limit, int rev, MessageCollectionListener listener, ErrorListener errorListener);

    void createMessage(final String networkEid, final NewMessageRequest request, final MessageCreationListener listener, ErrorListener errorListener);

    void updateMessage(final String networkEid, final String messageEid, EditedMessageRequest request, final MessageUpdateListener listener, ErrorListener errorListener);

    void updateMessageCommentable(final String networkEid, final String messageEid, final boolean commentable, final MessageUpdateListener listener, ErrorListener errorListener);

    void updateMessageSubscription(String networkEid, String messageEid, final boolean subscribed, final MessageUpdateListener listener, ErrorListener errorListener);

    void updateMessageLocked(String networkEid, String messageEid, final boolean locked, final MessageUpdateListener listener, ErrorListener errorListener);

    /**
     * Apart from loadMessageDetails, this is the only operation with no error listener.
     */
    void updateMessageMarkedRead(final String networkEid, final String messageEid);

    void cancelEvent(String networkEid, String messageEid, final EventCancelListener listener, ErrorListener errorListener);

    void reinstateEvent(String networkEid, String messageEid, final EventReinstateListener listener, ErrorListener errorListener);

    interface MessageCollectionListener {
        void onSuccess(List<MessageResponse> messages);
    }

    /**
     * Every operation that takes a success listener or Runnable also takes one of these for
     * failures.
     */
    interface ErrorListener {
        void onFailure(Throwable t);
    }

    interface MessageDeletedListener {
        void onSuccess();
    }

    interface MessageUpdateListener {
        void onSuccess();
    }

    interface MessageCreationListener {
        void onSuccess(ApiResponse apiResponse, MessageResponse message);
    }

    interface EventCancelListener {
        void onSuccess();
    }

    interface EventReinstateListener {
        void onSuccess();
    }

    /**
     * Unlike the other listeners, it splits results into a cache callback and a plain success
     * callback.
     */
    interface NewsMessageCollectionListener {
        void onSuccess(List<NewsModel> messages);

        void onSuccessFromCache(List<NewsModel> messages);
    }

    interface MessageCacheListener {
        void onSuccess(MessageResponse message, ResultOrigin origin);
    }

    /**
     * Groups the network identifier, message identifier and status for updateRsvpStatus; the
     * fields are package-private, so only code in this package reads them.
     */
    class MessageRsvpStatusParams {

        final String networkEid;
        final String messageEid;
        final MessageResponse.RsvpStatus status;

        public MessageRsvpStatusParams(final String networkEid, final String messageEid,
                                       final MessageResponse.RsvpStatus status) {
            this.networkEid = networkEid;
            this.messageEid = messageEid;
            this.status = status;
        }

        /**
         * Compares all three fields, the identifiers with equals and status by reference; a null
         * identifier in this object throws NullPointerException.
         */
        @Override
        public boolean equals(final Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            final MessageRsvpStatusParams that = (MessageRsvpStatusParams) o;

            if (!networkEid.equals(that.networkEid)) return false;
            if (!messageEid.equals(that.messageEid)) return false;
            if (status != that.status) return false;

            return true;
        }

        @Override
        public int hashCode() {
            // Standard 31-based mix: with field hashes n, m and s the result is n*961 + m*31 + s,
            // wrapping on int overflow; null fields throw here too.
            int result = networkEid.hashCode();
            result = 31 * result + messageEid.hashCode();
            result = 31 * result + status.hashCode();
            return result;
        }
    }

    /**
     * setEmbed in MessageDetailEmbedProvider has a case for each of these six values; a new value
     * would fall to its default branch, which adds nothing.
     */
    enum MessageEmbedFlag {
        CONCISE_MESSAGE,
        FULL_MESSAGE,
        CONCISE_MESSAGE_CONCISE_PARENT,
        FULL_MESSAGE_FULL_PARENT,
        EVENT,
        NEWS,
    }
}
