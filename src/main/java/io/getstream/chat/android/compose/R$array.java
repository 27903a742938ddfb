/*
 * Holds the integer id of one array resource as a constant.
 */
package io.getstream.chat.android.compose;

/**
 * The class is abstract and has no instance members, so its single field is read statically.
 */
public abstract class R$array {
    public static final int stream_compose_avatar_gradient_colors = 2130903042;
}
