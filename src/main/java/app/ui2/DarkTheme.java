/*
 * Builds the dark entry of a theme choice from a context and a ColorPalette. The constructor
 * resolves the localized Dark label, copies the palette's main and alt colors, and assembles an
 * EditorTheme from the DEFAULT_DARK preset plus the dark variant of every ThemeColorToken. All
 * values are computed once. The getters only return them; getTitle returns a fixed identifier
 * string and getIcon returns the palette itself.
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

public final class DarkTheme extends BaseScreen {
    public final ColorPalette colorScheme;
    public final long weight;
    public final long width;
    public final long id;
    public final String route;
    public final boolean isVisible;
    public final EditorTheme color;

    public DarkTheme(final Context context, ColorPalette colorScheme) {
        Intrinsics.checkNotNullParameter("context", context);
        Intrinsics.checkNotNullParameter("colorScheme", colorScheme);
        this.colorScheme = colorScheme;
        String string = context.getString(R.string.Dark);
        Intrinsics.checkNotNullExpressionValue("getString(...)", string);
        this.route = string;
        this.isVisible = true;
        // weight and width hold the palette's main and alt colors as longs, read once here, so
        // later palette changes are not seen.
        this.weight = colorScheme.mainColor;
        this.width = colorScheme.altColor;
        // id is the shared default theme color, so the Dark and Light entries report the same id.
        this.id = ColorValues.defaultThemeColor;

        ThemePresets preset = ThemePresets.DEFAULT_DARK;
        Iterable entries = (Iterable) ThemeColorTokenEntries.entries;
        // The capacity from sizeOrDefault only affects allocation. accents ends up with one dark()
        // value per token, in entries order, and buildEditorTheme receives that list together with
        // the preset.
        ArrayList accents = new ArrayList<>(CollectionUtils2.sizeOrDefault(entries, 10));
        for (ThemeColorToken token : (Iterable<ThemeColorToken>) entries) {
            accents.add(token.dark());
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
        return "com.daltalin.ui.theme.default.dark";
    }

    @Override
    public final ColorPalette getIcon() {
        return colorScheme;
    }

}
