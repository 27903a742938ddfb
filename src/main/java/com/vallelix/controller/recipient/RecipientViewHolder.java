/*
 * Holds the display data for one entry in a recipient picker; it is a plain object, not an Android
 * view holder. The constructor switches on the Type to decide which sources to read. Summary
 * entries (users, the network and the three parent headings) take their name from the group types
 * list and a fixed icon. Group entries copy eid, name and emblem URL from the
 * RecipientGroupResponse and ask the string provider for a description. After construction only
 * the recipient eid can be changed.
 */
package com.vallelix.controller.recipient;

import com.vallelix.module.data.model.ModelExtensions;
import com.vallelix.module.data.model.api.response.GroupTypeResponse;
import com.vallelix.module.data.model.api.response.RecipientGroupResponse;
import com.vallelix.module.data.model.domain.MessageModel;
import com.vallelix.usecase.IconStringProvider;
import com.vallelix.util.GroupUtil;

import java.util.List;

public class RecipientViewHolder {
    private final Type type;
    private final String name;
    private String parentName;
    private String description;
    private String iconText;
    private String recipientEid;
    private boolean enabled = true;
    private String iconUrl;
    private boolean isMember = false;

    public RecipientViewHolder(Type type, RecipientGroupResponse response, MessageModel.Type messageType, List<GroupTypeResponse> groupTypes, RecipientsStringProvider recipientsStringProvider, IconStringProvider iconStringProvider) {
        this.type = type;

        // name is final, so each case below must assign it or throw; the cases cover every Type
        // except NONE, which reaches the default branch and throws.
        switch (type) {
            // The summary cases never read response or messageType, so both arguments are ignored
            // for USERS, NETWORK and the parent headings.
            case USERS:
                this.name = recipientsStringProvider.getGroupTypeName(type.getGroupTypeId(), groupTypes);
                this.description = "";
                this.iconText = iconStringProvider.getUser();
                break;
            case NETWORK:
                this.name = recipientsStringProvider.getGroupTypeName(type.getGroupTypeId(), groupTypes);
                this.description = recipientsStringProvider.getPublicVisibilityDescription();
                this.iconText = iconStringProvider.getGlobe();
                break;
            // Only this case reads messageType, and only this case can disable the entry; enabled
            // keeps its default of true for every other type. A null messageType would make the
            // inner switch throw.
            case BUSINESS_UNIT_WITH_CHILDREN:
                String permission;
                this.recipientEid = response.getEid();
                this.name = response.getName();
                this.iconUrl = GroupUtil.getEmblemUrlByGroupType(response);
                this.iconText = iconStringProvider.getBuilding();
                // The permission needed to address this business unit depends on the message type
                switch (messageType) {
                    case POLL:
                        permission = "post_poll";
                        break;
                    case TASK:
                        permission = "manage_tasks_within_group";
                        break;
                    default:
                        permission = "post_message";
                }
                // For example, a TASK message to a unit without manage_tasks_within_group yields
                // enabled false, and that flag is passed on to the description lookup.
                this.enabled = ModelExtensions.hasPermission(response, permission);
                this.description = recipientsStringProvider.getGroupTypeDescription(response.getGroupType(), enabled , groupTypes);
                this.isMember = getIsGroupMember(response);
                break;
            case BUSINESS_UNIT:
                this.recipientEid = response.getEid();
                this.name = response.getName();
                this.description = recipientsStringProvider.getGroupTypeDescription(response.getGroupType(), true, groupTypes);
                this.iconUrl = GroupUtil.getEmblemUrlByGroupType(response);
                this.iconText = iconStringProvider.getBuilding();
                this.isMember = getIsGroupMember(response);
                break;
            // A department shows its parent's name when the response has a parent, otherwise a
            // global description; parentName stays null in that second case and for every other
            // type.
            case DEPARTMENT:
                this.recipientEid = response.getEid();
                this.name = response.getName();
                if (response.getParent() != null) {
                    this.parentName = response.getParent().getName();
                    this.description = recipientsStringProvider.getGroupTypeDescriptionWithParent(response.getGroupType(), this.parentName, groupTypes);
                } else {
                    this.description = recipientsStringProvider.getGroupTypeDescriptionGlobal(response.getGroupType(), groupTypes);
                }
                // Department and plain group entries set an icon URL but no iconText, so
                // getIconText returns null for them.
                this.iconUrl = GroupUtil.getEmblemUrlByGroupType(response);
                this.isMember = getIsGroupMember(response);
                break;
            case GROUP:
                this.recipientEid = response.getEid();
                this.name = response.getName();
                this.description = recipientsStringProvider.getGroupTypeDescription(response.getGroupType(), true, groupTypes);
                this.iconUrl = GroupUtil.getEmblemUrlByGroupType(response);
                this.isMember = getIsGroupMember(response);
                break;
            // Parent headings set no description, so getDescription returns null for them, unlike
            // USERS, which sets an empty string.
            case BUSINESS_UNITS_PARENT:
                this.name = recipientsStringProvider.getGroupTypeName(type.getGroupTypeId(), groupTypes);
                this.iconText = iconStringProvider.getBuilding();
                break;
            case DEPARTMENTS_PARENT:
                this.name = recipientsStringProvider.getGroupTypeName(type.getGroupTypeId(), groupTypes);
                this.iconText = iconStringProvider.getSitemap();
                break;
            case GROUPS_PARENT:
                this.name = recipientsStringProvider.getGroupTypeName(type.getGroupTypeId(), groupTypes);
                this.iconText = iconStringProvider.getUsers();
                break;
            default:
                throw new IllegalArgumentException("RecipientViewHolder type was not found.");
        }
    }

    /**
     * A response without end-user metadata counts as not a member.
     */
    private boolean getIsGroupMember(RecipientGroupResponse response) {
        return response.getEndUserMetadata() != null ? response.getEndUserMetadata().isMember() : false;
    }

    public String getName() {
        return name;
    }

    public String getParentName() {
        return parentName;
    }

    public String getDescription() {
        return description;
    }

    public String getIconText() {
        return iconText;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getRecipientEid() {
        return recipientEid;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isMember() {
        return isMember;
    }

    /**
     * This is the only setter; it lets the eid change after construction, including on summary
     * entries, which start with a null eid.
     */
    public void setRecipientEid(String recipientEid) {
        this.recipientEid = recipientEid;
    }

    public Type getType() {
        return this.type;
    }

    /**
     * Several constants share a group type id: BUSINESS_UNIT, BUSINESS_UNIT_WITH_CHILDREN and
     * BUSINESS_UNITS_PARENT all map to business_unit, so the id alone does not identify a Type.
     */
    public enum Type {
        NONE(""),
        USERS("users"),
        NETWORK("network"),
        BUSINESS_UNIT("business_unit"),
        BUSINESS_UNIT_WITH_CHILDREN("business_unit"),
        DEPARTMENT("department"),
        GROUP("public"),
        BUSINESS_UNITS_PARENT("business_unit"),
        DEPARTMENTS_PARENT("department"),
        GROUPS_PARENT("public");

        private final String groupTypeId;

        Type(String groupTypeId) {
            this.groupTypeId = groupTypeId;
        }

        public String getGroupTypeId() {
            return groupTypeId;
        }

        public String getRecipientType() {
            // Only NETWORK counts as a network recipient; every other constant, including NONE and
            // USERS, reports group.
            return this == Type.NETWORK ? "network" : "group";
        }
    }

}
