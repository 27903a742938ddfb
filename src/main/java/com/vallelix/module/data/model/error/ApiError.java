package com.vallelix.module.data.model.error;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;

/**
 * An error answer of the REST API, or a failure to get an answer at all. Codes from 400 up are the
 * HTTP status of the answer; the negative ones are the API's own error codes and the client's
 * (no connection, timeout, unreadable reply). The friendly message, when present, can be shown to
 * the user as is. An IOException, so that the client's interceptor can fail the call with it and
 * the call's onFailure (or the suspending call, or the Rx stream) receives it.
 */
public class ApiError extends IOException {

    public enum Code {
        SUCCESS(0),
        GENERIC_ERROR(-1),
        NO_CONNECTION(-2),
        SOCKET_TIMEOUT(-3),
        UNEXPECTED_REPLY(-4),
        INVALID_REQUEST(-10),
        INVALID_CONSUMER(-11),
        ALREADY_MEMBER(-20),
        NOT_A_MEMBER(-21),
        UNKNOWN_EMAIL_ADDRESS(-22),
        ACCEPT_TOS_FAILURE(-23),
        INVALID_TOKEN(401),
        INSUFFICIENT_SCOPE(403),
        NOT_FOUND(404),
        TOS_NOT_ACCEPTED(HttpStatusCode.NOT_ACCEPTABLE),
        SERVER_DOWN(500),
        DOWN_FOR_SCHEDULED_MAINTENANCE(503);

        private final int value;

        Code(int value) {
            this.value = value;
        }

        public int value() {
            return value;
        }

        /**
         * @return the code with this number, or null when there is none
         */
        @Nullable
        public static Code findByCode(int value) {
            for (Code code : values()) {
                if (code.value == value) {
                    return code;
                }
            }
            return null;
        }
    }

    @NonNull
    private final Code code;
    @Nullable
    private final String friendlyMessage;

    public ApiError(@NonNull Code code, @Nullable String message, @Nullable String friendlyMessage) {
        super(message != null ? message : code + (friendlyMessage != null ? ": " + friendlyMessage : ""));
        this.code = code;
        this.friendlyMessage = friendlyMessage;
    }

    @NonNull
    public Code getCode() {
        return code;
    }

    @Nullable
    public String getFriendlyMessage() {
        return friendlyMessage;
    }

    @NonNull
    public static ApiError genericError(@Nullable String friendlyMessage) {
        return new ApiError(Code.GENERIC_ERROR, null, friendlyMessage);
    }

    /**
     * The error for an unsuccessful HTTP answer: the API's own code from the body when it sent one,
     * otherwise the code of the HTTP status, otherwise a generic error.
     */
    @NonNull
    public static ApiError fromResponse(int httpStatus, @Nullable Code bodyCode, @Nullable String friendlyMessage) {
        Code code = bodyCode;
        if (code == null || code == Code.SUCCESS) {
            code = Code.findByCode(httpStatus);
        }
        if (code == null) {
            code = httpStatus >= 500 ? Code.SERVER_DOWN : Code.GENERIC_ERROR;
        }
        return new ApiError(code, "HTTP " + httpStatus, friendlyMessage);
    }
}
