/*
 * Forwards a like or unlike request for one message in one network to the message repository, and
 * reports only failures back to the caller.
 */
package com.vallelix.usecase;

import com.vallelix.storage.repository.message.MessageRepository;

public class LikeMessageUseCase {

    private final MessageRepository repository;

    public LikeMessageUseCase(MessageRepository repository) {
        this.repository = repository;
    }

    public void likeMessage(String networkEid, String messageEid, boolean shouldLikeMessage, LikeMessageUseCase.Listener listener) {
        repository.updateMessageLikeStatus(networkEid, messageEid, shouldLikeMessage,
                error -> {
                    // The flag is the inverse of the request: a failed like (true) reports false,
                    // and a failed unlike reports true.
                    listener.onFailure(error, !shouldLikeMessage);
                });
    }

    public interface Listener {
        void onFailure(Throwable throwable, boolean revertUiChanges);
    }
}
