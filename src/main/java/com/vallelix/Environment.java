package com.vallelix;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The backend the app talks to: its stage and deployment, and the base URLs of the REST API, the
 * authentication endpoints and the live-update socket (emitter). Base URLs end with a slash, as
 * Retrofit requires. Instances come from {@link EnvironmentRepository}.
 */
public final class Environment {

    public enum Stage {
        DEVELOPMENT,
        PRODUCTION
    }

    public enum Deployment {
        EU,
        US,
        WISAG
    }

    @NonNull
    private final String name;
    @NonNull
    private final Stage stage;
    @NonNull
    private final Deployment deployment;
    @NonNull
    private final String apiBaseUrl;
    @NonNull
    private final String authBaseUrl;
    @NonNull
    private final String emitterUrl;
    @NonNull
    private final String analyticsToken;

    public Environment(
            @NonNull String name,
            @NonNull Stage stage,
            @NonNull Deployment deployment,
            @NonNull String apiBaseUrl,
            @NonNull String authBaseUrl,
            @NonNull String emitterUrl,
            @NonNull String analyticsToken
    ) {
        this.name = name;
        this.stage = stage;
        this.deployment = deployment;
        this.apiBaseUrl = withTrailingSlash(apiBaseUrl);
        this.authBaseUrl = withTrailingSlash(authBaseUrl);
        this.emitterUrl = emitterUrl;
        this.analyticsToken = analyticsToken;
    }

    @NonNull
    public String getName() {
        return name;
    }

    @NonNull
    public Stage getStage() {
        return stage;
    }

    @NonNull
    public Deployment getDeployment() {
        return deployment;
    }

    @NonNull
    public String getApiBaseUrl() {
        return apiBaseUrl;
    }

    @NonNull
    public String getAuthBaseUrl() {
        return authBaseUrl;
    }

    @NonNull
    public String getEmitterUrl() {
        return emitterUrl;
    }

    /**
     * Token of the analytics project this environment reports to; empty when none is set.
     */
    @NonNull
    public String getAnalyticsToken() {
        return analyticsToken;
    }

    /**
     * True for every environment that is not production; such builds show extra debug information.
     */
    public boolean isDevelopmentBuild() {
        return stage != Stage.PRODUCTION;
    }

    @NonNull
    private static String withTrailingSlash(@Nullable String url) {
        if (url == null) {
            return "";
        }
        return url.endsWith("/") ? url : url + "/";
    }

    @NonNull
    @Override
    public String toString() {
        return "Environment{" + name + ", " + stage + ", " + deployment + ", " + apiBaseUrl + "}";
    }
}
