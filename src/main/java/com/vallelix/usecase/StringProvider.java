/*
 * Turns string and plural resources into display text for lists, events, polls, pins, tasks,
 * notifications and snackbars. Most methods are one-call lookups that format their arguments into
 * a resource template. A few pick the template from an enum, a flag or a string key, and then
 * either throw or fall back when nothing matches. The bubble and pin methods build styled text in
 * two forms: Android Spannables with bold StyleSpans for view-based UI, and Compose
 * AnnotatedStrings whose highlighted parts are marked through HighlighterKt. The only shared state
 * is the two final fields set in the constructor, so the methods need no particular call order.
 */
package com.vallelix.usecase;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.StyleSpan;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.compose.ui.text.AnnotatedString;

import com.vallelix.extensions.DateExtensionsKt;
import com.vallelix.module.data.model.api.response.UserResponse;
import com.vallelix.module.data.model.domain.BubbleModel;
import com.vallelix.module.data.model.domain.ContactLabelModel;
import com.vallelix.module.data.model.domain.MessageModel;
import com.vallelix.module.data.model.domain.OptionType;
import com.vallelix.module.data.model.domain.RecipientModel;
import com.vallelix.module.data.model.domain.UserModel;
import com.vallelix.usecase.model.notification.NotificationSettings;
import com.vallelix.util.Logger;
import com.vallelix.util.compose.HighlighterKt;

import org.jetbrains.annotations.NotNull;

import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import nl.vallelix.libema.R;

/**
 * Resolves localized strings from the application resources.
 */
public class StringProvider {

    /**
     * The application context taken from the constructor argument; methods that call
     * context.getString resolve against its resources.
     */
    private final Context context;
    /**
     * Resources of the context passed to the constructor, not of the application context, so
     * lookups through this field follow that context's configuration; the two fields can disagree
     * when the caller's context overrides its configuration, for example its locale.
     */
    private final Resources resources;

    public StringProvider(Context context) {
        this.context = context.getApplicationContext();
        this.resources = context.getResources();
    }

    public String getLikersTitle() {
        return resources.getString(R.string.USERS_WHO_LIKED_POST);
    }

    public String getReactorsTitle() {
        return resources.getString(R.string.TITLE_REACTIONS);
    }

    public String getReadersTitle() {
        return resources.getString(R.string.READERS_TITLE);
    }

    /**
     * The count is only a format argument of a plain string, not a plural, so the wording does not
     * change with size.
     */
    public String getCompletedTaskCountTitle(int size) {
        return resources.getString(R.string.TASKS_RECIPIENTS_COMPLETED_COUNT, size);
    }

    public String getNotCompletedTaskCountTitle(int size) {
        return resources.getString(R.string.TASKS_RECIPIENTS_NOT_COMPLETED_COUNT, size);
    }

    public String getAcknowledgersTitle() {
        return resources.getString(R.string.NEWS_ITEM_USER_LIST_ACKNOWLEDGED_TITLE);
    }

    public String getTaskAssigneesTitle() {
        return resources.getString(R.string.TASKS_ASSIGNEES_TITLE);
    }

    /**
     * Joins the acknowledged label and the already formatted count as "label (count)", e.g. "12"
     * gives "<label> (12)"; String.format here uses the default locale.
     */
    public String getAcknowledgersCountTitle(String acknowledgersSize) {
        return String.format("%s (%s)", resources.getString(R.string.NEWS_ITEM_USER_LIST_ACKNOWLEDGED), acknowledgersSize);
    }

    public String getNotAcknowledgersTitle() {
        return resources.getString(R.string.NEWS_ITEM_USER_LIST_NOT_ACKNOWLEDGED);
    }

    /**
     * Same "label (count)" shape as getAcknowledgersCountTitle, built from
     * getNotAcknowledgersTitle.
     */
    public String getNotAcknowledgersCountTitle(String notAcknowledgersSize) {
        return String.format("%s (%s)", getNotAcknowledgersTitle(), notAcknowledgersSize);
    }

    public String getUnreadTitle() {
        return resources.getString(R.string.READERS_UNREAD);
    }

    /**
     * The size arrives as a String, so the template has to accept it as a string argument rather
     * than a number.
     */
    public String getReadersReadCountTitle(String size) {
        return resources.getString(R.string.READERS_READ_COUNT, size);
    }

    public String getReadersUnreadCountTitle(String size) {
        return resources.getString(R.string.READERS_UNREAD_COUNT, size);
    }

    public String getPeopleTitle() {
        return resources.getString(R.string.MENU_ITEM_PERSONS);
    }

    @NonNull
    public String getAllLabel() {
        return resources.getString(R.string.USER_SEARCH_ALL_SEGMENT);
    }

    @NonNull
    public String getEmptyMyGroupsText() {
        return resources.getString(R.string.MY_GROUPS_EMPTY_TEXT);
    }

    @NonNull
    public String getEmptyAllGroupsText() {
        return resources.getString(R.string.ALL_GROUPS_EMPTY_TEXT);
    }

    @NonNull
    public String getThisWeekHeader() {
        return resources.getString(R.string.EVENTS_THIS_WEEK_HEADER);
    }

    @NonNull
    public String getNextWeekHeader() {
        return resources.getString(R.string.EVENTS_NEXT_WEEK_HEADER);
    }

    @NonNull
    public String getLaterHeader() {
        return resources.getString(R.string.EVENTS_LATER_HEADER);
    }

    @NonNull
    public String getEarlierHeader() {
        return resources.getString(R.string.EVENTS_EARLIER_HEADER);
    }

    @NonNull
    public String getLastWeekHeader() {
        return resources.getString(R.string.EVENTS_LAST_WEEK_HEADER);
    }

    @NonNull
    public String getUpcomingEventFilter() {
        return resources.getString(R.string.EVENT_FILTER_SORT_UPCOMING);
    }

    @NonNull
    public String getPastEventsFilter() {
        return resources.getString(R.string.EVENT_FILTER_SORT_PAST);
    }

    @NonNull
    public String getAllEventFilter() {
        return resources.getString(R.string.EVENT_FILTER_PRESENCE_ALL);
    }

    @NonNull
    public String getAttendingEventFilter() {
        return resources.getString(R.string.EVENT_FILTER_PRESENCE_ATTENDING);
    }

    @NonNull
    public String getDeclinedEventFilter() {
        return resources.getString(R.string.EVENT_FILTER_PRESENCE_DECLINED);
    }

    @NonNull
    public String getMaybeEventFilter() {
        return resources.getString(R.string.EVENT_FILTER_PRESENCE_MAYBE);
    }

    @NonNull
    public String getNoResponseEventFilter() {
        return resources.getString(R.string.EVENT_FILTER_PRESENCE_NO_RESPONSE);
    }

    @NonNull
    public String getCreateByMeEventFilter() {
        return resources.getString(R.string.EVENT_FILTER_CREATED_BY_ME);
    }

    @NonNull
    public String getEventAllDayString() {
        return resources.getString(R.string.EVENT_DATE_ALLDAY);
    }

    /**
     * getQuantityString gets the count twice: the first picks the plural form for the locale, the
     * second fills the template's placeholder, e.g. 1 gives the singular wording containing "1".
     */
    public String getLikers(int likersSize) {
        return resources.getQuantityString(R.plurals.NUMBER_OF_LIKES, likersSize, likersSize);
    }

    public String getComments(int commentsSize) {
        return resources.getQuantityString(R.plurals.NUMBER_OF_COMMENTS, commentsSize, commentsSize);
    }

    public String getReadBy(int readSize, int totalSize) {
        return resources.getString(R.string.READ_BY_COUNT, readSize);
    }

    public String getAcknowledgedBy(int acknowledgedSize, int totalSize) {
        return resources.getString(R.string.ACKNOWLEDGED_COUNT, acknowledgedSize);
    }

    public String getVotes(int votesSize) {
        return resources.getQuantityString(R.plurals.NUMBER_OF_VOTES, votesSize, votesSize);
    }

    /**
     * Maps the bubble's reason to styled text for view-based UI and returns null when the bubble
     * has no reason. For the three event-change reasons, messageModelType is the value inserted
     * into the template and shown in bold. The poll reasons ignore the other arguments, and
     * NEW_COMMENT uses recipients and userEid to choose its wording.
     */
    @Nullable
    public CharSequence getBubbleString(BubbleModel bubbleModel, String messageModelType, List<UserModel> recipients, String userEid) {
        BubbleModel.Reason reason = bubbleModel.getReason();
        if (reason == null) return null;

        switch (reason) {
            case DATE_TIME_CHANGE:
                return getDateTimeBubbleString(messageModelType);
            case LOCATION_CHANGED:
                return getLocationBubbleString(messageModelType);
            case DETAILS_CHANGED:
                return getDetailsBubbleString(messageModelType);
            case POLL_ENDED:
                return new SpannableStringBuilder(resources.getString(R.string.POLL_HAS_ENDED));
            case POLL_REACTIVATED:
                return new SpannableStringBuilder(resources.getString(R.string.THIS_POLL_HAS_BEEN_REACTIVATED));
            case NEW_COMMENT:
                return getNewCommentBubbleString(recipients, userEid);
            default:
                // Reached only for a Reason constant with no case above, so adding a constant
                // without a case fails here at runtime.
                throw new IncompatibleClassChangeError();
        }
    }

    /**
     * Compose counterpart of getBubbleString: same reasons, the same null result for a missing
     * reason, but highlighted parts are marked through HighlighterKt instead of bold spans.
     */
    @Nullable
    public AnnotatedString getBubbleAnnotatedString(BubbleModel bubbleModel, String messageModelType, List<UserModel> recipients, String userEid) {
        BubbleModel.Reason reason = bubbleModel.getReason();
        if (reason == null) return null;

        switch (reason) {
            case DATE_TIME_CHANGE:
            case LOCATION_CHANGED:
            case DETAILS_CHANGED:
                int resourceId;
                // The three event-change cases share one branch, so the reason is checked again to
                // pick the template; DETAILS_CHANGED is the final else.
                if (bubbleModel.getReason() == BubbleModel.Reason.DATE_TIME_CHANGE) resourceId = R.string.BUBBLE_EVENT_MESSAGE_DATE_TIME;
                else if (bubbleModel.getReason() == BubbleModel.Reason.LOCATION_CHANGED) resourceId = R.string.BUBBLE_EVENT_MESSAGE_LOCATION;
                else resourceId = R.string.BUBBLE_EVENT_MESSAGE_DETAILS;

                return getHighlightedBubbleAnnotatedString(messageModelType, resourceId);
            case POLL_ENDED:
                // Poll messages carry no highlight, so they get empty span-style and
                // paragraph-style lists.
                return new AnnotatedString(resources.getString(R.string.POLL_HAS_ENDED), Collections.emptyList(), Collections.emptyList());
            case POLL_REACTIVATED:
                return new AnnotatedString(resources.getString(R.string.THIS_POLL_HAS_BEEN_REACTIVATED), Collections.emptyList(), Collections.emptyList());
            case NEW_COMMENT:
                return getNewCommentBubbleAnnotatedString(recipients, userEid);
            default:
                throw new IncompatibleClassChangeError();
        }
    }

    /**
     * Builds the new-comment text from where the current user stands among the recipients. Every
     * input reaches one branch, so the result is never null: user absent with one recipient names
     * that person; user absent otherwise shows the recipient count; user alone shows "you"; user
     * plus one other names both; user plus two or more shows "you" and the number of others.
     */
    private Spannable getNewCommentBubbleString(List<UserModel> recipients, String userEid) {
        Spannable spanned = null;
        int userIndex = -1;

        // Position of the current user among the recipients, -1 if absent
        for (int i = 0; i < recipients.size(); i++) {
            // Compares each recipient's eid with userEid and stops at the first match, so a user
            // listed twice counts at the first position.
            if (recipients.get(i).getEid().equals(userEid)) {
                userIndex = i;
                break;
            }
        }

        if (userIndex < 0 && recipients.size() == 1) {
            String personName = recipients.get(0).getName().getFullName();
            String message = resources.getString(R.string.ANDROID_MESSAGE_COMMENT_BUBBLE_ONLY_OTHER, personName);

            spanned = new SpannableStringBuilder(message);
            // The bold span covers the first personName.length() characters, which is the name
            // only when the template begins with it; the same holds for every span below that
            // starts at 0.
            spanned.setSpan(new StyleSpan(Typeface.BOLD), 0, personName.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        } else if (userIndex < 0) {
            // The count stands in as the bolded name, e.g. 4 recipients without the user gives
            // "4"; an empty list also lands here and gives "0".
            String personName = String.valueOf(recipients.size());
            String message = resources.getString(R.string.ANDROID_MESSAGE_COMMENT_BUBBLE_OTHERS, personName);

            spanned = new SpannableStringBuilder(message);
            spanned.setSpan(new StyleSpan(Typeface.BOLD), 0, personName.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        } else if (recipients.size() == 1) {
            String personName = resources.getString(R.string.YOU);
            String message = resources.getString(R.string.ANDROID_MESSAGE_COMMENT_BUBBLE_ONLY_YOU, personName);

            spanned = new SpannableStringBuilder(message);
            spanned.setSpan(new StyleSpan(Typeface.BOLD), 0, personName.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        } else if (recipients.size() == 2) {
            String youName = resources.getString(R.string.YOU);
            // Picks the recipient who is not the user: user at index 0 means the other is at 1,
            // user at 1 means the other is at 0.
            String personName = recipients.get(userIndex == 0 ? 1 : 0).getName().getFullName();
            String message = resources.getString(R.string.ANDROID_MESSAGE_COMMENT_BUBBLE_YOU_AND_OTHER, youName, personName);

            // The other name's position is searched in the finished message because its place
            // depends on the translation; indexOf returns its first occurrence.
            int otherNameStartIndex = message.indexOf(personName);

            spanned = new SpannableStringBuilder(message);
            spanned.setSpan(new StyleSpan(Typeface.BOLD), 0, youName.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            spanned.setSpan(new StyleSpan(Typeface.BOLD), otherNameStartIndex, otherNameStartIndex + personName.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        } else if (recipients.size() > 2) {
            String youName = resources.getString(R.string.YOU);
            // Counts the others by leaving out the user, e.g. 5 recipients including the user
            // gives "4".
            String personName = String.valueOf(recipients.size() - 1);
            String message = resources.getString(R.string.ANDROID_MESSAGE_COMMENT_BUBBLE_YOU_AND_OTHERS, youName, personName);

            // Same position lookup as the two-recipient case, here for the count string.
            int otherNameStartIndex = message.indexOf(personName);

            spanned = new SpannableStringBuilder(message);
            spanned.setSpan(new StyleSpan(Typeface.BOLD), 0, youName.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            spanned.setSpan(new StyleSpan(Typeface.BOLD), otherNameStartIndex, otherNameStartIndex + personName.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        return spanned;
    }

    /**
     * Mirrors getNewCommentBubbleString branch by branch, except that the second branch also needs
     * a non-empty list: an empty list matches no branch and yields an empty AnnotatedString rather
     * than a count of "0".
     */
    private AnnotatedString getNewCommentBubbleAnnotatedString(List<UserModel> recipients, String userEid) {
        AnnotatedString.Builder builder = new AnnotatedString.Builder();
        int userIndex = -1;

        // Position of the current user among the recipients, -1 if absent
        for (int i = 0; i < recipients.size(); i++) {
            if (recipients.get(i).getEid().equals(userEid)) {
                userIndex = i;
                break;
            }
        }

        if (userIndex < 0 && recipients.size() == 1) {
            String personName = recipients.get(0).getName().getFullName();
            String message = resources.getString(R.string.ANDROID_MESSAGE_COMMENT_BUBBLE_ONLY_OTHER, personName);
            builder.append(message);

            // Highlighting is requested by text, not by offsets, so it does not depend on where
            // the template puts the name.
            HighlighterKt.addHighlightTextStringAnnotation(builder, personName);
        } else if (userIndex < 0 && !recipients.isEmpty()) {
            String personName = String.valueOf(recipients.size());
            String message = resources.getString(R.string.ANDROID_MESSAGE_COMMENT_BUBBLE_OTHERS, personName);
            builder.append(message);

            HighlighterKt.addHighlightTextStringAnnotation(builder, personName);
        } else if (recipients.size() == 1) {
            String personName = resources.getString(R.string.YOU);
            String message = resources.getString(R.string.ANDROID_MESSAGE_COMMENT_BUBBLE_ONLY_YOU, personName);
            builder.append(message);

            HighlighterKt.addHighlightTextStringAnnotation(builder, personName);
        } else if (recipients.size() == 2) {
            String youName = resources.getString(R.string.YOU);
            String personName = recipients.get(userIndex == 0 ? 1 : 0).getName().getFullName();
            String message = resources.getString(R.string.ANDROID_MESSAGE_COMMENT_BUBBLE_YOU_AND_OTHER, youName, personName);
            builder.append(message);

            HighlighterKt.addHighlightTextStringAnnotation(builder, youName);
            HighlighterKt.addHighlightTextStringAnnotation(builder, personName);
        } else if (recipients.size() > 2) {
            String youName = resources.getString(R.string.YOU);
            String personName = String.valueOf(recipients.size() - 1);
            String message = resources.getString(R.string.ANDROID_MESSAGE_COMMENT_BUBBLE_YOU_AND_OTHERS, youName, personName);
            builder.append(message);

            HighlighterKt.addHighlightTextStringAnnotation(builder, youName);
            HighlighterKt.addHighlightTextStringAnnotation(builder, personName);
        }
        return builder.toAnnotatedString();
    }

    /**
     * getBubbleString passes its messageModelType here as the value that is inserted and bolded.
     */
    private Spannable getDateTimeBubbleString(String dateTime) {
        return getDateTimeBubbleString(dateTime, R.string.BUBBLE_EVENT_MESSAGE_DATE_TIME);
    }

    /**
     * Reuses the shared two-argument formatter with the location template; only the resource id
     * differs.
     */
    private Spannable getLocationBubbleString(String location) {
        return getDateTimeBubbleString(location, R.string.BUBBLE_EVENT_MESSAGE_LOCATION);
    }

    /**
     * Same shared formatter, with the details template.
     */
    private Spannable getDetailsBubbleString(String details) {
        return getDateTimeBubbleString(details, R.string.BUBBLE_EVENT_MESSAGE_DETAILS);
    }

    /**
     * Inserts value into the template and bolds its first value.length() characters, which matches
     * the value only when the template starts with it; INCLUSIVE_EXCLUSIVE lets text inserted at
     * the span's start join the bold run.
     */
    private Spannable getDateTimeBubbleString(String value, @StringRes int resourceId) {
        String evtMessage = resources.getString(resourceId, value);
        Spannable eventMessageSpannable = new SpannableStringBuilder(evtMessage);
        eventMessageSpannable.setSpan(new StyleSpan(Typeface.BOLD), 0, value.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return eventMessageSpannable;
    }

    /**
     * Compose variant used by getBubbleAnnotatedString: the builder starts with the formatted
     * message, and the value is handed to HighlighterKt by text.
     */
    private AnnotatedString getHighlightedBubbleAnnotatedString(String value, @StringRes int resourceId) {
        String evtMessage = resources.getString(resourceId, value);
        AnnotatedString.Builder eventMessageSpannable = new AnnotatedString.Builder(evtMessage);
        HighlighterKt.addHighlightTextStringAnnotation(eventMessageSpannable, value);
        return eventMessageSpannable.toAnnotatedString();
    }

    public String getShowLessString() {
        return resources.getString(R.string.SHOW_LESS);
    }

    public String getShowMoreString() {
        return resources.getString(R.string.SHOW_MORE);
    }

    public String getHyphenatedTitle(String title, String secondTitle) {
        return resources.getString(R.string.HYPHENATED_TERM, title, secondTitle);
    }

    public String getTimeRangeString(String start, String end) {
        return resources.getString(R.string.TIME_RANGE_LABEL, start, end);
    }

    /**
     * isInFuture selects the future or past plural set; number both picks the plural form and
     * fills the placeholder, e.g. 1 gives the singular wording.
     */
    public String getAttendeesString(int number, boolean isInFuture) {
        int resourceId = isInFuture ? R.plurals.EVENT_ATTENDEE_COUNT_FUTURE : R.plurals.EVENT_ATTENDEE_COUNT_PAST;
        return resources.getQuantityString(resourceId, number, number);
    }

    public String getInviteesString(int number) {
        return resources.getQuantityString(R.plurals.EVENT_INVITEE_COUNT, number, number);
    }

    public String getMaybesString(int number) {
        // A plain string, not a plural, so the wording does not vary with number.
        return resources.getString(R.string.MAYBES_COUNT, number);
    }

    /**
     * Maps an organization unit key to its "my ..." label. Matching is exact and case-sensitive, a
     * null key throws NullPointerException from the string switch, and any other unknown key
     * throws IllegalArgumentException that names the key.
     */
    public String getMyOrganizationLabel(String unitName) {
        switch (unitName) {
            case "region": {
                return resources.getString(R.string.ORGANIZATIONAL_GROUP_my_regions);
            }
            case "team": {
                return resources.getString(R.string.ORGANIZATIONAL_GROUP_my_teams);
            }
            case "store": {
                return resources.getString(R.string.ORGANIZATIONAL_GROUP_my_stores);
            }
            case "division": {
                return resources.getString(R.string.ORGANIZATIONAL_GROUP_my_divisions);
            }
            case "business_unit": {
                return resources.getString(R.string.ORGANIZATIONAL_GROUP_my_business_units);
            }
            case "department": {
                return resources.getString(R.string.ORGANIZATIONAL_GROUP_my_departments);
            }
            case "location": {
                return resources.getString(R.string.ORGANIZATIONAL_GROUP_my_locations);
            }
            default: {
                throw new IllegalArgumentException("Unsupported Business Unit Name: " + unitName);
            }
        }
    }

    /**
     * SHOW_NOTHING maps to the high-privacy title, SHOW_AUTHOR to medium and SHOW_ALL to low; a
     * null level throws NullPointerException at the switch.
     */
    @NonNull
    public String getPrivacyLevelLabel(NotificationSettings.PrivacyLevel privacyLevel) {
        switch (privacyLevel) {
            case SHOW_NOTHING:
                return resources.getString(R.string.PRIVACY_HIGH_TITLE);
            case SHOW_AUTHOR:
                return resources.getString(R.string.PRIVACY_MEDIUM_TITLE);
            case SHOW_ALL:
                return resources.getString(R.string.PRIVACY_LOW_TITLE);
            default:
                // Reached only for a level constant with no case above.
                throw new IllegalArgumentException("Unexpected privacy level " + privacyLevel);
        }
    }

    /**
     * Read through the application context rather than the resources field.
     */
    public String getNetworkRecipientName() {
        return context.getString(R.string.RECIPIENTPICKER_TYPE_everyone);
    }

    public String getEditedLabel() {
        return resources.getString(R.string.MESSAGE_EDITED);
    }

    /**
     * The template places the ellipsis relative to the input, so its position follows the
     * translation.
     */
    @NonNull
    public String getEllipsis(@NonNull String input) {
        return resources.getString(R.string.ELLIPSIS, input);
    }

    @NonNull
    public String getTermsAndConditionsLabel() {
        return resources.getString(R.string.SETTINGS_TERMS_CONDITIONS_TITLE);
    }

    @NonNull
    public String getFailedToLoadTermsMessage(@NonNull String termsTitle) {
        return resources.getString(R.string.ERROR_TOS_FAILED_TO_LOAD_TERMS, termsTitle);
    }

    @NonNull
    public String getFailedToAcceptTermsMessage(@NonNull String termsTitle) {
        return resources.getString(R.string.ERROR_TOS_FAILED_TO_ACCEPT_TERMS, termsTitle);
    }

    @NonNull
    public String getTermsChangedMessage(@NonNull String termsTitle) {
        // The terms-changed text comes from an error-code resource, with the terms title as its
        // argument.
        return resources.getString(R.string.ERROR_CODE_34, termsTitle);
    }

    @NonNull
    public String getPrivacyStatementLabel() {
        return resources.getString(R.string.SETTINGS_PRIVACY_STATEMENT_TITLE);
    }

    @NonNull
    public String getLegalNoticeLabel() {
        return resources.getString(R.string.SETTINGS_LEGAL_TITLE);
    }

    public String getDndMessage(boolean value) {
        if (value) return resources.getString(R.string.DO_NOT_DISTURB_MESSAGE_ON);
        return resources.getString(R.string.DO_NOT_DISTURB_MESSAGE_OFF);
    }

    /**
     * Same on/off choice as getDndMessage, with the time string inserted into either template.
     */
    public String getDndScheduledMessage(boolean value, String time) {
        if (value) return resources.getString(R.string.DO_NOT_DISTURB_MESSAGE_SCHEDULED_ON, time);
        return resources.getString(R.string.DO_NOT_DISTURB_MESSAGE_SCHEDULED_OFF, time);
    }

    /**
     * As getDndScheduledMessage, but with the templates for the following day.
     */
    public String getDndScheduledTomorrowMessage(boolean value, String time) {
        if (value) return resources.getString(R.string.DO_NOT_DISTURB_MESSAGE_SCHEDULED_TOMORROW_ON, time);
        return resources.getString(R.string.DO_NOT_DISTURB_MESSAGE_SCHEDULED_TOMORROW_OFF, time);
    }

    /**
     * Only USER gets the single-user icon text; every other type, including null, gets the group
     * one.
     */
    public String getRecipientIconText(RecipientModel.Type type) {
        if (type == RecipientModel.Type.USER) return resources.getString(R.string.fa_user);
        else return resources.getString(R.string.fa_users);
    }

    /**
     * numParticipants is a format argument of a plain string, not a plural.
     */
    public String getGroupChatTitle(String firstName, int numParticipants) {
        return resources.getString(R.string.CONVERSATION_GROUP_TITLE, firstName, numParticipants);
    }

    /**
     * Overload for exactly two participants, naming both.
     */
    public String getGroupChatTitle(String firstName, String secondName) {
        return resources.getString(R.string.CONVERSATION_GROUP_TITLE_TWO_USERS, firstName, secondName);
    }

    public String getYouString() {
        return resources.getString(R.string.YOU);
    }

    public String getMeString() {
        return context.getString(R.string.ME);
    }

    /**
     * Builds the Compose pin header. The pinner is shown as "you" when createdById equals
     * currentUserId, otherwise as authorName, which may be null. With an end time the
     * name-and-until template is used, with until beautified through DateExtensionsKt; without
     * one, only the name template. The name and the end text are then each highlighted when
     * non-null.
     */
    public AnnotatedString getPinAnnotatedString(String createdById, String currentUserId, String authorName, ZonedDateTime pinnedUntil) {
        String by;
        String until = null;

        AnnotatedString.Builder builder = new AnnotatedString.Builder();

        // A null createdById never counts as the current user, even when currentUserId is also
        // null.
        if (createdById != null && createdById.equals(currentUserId)) by = context.getString(R.string.YOU);
        else by = authorName;

        if (pinnedUntil != null) {
            until = DateExtensionsKt.beautify(pinnedUntil.toInstant(), context);
            builder.append(context.getString(R.string.PINNED_BY_NAME_UNTIL, by, until));
        } else {
            builder.append(context.getString(R.string.PINNED_BY_NAME, by));
        }

        // by is null only when someone else pinned and authorName is null; the check keeps null
        // away from the highlighter.
        if (by != null) {
            HighlighterKt.addHighlightTextStringAnnotation(builder, by);
        }

        if (until != null) {
            HighlighterKt.addHighlightTextStringAnnotation(builder, until);
        }

        return builder.toAnnotatedString();
    }

    /**
     * For the current user the header is a plain String chosen by type, with no name in it; for
     * anyone else it is a Spannable with the author name in bold. POLL and NEWS have their own
     * templates, and every other type uses the message one.
     */
    public CharSequence getPinString(String createdById, String currentUserId, String authorName, MessageModel.Type type) {
        if (createdById != null && createdById.equals(currentUserId)) {
            switch (type) {
                case POLL:
                    return resources.getString(R.string.POLL_PIN_HEADER_YOU);
                case NEWS:
                    return resources.getString(R.string.NEWS_PIN_HEADER_YOU);
                default:
                    return resources.getString(R.string.MESSAGE_PIN_HEADER_YOU);
            }
        } else {
            return getPinStringWithName(authorName, type);
        }
    }

    private Spannable getPinStringWithName(String name, MessageModel.Type messageModelType) {
        String header;
        switch (messageModelType) {
            case POLL:
                header = resources.getString(R.string.POLL_PIN_HEADER_OTHER, name);
                break;
            case NEWS:
                header = resources.getString(R.string.NEWS_PIN_HEADER_OTHER, name);
                break;
            default:
                header = resources.getString(R.string.MESSAGE_PIN_HEADER_OTHER, name);
                break;
        }
        Spannable spannable = new SpannableStringBuilder(header);
        // Bolds the first name.length() characters, assuming the template begins with the name; a
        // null name gives a zero-length span at 0.
        spannable.setSpan(new StyleSpan(Typeface.BOLD), 0, name != null ? name.length() : 0, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return spannable;
    }

    /**
     * Without an end time the plain pinned text is returned. With one, until is read in the system
     * default zone, beautified and put into the until template. In both cases
     * getMessagePinnedStringId gives NEWS its own template.
     */
    public String getPinSuccess(LocalDateTime until, MessageModel.Type messageModelType) {
        int resId;
        if (until == null) {
            resId = getMessagePinnedStringId(messageModelType, R.string.NEWS_PIN_PINNED, R.string.MESSAGE_PIN_PINNED);
            return resources.getString(resId);
        } else {
            String pinnedUntil = DateExtensionsKt.beautify(until.atZone(ZoneId.systemDefault()).toInstant(), context);
            resId = getMessagePinnedStringId(messageModelType, R.string.NEWS_PIN_UPDATE_PINNED_UNTIL, R.string.MESSAGE_PIN_UPDATE_PINNED_UNTIL);
            return resources.getString(resId, pinnedUntil);
        }
    }

    public String getPinFail() {
        return resources.getString(R.string.MESSAGE_PIN_FAIL);
    }

    public String getUnpinSuccess() {
        return resources.getString(R.string.MESSAGE_PIN_UNPINNED);
    }

    public String getUnpinFail() {
        return resources.getString(R.string.MESSAGE_UNPIN_FAIL);
    }

    public String getPollAddAnswersHint() {
        return resources.getString(R.string.POLL_ADD_OPTION_PLACEHOLDER);
    }

    /**
     * pos is inserted as given, so the caller decides whether numbering starts at 0 or 1.
     */
    public String getPollAnswersHint(int pos) {
        return resources.getString(R.string.POLL_OPTION_PLACEHOLDER, pos);
    }

    /**
     * Concatenates without locale formatting, e.g. 42 gives "42%"; values below 0 or above 100
     * pass through unchanged.
     */
    public String getPercentOf(int votesPercentage) {
        return votesPercentage + "%";
    }

    /**
     * Compares type with the string form of each MessageModel.Type. A null type throws
     * NullPointerException, and any type other than poll, news or event gets the generic update
     * text.
     */
    @NotNull
    public String getLockMessage(String type) {
        if (type.equals(MessageModel.Type.POLL.getType())) {
            return resources.getString(R.string.POLL_LOCKED);
        } else if (type.equals(MessageModel.Type.NEWS.getType())) {
            return resources.getString(R.string.NEWS_LOCKED);
        } else if (type.equals(MessageModel.Type.EVENT.getType())) {
            return resources.getString(R.string.EVENT_LOCKED);
        } else {
            return resources.getString(R.string.UPDATE_LOCKED);
        }
    }

    /**
     * canVote is checked first, so it wins even when the user has voted or the poll has ended;
     * canVote false with isEnded true gives the results text, and all false gives the show-poll
     * text.
     */
    public CharSequence getPollButtonText(boolean canVote, boolean userHasVoted, boolean isEnded) {
        if (canVote) {
            return resources.getString(R.string.VOTE_NOW);
        } else if (userHasVoted || isEnded) {
            return resources.getString(R.string.SHOW_RESULTS);
        } else {
            return resources.getString(R.string.SHOW_POLL);
        }
    }

    /**
     * The news, poll and event keys return composeTitle unchanged. Other keys show the owner's
     * full name in the owner template, or the generic edit title when owner is null. A null type
     * throws NullPointerException from the string switch.
     */
    public String getComposeCommentTitle(String type, String composeTitle, UserResponse owner) {
        switch (type) {
            case "news":
            case "poll":
            case "event":
                return composeTitle;
            default:
                return owner != null
                        ? context.getString(R.string.UPDATE_OWNER, owner.getFullName())
                        : context.getString(R.string.MESSAGE_COMMENT_EDIT_TITLE);
        }
    }

    /**
     * true selects the reply-not-available text and false the comment-not-available text.
     */
    public String getCommentDeletedBody(boolean isComment) {
        return isComment
                ? context.getString(R.string.REPLY_NOT_AVAILABLE)
                : context.getString(R.string.COMMENT_NOT_AVAILABLE);
    }

    public String getFileDownloadStartedMessage() {
        return context.getString(R.string.DOWNLOAD_STARTED);
    }

    /**
     * Only NEWS returns newsResId; every other type, POLL included, gets defaultResId, and a null
     * type throws NullPointerException at the switch.
     */
    private int getMessagePinnedStringId(MessageModel.Type type, int newsResId, int defaultResId) {
        switch (type) {
            case NEWS:
                return newsResId;
            default:
                return defaultResId;
        }
    }

    /**
     * Wraps name with the YOU_BRACES template; getSharedCompletedByLabel searches its message for
     * this exact result.
     */
    public String getTaskUserYouLabel(String name) {
        return context.getString(R.string.YOU_BRACES, name);
    }

    public String getTaskRecipientGroupLabel(String groupName) {
        return context.getString(R.string.TASKS_RECIPIENT_GROUP_SHORT, groupName);
    }

    /**
     * usesGroups switches between the group wording and the person wording; both take the
     * completed and overall counts in that order, e.g. 3 and 10.
     */
    public String getTaskCompletedByMultipleLabel(int completedCount, int overallCount, boolean usesGroups) {
        return usesGroups
                ? context.getString(R.string.TASKS_COMPLETED_BY_MULTIPLE_GROUPS, completedCount, overallCount)
                : context.getString(R.string.TASKS_COMPLETED_BY_MULTIPLE, completedCount, overallCount);
    }

    /**
     * A call with only an id binds to this overload, because Java prefers a fixed-arity match over
     * the varargs one below.
     */
    public String getStringById(@StringRes int stringId) {
        return resources.getString(stringId);
    }

    /**
     * The args array is passed on as the template's format arguments.
     */
    public String getStringById(@StringRes int stringId, Object... args) {
        return resources.getString(stringId, args);
    }

    /**
     * Returns null when either name is null or empty. For the current user, toWhom is first
     * wrapped by getTaskUserYouLabel and the wrapped text is bolded; otherwise toWhom itself is
     * bolded. The span starts at the first occurrence found by indexOf, and EXCLUSIVE_EXCLUSIVE
     * keeps text inserted at either edge out of the bold run.
     */
    public Spannable getSharedCompletedByLabel(boolean isCurrentUser, String toWhom, String byWhom) {
        if (toWhom == null || toWhom.isEmpty() || byWhom == null || byWhom.isEmpty()) return null;

        String message;

        if (isCurrentUser) {
            String youName = getTaskUserYouLabel(toWhom);
            message = context.getString(R.string.TASKS_COMPLETED_BY, youName, byWhom);

            int youNameStartIndex = message.indexOf(youName);

            Spannable spannable = new SpannableStringBuilder(message);
            spannable.setSpan(new StyleSpan(Typeface.BOLD), youNameStartIndex, youNameStartIndex + youName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            return spannable;
        } else {
            message = context.getString(R.string.TASKS_COMPLETED_BY, toWhom, byWhom);

            int otherNameStartIndex = message.indexOf(toWhom);

            Spannable spannable = new SpannableStringBuilder(message);
            spannable.setSpan(new StyleSpan(Typeface.BOLD), otherNameStartIndex, otherNameStartIndex + toWhom.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            return spannable;
        }
    }

    /**
     * A null or empty group name gives null instead of a label, so callers have to handle null.
     */
    public String getSplitTaskAssigneeLabel(String taskAssigneeGroupName) {
        if (taskAssigneeGroupName == null || taskAssigneeGroupName.isEmpty()) return null;
        return context.getString(R.string.TASKS_RECIPIENT_GROUP, taskAssigneeGroupName);
    }

    /**
     * Same null-for-blank rule as getSplitTaskAssigneeLabel, with the single-recipient template.
     */
    public String getSharedTaskAssigneeLabel(String taskAssigneeName) {
        if (taskAssigneeName == null || taskAssigneeName.isEmpty()) return null;
        return context.getString(R.string.TASKS_RECIPIENT, taskAssigneeName);
    }

    /**
     * For the current user the name is ignored, and the localized "you" is lowercased with the
     * default locale before it goes into the template; otherwise a null or empty name gives null.
     */
    public String getIndividualTaskAssigneeLabel(boolean isCurrentUser, String taskAssigneeName) {
        if (isCurrentUser) return context.getString(R.string.TASKS_RECIPIENT, context.getString(R.string.YOU).toLowerCase(Locale.getDefault()));
        else if (taskAssigneeName == null || taskAssigneeName.isEmpty()) return null;
        else return context.getString(R.string.TASKS_RECIPIENT, taskAssigneeName);
    }

    public String getCreatedByLabel(String created) {
        return context.getString(R.string.EVENT_CREATED_BY, created);
    }

    public String getCreatedByMeLabel() {
        return context.getString(R.string.TASKS_CREATED_ME);
    }

    public String getTaskCompletedByNobodyLabel() {
        return context.getString(R.string.TASKS_COMPLETED_BY_NOBODY);
    }

    public String getTaskCompletedByEverybodyLabel() {
        return context.getString(R.string.TASKS_COMPLETED_BY_EVERYBODY);
    }

    public String getMessageReportedString() {
        return context.getString(R.string.REPORT_INAPPROPRIATE_MESSAGE_SUCCESS);
    }

    public String getUserReportedString() {
        return context.getString(R.string.REPORT_USER_SUCCESS);
    }

    public String getMessageBlockedString() {
        return context.getString(R.string.BLOCK_MESSAGE_SUCCESS);
    }

    public String getUserBlockedString() {
        return context.getString(R.string.BLOCK_USER_SUCCESS);
    }

    public String getAllPeopleTitle() {
        return context.getString(R.string.ALL_PEOPLE);
    }

    public String getAllPeopleDescription() {
        return context.getString(R.string.ALL_PEOPLE_SUBTITLE);
    }

    public String getDuplicateMessageDescription() {
        return context.getString(R.string.NEWS_DUPLICATE_FORMAT);
    }

    public String getAdministratorString() {
        return context.getString(R.string.ADMINISTRATOR);
    }

    public String getMemberString() {
        return context.getString(R.string.MEMBER);
    }

    /**
     * Uses the application context's resources, unlike the plural helpers that read the resources
     * field.
     */
    public String getNumberOfUsersString(int count) {
        return context.getResources().getQuantityString(R.plurals.NUMBER_OF_USERS, count, count);
    }

    /**
     * Maps a completed option action to its snackbar text. Both report types share one thanks
     * message, and the block types reuse their dedicated getters. Any other type is logged as a
     * warning and yields an empty string instead of an exception; a null type throws
     * NullPointerException at the switch.
     */
    public String getSnackbarStringForOptionType(OptionType type) {
        switch (type) {
            case LOCK:
                return context.getString(R.string.POST_LOCKED);
            case UNLOCK:
                return context.getString(R.string.POST_UNLOCKED);
            case REACTABLE:
                return context.getString(R.string.REACTIONS_ENABLED);
            case NOT_REACTABLE:
                return context.getString(R.string.REACTIONS_DISABLED);
            case COMMENTABLE:
                return context.getString(R.string.COMMENTS_ENABLED);
            case NOT_COMMENTABLE:
                return context.getString(R.string.COMMENTS_DISABLED);
            case NOTIFICATIONS_ON:
                return context.getString(R.string.NOTIFICATIONS_TURNED_ON);
            case NOTIFICATIONS_OFF:
                return context.getString(R.string.NOTIFICATIONS_TURNED_OFF);
            case REPORT_MESSAGE:
            case REPORT_USER:
                return context.getString(R.string.THANKS_FOR_REPORTING);
            case DELETE:
                return context.getString(R.string.POST_DELETED);
            case BLOCK_MESSAGE:
                return getMessageBlockedString();
            case BLOCK_USER:
                return getUserBlockedString();
            case UN_VOTE:
                return context.getString(R.string.VOTE_RETRACTED);
            case END_POLL:
                return context.getString(R.string.POLL_ENDED);
            case REACTIVATE_POLL:
                return context.getString(R.string.POLL_REACTIVATED);
            default:
                Logger.reportWarning("Unhandled snackbar text for option type: " + type);
                return "";
        }
    }

    public String getGroupMembersAddedString() {
        return context.getString(R.string.MEMBERS_ADDED_SUCCESSFULLY);
    }

    /**
     * Each listed label maps to its profile text. A constant without a case leaves the switch and
     * reaches the throw below, and null throws NullPointerException.
     */
    public String getContactLabel(ContactLabelModel contactLabelModel) {
        switch (contactLabelModel) {
            case WORK:
                return context.getString(R.string.PROFILE_EDIT_LABEL_WORK);
            case HOME:
                return context.getString(R.string.PROFILE_EDIT_LABEL_HOME);
            case PRIVATE:
                return context.getString(R.string.PROFILE_EDIT_LABEL_PRIVATE);
            case INTERNAL:
                return context.getString(R.string.PROFILE_EDIT_LABEL_INTERNAL);
        }
        throw new IncompatibleClassChangeError();
    }

    /**
     * Same two-argument plural pattern as getLikers, here for years; getMonths below uses the
     * month plural.
     */
    public String getYears(int count) {
        return resources.getQuantityString(R.plurals.NUMBER_OF_YEARS, count, count);
    }

    public String getMonths(int count) {
        return resources.getQuantityString(R.plurals.NUMBER_OF_MONTHS, count, count);
    }

    /**
     * Member-count text for group search cells, where members both chooses the plural form and
     * fills it.
     */
    public String getMembers(int members) {
        return resources.getQuantityString(R.plurals.GROUP_SEARCH_CELL_SUBTITLE_TEXT, members, members);
    }
}
