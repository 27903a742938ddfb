/*
 * Chooses which emblem thumbnail URL to show for a group, with one overload for the API response
 * and one for the domain model.
 */
package com.vallelix.util;

import android.text.TextUtils;

import com.vallelix.module.data.model.api.response.RecipientGroupResponse;
import com.vallelix.module.data.model.domain.GroupModel;
import com.vallelix.module.data.model.domain.GroupType;

public class GroupUtil {

    /**
     * For department, local_department and business_unit groups a non-empty default emblem URL
     * wins; every other case, including an empty default, returns the group's own thumbnail URL.
     * The group type is matched here as a raw string.
     */
    public static String getEmblemUrlByGroupType(RecipientGroupResponse group) {
        if (!TextUtils.isEmpty(group.getDefaultEmblemThumbnailUrl())
                && (group.getGroupType().equals("department")
                || group.getGroupType().equals("local_department")
                || group.getGroupType().equals("business_unit"))) {
            return group.getDefaultEmblemThumbnailUrl();
        } else {
            return group.getEmblemThumbnailUrl();
        }
    }

    /**
     * Same rule as the response overload, but the type is compared against GroupType values and
     * the fallback comes from getEmblemUrlSmall.
     */
    public static String getEmblemUrlByGroupType(GroupModel group) {
        if (!TextUtils.isEmpty(group.getDefaultEmblemThumbnailUrl())
                && (group.getGroupType().equals(GroupType.DEPARTMENT)
                || group.getGroupType().equals(GroupType.LOCAL_DEPARTMENT)
                || group.getGroupType().equals(GroupType.BUSINESS_UNIT))) {
            return group.getDefaultEmblemThumbnailUrl();
        } else {
            return group.getEmblemUrlSmall();
        }
    }
}
