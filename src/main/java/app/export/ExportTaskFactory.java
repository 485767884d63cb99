package app.export;

import app.ui3.SearchSuggestionState;

import com.daltalin.core.AppContextWrapper;

/** Makes a name dialog's ExportFileTask over its name state (NewFileUi.kt's newTask), for one template variant. */
public final class ExportTaskFactory implements kotlin.jvm.functions.Function1 {
    public final AppContextWrapper context;
    public final int variant;

    public ExportTaskFactory(AppContextWrapper context, int variant) {
        this.context = context;
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object state) {
        return new ExportFileTask((SearchSuggestionState) state, this.context, this.variant);
    }
}
