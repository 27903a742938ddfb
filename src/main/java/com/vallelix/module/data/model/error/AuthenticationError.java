package com.vallelix.module.data.model.error;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;

/**
 * A failed OAuth call (login or token refresh). The type is the OAuth "error" value; a rate-limited
 * or refused login can carry the number of seconds before the next attempt is allowed. An IOException,
 * so that the client's interceptor can fail the call with it and the call's onFailure receives it.
 */
public class AuthenticationError extends IOException {

    public enum Type {
        INVALID_GRANT("invalid_grant"),
        INVALID_CLIENT("invalid_client"),
        RATE_LIMITED("rate_limited"),
        UNKNOWN("unknown");

        private final String value;

        Type(String value) {
            this.value = value;
        }

        /**
         * @return the type of an OAuth "error" value; UNKNOWN for any other
         */
        @NonNull
        public static Type fromValue(@Nullable String value) {
            for (Type type : values()) {
                if (type.value.equals(value)) {
                    return type;
                }
            }
            return UNKNOWN;
        }
    }

    @NonNull
    private final Type error;
    private final int backoffTime;

    public AuthenticationError(@NonNull Type error, @Nullable String message) {
        this(error, message, 0);
    }

    public AuthenticationError(@NonNull Type error, @Nullable String message, int backoffTime) {
        super(message != null ? message : error.name());
        this.error = error;
        this.backoffTime = backoffTime;
    }

    @NonNull
    public Type getError() {
        return error;
    }

    /**
     * @return seconds to wait before trying again, 0 when there is no wait
     */
    public int getBackoffTime() {
        return backoffTime;
    }
}
