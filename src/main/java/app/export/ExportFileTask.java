/*
 * Creates a new file or project inside a chosen directory, and the variant picks which: 0 a .css
 * file, 1 an .html file, 2 a .js file, and any other value a project folder. Each branch builds
 * the target from the directory passed to l and the state's query. It checks a ValidationRule
 * wrapping a FileMissingPredicate through PriorityContext.hasErrors and creates the target only
 * when that reports no errors. It then opens the new file or queues the project. The Boolean
 * result is true only when the create call returned normally.
 */
package app.export;

import app.work.PriorityContext;

import I6.l_2;

import app.ui3.SearchSuggestionState;

import M6.k_2;

import U6.i;

import com.daltalin.core.AppContextWrapper;

import java.io.File;
import java.util.List;

import app.html.EmptyElementsSupplier;

import app.page.Outcome;

import app.util3.InvokeLowDirectState;

import app.util3.ProjectUtils;

import app.util3.ProjectTask;

import app.ui3.ValidationRule;

import app.dialog.ChoiceDialog;

import app.open.OpenFilesAction;

public final class ExportFileTask implements L6.c_2 {
    /**
     * Picks the branch in l: 0, 1 and 2 are the single-file kinds, and every other value takes the
     * project branch.
     */
    public final int variant;
    public final SearchSuggestionState state;
    public final AppContextWrapper context;

    public ExportFileTask(SearchSuggestionState searchSuggestionState, AppContextWrapper appContextWrapper, int i) {
        this.variant = i;
        this.state = searchSuggestionState;
        this.context = appContextWrapper;
    }

    @Override
    public final Object l(Object obj) {
        AppContextWrapper appContextWrapper = this.context;
        SearchSuggestionState searchSuggestionState = this.state;
        // Stays false when validation reports errors or creation throws; it becomes true only
        // after the create call returns.
        boolean z = false;
        switch (this.variant) {
            case 0:
                File file = (File) obj;
                k_2.f("dir", file);
                // The name comes from i.S0 applied to the query and ".css", with ".css" then
                // appended by concat whatever i.S0 returned.
                File file2 = new File(file, i.S0((String) searchSuggestionState.query.getValue(), ".css").concat(".css"));
                // When hasErrors reports true, creation is skipped and false is returned; the rule
                // carries this file's FileMissingPredicate, tagged 0.
                if (!PriorityContext.hasErrors(appContextWrapper, new ValidationRule(searchSuggestionState, 2131886322, new FileMissingPredicate(file2, 0)))) {
                    try {
                        // The new CSS file gets two newlines as its initial content.
                        l_2.y0(file2, "\n\n");
                        z = true;
                    } catch (Exception e) {
                        e.printStackTrace();
                        ChoiceDialog.showMessage(appContextWrapper, 2131886329);
                        return Boolean.valueOf(z);
                    }
                    appContextWrapper.openFile(file2);
                    break;
                }
                break;
            case 1:
                File file3 = (File) obj;
                k_2.f("dir", file3);
                // Same naming, validation and error handling as the CSS branch, using ".html" and
                // predicate tag 1; the content comes from Outcome.createHtmlFile instead of a
                // fixed string.
                File file4 = new File(file3, i.S0((String) searchSuggestionState.query.getValue(), ".html").concat(".html"));
                if (!PriorityContext.hasErrors(appContextWrapper, new ValidationRule(searchSuggestionState, 2131886322, new FileMissingPredicate(file4, 1)))) {
                    try {
                        Outcome.createHtmlFile(appContextWrapper, file4);
                        z = true;
                    } catch (Exception e2) {
                        e2.printStackTrace();
                        ChoiceDialog.showMessage(appContextWrapper, 2131886329);
                        return Boolean.valueOf(z);
                    }
                    appContextWrapper.openFile(file4);
                    break;
                }
                break;
            case 2:
                File file5 = (File) obj;
                k_2.f("dir", file5);
                // JavaScript branch: the same as the CSS branch apart from the ".js" suffix and
                // predicate tag 2.
                File file6 = new File(file5, i.S0((String) searchSuggestionState.query.getValue(), ".js").concat(".js"));
                if (!PriorityContext.hasErrors(appContextWrapper, new ValidationRule(searchSuggestionState, 2131886322, new FileMissingPredicate(file6, 2)))) {
                    try {
                        l_2.y0(file6, "\n\n");
                        z = true;
                    } catch (Exception e3) {
                        e3.printStackTrace();
                        ChoiceDialog.showMessage(appContextWrapper, 2131886329);
                        return Boolean.valueOf(z);
                    }
                    appContextWrapper.openFile(file6);
                    break;
                }
                break;
            default:
                File file7 = (File) obj;
                k_2.f("dir", file7);
                // Any other variant uses the query as the folder name exactly as typed, with no
                // suffix added.
                File file8 = new File(file7, (String) searchSuggestionState.query.getValue());
                if (!PriorityContext.hasErrors(appContextWrapper, new ValidationRule(searchSuggestionState, 2131886322, new FileMissingPredicate(file8, 3)))) {
                    try {
                        // ProjectUtils.createProjectStructure fills the new folder; if it throws,
                        // the same message is shown and nothing is queued.
                        ProjectUtils.createProjectStructure(appContextWrapper, file8);
                        z = true;
                    } catch (Exception e4) {
                        e4.printStackTrace();
                        ChoiceDialog.showMessage(appContextWrapper, 2131886329);
                        return Boolean.valueOf(z);
                    }
                    // After creation, p7.b_2.j turns the folder's index.html into the list that
                    // both OpenFilesAction and the ProjectTask receive.
                    List listJ = p7.b_2.j(new File(file8, "index.html"));
                    EmptyElementsSupplier emptyElementsSupplier = new EmptyElementsSupplier(1);
                    OpenFilesAction openFilesAction = new OpenFilesAction(appContextWrapper, listJ);
                    // The project is not opened here; a ProjectTask goes onto the queue of the
                    // InvokeLowDirectState service, which is found through the context's service
                    // manager.
                    InvokeLowDirectState invokeLowDirectState = (InvokeLowDirectState) appContextWrapper.getServiceManager().findService(InvokeLowDirectState.class);
                    ProjectTask projectTask = new ProjectTask(file8, listJ, true, emptyElementsSupplier, openFilesAction);
                    ((g0.q_2) invokeLowDirectState.queue.items).add(projectTask);
                    break;
                }
                break;
        }
        return Boolean.valueOf(z);
    }
}
