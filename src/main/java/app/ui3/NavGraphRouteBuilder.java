/*
 * Builds navigation destinations or screen nodes, depending on kind. With kind 0 it receives a
 * graph builder and adds one destination per MenuRenderer in the screens list, routing each by the
 * screen's typeName and drawing it through a ComposableRouteContent. With any other kind it
 * receives a path and returns a ScreenNode made from the three stored objects and flags.
 */
package app.ui3;

import java.util.Iterator;
import java.util.List;

public final class NavGraphRouteBuilder implements L6.c_2 {
    public final int kind;
    public final int flags;

    /**
     * These three Object fields change type with kind. For kind 0 they hold a List of
     * MenuRenderer, a SubscriptionViewModel and a ScreenNavigator; otherwise they hold two Strings
     * and a content function, and a mismatch throws ClassCastException in l.
     */
    public final Object screens;
    public final Object saveableStateHolder;
    public final Object navigator;

    public NavGraphRouteBuilder(Object obj, Object obj2, Object obj3, int flags, int kind) {
        this.screens = obj;
        this.kind = kind;
        this.saveableStateHolder = obj2;
        this.navigator = obj3;
        this.flags = flags;
    }

    @Override
    public final Object l(Object obj) {
        switch (this.kind) {
            case 0: {
                d2.w_2 graphBuilder = (d2.w_2) obj;
                M6.k_2.f("$this$NavHost", graphBuilder);
                Iterator it = ((List) this.screens).iterator();
                // An empty list adds no destinations; two screens with the same typeName add two
                // destinations with one route.
                while (it.hasNext()) {
                    MenuRenderer next = (MenuRenderer) it.next();
                    String baseRoute = next.typeName;
                    app.subscription.SubscriptionViewModel saveableStateHolder = (app.subscription.SubscriptionViewModel) this.saveableStateHolder;
                    ScreenNavigator navigator = (ScreenNavigator) this.navigator;
                    int currentFlags = this.flags;
                    // Composable content for the route
                    ComposableRouteContent routeContent = new ComposableRouteContent(next, saveableStateHolder, navigator, currentFlags);

                    d0.b_2 composableLambda = new d0.b_2(1881656657, routeContent, true);

                    d2.F_2 navigatorProvider = graphBuilder.f;
                    navigatorProvider.getClass();
                    // The e2.i navigator is looked up by class from graphBuilder.f again for each
                    // screen, and every destination is built against it.
                    e2.i composeNavigator = (e2.i) navigatorProvider.b(A2.w_2.C(e2.i.class));

                    e2.j_2 destinationBuilder = new e2.j_2(composeNavigator, baseRoute, composableLambda);
                    destinationBuilder.h = null;
                    destinationBuilder.i = null;
                    destinationBuilder.j = null;
                    destinationBuilder.k = null;
                    destinationBuilder.l = null;
                    // Each destination is built and added to graphBuilder.h inside the loop, so
                    // destinations keep the order of the screens list.
                    graphBuilder.h.add(destinationBuilder.a());
                }
                return x6.n_2.a;
            }
            default: {
                X6.b_2 path = (X6.b_2) obj;
                M6.k_2.f("path", path);
                return new ScreenNode((String) this.screens, (String) this.saveableStateHolder, (L6.e_2) this.navigator, path, this.flags);
            }
        }
    }
}
