/*
 * Names integer color resource ids as public static final constants on an abstract class that has
 * no instances, so callers read them statically. Most names come in pairs, where a _dark name
 * follows the plain one. Nothing here links the two, so a caller chooses between them itself.
 * Values rise in declaration order but skip numbers, so one id cannot be reached by adding to
 * another.
 */
package io.getstream.chat.android.compose;

/**
 * Each field is a compile-time constant, so its value is copied into classes that read it.
 * Changing a number here does not reach code already built against the old one.
 */
public abstract class R$color {
    public static final int stream_compose_app_background = 2131100781;
    public static final int stream_compose_app_background_dark = 2131100782;
    public static final int stream_compose_bars_background = 2131100789;
    public static final int stream_compose_bars_background_dark = 2131100790;
    /**
     * black_85, grey_gainsboro and white_85 have no _dark partner in this class, so a theme switch
     * sees one id for each of them.
     */
    public static final int stream_compose_black_85 = 2131100793;
    public static final int stream_compose_borders = 2131100795;
    public static final int stream_compose_borders_dark = 2131100796;
    public static final int stream_compose_disabled = 2131100797;
    public static final int stream_compose_disabled_dark = 2131100798;
    public static final int stream_compose_error_accent = 2131100799;
    public static final int stream_compose_error_accent_dark = 2131100800;
    public static final int stream_compose_grey_gainsboro = 2131100802;
    public static final int stream_compose_highlight = 2131100804;
    public static final int stream_compose_highlight_dark = 2131100805;
    public static final int stream_compose_info_accent = 2131100806;
    public static final int stream_compose_info_accent_dark = 2131100807;
    public static final int stream_compose_input_background = 2131100808;
    public static final int stream_compose_input_background_dark = 2131100809;
    public static final int stream_compose_link_background = 2131100810;
    public static final int stream_compose_link_background_dark = 2131100811;
    /**
     * overlay_dark is a plain name whose partner is overlay_dark_dark. The trailing _dark, not the
     * inner one, marks the second member of the pair.
     */
    public static final int stream_compose_overlay_dark = 2131100812;
    public static final int stream_compose_overlay_dark_dark = 2131100813;
    public static final int stream_compose_overlay_regular = 2131100814;
    public static final int stream_compose_overlay_regular_dark = 2131100815;
    public static final int stream_compose_primary_accent = 2131100816;
    public static final int stream_compose_primary_accent_dark = 2131100817;
    public static final int stream_compose_show_more_overlay = 2131100818;
    public static final int stream_compose_show_more_overlay_dark = 2131100819;
    public static final int stream_compose_show_more_text = 2131100820;
    public static final int stream_compose_show_more_text_dark = 2131100821;
    public static final int stream_compose_text_high_emphasis = 2131100822;
    public static final int stream_compose_text_high_emphasis_dark = 2131100823;
    public static final int stream_compose_text_high_emphasis_inverse = 2131100824;
    public static final int stream_compose_text_high_emphasis_inverse_dark = 2131100825;
    public static final int stream_compose_text_low_emphasis = 2131100826;
    public static final int stream_compose_text_low_emphasis_dark = 2131100827;
    public static final int stream_compose_white_85 = 2131100829;
}
