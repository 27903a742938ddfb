/*
 * Resolves the toolbar, status bar, link and button colors from the current network's theme,
 * falling back to color resources when the theme or a value is missing. getInstance builds one
 * shared instance on first use: it reads the stored network id, loads that network from the
 * database and hands its theme to the constructor. The constructor must load the defaults before
 * applying the theme, because each theme lookup returns a default when its value is absent.
 * updateColorsFromTheme recomputes every theme-based color on the same instance, and the getters
 * only return the stored results.
 */
package com.vallelix.util;

import android.content.Context;
import android.graphics.Color;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.vallelix.VallelixApplication;
import com.vallelix.dagger.components.SingletonComponentEntryPoint;
import com.vallelix.module.data.model.api.response.NetworkResponse;
import com.vallelix.storage.IDBHandler;

import dagger.hilt.EntryPoints;

import nl.vallelix.libema.R;

public class NetworkColors {
    /**
     * Shared instance, created lazily by getInstance and null until its first call.
     */
    private static NetworkColors networkColors;

    // Default colors used as a fallback for when a network doesn't have a custom theme
    private int defaultLinkColor;
    private int defaultButtonColor;
    private int defaultToolbarBgColor;
    private int defaultToolbarFgColor;
    private int defaultPrimaryTextColor;

    // Colors from the custom network theme
    private int networkLinkColor;
    private int networkButtonColor;
    private int toolbarBgColor;
    private int toolbarFgColor;
    private int statusBarColor;

    /**
     * Set on each theme update and read back by the accent color and by callers that choose
     * contrasting content.
     */
    private ColorBrightness toolbarBgBrightness;

    public static NetworkColors getInstance() {
        if (networkColors == null) {
            Context context = VallelixApplication.getApplication();
            final SingletonComponentEntryPoint entryPoint = EntryPoints.get(context, SingletonComponentEntryPoint.class);
            String networkEid = entryPoint.sharedStorageUtils().getNetworkEid();
            IDBHandler dbHandler = entryPoint.dbHandler();
            // With no stored network id or no matching network, the theme stays null, so every
            // color falls back to its default.
            NetworkResponse network = networkEid != null ? dbHandler.getNetwork(networkEid) : null;

            NetworkResponse.Theme theme = network != null ? network.getTheme() : null;

            networkColors = new NetworkColors(context, theme);
        }
        return networkColors;
    }

    public NetworkColors(Context context, NetworkResponse.Theme theme) {
        // Order matters: the theme lookups return these defaults when the theme is missing, so the
        // defaults must be set first.
        initDefaultColors(context);
        updateColorsFromTheme(theme);
    }

    private void initDefaultColors(Context context) {
        defaultLinkColor = ContextCompat.getColor(context, R.color.linkColor);
        defaultButtonColor = ContextCompat.getColor(context, R.color.buttonPrimary);
        defaultToolbarBgColor = ContextCompat.getColor(context, R.color.main_toolbar_background);
        defaultPrimaryTextColor = ContextCompat.getColor(context, R.color.message_primary_text_color);

        ColorBrightness colorBrightness = ColorUtil.getColorBrightness(defaultToolbarBgColor);
        // Uses black on a default toolbar rated LIGHT and white on anything else, so the
        // foreground contrasts with the background.
        defaultToolbarFgColor = colorBrightness == ColorBrightness.LIGHT ? Color.BLACK : Color.WHITE;
    }

    public void updateColorsFromTheme(@Nullable NetworkResponse.Theme theme) {
        // The toolbar colors are computed first because the status bar color is derived from the
        // toolbar background.
        toolbarBgColor = getToolbarBgColor(theme);
        toolbarBgBrightness = ColorUtil.getColorBrightness(toolbarBgColor);
        toolbarFgColor = toolbarBgBrightness == ColorBrightness.LIGHT ? Color.BLACK : Color.WHITE;

        // Only an exact Color.BLACK background gets LIGHT. Any other value, even a near-black one
        // such as 0xFF010101, gets DARK.
        ColorBrightness statusBarBrightness = toolbarBgColor != Color.BLACK ? ColorBrightness.DARK : ColorBrightness.LIGHT;
        statusBarColor = ColorUtil.alterColorBrightness(statusBarBrightness, toolbarBgColor);

        networkLinkColor = getNetworkLinkColor(theme);
        networkButtonColor = getNetworkButtonColor(theme);
    }

    @ColorInt
    private int getNetworkButtonColor(@Nullable NetworkResponse.Theme theme) {
        // A theme whose properties are null counts as no theme. Color.parseColor accepts forms
        // such as #RRGGBB and #AARRGGBB.
        if (theme != null && theme.getProperties() != null) {
            // Take the primary color as network button background
            return Color.parseColor(theme.getProperties().getMainColors().getPrimary());
        } else {
            return defaultButtonColor;
        }
    }

    @ColorInt
    private int getNetworkLinkColor(@Nullable NetworkResponse.Theme theme) {
        if (theme != null && theme.getProperties() != null) {
            String tertiaryColor = theme.getProperties().getMainColors().getTertiary();
            // Link color prefers tertiary, then primary. As with the toolbar, an empty tertiary
            // string is treated as missing.
            if (tertiaryColor != null && !tertiaryColor.isEmpty()) {
                // Take the tertiary color of link text if it exists
                return Color.parseColor(tertiaryColor);
            } else {
                // Take the primary color of link text
                return Color.parseColor(theme.getProperties().getMainColors().getPrimary());
            }
        } else {
            return defaultLinkColor;
        }
    }

    @ColorInt
    private int getToolbarBgColor(@Nullable NetworkResponse.Theme theme) {
        // Reads the secondary main color, whatever the variable name says. A null or empty string
        // gives the default background, while "#FFFFFF" parses to opaque white.
        String primaryColor = theme != null && theme.getProperties() != null ? theme.getProperties().getMainColors().getSecondary() : null;
        if (primaryColor == null || primaryColor.isEmpty()) {
            return defaultToolbarBgColor;
        } else {
            return Color.parseColor(primaryColor);
        }
    }

    public int getDefaultPrimaryTextColor() {
        return defaultPrimaryTextColor;
    }

    /**
     * Derived only from the default toolbar resource, so it ignores any network theme.
     */
    public int getDefaultToolbarFgColor() {
        return defaultToolbarFgColor;
    }

    @ColorInt
    public int getNetworkLinkColor() {
        return networkLinkColor;
    }

    @ColorInt
    public int getNetworkButtonColor() {
        return networkButtonColor;
    }

    @ColorInt
    public int getToolbarBgColor() {
        return toolbarBgColor;
    }

    @ColorInt
    public int getToolbarFgColor() {
        return toolbarFgColor;
    }

    @ColorInt
    public int getStatusBarColor() {
        return statusBarColor;
    }

    public ColorBrightness getToolbarBgBrightness() {
        return toolbarBgBrightness;
    }

    public int getAccentColorForWhiteBackground() {
        // A light toolbar background would not stand out on white, so use the toolbar foreground
        // color instead; otherwise use the toolbar background color
        if (toolbarBgBrightness == ColorBrightness.LIGHT) {
            // On the shared instance, a LIGHT background is always paired with a black foreground
            // by updateColorsFromTheme, so this branch yields Color.BLACK there.
            return getInstance().toolbarFgColor;
        } else {
            return getInstance().toolbarBgColor;
        }
    }
}
