/*
 * Fills a string map with the embed, properties and limit entries that a message detail request
 * needs, choosing the set by MessageEmbedFlag. The constants are comma-joined field lists reused
 * across flags, so editing one changes every case that uses it. getEmbed starts from an empty
 * HashMap, while setEmbed adds to a caller's map and reports a flag-dependent boolean. The limit
 * argument is read only for EVENT.
 */
package com.vallelix.storage.repository.message;

import java.util.HashMap;
import java.util.Map;

public class MessageDetailEmbedProvider {

    /**
     * Full person field list; USER_SHORT below is the same list without jobTitle and EID.
     */
    private static final String USER = "avatarThumbnailUrl,external,fullName,pronouns,headerBackgroundUrl,deleted,userState,jobTitle,EID";
    private static final String USER_SHORT = "avatarThumbnailUrl,external,fullName,pronouns,headerBackgroundUrl,deleted,userState";
    /**
     * Only the three fields put under properties[originalAuthor] for NEWS.
     */
    private static final String ORIGINAL_AUTHOR = "EID,fullName,userState";
    /**
     * Shared by recipient and recipients in EVENT and NEWS.
     */
    private static final String RECIPIENTS = "groupType,name,fullName,_user";
    private static final String APP = "name,localName,icon,iconThumbnailUrl";
    private static final String ATTACHMENT = "messageType,file";
    /**
     * ATTACHMENT plus numVideoViews, used wherever videos or parent.videos are given properties.
     */
    private static final String VIDEOS_ATTACHMENT = "messageType,file,numVideoViews";
    /**
     * Built by compile-time concatenation, where each piece ends in a comma except the last, so
     * removing or adding the last entry means moving that comma. Used as properties[self] and
     * properties[parent] only under FULL_MESSAGE_FULL_PARENT.
     */
    private static final String FULL_MESSAGE =
            "attachments," +
                    "body," +
                    "bubble," +
                    "commentable," +
                    "created," +
                    "deletedBy," +
                    "EID," +
                    "file," +
                    "files," +
                    "images," +
                    "locked," +
                    "mentions," +
                    "messageType," +
                    "numAttachments," +
                    "numComments," +
                    "numFiles," +
                    "numImages," +
                    "numLikes," +
                    "numVideos," +
                    "status," +
                    "videos," +
                    "_user," +
                    "embed," +
                    "embeds";
    private static final String USER_PINNER = "fullName,EID";

    /**
     * Returns a new map on each call and drops setEmbed's boolean; a null embedFlag throws
     * NullPointerException from the switch.
     */
    public Map<String, String> getEmbed(int limit, MessageRepository.MessageEmbedFlag embedFlag) {
        Map<String, String> embedFields = new HashMap<>();
        setEmbed(embedFields, limit, embedFlag);

        return embedFields;
    }

    /**
     * Writes into the given map with put, so keys this flag sets replace earlier values, while
     * other keys already present stay. Returns false only for CONCISE_MESSAGE and
     * CONCISE_MESSAGE_CONCISE_PARENT, and true for every other value.
     */
    public boolean setEmbed(Map<String, String> embed, int limit, MessageRepository.MessageEmbedFlag embedFlag) {
        switch (embedFlag) {
            // Requests only the message's own identifier and type, and puts no embed key.
            case CONCISE_MESSAGE: {
                embed.put("properties[self]", "EID,messageType");

                return false;
            }
            // Embedded parent paths carry a parent. prefix both in the embed list and in the
            // properties and limit keys, for example properties[parent.author].
            case FULL_MESSAGE_FULL_PARENT: {
                embed.put("embed", "app," +
                        "author," +
                        "files," +
                        "images," +
                        "attachments," +
                        "recentCommenters," +
                        "recipient," +
                        "recipients," +
                        "videos," +
                        "parent," +
                        "parent.app," +
                        "parent.author," +
                        "parent.files," +
                        "parent.images," +
                        "parent.recentCommenters," +
                        "parent.recipient," +
                        "parent.recipients," +
                        "parent.videos," +
                        "title," +
                        "translations," +
                        "language");

                embed.put("properties[self]", FULL_MESSAGE);
                embed.put("properties[parent]", FULL_MESSAGE);

                embed.put("properties[app]", APP);
                embed.put("properties[author]", USER);

                embed.put("properties[files]", ATTACHMENT);
                embed.put("properties[attachments]", ATTACHMENT);
                embed.put("properties[images]", ATTACHMENT);
                embed.put("properties[recentCommenters]", USER);
                embed.put("properties[videos]", VIDEOS_ATTACHMENT);
                // Recent commenters are capped at 3 here and for the parent, as in every flag that
                // embeds them.
                embed.put("limit[recentCommenters]", "3");

                embed.put("properties[parent.app]", APP);
                embed.put("properties[parent.author]", USER);
                embed.put("properties[parent.files]", ATTACHMENT);
                embed.put("properties[parent.images]", ATTACHMENT);
                embed.put("properties[parent.recentCommenters]", USER);
                embed.put("properties[parent.videos]", VIDEOS_ATTACHMENT);
                embed.put("limit[parent.recentCommenters]", "3");

                return true;
            }
            // Embeds pinner with the USER_PINNER fields; no properties[self] entry is put for this
            // flag.
            case FULL_MESSAGE: {
                embed.put("embed", "app," +
                        "author," +
                        "files," +
                        "images," +
                        "attachments," +
                        "recentCommenters," +
                        "recipient," +
                        "recipients," +
                        "videos," +
                        "pinner," +
                        "translations," +
                        "language");
                embed.put("properties[app]", APP);
                embed.put("properties[author]", USER);
                embed.put("properties[images]", ATTACHMENT);
                embed.put("properties[attachments]", ATTACHMENT);
                embed.put("properties[files]", ATTACHMENT);
                embed.put("properties[videos]", VIDEOS_ATTACHMENT);
                embed.put("properties[recentCommenters]", USER);
                embed.put("properties[pinner]", USER_PINNER);
                embed.put("limit[recentCommenters]", "3");
                // Images, attachments and files are each capped at 100 items.
                embed.put("limit[images]", "100");
                embed.put("limit[attachments]", "100");
                embed.put("limit[files]", "100");

                return true;
            }
            // Embeds the parent but asks for only EID and messageType on both the message and its
            // parent.
            case CONCISE_MESSAGE_CONCISE_PARENT: {
                embed.put("embed", "parent");
                embed.put("properties[self]", "EID,messageType");
                embed.put("properties[parent]", "EID,messageType");

                return false;
            }
            // The only case that reads limit; likers are capped at 2 and attachments at 100.
            case EVENT: {
                embed.put("embed", "attachments," +
                        "author," +
                        "likers," +
                        "recipient," +
                        "recipients," +
                        "recentCommenters," +
                        "rsvpSortedAudience," +
                        "translations," +
                        "language");
                // The int is turned into text unchanged, so limit 25 yields "25" and 0 yields "0";
                // no range check is done here.
                embed.put("limit[rsvpSortedAudience]", String.valueOf(limit));
                embed.put("limit[likers]", "2");
                embed.put("properties[attachments]", ATTACHMENT);
                embed.put("properties[rsvpSortedAudience]", USER_SHORT);
                embed.put("limit[recentCommenters]", "3");
                embed.put("properties[recentCommenters]", USER);
                embed.put("properties[author]", USER);
                embed.put("properties[likers]", USER);
                embed.put("properties[recipients]", RECIPIENTS);
                embed.put("properties[recipient]", RECIPIENTS);
                embed.put("limit[attachments]", "100");

                return true;
            }
            // Like EVENT, but adds originalAuthor, videos and pinner, drops rsvpSortedAudience,
            // and gives author and likers the shorter USER_SHORT fields.
            case NEWS: {
                embed.put("embed", "attachments," +
                        "author," +
                        "originalAuthor," +
                        "likers," +
                        "recentCommenters," +
                        "recipient," +
                        "recipients," +
                        "videos," +
                        "pinner," +
                        "translations," +
                        "language");
                embed.put("limit[likers]", "2");
                embed.put("properties[attachments]", ATTACHMENT);
                embed.put("properties[author]", USER_SHORT);
                embed.put("properties[originalAuthor]", ORIGINAL_AUTHOR);
                embed.put("limit[recentCommenters]", "3");
                embed.put("properties[recentCommenters]", USER);
                embed.put("properties[likers]", USER_SHORT);
                embed.put("properties[recipients]", RECIPIENTS);
                embed.put("properties[recipient]", RECIPIENTS);
                embed.put("properties[videos]", VIDEOS_ATTACHMENT);
                embed.put("properties[pinner]", USER_PINNER);
                embed.put("limit[attachments]", "100");

                return true;
            }
            // Each of the six current MessageEmbedFlag values has its own case, so this branch
            // runs only for a value added later, leaving the map unchanged and returning true.
            default:
                return true;
        }
    }
}
