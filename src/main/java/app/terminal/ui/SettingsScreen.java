/*
 * Builds a terminal settings screen. Footer emits a settings group. addThemeItems emits the light
 * and dark theme rows, addTextSizeItem the text-size row and addCommonKeysItem the common-keys
 * toggle. Each item method derives change bits from its flags and may skip its body. It then
 * caches its click callback through the composer and finally registers a SettingsContentWrapper so
 * it can be run again with the same arguments. The constructor also rewrites stored theme
 * preferences when dark mode is off.
 */
package app.terminal.ui;

import L6.a_2;
import L6.c_2;

import M6.k_2;

import V.l_2;
import V.p_2;

import app.ui.common.ComposeUtils;
import app.util.AppUtils;

import com.daltalin.core.AbstractReceiver;
import com.daltalin.core.AppContextWrapper;

import common.Strings;

import app.ui2.ComposeContentLambda;

import d0.g_2;

import errors.ComposeErrors;

import editor.DispatchLambda;

import app.ui3.NodePath;

import settings.SettingsItems;

import java.util.HashMap;
import java.util.List;

public final class SettingsScreen extends AbstractReceiver {


	public final List shell;
	public final String command;
	public final HashMap env;

	public SettingsScreen(AppContextWrapper context, List shell, String command, HashMap env) {

		super(context);
		k_2.f("context", context);

		this.shell = shell;
		this.command = command;
		this.env = env;

		// Only when dark mode is off, both stored themes are checked, and any that fromValue
		// resolves to something other than WHITE_ON_BLACK is overwritten with WHITE_ON_BLACK. A
		// value already resolving to WHITE_ON_BLACK causes no write.
		if (!context.isDarkModeOn()) {

			var storage = ThemePreferences.instance;
			var sharedPrefs = ComposeUtils.getAppPreferences(context);
			var defValue = ThemePreferences.defaultLightTheme;
			var lightThemeName = sharedPrefs.getString("com.daltalin.terminal.pref.light_theme", defValue);

			var colorScheme = TerminalTheme.WHITE_ON_BLACK;
			var lightTheme = TerminalThemeCompanion.fromValue(lightThemeName, colorScheme);
			var themceColour = TerminalTheme.WHITE_ON_BLACK;
			if (lightTheme != themceColour) {
				var savableTheme = TerminalTheme.WHITE_ON_BLACK;
				storage.setLightTheme(context, savableTheme);
			}

			var themePreference = ThemePreferences.instance;
			var prefs = ComposeUtils.getAppPreferences(context);
			var prefDefValue = ThemePreferences.defaultDarkTheme;
			var value = prefs.getString("com.daltalin.terminal.pref.dark_theme", prefDefValue);
			// colorScheme, still WHITE_ON_BLACK, is reused as the second argument for the dark
			// theme.
			var scheme = TerminalThemeCompanion.fromValue(value, colorScheme);
			if (scheme != TerminalTheme.WHITE_ON_BLACK) {
				var themeToSave = TerminalTheme.WHITE_ON_BLACK;

				themePreference.setDarkTheme(context, themeToSave);
			}
		}
	}

	@Override
	public void Footer(NodePath nodePath, p_2 composer, int i) {

		k_2.f("<this>", nodePath);
		// R here and p(false) at the end form a pair, as they do around each cached callback in
		// the item methods.
		composer.R(-104336121);

		var stringRes = AppUtils.getStringRes(2131886672, composer);

		var nothing = NoIcon.INSTANCE;
		var lambda = g_2.c(-166412505, new ComposeContentLambda(14, this), composer);
		// Keeps bits 0x2, 0x4 and 0x8 of i and ORs in 0x30c00; e.g. i = 0x7 gives 0x30c06.
		var newi = ((i & 14) | 0x30c00);

		SettingsItems.SettingsGroup(nodePath, stringRes, null, nothing, 0, lambda, composer, newi, 10);

		composer.p(false);
	}

	public void addThemeItems(NodePath nodePath, p_2 composer, int flags_i) {

		composer.T(1392112439);

		var nF = flags_i;

		// Bits under mask 6 describe nodePath. When the caller left them clear, 0x4 or 0x2 is ORed
		// in, depending on composer.h(nodePath).
		if ((flags_i & 6) == 0x0) {
			nF = nF | (composer.h(nodePath) ? 0x4 : 0x2);
		}

		// Mask 0x30 does the same for this screen, filled with 0x20 or 0x10 from composer.h(this).
		if ((flags_i & 0x30) == 0x0) {
			nF = nF | (composer.h(this) ? 0x20 : 0x10);
		}

		// The body is skipped only when bit 0 is clear, both checks chose 0x2 and 0x10, and
		// composer.x() is true. E.g. flags_i = 0 with both h calls false gives nF = 0x12, which
		// masks to 0x12. Had h(nodePath) been true, nF would be 0x14, which masks to 0x10, so the
		// rows are built.
		if ((nF & 0x13) == 0x12 && composer.x()) {
			composer.L();
		} else {
			var settingsStringRes = AppUtils.getStringRes(2131886649, composer);

			var instance = ThemePreferences.instance;
			var lightOrdinal = instance.getLightTheme(composer).ordinal();

			String themeCol;

			// Only ordinals 0 to 3 have labels; any higher ordinal reaching this switch throws the
			// error built by ComposeErrors.createError.
			switch (lightOrdinal) {
				case 0:
					themeCol = Strings.getStringOrDefault(composer, -672893764, 2131886680, composer, false);
					break;
				case 1:
					themeCol = Strings.getStringOrDefault(composer, -672891236, 2131886612, composer, false);
					break;
				case 2:
					themeCol = Strings.getStringOrDefault(composer, -672888741, 2131886681, composer, false);
					break;
				case 3:
					themeCol = Strings.getStringOrDefault(composer, -672886244, 2131886638, composer, false);
					break;
				default:
					throw ComposeErrors.createError(-672895623, composer, false);
			}

			composer.R(-672883619);
			var changed = composer.h(this);
			var remembered = composer.G();
			var empty = l_2.a;
			// A new kind-0 SettingsAction is built and handed to composer.b0 when h(this) is true
			// or G() returned l_2.a. Otherwise the object from G() is reused as the click
			// callback.
			if (changed || remembered == empty) {
				remembered = new SettingsAction(this, 0);
				composer.b0(remembered);
			}
			var onLightClick = (a_2) remembered;
			composer.p(false);

			// Keeps only the nodePath bits of nF; both theme rows pass this same value.
			var dirty = nF & 0xe;
			SettingsItems.SettingsTitledItem(nodePath, settingsStringRes, themeCol, null, 0, onLightClick, composer, dirty, 12);

			var darkThemeString = AppUtils.getStringRes(2131886624, composer);
			var darkOrdinal = instance.getDarkTheme(composer).ordinal();

			int groupKey;
			int stringId;

			// Uses the same four string ids in the same ordinal order as the light switch, so a
			// theme has one label in both rows; only the group keys differ.
			switch (darkOrdinal) {
				case 0:
					groupKey = -672876388;
					stringId = 2131886680;
					break;
				case 1:
					groupKey = -672873860;
					stringId = 2131886612;
					break;
				case 2:
					groupKey = -672871365;
					stringId = 2131886681;
					break;
				case 3:
					groupKey = -672868868;
					stringId = 2131886638;
					break;
				default:
					throw ComposeErrors.createError(-672878216, composer, false);
			}
			var darkStrOnDefault = Strings.getStringOrDefault(composer, groupKey, stringId, composer, false);

			composer.R(-672866244);
			var becked = composer.h(this);
			var val30 = composer.G();
			// Same caching as the light row but with kind 1, so a dark-row click calls
			// ToggleHelper.update with true.
			if (becked || val30 == empty) {
				val30 = new SettingsAction(this, 1);
				composer.b0(val30);
			}
			var onDarkClick = (a_2) val30;
			composer.p(false);
			SettingsItems.SettingsTitledItem(nodePath, darkThemeString, darkStrOnDefault, null, 0, onDarkClick, composer, dirty, 12);
		}

		// The original flags_i is passed, not nF, so a rerun derives its change bits afresh; kind
		// 0 routes back to this method.
		V.m0_2 checks = composer.r();
		if (checks != null) {
			checks.d = new SettingsContentWrapper(this, nodePath, flags_i, 0);
		}
	}

	public void addTextSizeItem(NodePath nodePath, p_2 composer, int flags_i) {

		composer.T(1862510898);

        var nF = flags_i;

        if ((flags_i & 6) == 0x0) {
            nF = nF | (composer.h(nodePath) ? 0x4 : 0x2);
        }

        if ((flags_i & 0x30) == 0x0) {
            nF = nF | (composer.h(this) ? 0x20 : 0x10);
        }

        if ((nF & 0x13) == 0x12 && composer.x()) {
            composer.L();

        } else {

            var stringRes = AppUtils.getStringRes(2131886673, composer);

			var textSz = ThemePreferences.instance.getTextSize(composer);

            // Shown as plain digits, e.g. 18 when no size is stored.
            var stringOrDefault = String.valueOf(textSz);

            composer.R(1495109298);

            var arg0 = this;

			var e = composer.h(arg0);

			var rv = composer.G();

            // Kind 2 reaches the default branch of SettingsAction, which opens the text-size
            // ChoiceDialog.
            if (e || rv == l_2.a) {

                var lambda = new SettingsAction(this, 2);

				composer.b0(lambda);

                rv = (a_2) lambda;
            }

            var onClick = (a_2) rv;

            composer.p(false);

            var moty = nF & 14;

			var sem = (int)0;

            var iconDescription = sem;
            SettingsItems.SettingsTitledItem(nodePath, stringRes, stringOrDefault, null, iconDescription, onClick, composer, moty, 12);
        }

        V.m0_2 scope = composer.r();

        if (scope != null) {

            scope.d = new SettingsContentWrapper(this, nodePath, flags_i, 1);
        }
    }

	public void addCommonKeysItem(NodePath nodePath, p_2 composer, int flags_i) {
		
		composer.T(-366560331);

        var nF = flags_i;

        if ((flags_i & 6) == 0x0) {
            nF = nF | (composer.h(nodePath) ? 0x4 : 0x2);
        }

        if ((flags_i & 0x30) == 0x0) {
            nF = nF | (composer.h(this) ? 0x20 : 0x10);
        }

        if ((nF & 0x13) == 0x12 && composer.x()) {
            composer.L();

        } else {

            var stringRes = AppUtils.getStringRes(2131886666, composer);

			var themeStor = ThemePreferences.instance;
			
            // Defaults to true when the preference is unset.
            var showCommonKeys = themeStor.getShowCommonKeys(composer);

            composer.R(1270947985);

            var arg1 = this;

			var changedShit = composer.h(arg1);			
			var vugh = composer.G();						
			if (changedShit||vugh == l_2.a) {	
	            // This row caches a DispatchLambda built with 21 and this screen, typed as c_2
	            // rather than a_2.
	            var lambda = new DispatchLambda(21, this);              
				composer.b0(lambda);			
				vugh = (c_2) lambda;						
			}													
			var function = (c_2) vugh;								
            
			composer.p(false);

            SettingsItems.SettingsToggleRow(nodePath, stringRes, null, showCommonKeys, 0, function, composer, nF&14,10);
        }

        V.m0_2 restartGroup = composer.r();

        if (restartGroup != null) {
            // Kind 2 falls to the default branch of SettingsContentWrapper, which calls
            // addCommonKeysItem again.
            restartGroup.d = new SettingsContentWrapper(this, nodePath,flags_i, 2);
        }
    }
}
