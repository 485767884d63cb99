package app.ui3;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlinx.collections.immutable.ExtensionsKt;
import kotlinx.collections.immutable.PersistentList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// The order of the settings entries (OrderedRouteItem.compareTo): positive orders first, then 0, then negative;
// on a tie two screens go by title (case aside), else a screen comes before a setting.
// (Robolectric: kotlin.random reads android.os.Build on first use)
@RunWith(RobolectricTestRunner.class)
public class SettingsOrderTest {
    private static final PersistentList PATH = ExtensionsKt.persistentListOf();

    private static ScreenNode screen(String title, int order) {
        return new ScreenNode(title, null, null, PATH, order);
    }

    @Test
    public void entriesSortBySignedOrderThenTitleThenKind() {
        ScreenNode editor = screen("editor", 1);
        ScreenNode about = screen("About", 1);
        ScreenNode appearance = screen("appearance", 3);
        ScreenNode general = screen("General", 0);
        ScreenNode last = screen("Last", -2);
        SettingNode note = new SettingNode(null, null, null, () -> Unit.INSTANCE, PATH, 1);
        List<OrderedRouteItem> items = new ArrayList<>(List.of(last, note, general, appearance, editor, about));
        Collections.sort(items);
        assertEquals(List.of(about, editor, note, appearance, general, last), items);
    }
}
