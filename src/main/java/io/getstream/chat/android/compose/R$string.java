/*
 * Names integer string resource ids as public static final constants on an abstract class that is
 * never instantiated. Names fall under two prefixes, stream_compose_ and then stream_ui_, each in
 * alphabetical order with values rising in the same order. Ids skip numbers throughout, so the
 * next name is not always one higher. The plain int type gives no check that a string id is passed
 * where a string id is expected.
 */
package io.getstream.chat.android.compose;

/**
 * Fields are compile-time constants, so readers hold their own copy of each number. Renumbering
 * here reaches only code built again against this class.
 */
public abstract class R$string {
    public static final int stream_compose_add_answer = 2132021032;
    public static final int stream_compose_also_sent_to_channel = 2132021033;
    /**
     * attachments at 2132021035 follows also_sent_to_channel at 2132021033, leaving 2132021034
     * without a name. This is the first of many such gaps.
     */
    public static final int stream_compose_attachments = 2132021035;
    public static final int stream_compose_audio_recording_preview = 2132021036;
    public static final int stream_compose_block_user = 2132021037;
    public static final int stream_compose_cancel = 2132021038;
    public static final int stream_compose_cannot_send_messages_label = 2132021039;
    public static final int stream_compose_capture_option = 2132021040;
    /**
     * The five cd_ names take consecutive ids from 2132021041 to 2132021045. That run is a fact of
     * this list, not a rule callers can rely on.
     */
    public static final int stream_compose_cd_channel_item = 2132021041;
    public static final int stream_compose_cd_message_input = 2132021042;
    public static final int stream_compose_cd_message_item = 2132021043;
    public static final int stream_compose_cd_play_button = 2132021044;
    public static final int stream_compose_cd_record_audio_message = 2132021045;
    /**
     * The channel_list_ names cover a draft label, empty states for channels and for search
     * results, the new-chat header and a you label. Each is a separate id.
     */
    public static final int stream_compose_channel_list_draft = 2132021046;
    public static final int stream_compose_channel_list_empty_channels = 2132021047;
    public static final int stream_compose_channel_list_empty_search_results = 2132021048;
    public static final int stream_compose_channel_list_header_new_chat = 2132021049;
    public static final int stream_compose_channel_list_you = 2132021050;
    public static final int stream_compose_confirm = 2132021051;
    /**
     * copy_message at 2132021052 sits between confirm and delete_message. Action labels and dialog
     * texts share one alphabetical sequence rather than forming separate groups.
     */
    public static final int stream_compose_copy_message = 2132021052;
    /**
     * delete_message has _text and _title partners declared right after it, as flag_message does
     * further down. All three are independent ids for one action.
     */
    public static final int stream_compose_delete_message = 2132021053;
    public static final int stream_compose_delete_message_text = 2132021054;
    public static final int stream_compose_delete_message_title = 2132021055;
    public static final int stream_compose_disconnected = 2132021056;
    public static final int stream_compose_dismiss = 2132021057;
    public static final int stream_compose_download = 2132021058;
    public static final int stream_compose_edit_answer = 2132021059;
    public static final int stream_compose_edit_message = 2132021060;
    public static final int stream_compose_files_option = 2132021061;
    public static final int stream_compose_flag_message = 2132021062;
    public static final int stream_compose_flag_message_text = 2132021063;
    public static final int stream_compose_flag_message_title = 2132021064;
    /**
     * grant_permission is 2132021066, after flag_message_title at 2132021064, so one value between
     * them is unnamed.
     */
    public static final int stream_compose_grant_permission = 2132021066;
    public static final int stream_compose_image_options = 2132021067;
    public static final int stream_compose_image_order = 2132021068;
    /**
     * The image_preview_ names skip values between cancel_sharing, photos and share, which are
     * 2132021069, 2132021071 and 2132021074.
     */
    public static final int stream_compose_image_preview_cancel_sharing = 2132021069;
    public static final int stream_compose_image_preview_photos = 2132021071;
    public static final int stream_compose_image_preview_share = 2132021074;
    public static final int stream_compose_images_option = 2132021076;
    public static final int stream_compose_in = 2132021077;
    public static final int stream_compose_mark_as_unread = 2132021078;
    /**
     * The media_gallery_preview_ names run from could_not_share_attachment through show_in_chat.
     * Two share_large_file_prompt_ names follow, split into message and title as separate ids.
     */
    public static final int stream_compose_media_gallery_preview_could_not_share_attachment = 2132021079;
    public static final int stream_compose_media_gallery_preview_delete = 2132021080;
    public static final int stream_compose_media_gallery_preview_preparing = 2132021083;
    public static final int stream_compose_media_gallery_preview_reply = 2132021084;
    public static final int stream_compose_media_gallery_preview_save_image = 2132021085;
    public static final int stream_compose_media_gallery_preview_show_in_chat = 2132021087;
    public static final int stream_compose_media_gallery_share_large_file_prompt_message = 2132021088;
    public static final int stream_compose_media_gallery_share_large_file_prompt_title = 2132021089;
    public static final int stream_compose_member_count_online = 2132021090;
    /**
     * The message_composer_ names hold a command template, four error_ texts (attachment count,
     * file size, message length and links) and recording hints. Values 2132021091 to 2132021100
     * are unbroken.
     */
    public static final int stream_compose_message_composer_command_template = 2132021091;
    public static final int stream_compose_message_composer_error_attachment_count = 2132021092;
    public static final int stream_compose_message_composer_error_file_size = 2132021093;
    public static final int stream_compose_message_composer_error_message_length = 2132021094;
    public static final int stream_compose_message_composer_error_sending_links_not_allowed = 2132021095;
    public static final int stream_compose_message_composer_file_not_supported = 2132021096;
    public static final int stream_compose_message_composer_hold_to_record = 2132021097;
    public static final int stream_compose_message_composer_instant_commands = 2132021098;
    public static final int stream_compose_message_composer_show_in_channel = 2132021099;
    public static final int stream_compose_message_composer_slide_to_cancel = 2132021100;
    public static final int stream_compose_message_deleted = 2132021101;
    public static final int stream_compose_message_label = 2132021102;
    /**
     * The message_list_ names from empty_messages to you include the giphy cancel, send, shuffle
     * and title labels and the show_original and show_translation pair. translated, at 2132021114,
     * skips two values after show_translation at 2132021111.
     */
    public static final int stream_compose_message_list_empty_messages = 2132021103;
    public static final int stream_compose_message_list_error_cannot_open_link = 2132021104;
    public static final int stream_compose_message_list_footnote_edited = 2132021105;
    public static final int stream_compose_message_list_giphy_cancel = 2132021106;
    public static final int stream_compose_message_list_giphy_send = 2132021107;
    public static final int stream_compose_message_list_giphy_shuffle = 2132021108;
    public static final int stream_compose_message_list_giphy_title = 2132021109;
    public static final int stream_compose_message_list_show_original = 2132021110;
    public static final int stream_compose_message_list_show_translation = 2132021111;
    public static final int stream_compose_message_list_translated = 2132021114;
    public static final int stream_compose_message_list_unread_separator = 2132021115;
    public static final int stream_compose_message_list_unsupported_attachment = 2132021116;
    public static final int stream_compose_message_list_you = 2132021117;
    /**
     * message_moderated follows message_list_you. The message_ names outside the message_list_
     * prefix interleave with it in alphabetical order.
     */
    public static final int stream_compose_message_moderated = 2132021118;
    public static final int stream_compose_message_preview_sender = 2132021119;
    /**
     * ok is 2132021122, after message_preview_sender at 2132021119, a jump of three. pin_message
     * then skips one value past only_visible_to_you.
     */
    public static final int stream_compose_ok = 2132021122;
    public static final int stream_compose_only_visible_to_you = 2132021123;
    public static final int stream_compose_pin_message = 2132021125;
    public static final int stream_compose_pinned_message_list_empty_description = 2132021126;
    public static final int stream_compose_pinned_message_list_empty_title = 2132021127;
    public static final int stream_compose_pinned_message_list_results_error = 2132021128;
    public static final int stream_compose_pinned_to_channel_by = 2132021129;
    /**
     * The poll_ names are alphabetical, so the poll_option_ entries for the discard dialog,
     * errors, hints and switches sit between poll_option and poll_options rather than being
     * grouped by screen.
     */
    public static final int stream_compose_poll_answers = 2132021130;
    public static final int stream_compose_poll_closed_preview = 2132021131;
    public static final int stream_compose_poll_created_preview = 2132021132;
    public static final int stream_compose_poll_end_vote = 2132021133;
    public static final int stream_compose_poll_option = 2132021134;
    public static final int stream_compose_poll_option_description = 2132021135;
    /**
     * The four discard_dialog_ names, cancel, confirm, description and title, take 2132021136 to
     * 2132021139 and supply separate texts for one dialog.
     */
    public static final int stream_compose_poll_option_discard_dialog_cancel = 2132021136;
    public static final int stream_compose_poll_option_discard_dialog_confirm = 2132021137;
    public static final int stream_compose_poll_option_discard_dialog_description = 2132021138;
    public static final int stream_compose_poll_option_discard_dialog_title = 2132021139;
    public static final int stream_compose_poll_option_error_duplicated = 2132021140;
    public static final int stream_compose_poll_option_hint = 2132021141;
    public static final int stream_compose_poll_option_max_number_of_answers_hint = 2132021142;
    public static final int stream_compose_poll_option_results_error = 2132021143;
    /**
     * Four switch_ names cover add_comment, anonymous_poll, multiple_answers and suggest_option,
     * with one id each from 2132021144 to 2132021147.
     */
    public static final int stream_compose_poll_option_switch_add_comment = 2132021144;
    public static final int stream_compose_poll_option_switch_anonymous_poll = 2132021145;
    public static final int stream_compose_poll_option_switch_multiple_answers = 2132021146;
    public static final int stream_compose_poll_option_switch_suggest_option = 2132021147;
    public static final int stream_compose_poll_option_title = 2132021148;
    public static final int stream_compose_poll_options = 2132021149;
    public static final int stream_compose_poll_questions_description = 2132021150;
    public static final int stream_compose_poll_questions_title = 2132021151;
    public static final int stream_compose_poll_results = 2132021152;
    public static final int stream_compose_poll_show_all_votes = 2132021153;
    public static final int stream_compose_poll_suggest_option = 2132021154;
    public static final int stream_compose_poll_title = 2132021155;
    public static final int stream_compose_poll_view_result = 2132021156;
    public static final int stream_compose_poll_vote_counts = 2132021157;
    /**
     * The quoted_message_ tags for file, giphy and image are consecutive, and quoted_message_poll
     * follows without the _tag suffix.
     */
    public static final int stream_compose_quoted_message_file_tag = 2132021158;
    public static final int stream_compose_quoted_message_giphy_tag = 2132021159;
    public static final int stream_compose_quoted_message_image_tag = 2132021160;
    public static final int stream_compose_quoted_message_poll = 2132021161;
    public static final int stream_compose_recent_files = 2132021162;
    public static final int stream_compose_record_audio_message = 2132021163;
    /**
     * remaining_media_attachments_count is 2132021165, after record_audio_message at 2132021163,
     * leaving one unnamed value.
     */
    public static final int stream_compose_remaining_media_attachments_count = 2132021165;
    public static final int stream_compose_replied_to = 2132021166;
    public static final int stream_compose_replied_to_thread = 2132021167;
    public static final int stream_compose_reply = 2132021168;
    public static final int stream_compose_reply_to_message = 2132021169;
    public static final int stream_compose_resend_message = 2132021170;
    public static final int stream_compose_scroll_to_bottom = 2132021171;
    public static final int stream_compose_search_input_cancel = 2132021172;
    public static final int stream_compose_search_input_hint = 2132021173;
    /**
     * The selected_channel_menu_ names skip 2132021176, 2132021177, 2132021180 and 2132021181. As
     * a result, archive, delete, dismiss, leave, mute, pin, unarchive, unmute, unpin and view_info
     * are not evenly spaced.
     */
    public static final int stream_compose_selected_channel_menu_archive_channel = 2132021174;
    public static final int stream_compose_selected_channel_menu_delete_conversation = 2132021175;
    public static final int stream_compose_selected_channel_menu_dismiss = 2132021178;
    public static final int stream_compose_selected_channel_menu_leave_group = 2132021179;
    public static final int stream_compose_selected_channel_menu_mute_channel = 2132021182;
    public static final int stream_compose_selected_channel_menu_pin_channel = 2132021183;
    public static final int stream_compose_selected_channel_menu_unarchive_channel = 2132021184;
    public static final int stream_compose_selected_channel_menu_unmute_channel = 2132021185;
    public static final int stream_compose_selected_channel_menu_unpin_channel = 2132021186;
    public static final int stream_compose_selected_channel_menu_view_info = 2132021187;
    public static final int stream_compose_send_attachment = 2132021188;
    public static final int stream_compose_send_message = 2132021189;
    /**
     * show_more_reactions at 2132021191 and suggest_an_option at 2132021193 each follow a skipped
     * value.
     */
    public static final int stream_compose_show_more_reactions = 2132021191;
    public static final int stream_compose_suggest_an_option = 2132021193;
    /**
     * thread_list_empty_title and the three thread_ names after it are consecutive, from
     * 2132021194 to 2132021197.
     */
    public static final int stream_compose_thread_list_empty_title = 2132021194;
    public static final int stream_compose_thread_reply = 2132021195;
    public static final int stream_compose_thread_subtitle = 2132021196;
    public static final int stream_compose_thread_title = 2132021197;
    public static final int stream_compose_unblock_user = 2132021198;
    public static final int stream_compose_unpin_message = 2132021200;
    public static final int stream_compose_upload_file_count = 2132021202;
    public static final int stream_compose_upload_progress = 2132021203;
    /**
     * The user_status_ names give last_seen, last_seen_just_now and online as three ids, and the
     * caller chooses the one that fits a user's state.
     */
    public static final int stream_compose_user_status_last_seen = 2132021204;
    public static final int stream_compose_user_status_last_seen_just_now = 2132021205;
    public static final int stream_compose_user_status_online = 2132021206;
    /**
     * waiting_for_network is the last stream_compose_ name. The stream_ui_ names start at
     * back_button, three values higher.
     */
    public static final int stream_compose_waiting_for_network = 2132021207;
    public static final int stream_ui_back_button = 2132021210;
    public static final int stream_ui_channel_attachments_files_title = 2132021214;
    public static final int stream_ui_channel_attachments_media_preview_index = 2132021218;
    public static final int stream_ui_channel_attachments_media_title = 2132021219;
    /**
     * Three timeout names (one day, one hour and one week) follow the no_timeout name, and the
     * modal title comes after them. Alphabetical order puts one_day before one_hour.
     */
    public static final int stream_ui_channel_info_ban_member_modal_no_timeout = 2132021221;
    public static final int stream_ui_channel_info_ban_member_modal_timeout_one_day = 2132021222;
    public static final int stream_ui_channel_info_ban_member_modal_timeout_one_hour = 2132021223;
    public static final int stream_ui_channel_info_ban_member_modal_timeout_one_week = 2132021224;
    public static final int stream_ui_channel_info_ban_member_modal_title = 2132021225;
    public static final int stream_ui_channel_info_copy_user_handle = 2132021226;
    /**
     * The _modal_message names come in conversation and group forms for delete, hide and leave.
     * Each form is its own id, so callers choose between conversation and group themselves.
     */
    public static final int stream_ui_channel_info_delete_conversation_modal_message = 2132021228;
    public static final int stream_ui_channel_info_delete_group_modal_message = 2132021230;
    public static final int stream_ui_channel_info_expand_button = 2132021231;
    /**
     * The hide modals also have a clear_history name in conversation and group forms, declared
     * just before their message names.
     */
    public static final int stream_ui_channel_info_hide_conversation_modal_clear_history = 2132021234;
    public static final int stream_ui_channel_info_hide_conversation_modal_message = 2132021235;
    public static final int stream_ui_channel_info_hide_group_modal_clear_history = 2132021237;
    public static final int stream_ui_channel_info_hide_group_modal_message = 2132021238;
    public static final int stream_ui_channel_info_leave_conversation_modal_message = 2132021240;
    public static final int stream_ui_channel_info_leave_group_modal_message = 2132021242;
    public static final int stream_ui_channel_info_member_add_button = 2132021243;
    /**
     * The member_modal_ names cover ban states (expired, expires_at and no_expiration) and four
     * options: ban, message, remove and unban member. They run from 2132021244 to 2132021250
     * without a gap.
     */
    public static final int stream_ui_channel_info_member_modal_ban_expired = 2132021244;
    public static final int stream_ui_channel_info_member_modal_ban_expires_at = 2132021245;
    public static final int stream_ui_channel_info_member_modal_ban_no_expiration = 2132021246;
    public static final int stream_ui_channel_info_member_modal_option_ban_member = 2132021247;
    public static final int stream_ui_channel_info_member_modal_option_message_member = 2132021248;
    public static final int stream_ui_channel_info_member_modal_option_remove_member = 2132021249;
    public static final int stream_ui_channel_info_member_modal_option_unban_member = 2132021250;
    public static final int stream_ui_channel_info_member_moderator = 2132021251;
    public static final int stream_ui_channel_info_member_owner = 2132021252;
    public static final int stream_ui_channel_info_name_field_label = 2132021255;
    public static final int stream_ui_channel_info_name_field_placeholder = 2132021256;
    /**
     * The option_ names give delete, hide, leave and mute in conversation and group forms, plus
     * files, media and pinned-message entries. All are consecutive from 2132021257 to 2132021267.
     */
    public static final int stream_ui_channel_info_option_delete_conversation = 2132021257;
    public static final int stream_ui_channel_info_option_delete_group = 2132021258;
    public static final int stream_ui_channel_info_option_files_attachments = 2132021259;
    public static final int stream_ui_channel_info_option_hide_conversation = 2132021260;
    public static final int stream_ui_channel_info_option_hide_group = 2132021261;
    public static final int stream_ui_channel_info_option_leave_conversation = 2132021262;
    public static final int stream_ui_channel_info_option_leave_group = 2132021263;
    public static final int stream_ui_channel_info_option_media_attachments = 2132021264;
    public static final int stream_ui_channel_info_option_mute_conversation = 2132021265;
    public static final int stream_ui_channel_info_option_mute_group = 2132021266;
    public static final int stream_ui_channel_info_option_pinned_messages = 2132021267;
    public static final int stream_ui_channel_info_remove_member_modal_message = 2132021269;
    /**
     * The location_live_ and location_static_ message texts are two ids, 2132021274 and
     * 2132021275.
     */
    public static final int stream_ui_location_live_message_text = 2132021274;
    public static final int stream_ui_location_static_message_text = 2132021275;
    public static final int stream_ui_message_composer_capture_media_take_photo = 2132021283;
    /**
     * The permission_ names pair a _title and a _message for audio record, camera and storage,
     * with setting_message left unpaired. Alphabetical order puts each _message before its _title.
     */
    public static final int stream_ui_message_composer_permission_audio_record_message = 2132021285;
    public static final int stream_ui_message_composer_permission_audio_record_title = 2132021286;
    public static final int stream_ui_message_composer_permission_camera_message = 2132021287;
    public static final int stream_ui_message_composer_permission_camera_title = 2132021288;
    public static final int stream_ui_message_composer_permission_setting_message = 2132021289;
    public static final int stream_ui_message_composer_permission_storage_message = 2132021290;
    public static final int stream_ui_message_composer_permission_storage_title = 2132021291;
    /**
     * The permissions_ names, in the plural, are a separate set from permission_: files access
     * prompts, a setting button and an add-more entry.
     */
    public static final int stream_ui_message_composer_permissions_files_allow_audio_access = 2132021292;
    public static final int stream_ui_message_composer_permissions_files_allow_more_visual_media = 2132021293;
    public static final int stream_ui_message_composer_permissions_files_allow_visual_media_access = 2132021294;
    public static final int stream_ui_message_composer_permissions_setting_button = 2132021295;
    public static final int stream_ui_message_composer_permissions_visual_media_add_more = 2132021296;
    public static final int stream_ui_message_list_attachment_display_error = 2132021298;
    public static final int stream_ui_message_list_attachment_load_failed = 2132021301;
    public static final int stream_ui_message_list_message_deleted = 2132021304;
    /**
     * The semantics_ names for the image and video attachments, attachments in general, and the
     * delivered, pending, read, read_by and sent statuses run unbroken from 2132021305 to
     * 2132021312.
     */
    public static final int stream_ui_message_list_semantics_message_attachment_image = 2132021305;
    public static final int stream_ui_message_list_semantics_message_attachment_video = 2132021306;
    public static final int stream_ui_message_list_semantics_message_attachments = 2132021307;
    public static final int stream_ui_message_list_semantics_message_status_delivered = 2132021308;
    public static final int stream_ui_message_list_semantics_message_status_pending = 2132021309;
    public static final int stream_ui_message_list_semantics_message_status_read = 2132021310;
    public static final int stream_ui_message_list_semantics_message_status_read_by = 2132021311;
    public static final int stream_ui_message_list_semantics_message_status_sent = 2132021312;
    /**
     * video_display_error and attachment_display_error are separate ids, 2132021313 and
     * 2132021298.
     */
    public static final int stream_ui_message_list_video_display_error = 2132021313;
    /**
     * moderation_dialog_description and moderation_dialog_title are 2132021315 and 2132021318,
     * with two values skipped between them.
     */
    public static final int stream_ui_moderation_dialog_description = 2132021315;
    public static final int stream_ui_moderation_dialog_title = 2132021318;
    public static final int stream_ui_poll_action_see_all = 2132021319;
    /**
     * poll_multiple_answers_error, at 2132021323, is the highest id declared here, and see_all
     * sits four below it.
     */
    public static final int stream_ui_poll_multiple_answers_error = 2132021323;
}
