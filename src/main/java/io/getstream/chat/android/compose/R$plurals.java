/*
 * Names integer plurals resource ids as constants. Each is meant for a lookup that also takes a
 * count, such as member, reaction or new-thread totals. The eight values run without a gap from
 * 2131886123 to 2131886130.
 */
package io.getstream.chat.android.compose;

public abstract class R$plurals {
    public static final int stream_compose_member_count = 2131886123;
    public static final int stream_compose_message_list_header_typing_users = 2131886124;
    public static final int stream_compose_message_list_thread_footnote = 2131886125;
    public static final int stream_compose_message_list_thread_separator = 2131886126;
    public static final int stream_compose_message_reactions = 2131886127;
    public static final int stream_compose_thread_list_new_threads = 2131886128;
    public static final int stream_ui_message_list_semantics_message_reactions = 2131886129;
    public static final int stream_ui_poll_action_view_comments = 2131886130;
}
