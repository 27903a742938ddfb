/*
 * Joins a group through the group repository, then reloads it and reports the outcome to a
 * Listener through callbacks. A failed join reports onError with the requested groupEid. A
 * successful join triggers reloadGroup, and both of its callbacks end in onSuccess.
 */
package com.vallelix.usecase;

import com.vallelix.module.data.model.api.response.GroupResponse;
import com.vallelix.storage.repository.group.GroupRepository;

public class JoinGroupUseCase {
    private final GroupRepository repository;

    public JoinGroupUseCase(GroupRepository repository) {
        this.repository = repository;
    }

    public void joinGroup(String networkEid, String groupEid, Listener listener) {
        repository.joinGroup(networkEid, groupEid, response -> {
            // The reload uses the eid returned in the join response, not the groupEid argument,
            // and onSuccess reports that same response eid.
            reloadGroup(networkEid, response, listener);
        }, e -> {
            listener.onError(e, groupEid);
        });
    }

    // The join already succeeded, so a failed reload still reports success.
    private void reloadGroup(String networkEid, GroupResponse joinedGroupResponse, Listener listener) {
        repository.getGroup(networkEid, joinedGroupResponse.getEid(), response -> {
            listener.onSuccess(joinedGroupResponse.getEid());
        }, e -> {
            listener.onSuccess(joinedGroupResponse.getEid());
        });
    }

    public interface Listener {
        void onSuccess(String groupEid);
        void onError(Throwable throwable, String groupEid);
    }
}
