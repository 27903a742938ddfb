/*
 * Applies an RSVP change to an event message optimistically. The stored message is first rewritten
 * in memory: its responder counts, its audience list and the user's own RSVP. The listener then
 * receives it through onSuccess, and only after that is the change sent through MessageRepository.
 * On failure, the message is loaded again and given to onFailure with the error.
 */
package com.vallelix.usecase;

import com.vallelix.module.data.model.api.response.MessageResponse;
import com.vallelix.module.data.model.api.response.UserResponse;
import com.vallelix.storage.repository.message.MessageRepository;
import com.vallelix.storage.repository.user.UserRepository;

import java.util.List;
import java.util.ListIterator;
import java.util.Map;

public class UpdateRsvpStatusUseCase {

    private final MessageRepository messageRepository;
    private final UserRepository userRepository;

    public UpdateRsvpStatusUseCase(MessageRepository messageRepository, UserRepository userRepository) {
        this.messageRepository = messageRepository;
        this.userRepository = userRepository;
    }

    /**
     * Loads the message with its event embedded, plus the current user, before any change is made.
     */
    public void updateRsvpStatus(String networkEid, String messageEid, MessageResponse.RsvpStatus newRsvpStatus, Listener listener) {
        MessageResponse message = getMessage(messageEid);
        UserResponse user = userRepository.getCurrentUser();
        updateRsvpStatus(networkEid, message, user, newRsvpStatus, listener);
    }

    @SuppressWarnings("ConstantConditions")
    private void updateRsvpStatus(String networkEid, MessageResponse message, UserResponse currentUser, MessageResponse.RsvpStatus newRsvpStatus, Listener listener) {
        MessageResponse updateMessage;
        updateMessage = updateAttendingList(message, newRsvpStatus, currentUser);

        // Success is reported before the repository call, so a later error arrives as a second
        // callback.
        listener.onSuccess(updateMessage);

        MessageRepository.MessageRsvpStatusParams params = new MessageRepository.MessageRsvpStatusParams(networkEid,
                                                                     updateMessage.getEid(),
                                                                     newRsvpStatus);

        // Nothing is done on success; on error, a fresh load of the message goes to onFailure
        // together with the throwable.
        messageRepository.updateRsvpStatus(params,
                                           () -> {},
                                           throwable -> {
                                               MessageResponse messageResponse = getMessage(message.getEid());
                                               listener.onFailure(throwable, messageResponse);
                                           });
    }

    private MessageResponse getMessage(String eid) {
        return messageRepository.loadMessageDetails(eid, MessageRepository.MessageEmbedFlag.EVENT);
    }

    private MessageResponse updateAttendingList(MessageResponse message, final MessageResponse.RsvpStatus value, UserResponse currentUser) {
        MessageResponse.RsvpStatus currentRsvpStatus = message.getEndUserMetadata().getRsvp();
        Map<MessageResponse.RsvpStatus, Integer> responders = message.getEvent().getResponderCounts();

        List<UserResponse> eventResponders = message.getEmbedded().getAudience();

        // Moves one count from the old status to the new one; equal statuses cancel out. Both
        // statuses need a map entry, because each Integer is unboxed. Counts A=3, B=1 and a change
        // from B to A give A=4, B=0.
        responders.put(value, responders.get(value) + 1);
        responders.put(currentRsvpStatus, responders.get(currentRsvpStatus) - 1);

        eventResponders = getUpdatedAudienceWithRsvpStatus(eventResponders, value, currentUser);

        message.getEmbedded().setAudience(eventResponders);
        message.getEndUserMetadata().setRsvp(value);

        return message;
    }

    /**
     * Edits the list in place. The user, carrying the new status, goes before the first member
     * whose status sort value is not lower, and the user's old entry is removed. An empty list
     * comes back empty.
     */
    private List<UserResponse> getUpdatedAudienceWithRsvpStatus(List<UserResponse> users, MessageResponse.RsvpStatus value, UserResponse currentUser) {
        int previousCollectionSize = users.size();
        int newIndexOfCurrentUser = -1;

        ListIterator<UserResponse> iterator = users.listIterator();
        UserResponse currentUserWithRsvp = currentUser.withMeta(new UserResponse.Meta(value, null));
        while (iterator.hasNext()) {
            // Peeks without advancing, so an insertion lands before this element and the next()
            // call below still returns it.
            UserResponse user = users.get(iterator.nextIndex());
            UserResponse.Meta userMeta = user.getMeta();
            // With a new sort value of 1 and members at 0, 2, 2, the first match is at index 1,
            // which is where the user is inserted.
            boolean sortsBefore = value.getSortValue() <= userMeta.getRsvp().getSortValue();

            // insert the current user once, before the first responder it sorts ahead of
            if (newIndexOfCurrentUser == -1 && sortsBefore) {
                iterator.add(currentUserWithRsvp);
                newIndexOfCurrentUser = iterator.previousIndex();
            }

            iterator.next();

            // The old entry is removed wherever it sits; remove is legal here because next ran
            // after the add.
            if (user.getEid().equals(currentUser.getEid())) {
                iterator.remove();
            }
        }

        // Restores the original length. If the user was inserted but had no old entry, the last
        // member is dropped, so [X, Y] becomes [X, C, Y] and then [X, C]. If the old entry was
        // removed but nothing was inserted, the user is appended at the end.
        if (previousCollectionSize != users.size()) {
            if (newIndexOfCurrentUser != -1) {
                users.remove(users.size() - 1);
            } else {
                users.add(currentUserWithRsvp);
            }
        }

        return users;
    }

    /**
     * onSuccess receives the message already rewritten in memory; onFailure receives the error and
     * a newly loaded message.
     */
    public interface Listener {
        void onSuccess(MessageResponse message);

        void onFailure(Throwable throwable, MessageResponse message);
    }

}
