package com.vallelix.module.data.model.error;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * An error that arose on the device rather than at the API, such as a web page with an untrusted
 * certificate or data missing from the local store. The friendly message, when present, can be shown to the user as is.
 */
public class LocalError extends RuntimeException {

    public enum Code {
        SECURITY,
        NOT_FOUND
    }

    @NonNull
    private final Code code;
    @Nullable
    private final String friendlyMessage;

    public LocalError(@NonNull Code code) {
        this(code, code.name(), null, null);
    }

    public LocalError(@NonNull Code code, @Nullable String message, @Nullable Throwable cause,
            @Nullable String friendlyMessage) {
        super(message, cause);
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
}
