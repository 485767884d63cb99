/*
 * Builds the light entry of a theme choice, mirroring the dark one but extending SettingsService
 * instead of BaseScreen. The constructor resolves the localized Light label, copies the palette's
 * main and alt colors, and assembles an EditorTheme from the DEFAULT_LIGHT preset plus the light
 * variant of every ThemeColorToken. The getters only return these precomputed values; getTitle
 * returns a fixed identifier string and getIcon returns the palette.
 */
package app.ui2;

import android.content.Context;

import app.highlight.theme.ThemeColorToken;
import app.highlight.theme.ThemeColorTokenEntries;
import app.highlight.theme.ThemePresets;
import app.ui4.AppUtils;
import app.util2.Intrinsics;
import com.qamar.ide.web.R;
import collections.CollectionUtils2;
import colors.EditorTheme;
import graphics.ColorValues;
import java.util.ArrayList;
import material.ColorPalette;

public final class LightTheme extends SettingsService {
    public final ColorPalette colorScheme;
    public final long weight;
    public final long width;
    public final long id;
    public final String route;
    public final boolean isVisible;
    public final EditorTheme color;

    public LightTheme(final Context context, ColorPalette colorScheme) {
        Intrinsics.checkNotNullParameter("context", context);
        Intrinsics.checkNotNullParameter("colorScheme", colorScheme);
        this.colorScheme = colorScheme;
        String string = context.getString(R.string.Light);
        Intrinsics.checkNotNullExpressionValue("getString(...)", string);
        this.route = string;
        this.isVisible = true;
        // weight and width are the palette's main and alt colors, captured once at construction.
        this.weight = colorScheme.mainColor;
        this.width = colorScheme.altColor;
        // Same default theme color id as the dark entry, so id alone does not tell the two apart.
        this.id = ColorValues.defaultThemeColor;

        ThemePresets preset = ThemePresets.DEFAULT_LIGHT;
        Iterable entries = (Iterable) ThemeColorTokenEntries.entries;
        // Capacity only affects allocation. The list receives one light() value per token, in
        // entries order, and is passed with the preset to buildEditorTheme.
        ArrayList accents = new ArrayList<>(CollectionUtils2.sizeOrDefault(entries, 10));
        for (ThemeColorToken token : (Iterable<ThemeColorToken>) entries) {
            accents.add(token.light());
        }
        this.color = AppUtils.buildEditorTheme(preset, accents);
    }

    @Override
    public final String getRoute() {
        return route;
    }

    @Override
    public final boolean isVisible() {
        return isVisible;
    }

    @Override
    public final EditorTheme getColor() {
        return color;
    }

    @Override
    public final long getWeight() {
        return weight;
    }

    @Override
    public final long getWidth() {
        return width;
    }

    @Override
    public final long getId() {
        return id;
    }

    @Override
    public final String getTitle() {
        return "com.daltalin.ui.theme.default.light";
    }

    @Override
    public final ColorPalette getIcon() {
        return colorScheme;
    }

}
