/*
 * Names integer drawable resource ids as public static final constants, read statically because
 * the abstract class has no instances. The names fall into groups: file-type icons keyed by
 * extension, reaction icons with _selected partners, microphone states, and action and empty-state
 * images. Nothing in the class encodes those groups, so callers pick each id themselves. Values
 * rise in declaration order with gaps, so no id can be reached by adding to another.
 */
package io.getstream.chat.android.compose;

/**
 * The fields are compile-time constants, so their values are copied into the classes that read
 * them. A renumbered id only takes effect where those classes are built again.
 */
public abstract class R$drawable {
    public static final int stream_compose_empty_channels = 2131231980;
    public static final int stream_compose_empty_search_results = 2131231981;
    public static final int stream_compose_giphy_label = 2131231982;
    public static final int stream_compose_ic_add = 2131231983;
    public static final int stream_compose_ic_archive = 2131231984;
    public static final int stream_compose_ic_arrow_back = 2131231985;
    public static final int stream_compose_ic_arrow_down = 2131231986;
    public static final int stream_compose_ic_arrow_left_black = 2131231987;
    /**
     * stream_compose_ic_arrow_left_black is 2131231987 and this one is 2131231989, so 2131231988
     * has no name here. Stepping from one id to the next can land on an undeclared value.
     */
    public static final int stream_compose_ic_attachments = 2131231989;
    public static final int stream_compose_ic_award = 2131231990;
    public static final int stream_compose_ic_check_circle = 2131231991;
    public static final int stream_compose_ic_checkmark = 2131231992;
    /**
     * Between checkmark (2131231992) and clear (2131231995) two values are skipped, another case
     * where list position and id value differ.
     */
    public static final int stream_compose_ic_clear = 2131231995;
    public static final int stream_compose_ic_clock = 2131231996;
    public static final int stream_compose_ic_close = 2131231997;
    public static final int stream_compose_ic_command = 2131231998;
    public static final int stream_compose_ic_copy = 2131231999;
    public static final int stream_compose_ic_delete = 2131232000;
    public static final int stream_compose_ic_download = 2131232002;
    public static final int stream_compose_ic_drag_handle = 2131232003;
    public static final int stream_compose_ic_edit = 2131232004;
    public static final int stream_compose_ic_error = 2131232005;
    /**
     * The ic_file_ names run from 7z to zip with one id per extension, plus audio_generic,
     * video_generic and generic entries and the file_download and file_picker names. A file type
     * without its own name here has no dedicated id in this class.
     */
    public static final int stream_compose_ic_file_7z = 2131232006;
    public static final int stream_compose_ic_file_aac = 2131232007;
    public static final int stream_compose_ic_file_audio_generic = 2131232009;
    public static final int stream_compose_ic_file_csv = 2131232010;
    public static final int stream_compose_ic_file_doc = 2131232011;
    public static final int stream_compose_ic_file_docx = 2131232012;
    public static final int stream_compose_ic_file_download = 2131232013;
    public static final int stream_compose_ic_file_generic = 2131232014;
    public static final int stream_compose_ic_file_html = 2131232015;
    public static final int stream_compose_ic_file_m4a = 2131232016;
    public static final int stream_compose_ic_file_md = 2131232017;
    public static final int stream_compose_ic_file_mov = 2131232018;
    public static final int stream_compose_ic_file_mp3 = 2131232019;
    public static final int stream_compose_ic_file_mp4 = 2131232020;
    public static final int stream_compose_ic_file_odt = 2131232021;
    public static final int stream_compose_ic_file_pdf = 2131232022;
    public static final int stream_compose_ic_file_picker = 2131232023;
    public static final int stream_compose_ic_file_ppt = 2131232024;
    public static final int stream_compose_ic_file_pptx = 2131232025;
    public static final int stream_compose_ic_file_rar = 2131232026;
    public static final int stream_compose_ic_file_rtf = 2131232027;
    public static final int stream_compose_ic_file_tar = 2131232028;
    /**
     * txt is 2131232030, after tar at 2131232028, so 2131232029 is unnamed. Alphabetical order is
     * kept even across the gap.
     */
    public static final int stream_compose_ic_file_txt = 2131232030;
    public static final int stream_compose_ic_file_video_generic = 2131232031;
    public static final int stream_compose_ic_file_xls = 2131232032;
    public static final int stream_compose_ic_file_xlsx = 2131232033;
    public static final int stream_compose_ic_file_zip = 2131232034;
    public static final int stream_compose_ic_flag = 2131232035;
    public static final int stream_compose_ic_gallery = 2131232036;
    public static final int stream_compose_ic_giphy = 2131232037;
    public static final int stream_compose_ic_image_picker = 2131232038;
    public static final int stream_compose_ic_left = 2131232039;
    public static final int stream_compose_ic_mark_as_unread = 2131232040;
    public static final int stream_compose_ic_media_picker = 2131232041;
    public static final int stream_compose_ic_mentions = 2131232042;
    public static final int stream_compose_ic_menu_vertical = 2131232043;
    public static final int stream_compose_ic_message_pinned = 2131232044;
    /**
     * Four microphone ids follow in a row, mic, mic_active, mic_lock and mic_locked, at 2131232045
     * through 2131232048. The caller chooses which state to show, not this class.
     */
    public static final int stream_compose_ic_mic = 2131232045;
    public static final int stream_compose_ic_mic_active = 2131232046;
    public static final int stream_compose_ic_mic_lock = 2131232047;
    public static final int stream_compose_ic_mic_locked = 2131232048;
    public static final int stream_compose_ic_more = 2131232049;
    public static final int stream_compose_ic_more_files = 2131232050;
    public static final int stream_compose_ic_mute = 2131232051;
    public static final int stream_compose_ic_muted = 2131232052;
    public static final int stream_compose_ic_new_chat = 2131232053;
    public static final int stream_compose_ic_pause = 2131232054;
    public static final int stream_compose_ic_person = 2131232055;
    public static final int stream_compose_ic_person_remove = 2131232056;
    public static final int stream_compose_ic_pin = 2131232057;
    public static final int stream_compose_ic_pinned_messages_empty = 2131232058;
    public static final int stream_compose_ic_play = 2131232059;
    public static final int stream_compose_ic_poll = 2131232060;
    /**
     * Each reaction name from lol to wut has a _selected partner declared right after it, one
     * higher in value: lol is 2131232061 and lol_selected is 2131232062. Nothing here ties the
     * pair, so choosing the selected form is up to the caller.
     */
    public static final int stream_compose_ic_reaction_lol = 2131232061;
    public static final int stream_compose_ic_reaction_lol_selected = 2131232062;
    public static final int stream_compose_ic_reaction_love = 2131232063;
    public static final int stream_compose_ic_reaction_love_selected = 2131232064;
    public static final int stream_compose_ic_reaction_thumbs_down = 2131232065;
    public static final int stream_compose_ic_reaction_thumbs_down_selected = 2131232066;
    public static final int stream_compose_ic_reaction_thumbs_up = 2131232067;
    public static final int stream_compose_ic_reaction_thumbs_up_selected = 2131232068;
    public static final int stream_compose_ic_reaction_wut = 2131232069;
    public static final int stream_compose_ic_reaction_wut_selected = 2131232070;
    public static final int stream_compose_ic_reply = 2131232071;
    public static final int stream_compose_ic_resend = 2131232072;
    public static final int stream_compose_ic_search = 2131232073;
    public static final int stream_compose_ic_send = 2131232074;
    public static final int stream_compose_ic_share = 2131232075;
    public static final int stream_compose_ic_show_in_chat = 2131232076;
    public static final int stream_compose_ic_stop_circle = 2131232077;
    public static final int stream_compose_ic_thread = 2131232078;
    public static final int stream_compose_ic_threads_empty = 2131232079;
    /**
     * unarchive, unmute and unpin each match archive, mute and pin by name, but they sit far from
     * them in value and are separate ids.
     */
    public static final int stream_compose_ic_unarchive = 2131232080;
    public static final int stream_compose_ic_union = 2131232081;
    public static final int stream_compose_ic_unmute = 2131232082;
    public static final int stream_compose_ic_unpin = 2131232083;
    public static final int stream_compose_ic_video = 2131232084;
    public static final int stream_compose_ic_visible_to_you = 2131232085;
    /**
     * message_seen and message_sent close the stream_compose_ names. The last three use the
     * shorter stream_ic_ prefix and continue the same rising order.
     */
    public static final int stream_compose_message_seen = 2131232086;
    public static final int stream_compose_message_sent = 2131232087;
    public static final int stream_ic_ban = 2131232088;
    /**
     * hide at 2131232092 follows ban at 2131232088 and precedes member_add at 2131232094, skipping
     * three values and then one.
     */
    public static final int stream_ic_hide = 2131232092;
    public static final int stream_ic_member_add = 2131232094;
}
