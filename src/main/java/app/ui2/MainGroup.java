/*
 * Defines the single MainGroup window group, keyed by LeftPageSource.INSTANCE, with a fixed name,
 * id, order 1, a text placeholder and a rail icon. The icon pairs a selected icon from A2.w_2.z()
 * with an unselected vector icon that is built once and kept in FileManagerUtils.headerIconCache.
 */
package app.ui2;

import app.editor.EditorSettingsKt;
import app.filemanager.util.FileManagerUtils;

public final class MainGroup extends WindowGroup {
	/**
	 * Static fields initialize in textual order, so INSTANCE is built before the static block
	 * assigns icon, and getIcon returns null until that block finishes.
	 */
	public static final MainGroup INSTANCE = new MainGroup(LeftPageSource.INSTANCE);
	public static final RailIcon icon;

	public MainGroup(final WindowKey key) {
		super(key);
	}

	@Override
	public void renderPlaceholder(final V.p_2 composer) {
		composer.R(-1812679219);
		EditorSettingsKt.Text(D4.a_2.I(2131886399, composer), 0L, composer, 0);
		composer.p(false);
	}

	@Override
	public RailIcon getIcon() {
		return icon;
	}

	@Override
	public int getId() {
		return 2131886725;
	}

	@Override
	public String getName() {
		return "com.daltalin.ui.MainGroup";
	}

	@Override
	public int getOrder() {
		return 1;
	}

	static {
		final v0.e_2 selectedIcon = A2.w_2.z();
		v0.e_2 unselectedIcon = FileManagerUtils.headerIconCache;
		// The vector is built only when the shared cache is empty; a non-null cache entry is
		// reused as it is.
		if (unselectedIcon == null) {
			final v0.d_2 builder = new v0.d_2("Outlined.Edit", 24.0F, 24.0F, 24.0F, 24.0F,
					0L, 0, false, 0x60);
			final int pathFillType = v0.F_2.a;
			final long color = p0.t_2.b;
			final p0.P fill = new p0.P(color);

			V.P0_2 drawer = new V.P0_2(2);
			drawer.k(14.06F, 9.02F);
			drawer.j(0.92F, 0.92F);
			drawer.i(5.92F, 19.0F);
			drawer.i(5.0F, 19.0F);
			drawer.p(-0.92F);
			drawer.j(9.06F, -9.06F);
			drawer.k(17.66F, 3.0F);
			drawer.f(-0.25F, 0.0F, -0.51F, 0.1F, -0.7F, 0.29F);
			drawer.j(-1.83F, 1.83F);
			drawer.j(3.75F, 3.75F);
			drawer.j(1.83F, -1.83F);
			drawer.f(0.39F, -0.39F, 0.39F, -1.02F, 0.0F, -1.41F);
			drawer.j(-2.34F, -2.34F);
			drawer.f(-0.2F, -0.2F, -0.45F, -0.29F, -0.71F, -0.29F);
			drawer.d();
			drawer.k(14.06F, 6.19F);
			drawer.i(3.0F, 17.25F);
			drawer.i(3.0F, 21.0F);
			drawer.h(3.75F);
			drawer.i(17.81F, 9.94F);
			drawer.j(-3.75F, -3.75F);
			drawer.d();
			v0.d_2.a(builder, drawer.a, fill);

			unselectedIcon = builder.b();
			// Storing the result in the cache lets later readers of headerIconCache skip
			// rebuilding the path.
			FileManagerUtils.headerIconCache = unselectedIcon;
		}

		icon = new RailIcon(selectedIcon, unselectedIcon);
	}
}
