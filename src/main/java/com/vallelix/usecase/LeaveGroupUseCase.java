/*
 * Leaves a group through the group repository, then reloads it and reports the outcome to a
 * Listener through callbacks. A failed leave reports onError. A successful one triggers
 * reloadGroup, and both of its callbacks end in onSuccess.
 */
package com.vallelix.usecase;

import com.vallelix.storage.repository.group.GroupRepository;

public class LeaveGroupUseCase {
    private final GroupRepository repository;

    public LeaveGroupUseCase(GroupRepository repository) {
        this.repository = repository;
    }

    public void leaveGroup(String networkEid, String groupEid, Listener listener) {
        repository.leaveGroup(networkEid, groupEid, response -> {
            // The leave response is ignored; the reload and the listener both use the groupEid
            // argument.
            reloadGroup(networkEid, groupEid, listener);
        }, e -> {
            listener.onError(e, groupEid);
        });
    }

    // The leave already succeeded, so a failed reload still reports success.
    private void reloadGroup(String networkEid, String groupEid, Listener listener) {
        repository.getGroup(networkEid, groupEid, response -> {
            listener.onSuccess(groupEid);
        }, e -> {
            listener.onSuccess(groupEid);
        });
    }

    public interface Listener {
        void onSuccess(String groupEid);
        void onError(Throwable throwable, String groupEid);
    }
}
