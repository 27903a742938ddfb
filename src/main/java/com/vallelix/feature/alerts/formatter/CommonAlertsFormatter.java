/*
 * Turns an AlertResponse into the styled SpannableString shown as an alert's text. getAlertText
 * wraps getString, which switches on the alert type, asks an AlertsStringProvider for a string
 * resource id and hands it to one of four builders: a general formatter with cited message
 * content, a group formatter, an originator-count formatter and a plain-text one. The builders
 * fill their formats with bold names from getStyledOriginators and getBoldSpannable, and with
 * cited text cleaned by getCitedContent. A resource id of 0, missing names or an unmatched type
 * can each give null, and any exception thrown on the way is logged and also turned into null.
 */
package com.vallelix.feature.alerts.formatter;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.util.Log;

import com.vallelix.module.data.model.api.response.alerts.AlertResponse;
import com.vallelix.module.data.model.api.response.alerts.GroupForAlertsResponse;
import com.vallelix.module.data.model.api.response.alerts.MessageForAlertsResponse;
import com.vallelix.module.data.model.api.response.alerts.UserForAlertsResponse;
import com.vallelix.util.Logger;
import com.vallelix.util.SpannableStringFormatter;

import java.util.List;
import java.util.regex.Pattern;

import nl.vallelix.libema.R;

public class CommonAlertsFormatter {

    private static final String TAG = CommonAlertsFormatter.class.getSimpleName();
    /**
     * Matches runs of spaces, tabs and newlines; getCitedContent replaces each run with one space.
     * Carriage returns and other whitespace characters are not in the set and are kept.
     */
    private final Pattern whitespacePattern = Pattern.compile("[ \t\n]+");
    /**
     * One formatter shared by every builder method; it is also passed explicitly into
     * getStyledOriginators.
     */
    private final SpannableStringFormatter formatter = new SpannableStringFormatter();

    /**
     * Creates a spannable string of the body for an alert response
     *
     * @param context  Context
     * @param response Alert response where to get the information for generating the spannable
     * @return SpannableString of the alert body, or null if it could not be created
     */
    public SpannableString getAlertText(Context context, AlertResponse response) {
        // A fresh provider per call; it maps alert and message types to string resource ids, and
        // an id of 0 is treated by the builders as no text available.
        AlertsStringProvider stringProvider = new AlertsStringProvider();
        // Any exception from building the text, such as a missing embedded object deep in the
        // response, is reported as a warning and becomes a null result instead of reaching the
        // caller.
        try {
            return getString(context, stringProvider, response);
        } catch (Exception e) {
            Logger.reportWarning(TAG, "Error creating alert text", e);
            return null;
        }
    }


    private SpannableString getString(Context context, AlertsStringProvider stringProvider, AlertResponse response) {
        // The message is optional; without one, messageType stays null, which the provider
        // receives as is and getCitedContent treats as nothing to quote.
        MessageForAlertsResponse message = response.getEmbedded().getMessage();
        String messageType = null;
        if (message != null) {
            messageType = message.getMessageType();
        }

        AlertResponse.AlertType type = response.getAlertType();
        int numOriginators = response.getNumOriginators();
        // Each case picks a resource id and a placeholder layout; alert types without a case reach
        // the null at the end.
        switch (type) {
            case NEW_COMMENT:
                return getFormattedSpan(context,
                        response,
                        stringProvider.getNewCommentId(messageType, numOriginators),
                        Placeholders.ONE
                );
            case ALSO_COMMENTED:
                // App updates always name the app's local name as the second argument, so this
                // check comes before the author test.
                if ("app_update".equals(messageType)) {
                    return getFormattedSpan(context,
                            response,
                            stringProvider.getAlsoCommentedId(messageType, numOriginators),
                            Placeholders.TWO_APP
                    );
                }
                // When the single commenter is also the message author, an author-specific text
                // with only the originator is used instead of naming the same person twice.
                if (isOriginatorAlsoAuthor(numOriginators, response)) {
                    return getFormattedSpan(context,
                            response,
                            stringProvider.getAuthorCommentedId(messageType),
                            Placeholders.ONE
                    );
                } else {
                    // Otherwise the text names both the commenters and the message author.
                    return getFormattedSpan(context,
                            response,
                            stringProvider.getAlsoCommentedId(messageType, numOriginators),
                            Placeholders.TWO_AUTHOR
                    );
                }
            case LIKE:
                return getFormattedSpan(context, response, stringProvider.getLikedId(messageType, numOriginators), Placeholders.ONE);
            case MENTION:
                return getFormattedSpan(context, response, stringProvider.getMentionId(messageType), Placeholders.TWO_CITATION);
            case ADDED_TO_GROUPS: {
                // The same group type selects both the main text and the text for additional
                // coalesced alerts; it is empty when the response carries no group.
                String groupType = getGroupType(response);
                return getOriginatorGroupSpan(context,
                        response,
                        stringProvider.getAddedToGroupId(groupType),
                        stringProvider.getAddedToGroupMoreId(groupType),
                        GroupPlaceholders.ORIGINATOR_GROUP
                );
            }
            case REMOVED_FROM_GROUPS:
                // Unlike ADDED_TO_GROUPS, no text for extra coalesced alerts is passed, so no
                // count suffix is ever appended here.
                return getOriginatorGroupSpan(context,
                        response,
                        stringProvider.getRemovedFromGroupId(getGroupType(response)),
                        GroupPlaceholders.ORIGINATOR_GROUP
                );
            case MESSAGE_ACTIVITY_COMMENT:
                return getWithOriginatorsSpan(context,
                        response,
                        numOriginators > 2 ? stringProvider.getActivityCommentOthersId(messageType) : 0,
                        stringProvider.getActivityCommentId(messageType),
                        numOriginators
                );
            case EVENT_INVITATION:
            case EVENT_CANCELED:
            case EVENT_DETAILS_CHANGED:
            case EVENT_DATE_TIME_CHANGED:
            case EVENT_LOCATION_CHANGED:
                return getFormattedSpan(context,
                        response,
                        stringProvider.getEventId(type),
                        Placeholders.TWO_CITATION
                );
            case GROUP_INVITATION:
            case GROUP_INVITATION_ACCEPTATION:
            case GROUP_INVITATION_DECLINATION:
            case GROUP_MEMBERSHIP_REQUEST:
            case GROUP_MEMBERSHIP_APPROVAL:
            case GROUP_MEMBERSHIP_DENIAL:
                // getGroupPlaceholders decides whether the group text also names the originator.
                return getOriginatorGroupSpan(context,
                        response,
                        stringProvider.getGroupId(type),
                        getGroupPlaceholders(type)
                );
            case NEW_UPDATE_TO_USER:
                return getOriginatorGroupSpan(context,
                        response,
                        stringProvider.getNewUpdateToUserId(),
                        GroupPlaceholders.ORIGINATOR
                );
            case APP:
                // APP alerts show the server-supplied body verbatim, without bold names or cited
                // content.
                return getNativeAppContent(response);
            case VIDEO_PROCESSING_COMPLETE:
                // Video processing alerts use a fixed text with no arguments.
                return getSimpleSpan(context, stringProvider.getVideoProcessedId());
            case ALERT_MESSAGE_UNPINNED:
                return getFormattedSpan(context,
                        response,
                        stringProvider.getUnpinnedAlertId(),
                        Placeholders.ONE);
            case ALERT_MESSAGE_PIN_CHANGED:
                return getFormattedSpan(context,
                        response,
                        stringProvider.getPinChangedAlertId(),
                        Placeholders.ONE);
            case ALERT_POLL_CREATED:
                // Poll texts use fixed resources rather than the provider: creation names the
                // message author, ending names the first originator, and both take the cited
                // content as the second argument.
                return getFormattedSpan(context,
                        response,
                        R.string.NOTIFICATION_ALERT_POLL_CREATED,
                        Placeholders.AUTHOR_TITLE);
            case ALERT_POLL_ENDED:
                return getFormattedSpan(context,
                        response,
                        R.string.NOTIFICATION_ALERT_POLL_ENDED,
                        Placeholders.ORIGINATOR_TITLE);
        }

        // Reached for any alert type without a case above.
        return null;
    }

    private SpannableString getNativeAppContent(final AlertResponse response) {
        String body = response.getBody();

        // A null or empty body gives null rather than an empty span.
        if (body != null && !body.isEmpty()) {
            return new SpannableString(body);
        }

        return null;
    }

    // region SpannableString generators

    private SpannableString getFormattedSpan(Context context,
                                             AlertResponse response,
                                             int strRes,
                                             Placeholders placeholders) {
        // An id of 0 means the provider had no text for this combination, so no formatting is
        // attempted.
        if (strRes == 0) {
            return null;
        }

        String format = context.getString(strRes);
        // Computed up front for every layout, though AUTHOR_TITLE and ORIGINATOR_TITLE do not use
        // it; it is null when no originator name can be built.
        SpannableString originatorsString = getStyledOriginators(context, response, formatter);
        // Layouts that read the message's author or app assume the message is present; if it is
        // not, the resulting exception is caught in getAlertText and the alert text is null.
        MessageForAlertsResponse message = response.getEmbedded().getMessage();
        String citedContent = getCitedContent(message);
        SpannableStringBuilder text = new SpannableStringBuilder();
        // Only ONE and TWO_AUTHOR add the cited content as a quoted suffix; TWO_CITATION,
        // AUTHOR_TITLE and ORIGINATOR_TITLE pass it as a format argument instead, and TWO_APP
        // omits it.
        switch (placeholders) {
            case ONE:
                text.append(formatter.formatSpannableString(format, originatorsString));
                appendCitedContent(text, citedContent);
                break;
            case TWO_AUTHOR: {
                SpannableString authorName = getBoldSpannable(message.getEmbedded().getAuthor().getFullName());
                text.append(formatter.formatSpannableString(format, originatorsString, authorName));
                appendCitedContent(text, citedContent);
                break;
            }
            case TWO_APP:
                SpannableString appName = getBoldSpannable(message.getEmbedded().getApp().getLocalName());
                text.append(formatter.formatSpannableString(format, originatorsString, appName));
                break;
            case TWO_CITATION:
                text.append(formatter.formatSpannableString(format, originatorsString, citedContent));
                break;
            case AUTHOR_TITLE: {
                SpannableString authorName = getBoldSpannable(message.getEmbedded().getAuthor().getFullName());
                text.append(formatter.formatSpannableString(format, authorName, citedContent));
                break;
            }
            case ORIGINATOR_TITLE: {
                List<UserForAlertsResponse> originators = response.getEmbedded().getOriginators();
                // Without a usable first originator name only a warning is logged and the builder
                // stays empty, so the result is an empty span rather than null.
                if (originators != null && !originators.isEmpty() && originators.get(0) != null && originators.get(0).getFullName() != null) {
                    SpannableString originatorsName = getBoldSpannable(originators.get(0).getFullName());
                    text.append(formatter.formatSpannableString(format, originatorsName, citedContent));
                } else {
                    Logger.reportWarning(
                            this.getClass().getSimpleName(),
                            "Alert originators/full name is null or empty: alertEid=" + response.getEid() +
                                    "originators=" + originators +
                                    "alertType=" + response.getAlertType()
                    );
                }
                break;
            }
        }

        // Converts the builder to a SpannableString, keeping the spans it holds.
        return SpannableString.valueOf(text);
    }

    private SpannableString getWithOriginatorsSpan(Context context,
                                                   AlertResponse response,
                                                   int arrayRes,
                                                   int pluralRes,
                                                   int numOriginators) {
        // Null only when both ids are 0; the caller passes 0 for arrayRes whenever the plural text
        // should be used.
        if (arrayRes == 0 && pluralRes == 0) {
            return null;
        }

        // A fixed text wins over the plural; getQuantityString picks the plural form for
        // numOriginators, for example the form for 2 when two people commented.
        String format = arrayRes != 0 ? context.getString(arrayRes) : context.getResources().getQuantityString(pluralRes,
                numOriginators
        );
        SpannableString originatorsString = getStyledOriginators(context, response, formatter);
        return formatter.formatSpannableString(format, originatorsString);
    }

    private SpannableString getOriginatorGroupSpan(final Context context,
                                                   final AlertResponse response,
                                                   final int arrayRes,
                                                   final GroupPlaceholders placeholders) {
        // Overload for alerts with no text for coalesced extras; passing 0 as moreArray skips the
        // count suffix.
        return getOriginatorGroupSpan(context,
                response,
                arrayRes,
                0,
                placeholders
        );
    }

    /**
     * @param response  Alert response object
     * @param context   Context
     * @param arrayRes  Text format to put everything together
     * @param moreArray Alternative text to show the number of coalesced alerts.
     *                  Will be only used if numCoalesced is greater than 1
     * @return A composed SpannableString with alert information
     */
    // TODO: Check if R.strings are valid resources
    private SpannableString getOriginatorGroupSpan(final Context context,
                                                   final AlertResponse response,
                                                   final int arrayRes,
                                                   final int moreArray,
                                                   final GroupPlaceholders placeholders) {
        // No text exists for this alert and group type.
        if (arrayRes == 0) {
            return null;
        }

        String format = context.getString(arrayRes);
        List<UserForAlertsResponse> originators = response.getEmbedded().getOriginators();
        // With no group on the response the name is an empty bold span, so the group placeholder
        // still receives an argument.
        SpannableString groupName = getBoldSpannable(getGroup(response) != null ? getGroup(response).getName() : "");
        SpannableStringBuilder text = new SpannableStringBuilder();
        switch (placeholders) {
            case ORIGINATOR:
                // A missing first originator name logs a warning and leaves the builder empty, so
                // only what is appended below remains in the result.
                if (originators != null && !originators.isEmpty() && originators.get(0) != null && originators.get(0).getFullName() != null) {
                    SpannableString originatorsName = getBoldSpannable(originators.get(0).getFullName());
                    text.append(formatter.formatSpannableString(format, originatorsName));
                } else {
                    Logger.reportWarning(
                            this.getClass().getSimpleName(),
                            "Alert originators/full name is null or empty: alertEid=" + response.getEid() +
                                    "originators=" + originators +
                                    "alertType=" + response.getAlertType()
                    );
                }
                break;
            case GROUP:
                // GROUP layouts name only the group, so no originator is needed.
                text.append(formatter.formatSpannableString(format, groupName));
                break;
            case ORIGINATOR_GROUP:
                if (originators != null && !originators.isEmpty() && originators.get(0) != null && originators.get(0).getFullName() != null) {
                    SpannableString originatorsName = getBoldSpannable(originators.get(0).getFullName());
                    text.append(formatter.formatSpannableString(format, originatorsName, groupName));
                } else {
                    Logger.reportWarning(
                            this.getClass().getSimpleName(),
                            "Alert originators/full name is null or empty: alertEid=" + response.getEid() +
                                    "originators=" + originators +
                                    "alertType=" + response.getAlertType()
                    );
                }
                break;
        }

        // The suffix counts the other coalesced alerts, excluding the one already described. For
        // example, 4 coalesced alerts format the more text with 3 and append it after a space; 1
        // or fewer adds nothing.
        if (response.getNumCoalesced() > 1 && moreArray != 0) {
            // TODO: Check if plural can be used instead
            String strMore = String.format(context.getString(moreArray), response.getNumCoalesced() - 1);
            text.append(" ");
            text.append(strMore);
        }
        // The period is appended in every case, after any coalesced suffix, so it always comes
        // last.
        text.append(".");

        return SpannableString.valueOf(text);
    }

    /**
     * Tries to get the group object from the response.
     *
     * @param response Alert response where group object can be retrieved
     * @return Group from the response or null if not found
     */
    private GroupForAlertsResponse getGroup(AlertResponse response) {
        // A single group takes precedence over the list, and from a list only the first group is
        // used.
        AlertResponse.Embedded embedded = response.getEmbedded();
        if (embedded.getGroup() != null) {
            return embedded.getGroup();
        } else if (embedded.getGroups() != null && !embedded.getGroups().isEmpty()) {
            return embedded.getGroups().get(0);
        } else {
            return null;
        }
    }

    /**
     * An empty string stands for a missing group; a group whose own type is null still yields
     * null.
     */
    private String getGroupType(AlertResponse response) {
        GroupForAlertsResponse groupDTO = getGroup(response);
        if (groupDTO != null) {
            return groupDTO.getGroupType();
        } else {
            return "";
        }
    }

    // endregion

    /**
     * Generate a Spannable text with all the current originators to be used within a specific message
     *
     * @param context   Context
     * @param response  Alert response where to retrieve the originators
     * @param formatter SpannableStringFormatter
     * @return The SpannableString or null
     */
    // TODO: Check if R.strings are valid resources
    private SpannableString getStyledOriginators(final Context context,
                                                 final AlertResponse response,
                                                 final SpannableStringFormatter formatter) {
        int numOriginators = response.getNumOriginators();
        int totalOriginators = numOriginators;
        List<UserForAlertsResponse> originators = response.getEmbedded().getOriginators();
        // The server count is clamped to the list size so later get() calls stay in range. For
        // example, a count of 5 with 3 listed names gives 3. The server count is kept for the
        // remaining number.
        numOriginators = Math.min(numOriginators, originators != null ? originators.size() : 0);
        // The join text sits before the last item, which is either the second name or the
        // remaining count.
        SpannableString joinStr = new SpannableString(context.getString(R.string.NOTIFICATION_ALERT_JOIN_STRING));
        // Zero here covers a null or empty list as well as a server count of 0; this case is only
        // logged to Logcat and gives null.
        if (numOriginators == 0) {
            Log.e(TAG, "Originators empty");
            return null;
        }
        if (numOriginators == 1) {
            if (originators != null && !originators.isEmpty() && originators.get(0) != null && originators.get(0).getFullName() != null) {
                return getBoldSpannable(originators.get(0).getFullName());
            } else {
                Logger.reportWarning(
                        this.getClass().getSimpleName(),
                        "Originators count=1 but full name is null: alertEid=" + response.getEid() +
                                "originators=" + originators +
                                "alertType=" + response.getAlertType()
                );
                return null;
            }
        }
        // Two names are joined only when the server count is also exactly 2; a count of 3 with two
        // listed names goes to the other branch and ends with a remaining count of 1.
        if (numOriginators == 2 && totalOriginators == 2) {
            if (
                    originators != null && !originators.isEmpty() && originators.get(0) != null && originators.get(0).getFullName() != null &&
                            (originators.get(1) != null && originators.get(1).getFullName() != null)) {
                return formatter.formatSpannableString(
                        "%1$s %2$s %3$s",
                        getBoldSpannable(originators.get(0).getFullName()),
                        joinStr,
                        getBoldSpannable(originators.get(1).getFullName())
                );
            } else {
                Logger.reportWarning(
                        this.getClass().getSimpleName(),
                        "Originators count=2 but full name is null: alertEid=" + response.getEid() +
                                "originators=" + originators +
                                "alertType=" + response.getAlertType()
                );
                return null;
            }
        } else {
            // Covers a clamped count of 2 with a larger server count, and counts of 3 or more. For
            // example, 5 originators with 3 listed give the first two bold names, the join text
            // and 3; list entries past the second are never read.
            if (
                    originators != null && !originators.isEmpty() && originators.get(0) != null && originators.get(0).getFullName() != null &&
                            (originators.get(1) != null && originators.get(1).getFullName() != null)) {
                return formatter.formatSpannableString(
                        "%1$s, %2$s %3$s %4$s",
                        getBoldSpannable(originators.get(0).getFullName()),
                        getBoldSpannable(originators.get(1).getFullName()),
                        joinStr,
                        String.valueOf(totalOriginators - 2)
                );
            } else {
                Logger.reportWarning(
                        this.getClass().getSimpleName(),
                        "Originators full name is null=" + response.getEid() +
                                "originators=" + originators +
                                "alertType=" + response.getAlertType()
                );
                return null;
            }
        }
    }

    private SpannableString getSimpleSpan(final Context context, final int strRes) {
        // Plain text with no spans and no arguments; id 0 gives null.
        if (strRes == 0) {
            return null;
        }

        return new SpannableString(context.getString(strRes));
    }


    private boolean isOriginatorAlsoAuthor(int numOriginators, AlertResponse response) {
        // True only for exactly one originator whose eid equals the message author's eid; the
        // message null check comes before the author lookup, so a missing message gives false
        // instead of an exception.
        return numOriginators == 1 &&
                !response.getEmbedded().getOriginators().isEmpty() &&
                response.getEmbedded().getMessage() != null &&
                response.getEmbedded().getOriginators().get(0).getEid().equals(
                        response.getEmbedded().getMessage().getEmbedded().getAuthor().getEid()
                );
    }

    /**
     * Create a SpannableString with the given string in BOLD. If the string is null,
     * an empty string will be returned.
     *
     * @param str String to create the Spannable text
     * @return Bold Spannable text
     */
    private SpannableString getBoldSpannable(final String str) {
        // Null becomes an empty span so callers can always pass the result on to the formatter.
        if (str == null) {
            return new SpannableString("");
        }
        SpannableString spannableString = new SpannableString(str);
        // INCLUSIVE_EXCLUSIVE lets text inserted at the start of the span take the bold style,
        // while text added after its end does not.
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, str.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * Get which cited content will be attached to the Text alert.
     *
     * @param message Message of the alert
     * @return String with the cited text related to the current Message (might be empty)
     */
    private String getCitedContent(final MessageForAlertsResponse message) {
        if (message == null) {
            return "";
        }

        // The message type decides whether the title, the body or nothing is quoted.
        CitedContent citedType = getCitedContentType(message.getMessageType());
        String textCited = "";
        // A title must also be non-empty, while a body only needs to be non-null; an empty body
        // simply stays empty.
        if (citedType.equals(CitedContent.TITLE) && message.getTitle() != null && !message.getTitle().isEmpty()) {
            textCited = message.getTitle();
        } else if (citedType.equals(CitedContent.BODY) && message.getBody() != null) {
            textCited = message.getBody();
        }

        // Collapse runs of whitespace into single spaces
        if (textCited != null && !textCited.isEmpty()) {
            // For example, "Hello\n  world\t" becomes "Hello world": each run collapses to one
            // space and trim removes the space left at the end.
            textCited = whitespacePattern.matcher(textCited).replaceAll(" ").trim();
        }
        return textCited;
    }

    private void appendCitedContent(final SpannableStringBuilder builder, final String citedContent) {
        // Wraps the content as a colon, a space and the content in double quotes; null or empty
        // content adds nothing, so the text ends at the formatted part.
        if (citedContent != null && !citedContent.isEmpty()) {
            builder.append(": \"");
            builder.append(citedContent);
            builder.append("\"");
        }
    }

    private CitedContent getCitedContentType(final String type) {
        if (type == null) {
            return CitedContent.NONE;
        }
        // Comments and updates quote their body; events, news and polls quote their title; files,
        // app updates, unknown types and null quote nothing.
        switch (type) {
            case "comment":
                return CitedContent.BODY;
            case "update":
                return CitedContent.BODY;
            case "event":
                return CitedContent.TITLE;
            case "file":
                return CitedContent.NONE;
            case "news":
                return CitedContent.TITLE;
            case "poll":
                return CitedContent.TITLE;
            case "app_update":
                return CitedContent.NONE;
            default:
                return CitedContent.NONE;
        }
    }

    private GroupPlaceholders getGroupPlaceholders(AlertResponse.AlertType type) {
        // Approval and denial texts name only the group; every other type, including ones not
        // listed, also names the originator.
        switch (type) {
            case GROUP_INVITATION:
                return GroupPlaceholders.ORIGINATOR_GROUP;
            case GROUP_INVITATION_ACCEPTATION:
                return GroupPlaceholders.ORIGINATOR_GROUP;
            case GROUP_INVITATION_DECLINATION:
                return GroupPlaceholders.ORIGINATOR_GROUP;
            case GROUP_MEMBERSHIP_REQUEST:
                return GroupPlaceholders.ORIGINATOR_GROUP;
            case GROUP_MEMBERSHIP_APPROVAL:
                return GroupPlaceholders.GROUP;
            case GROUP_MEMBERSHIP_DENIAL:
                return GroupPlaceholders.GROUP;
            default:
                return GroupPlaceholders.ORIGINATOR_GROUP;
        }
    }

    /**
     * Selects which arguments getFormattedSpan passes to the format string and whether cited
     * content is quoted after it.
     */
    enum Placeholders {
        ONE, // %1$s
        TWO_AUTHOR, // %1$s %2$s (%2$s author name)
        TWO_APP, // %1$s %2$s (%2$s app name)
        TWO_CITATION, // %1$s %2$s (%2$s cited text)
        AUTHOR_TITLE, // %1$s author name, %2$s cited content
        ORIGINATOR_TITLE, // %1$s originator name, %2$s cited content
    }

    /**
     * Argument layouts for getOriginatorGroupSpan; ORIGINATOR and GROUP differ in whether the
     * single argument is the first originator's name or the group name.
     */
    enum GroupPlaceholders {
        ORIGINATOR, // %1$s
        GROUP, // %1$s
        ORIGINATOR_GROUP, // %1$s (originator name) %2$s (group name)
    }

    /**
     * Which part of a message getCitedContent quotes.
     */
    enum CitedContent {
        NONE,
        TITLE,
        BODY
    }
}
