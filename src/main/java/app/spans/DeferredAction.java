/*
 * Runs one of eighteen deferred actions on a stored target, chosen by the integer kind fixed at
 * construction. Each call to c casts the target to the type its branch expects and performs that
 * action, usually returning x6.n_2.a. Kind 5 returns the target itself, kind 6 returns null and
 * kind 13 returns a newly built list of HTML attributes. Kinds 0 to 16 each have their own case,
 * and every other kind falls to the default branch.
 */
package app.spans;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.daltalin.app.AppActivity;
import com.qamar.ide.web.R;
import com.daltalin.core.AbstractReceiver;
import com.daltalin.core.AboutWindow;
import com.daltalin.core.AppContent;
import com.daltalin.core.AppContextWrapper;
import com.google.android.gms.oss.licenses.OssLicensesMenuActivity;

import java.util.ArrayList;
import java.util.Collection;

import app.css.completion.CompletionRequest;
import app.dialog.ChoiceDialog;
import app.files.FileOpenReceiver;
import app.html.HtmlAttribute;
import app.html.HtmlAttributes;
import app.html.HtmlElement;
import app.html.LoadHtmlJob;
import app.storage.SelectSingleFileMode;
import app.storage.SelectionType;
import app.subscription.SubscriptionViewModel;
import app.terminal.ui.RunningState;
import app.text.RenderingEngine;
import app.ui2.Window2;
import app.ui3.LoadingState;
import app.ui3.ScreenNavigator;
import app.util.AppUtils;
import app.util3.DefaultEntry;
import app.util3.EntryListHost;
import markdown.AutoCompleteState;

public final class DeferredAction implements L6.a_2 {
    /**
     * Selects the branch taken in c; the target must be of the type that branch casts to, or the
     * cast throws ClassCastException.
     */
    public final int kind;
    public final Object target;

    public DeferredAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object c() {
        switch (this.kind) {
            case 0:
                ((RuleEngine) this.target).refreshMatches();
                return x6.n_2.a;
            case 1:
                RenderingEngine re = (RenderingEngine) this.target;
                // The scheduled flag is cleared before this layout pass, and scheduleLayout runs
                // afterwards only when the root span is still dirty.
                re.layoutScheduled.set(false);
                re.layout2(false);
                if (re.rootSpan.isDirty()) {
                    re.scheduleLayout();
                }
                return x6.n_2.a;
            case 2:
                ((Window2) this.target).close();
                return x6.n_2.a;
            case 3:
                ((LoadingState) this.target).getError().setValue(null);
                return x6.n_2.a;
            case 4:
                ChoiceDialog.show((Activity) this.target);
                return x6.n_2.a;
            case 5:
                // Kind 5 does nothing but hand back the stored target.
                return this.target;
            case 6:
                ((b.i) this.target).reportFullyDrawn();
                // Unlike the other branches with side effects, kind 6 returns null.
                return null;
            case 7:
                ((AppActivity) this.target).loading = false;
                return x6.n_2.a;
            case 8:
                AboutWindow aboutWindow = (AboutWindow) this.target;
                Context context = aboutWindow.context.host.activity;
                // The static title is set before startActivity, so it is already assigned when the
                // licenses activity is launched.
                OssLicensesMenuActivity.X = context.getString(R.string.third_party_licenses);
                context.startActivity(new Intent(context, OssLicensesMenuActivity.class));
                return x6.n_2.a;
            case 9:
                ((AppContent) this.target).context.host.activity.finish();
                return x6.n_2.a;
            case 10:
                AutoCompleteState autoComplete = (AutoCompleteState) this.target;
                autoComplete.visible.setValue(Boolean.FALSE);
                return x6.n_2.a;
            case 11:
                final FileOpenReceiver abstractReceiver = (FileOpenReceiver) this.target;
                AppContextWrapper appContextWrapper = abstractReceiver.context;
                SelectSingleFileMode selectSingleFileMode = new SelectSingleFileMode(SelectionType.ALL);
                String string = appContextWrapper.getString(R.string.choose_file_title);
                M6.k_2.e("getString(...)", string);
                String string2 = appContextWrapper.getString(R.string.open);
                M6.k_2.e("getString(...)", string2);
                // The callback passes the chosen file path on to the receiver's onFileSelected.
                picker.AppUtils.showPathChooser(appContextWrapper, selectSingleFileMode, string, string2, null, null, new L6.c_2() {
                    @Override
                    public final Object l(Object obj) {
                        String str = (String) obj;
                        FileOpenReceiver abstractReceiver2;
                        M6.k_2.f("filePath", str);
                        abstractReceiver2 = abstractReceiver;
                        abstractReceiver2.onFileSelected(str);
                        return x6.n_2.a;
                    }
                }, 48);
                return x6.n_2.a;
            case 12:
                CompletionRequest completionRequest = (CompletionRequest) this.target;
                // Passes a LoadHtmlJob built from the request's text, the request itself and its
                // uri, together with the context's lifecycle owner, to c7.z_2.s.
                c7.z_2.s(completionRequest.context.getLifecycleOwner(), null, null, new LoadHtmlJob(completionRequest.text, completionRequest, completionRequest.uri, null), 3);
                return x6.n_2.a;
            case 13:
                // The result holds every global attribute first, then each attribute from
                // allAttributes whose elements include this element, in iteration order, and
                // nothing is deduplicated. For example, globals [id, class] plus element-only
                // [href] give [id, class, href].
                ArrayList allAttributes = new ArrayList();
                allAttributes.addAll((Collection) HtmlAttributes.globalAttributes.getValue());
                Iterable<HtmlAttribute> iterable = (Iterable<HtmlAttribute>) HtmlAttributes.allAttributes;
                HtmlElement htmlElement = (HtmlElement) this.target;
                ArrayList list = new ArrayList<>();
                for (HtmlAttribute htmlAttribute : iterable) {
                    if (htmlAttribute.elements.contains(htmlElement)) {
                        list.add(htmlAttribute);
                    }
                }
                allAttributes.addAll(list);
                return allAttributes;
            case 14:
                EntryListHost owner = (EntryListHost) this.target;
                ((g0.q_2) owner.state.u).add(DefaultEntry.INSTANCE);
                return x6.n_2.a;
            case 15:
                ((SubscriptionViewModel) this.target).startConnection();
                return x6.n_2.a;
            case 16:
                ScreenNavigator screenNavigator = (ScreenNavigator) this.target;
                // onFinish runs only when navController.l() returns false.
                if (!screenNavigator.navController.l()) {
                    screenNavigator.onFinish.c();
                }
                return x6.n_2.a;
            // Any kind other than 0 to 16 lands here and kills the running session's process.
            default:
                ((RunningState) this.target).session.killProcess();
                return x6.n_2.a;
        }
    }
}
