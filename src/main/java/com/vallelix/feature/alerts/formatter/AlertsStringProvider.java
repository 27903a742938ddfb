/*
 * Maps alert kinds and participant counts to Android resource IDs for notification text. Each
 * public method takes a content type string, an AlertResponse.AlertType value or a count, picks
 * one R.string or R.plurals ID through nested switch statements, and returns it as an int without
 * formatting anything. The class holds no state, so calls can be made in any order. Most
 * string-keyed methods return 0 for a null or unrecognised type, a value Android never assigns as
 * a resource ID. The group add, more and remove lookups instead fall back to the generic group
 * text for unknown non-null types.
 */
package com.vallelix.feature.alerts.formatter;

import com.vallelix.module.data.model.api.response.alerts.AlertResponse;

import nl.vallelix.libema.R;

/**
 * A stateless lookup table: every method reads only its arguments and the generated R constants,
 * so one instance can be shared freely.
 */
public class AlertsStringProvider {
    /**
     * Nothing to initialise, as the class has no fields.
     */
    public AlertsStringProvider() {
    }

    /**
     * Chosen only by content type: update, file, news, poll, task and event each have one text,
     * and anything else, including app_update, gives 0.
     */
    public int getAuthorCommentedId(String type) {
        // The guard is needed because a Java switch on a null String throws NullPointerException.
        if (type == null) {
            return 0;
        }
        switch (type) {
            case "update":
                return R.string.NOTIFICATION_ALERT_OWNER_ALSO_COMMENTED_UPDATE;
            case "file":
                return R.string.NOTIFICATION_ALERT_OWNER_ALSO_COMMENTED_FILE;
            case "news":
                return R.string.NOTIFICATION_ALERT_OWNER_ALSO_COMMENTED_NEWS;
            case "poll":
                return R.string.NOTIFICATION_ALERT_OWNER_ALSO_COMMENTED_POLL;
            case "task":
                return R.string.NOTIFICATION_ALERT_OWNER_ALSO_COMMENTED_TASK;
            case "event":
                return R.string.NOTIFICATION_ALERT_OWNER_ALSO_COMMENTED_EVENT;
            default:
                return 0;
        }
    }

    /**
     * Picks one of three variants per content type from the count: 1 gives SINGLE, 2 gives
     * MULTIPLE, and every other value, including 0 and negatives, gives MULTIPLE_EXTRA. For
     * example, type news with count 5 reaches the inner default and returns
     * NOTIFICATION_ALERT_MULTIPLE_EXTRA_NEW_COMMENTED_NEWS. Unlike getAlsoCommentedId, app_update
     * is not accepted here and returns 0.
     */
    public int getNewCommentId(String type, int numberOfCommentersExcludingLast) {
        if (type == null) {
            return 0;
        }
        // The type is matched first, so an unknown type returns 0 whatever the count is.
        switch (type) {
            case "update":
                switch (numberOfCommentersExcludingLast) {
                    case 1:
                        return R.string.NOTIFICATION_ALERT_SINGLE_NEW_COMMENTED_UPDATE;
                    case 2:
                        return R.string.NOTIFICATION_ALERT_MULTIPLE_NEW_COMMENTED_UPDATE;
                    default:
                        return R.string.NOTIFICATION_ALERT_MULTIPLE_EXTRA_NEW_COMMENTED_UPDATE;
                }
            case "file":
                switch (numberOfCommentersExcludingLast) {
                    case 1:
                        return R.string.NOTIFICATION_ALERT_SINGLE_NEW_COMMENTED_FILE;
                    case 2:
                        return R.string.NOTIFICATION_ALERT_MULTIPLE_NEW_COMMENTED_FILE;
                    default:
                        return R.string.NOTIFICATION_ALERT_MULTIPLE_EXTRA_NEW_COMMENTED_FILE;
                }
            case "news":
                switch (numberOfCommentersExcludingLast) {
                    case 1:
                        return R.string.NOTIFICATION_ALERT_SINGLE_NEW_COMMENTED_NEWS;
                    case 2:
                        return R.string.NOTIFICATION_ALERT_MULTIPLE_NEW_COMMENTED_NEWS;
                    default:
                        return R.string.NOTIFICATION_ALERT_MULTIPLE_EXTRA_NEW_COMMENTED_NEWS;
                }
            case "poll":
                switch (numberOfCommentersExcludingLast) {
                    case 1:
                        return R.string.NOTIFICATION_ALERT_SINGLE_NEW_COMMENTED_POLL;
                    case 2:
                        return R.string.NOTIFICATION_ALERT_MULTIPLE_NEW_COMMENTED_POLL;
                    default:
                        return R.string.NOTIFICATION_ALERT_MULTIPLE_EXTRA_NEW_COMMENTED_POLL;
                }
            case "task":
                switch (numberOfCommentersExcludingLast) {
                    case 1:
                        return R.string.NOTIFICATION_ALERT_SINGLE_NEW_COMMENTED_TASK;
                    case 2:
                        return R.string.NOTIFICATION_ALERT_MULTIPLE_NEW_COMMENTED_TASK;
                    default:
                        return R.string.NOTIFICATION_ALERT_MULTIPLE_EXTRA_NEW_COMMENTED_TASK;
                }
            case "event":
                switch (numberOfCommentersExcludingLast) {
                    case 1:
                        return R.string.NOTIFICATION_ALERT_SINGLE_NEW_COMMENTED_EVENT;
                    case 2:
                        return R.string.NOTIFICATION_ALERT_MULTIPLE_NEW_COMMENTED_EVENT;
                    default:
                        return R.string.NOTIFICATION_ALERT_MULTIPLE_EXTRA_NEW_COMMENTED_EVENT;
                }
            default:
                return 0;
        }
    }

    /**
     * Uses the same count rule as getNewCommentId (1 to SINGLE, 2 to MULTIPLE, anything else to
     * MULTIPLE_EXTRA), but with the also-commented wording.
     */
    public int getAlsoCommentedId(String type, int numberOfCommentersExcludingLast) {
        if (type == null) {
            return 0;
        }
        switch (type) {
            case "update":
            // app_update shares the update branch through case fall-through, so both types yield
            // identical IDs; without this label app_update would hit the outer default and return
            // 0.
            case "app_update":
                switch (numberOfCommentersExcludingLast) {
                    case 1:
                        return R.string.NOTIFICATION_ALERT_SINGLE_ALSO_COMMENTED_UPDATE;
                    case 2:
                        return R.string.NOTIFICATION_ALERT_MULTIPLE_ALSO_COMMENTED_UPDATE;
                    default:
                        return R.string.NOTIFICATION_ALERT_MULTIPLE_EXTRA_ALSO_COMMENTED_UPDATE;
                }
            case "file":
                switch (numberOfCommentersExcludingLast) {
                    case 1:
                        return R.string.NOTIFICATION_ALERT_SINGLE_ALSO_COMMENTED_FILE;
                    case 2:
                        return R.string.NOTIFICATION_ALERT_MULTIPLE_ALSO_COMMENTED_FILE;
                    default:
                        return R.string.NOTIFICATION_ALERT_MULTIPLE_EXTRA_ALSO_COMMENTED_FILE;
                }
            case "news":
                switch (numberOfCommentersExcludingLast) {
                    case 1:
                        return R.string.NOTIFICATION_ALERT_SINGLE_ALSO_COMMENTED_NEWS;
                    case 2:
                        return R.string.NOTIFICATION_ALERT_MULTIPLE_ALSO_COMMENTED_NEWS;
                    default:
                        return R.string.NOTIFICATION_ALERT_MULTIPLE_EXTRA_ALSO_COMMENTED_NEWS;
                }
            case "poll":
                switch (numberOfCommentersExcludingLast) {
                    case 1:
                        return R.string.NOTIFICATION_ALERT_SINGLE_ALSO_COMMENTED_POLL;
                    case 2:
                        return R.string.NOTIFICATION_ALERT_MULTIPLE_ALSO_COMMENTED_POLL;
                    default:
                        return R.string.NOTIFICATION_ALERT_MULTIPLE_EXTRA_ALSO_COMMENTED_POLL;
                }
            case "task":
                switch (numberOfCommentersExcludingLast) {
                    case 1:
                        return R.string.NOTIFICATION_ALERT_SINGLE_ALSO_COMMENTED_TASK;
                    case 2:
                        return R.string.NOTIFICATION_ALERT_MULTIPLE_ALSO_COMMENTED_TASK;
                    default:
                        return R.string.NOTIFICATION_ALERT_MULTIPLE_EXTRA_ALSO_COMMENTED_TASK;
                }
            case "event":
                switch (numberOfCommentersExcludingLast) {
                    case 1:
                        return R.string.NOTIFICATION_ALERT_SINGLE_ALSO_COMMENTED_EVENT;
                    case 2:
                        return R.string.NOTIFICATION_ALERT_MULTIPLE_ALSO_COMMENTED_EVENT;
                    default:
                        return R.string.NOTIFICATION_ALERT_MULTIPLE_EXTRA_ALSO_COMMENTED_EVENT;
                }
            default:
                return 0;
        }
    }

    /**
     * Chooses reply text in two stages: a null type returns 0, then a null or empty body selects
     * the title-less variant from getReplyInUpdateIdWithEmptyContent, and only a non-empty body
     * reaches the count switch. With a body, 1 author gives WITH_TITLE, 2 gives
     * MULTIPLE_AUTHOR_WITH_TITLE and any other count gives MULTIPLE_WITH_TITLE; for example, type
     * task, 3 authors and body "x" return NOTIFICATION_ALERT_NEW_REPLY_MULTIPLE_WITH_TITLE_TASK.
     */
    public int getReplyInUpdateId(String type, int numberOfAuthorsExcludingAuthor, String bodyText) {
        // This check must stay before the body check, because the helper below switches on type
        // without a null guard of its own.
        if (type == null) {
            return 0;
        }
        // The empty-body path ignores numberOfAuthorsExcludingAuthor entirely, so the count only
        // affects replies that carry text.
        if (bodyText == null || bodyText.isEmpty()) {
            return getReplyInUpdateIdWithEmptyContent(type);
        } else {
            switch (type) {
                case "update":
                    switch (numberOfAuthorsExcludingAuthor) {
                        case 1:
                            return R.string.NOTIFICATION_ALERT_NEW_REPLY_WITH_TITLE_UPDATE;
                        case 2:
                            return R.string.NOTIFICATION_ALERT_NEW_REPLY_MULTIPLE_AUTHOR_WITH_TITLE_UPDATE;
                        default:
                            return R.string.NOTIFICATION_ALERT_NEW_REPLY_MULTIPLE_WITH_TITLE_UPDATE;
                    }
                case "file":
                    switch (numberOfAuthorsExcludingAuthor) {
                        case 1:
                            return R.string.NOTIFICATION_ALERT_NEW_REPLY_WITH_TITLE_FILE;
                        case 2:
                            return R.string.NOTIFICATION_ALERT_NEW_REPLY_MULTIPLE_AUTHOR_WITH_TITLE_FILE;
                        default:
                            return R.string.NOTIFICATION_ALERT_NEW_REPLY_MULTIPLE_WITH_TITLE_FILE;
                    }
                case "news":
                    switch (numberOfAuthorsExcludingAuthor) {
                        case 1:
                            return R.string.NOTIFICATION_ALERT_NEW_REPLY_WITH_TITLE_NEWS;
                        case 2:
                            return R.string.NOTIFICATION_ALERT_NEW_REPLY_MULTIPLE_AUTHOR_WITH_TITLE_NEWS;
                        default:
                            return R.string.NOTIFICATION_ALERT_NEW_REPLY_MULTIPLE_WITH_TITLE_NEWS;
                    }
                case "poll":
                    switch (numberOfAuthorsExcludingAuthor) {
                        case 1:
                            return R.string.NOTIFICATION_ALERT_NEW_REPLY_WITH_TITLE_POLL;
                        case 2:
                            return R.string.NOTIFICATION_ALERT_NEW_REPLY_MULTIPLE_AUTHOR_WITH_TITLE_POLL;
                        default:
                            return R.string.NOTIFICATION_ALERT_NEW_REPLY_MULTIPLE_WITH_TITLE_POLL;
                    }
                case "task":
                    switch (numberOfAuthorsExcludingAuthor) {
                        case 1:
                            return R.string.NOTIFICATION_ALERT_NEW_REPLY_WITH_TITLE_TASK;
                        case 2:
                            return R.string.NOTIFICATION_ALERT_NEW_REPLY_MULTIPLE_AUTHOR_WITH_TITLE_TASK;
                        default:
                            return R.string.NOTIFICATION_ALERT_NEW_REPLY_MULTIPLE_WITH_TITLE_TASK;
                    }
                case "event":
                    switch (numberOfAuthorsExcludingAuthor) {
                        case 1:
                            return R.string.NOTIFICATION_ALERT_NEW_REPLY_WITH_TITLE_EVENT;
                        case 2:
                            return R.string.NOTIFICATION_ALERT_NEW_REPLY_MULTIPLE_AUTHOR_WITH_TITLE_EVENT;
                        default:
                            return R.string.NOTIFICATION_ALERT_NEW_REPLY_MULTIPLE_WITH_TITLE_EVENT;
                    }
                default:
                    return 0;
            }
        }
    }

    /**
     * Has no null check and relies on getReplyInUpdateId having rejected a null type first, since
     * a switch on null would throw NullPointerException. It covers the same six types as the body
     * branch and returns 0 for any other type.
     */
    private static int getReplyInUpdateIdWithEmptyContent(String type) {
        switch (type) {
            case "update":
                return R.string.NOTIFICATION_ALERT_NEW_REPLY_UPDATE;
            case "file":
                return R.string.NOTIFICATION_ALERT_NEW_REPLY_FILE;
            case "news":
                return R.string.NOTIFICATION_ALERT_NEW_REPLY_NEWS;
            case "poll":
                return R.string.NOTIFICATION_ALERT_NEW_REPLY_POLL;
            case "task":
                return R.string.NOTIFICATION_ALERT_NEW_REPLY_TASK;
            case "event":
                return R.string.NOTIFICATION_ALERT_NEW_REPLY_EVENT;
            default:
                return 0;
        }
    }

    /**
     * Takes no content type, so thread replies share one set of wordings; the count selects the
     * tier and the body chooses between plain and WITH_COMMENT text. A count of exactly 0 returns
     * 0 before the body is examined, while negative counts, like counts of 3 or more, reach the
     * final else. For example, 4 authors and a null body give
     * NOTIFICATION_ALERT_NEW_REPLY_THREAD_MULTIPLE.
     */
    public int getReplyInThreadId(int numberOfAuthorsExcludingCurrentUser, String bodyText) {
        if (numberOfAuthorsExcludingCurrentUser == 0) {
            return 0;
        } else if (numberOfAuthorsExcludingCurrentUser == 1) {
            // Null and empty bodies are treated alike, here and in the two branches below.
            if (bodyText == null || bodyText.isEmpty()) {
                return R.string.NOTIFICATION_ALERT_NEW_REPLY_THREAD;
            } else {
                return R.string.NOTIFICATION_ALERT_NEW_REPLY_THREAD_WITH_COMMENT;
            }
        } else if (numberOfAuthorsExcludingCurrentUser == 2) {
            if (bodyText == null || bodyText.isEmpty()) {
                return R.string.NOTIFICATION_ALERT_NEW_REPLY_THREAD_MULTIPLE_AUTHOR;
            } else {
                return R.string.NOTIFICATION_ALERT_NEW_REPLY_THREAD_MULTIPLE_AUTHOR_WITH_COMMENT;
            }
        } else {
            if (bodyText == null || bodyText.isEmpty()) {
                return R.string.NOTIFICATION_ALERT_NEW_REPLY_THREAD_MULTIPLE;
            } else {
                return R.string.NOTIFICATION_ALERT_NEW_REPLY_THREAD_MULTIPLE_WITH_COMMENT;
            }
        }
    }

    /**
     * Like text uses the same 1, 2 and other count tiers as the comment lookups, but over a
     * different type set: comment is accepted and task is not, so a liked task returns 0.
     */
    public int getLikedId(String type, int numberOfLikersExcludingLast) {
        if (type == null) {
            return 0;
        }
        switch (type) {
            case "update":
                switch (numberOfLikersExcludingLast) {
                    case 1:
                        return R.string.NOTIFICATION_LIKE_ALERT_SINGLE_UPDATE;
                    case 2:
                        return R.string.NOTIFICATION_LIKE_ALERT_MULTIPLE_UPDATE;
                    default:
                        return R.string.NOTIFICATION_LIKE_ALERT_MULTIPLE_EXTRA_UPDATE;
                }
            case "file":
                switch (numberOfLikersExcludingLast) {
                    case 1:
                        return R.string.NOTIFICATION_LIKE_ALERT_SINGLE_FILE;
                    case 2:
                        return R.string.NOTIFICATION_LIKE_ALERT_MULTIPLE_FILE;
                    default:
                        return R.string.NOTIFICATION_LIKE_ALERT_MULTIPLE_EXTRA_FILE;
                }
            case "news":
                switch (numberOfLikersExcludingLast) {
                    case 1:
                        return R.string.NOTIFICATION_LIKE_ALERT_SINGLE_NEWS;
                    case 2:
                        return R.string.NOTIFICATION_LIKE_ALERT_MULTIPLE_NEWS;
                    default:
                        return R.string.NOTIFICATION_LIKE_ALERT_MULTIPLE_EXTRA_NEWS;
                }
            case "poll":
                switch (numberOfLikersExcludingLast) {
                    case 1:
                        return R.string.NOTIFICATION_LIKE_ALERT_SINGLE_POLL;
                    case 2:
                        return R.string.NOTIFICATION_LIKE_ALERT_MULTIPLE_POLL;
                    default:
                        return R.string.NOTIFICATION_LIKE_ALERT_MULTIPLE_EXTRA_POLL;
                }
            case "event":
                switch (numberOfLikersExcludingLast) {
                    case 1:
                        return R.string.NOTIFICATION_LIKE_ALERT_SINGLE_EVENT;
                    case 2:
                        return R.string.NOTIFICATION_LIKE_ALERT_MULTIPLE_EVENT;
                    default:
                        return R.string.NOTIFICATION_LIKE_ALERT_MULTIPLE_EXTRA_EVENT;
                }
            // comment is accepted here and in getMentionId, but in none of the comment and reply
            // lookups above.
            case "comment":
                switch (numberOfLikersExcludingLast) {
                    case 1:
                        return R.string.NOTIFICATION_LIKE_ALERT_SINGLE_COMMENT;
                    case 2:
                        return R.string.NOTIFICATION_LIKE_ALERT_MULTIPLE_COMMENT;
                    default:
                        return R.string.NOTIFICATION_LIKE_ALERT_MULTIPLE_EXTRA_COMMENT;
                }
            default:
                return 0;
        }
    }

    /**
     * Only update, news and comment have mention text; file, poll, task, event and every other
     * type return 0.
     */
    public int getMentionId(String type) {
        if (type == null) {
            return 0;
        }
        switch (type) {
            case "update":
                return R.string.NOTIFICATION_ALERT_MENTION_UPDATE;
            case "news":
                return R.string.NOTIFICATION_ALERT_MENTION_NEWS;
            case "comment":
                return R.string.NOTIFICATION_ALERT_MENTION_COMMENT;
            default:
                return 0;
        }
    }

    /**
     * Unlike the content lookups, an unrecognised non-null type does not return 0 but falls back
     * to the generic group text, so only null yields 0. For example, type club returns
     * NOTIFICATION_GROUP_ADD_group.
     */
    public int getAddedToGroupId(String type) {
        if (type == null) {
            return 0;
        }
        switch (type) {
            case "group":
                return R.string.NOTIFICATION_GROUP_ADD_group;
            // secret, and restricted further down, have add text but are not listed in the more or
            // remove lookups, where they fall through to the generic group variant.
            case "secret":
                return R.string.NOTIFICATION_GROUP_ADD_secret;
            case "public":
                return R.string.NOTIFICATION_GROUP_ADD_public;
            case "team":
                return R.string.NOTIFICATION_GROUP_ADD_team;
            case "private":
                return R.string.NOTIFICATION_GROUP_ADD_private;
            case "store":
                return R.string.NOTIFICATION_GROUP_ADD_store;
            case "location":
                return R.string.NOTIFICATION_GROUP_ADD_location;
            case "region":
                return R.string.NOTIFICATION_GROUP_ADD_region;
            case "department":
                return R.string.NOTIFICATION_GROUP_ADD_department;
            case "local_department":
                return R.string.NOTIFICATION_GROUP_ADD_local_department;
            case "business_unit":
                return R.string.NOTIFICATION_GROUP_ADD_business_unit;
            case "division":
                return R.string.NOTIFICATION_GROUP_ADD_division;
            case "restricted":
                return R.string.NOTIFICATION_GROUP_ADD_restricted;
            default:
                return R.string.NOTIFICATION_GROUP_ADD_group;
        }
    }

    /**
     * Follows the same fallback rule as getAddedToGroupId over eleven listed types; secret and
     * restricted are absent, so they receive NOTIFICATION_GROUP_MORE_group.
     */
    public int getAddedToGroupMoreId(String type) {
        if (type == null) {
            return 0;
        }
        switch (type) {
            case "group":
                return R.string.NOTIFICATION_GROUP_MORE_group;
            case "private":
                return R.string.NOTIFICATION_GROUP_MORE_private;
            case "public":
                return R.string.NOTIFICATION_GROUP_MORE_public;
            case "team":
                return R.string.NOTIFICATION_GROUP_MORE_team;
            case "store":
                return R.string.NOTIFICATION_GROUP_MORE_store;
            case "location":
                return R.string.NOTIFICATION_GROUP_MORE_location;
            case "region":
                return R.string.NOTIFICATION_GROUP_MORE_region;
            case "department":
                return R.string.NOTIFICATION_GROUP_MORE_department;
            case "local_department":
                return R.string.NOTIFICATION_GROUP_MORE_local_department;
            case "business_unit":
                return R.string.NOTIFICATION_GROUP_MORE_business_unit;
            case "division":
                return R.string.NOTIFICATION_GROUP_MORE_division;
            default:
                return R.string.NOTIFICATION_GROUP_MORE_group;
        }
    }

    /**
     * Mirrors getAddedToGroupMoreId, with the same eleven types and the same fallback to the
     * generic group text for any other non-null type.
     */
    public int getRemovedFromGroupId(String type) {
        if (type == null) {
            return 0;
        }
        switch (type) {
            case "group":
                return R.string.NOTIFICATION_GROUP_REMOVE_group;
            case "private":
                return R.string.NOTIFICATION_GROUP_REMOVE_private;
            case "public":
                return R.string.NOTIFICATION_GROUP_REMOVE_public;
            case "team":
                return R.string.NOTIFICATION_GROUP_REMOVE_team;
            case "store":
                return R.string.NOTIFICATION_GROUP_REMOVE_store;
            case "location":
                return R.string.NOTIFICATION_GROUP_REMOVE_location;
            case "region":
                return R.string.NOTIFICATION_GROUP_REMOVE_region;
            case "department":
                return R.string.NOTIFICATION_GROUP_REMOVE_department;
            case "local_department":
                return R.string.NOTIFICATION_GROUP_REMOVE_local_department;
            case "business_unit":
                return R.string.NOTIFICATION_GROUP_REMOVE_business_unit;
            case "division":
                return R.string.NOTIFICATION_GROUP_REMOVE_division;
            default:
                return R.string.NOTIFICATION_GROUP_REMOVE_group;
        }
    }

    /**
     * Keyed by AlertResponse.AlertType rather than a string, and with no null guard, so alertType
     * must be non-null: a Java switch on a null enum throws NullPointerException. Only the six
     * invitation and membership constants are mapped; any other constant returns 0.
     */
    public int getGroupId(AlertResponse.AlertType alertType) {
        switch (alertType) {
            case GROUP_INVITATION:
                return R.string.NOTIFICATION_ALERT_GROUP_INVITATION;
            case GROUP_INVITATION_ACCEPTATION:
                return R.string.NOTIFICATION_ALERT_GROUP_INVITATION_ACCEPTION;
            case GROUP_INVITATION_DECLINATION:
                return R.string.NOTIFICATION_ALERT_GROUP_INVITATION_DECLINATION;
            case GROUP_MEMBERSHIP_REQUEST:
                return R.string.NOTIFICATION_ALERT_GROUP_MEMBERSHIP_REQUEST;
            case GROUP_MEMBERSHIP_APPROVAL:
                return R.string.NOTIFICATION_ALERT_GROUP_MEMBERSHIP_APPROVAL;
            case GROUP_MEMBERSHIP_DENIAL:
                return R.string.NOTIFICATION_ALERT_GROUP_MEMBERSHIP_DENIAL;
            default:
                return 0;
        }
    }

    /**
     * Returns an R.plurals ID rather than an R.string ID, so the result has to be resolved with a
     * quantity lookup such as Resources.getQuantityString instead of getString. app_update reuses
     * the update plural, and file has no entry, so it returns 0.
     */
    public int getActivityCommentId(String type) {
        if (type == null) {
            return 0;
        }
        switch (type) {
            case "update":
                return R.plurals.ALERT_ACTIVITY_COMMENT_UPDATE;
            case "news":
                return R.plurals.ALERT_ACTIVITY_COMMENT_NEWS;
            case "poll":
                return R.plurals.ALERT_ACTIVITY_COMMENT_POLL;
            case "task":
                return R.plurals.ALERT_ACTIVITY_COMMENT_TASK;
            case "event":
                return R.plurals.ALERT_ACTIVITY_COMMENT_EVENT;
            case "app_update":
                return R.plurals.ALERT_ACTIVITY_COMMENT_UPDATE;
            default:
                return 0;
        }
    }

    /**
     * The plain-string counterpart to getActivityCommentId, with the same six accepted types and
     * the same app_update-to-update mapping; this class does not itself pick between the two.
     */
    public int getActivityCommentOthersId(String type) {
        if (type == null) {
            return 0;
        }
        switch (type) {
            case "update":
                return R.string.ALERT_ACTIVITY_MULTIPLE_COMMENT_UPDATE;
            case "news":
                return R.string.ALERT_ACTIVITY_MULTIPLE_COMMENT_NEWS;
            case "poll":
                return R.string.ALERT_ACTIVITY_MULTIPLE_COMMENT_POLL;
            case "task":
                return R.string.ALERT_ACTIVITY_MULTIPLE_COMMENT_TASK;
            case "event":
                return R.string.ALERT_ACTIVITY_MULTIPLE_COMMENT_EVENT;
            case "app_update":
                return R.string.ALERT_ACTIVITY_MULTIPLE_COMMENT_UPDATE;
            default:
                return 0;
        }
    }

    /**
     * Has the same non-null precondition as getGroupId; the five invitation, cancellation and
     * change constants are mapped, and every other constant gives 0.
     */
    public int getEventId(AlertResponse.AlertType alertType) {
        switch (alertType) {
            case EVENT_INVITATION:
                return R.string.NOTIFICATION_ALERT_EVENT_INVITE;
            case EVENT_CANCELED:
                return R.string.NOTIFICATION_ALERT_EVENT_CANCEL;
            case EVENT_DETAILS_CHANGED:
                return R.string.NOTIFICATION_ALERT_EVENT_CHANGED_DETAILS;
            case EVENT_DATE_TIME_CHANGED:
                return R.string.NOTIFICATION_ALERT_EVENT_CHANGED_DATETIME;
            case EVENT_LOCATION_CHANGED:
                return R.string.NOTIFICATION_ALERT_EVENT_CHANGED_LOCATION;
            default:
                return 0;
        }
    }

    /**
     * Returned unconditionally; this and the getters below take no arguments and never return 0.
     */
    public int getUnknownAlertId() {
        return R.string.NOTIFICATION_ALERT_UNKNOWN;
    }

    public int getNewUpdateToUserId() {
        return R.string.NOTIFICATION_ALERT_NEW_UPDATE_TO_USER;
    }

    /**
     * Pin changes and unpinning each have one fixed text, with no type or count variants.
     */
    public int getPinChangedAlertId() {
        return R.string.NOTIFICATION_ALERT_MESSAGE_PIN_CHANGED;
    }

    public int getUnpinnedAlertId() {
        return R.string.NOTIFICATION_ALERT_MESSAGE_UNPINNED;
    }

    /**
     * A fixed text for the video-processed alert, independent of any content type.
     */
    public int getVideoProcessedId() {
        return R.string.NOTIFICATION_ALERT_VIDEO_PROCESSED;
    }
}
