/*
 * Holds the integer id of one layout resource as a constant.
 */
package io.getstream.chat.android.compose;

/**
 * The class is abstract and has no instance members, so its single field is read statically.
 */
public abstract class R$layout {
    public static final int stream_compose_player_view = 2131558841;
}
