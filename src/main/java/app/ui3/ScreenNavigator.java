/*
 * Moves the navigation controller from the current screen to the next one in the screen list.
 * navigateToNext reads the current route from the back stack and finds its index by typeName. It
 * then picks the following screen, resolves that route in the controller's graph, and navigates
 * there with options built from the current route and the higher flag.
 */
package app.ui3;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import java.util.Iterator;
import java.util.List;

public final class ScreenNavigator {
    public final List screens;
    public final d2.y_2 navController;
    public final L6.a_2 onFinish;
    public final L6.c_2 onNavigate;
    public ScreenNavigator(d2.y_2 controller, L6.a_2 function0, List list, L6.c_2 function1) {
        this.navController = controller;
        this.onFinish = function0;
        this.screens = list;
        this.onNavigate = function1;
    }

    public final void navigateToNext(boolean higher) {
        String str;
        d2.y_2 controller = this.navController;
        String currentRoute;
        // The current route is the z field of the destination of controller.g.z(); a missing entry
        // or destination gives null, and a null route takes the result of y6.n_2.I on the whole
        // list.
        d2.h_2 entry = (d2.h_2) controller.g.z();
        d2.t_2 entryDestination;
        if (entry != null && (entryDestination = entry.u) != null) {
            str = entryDestination.z;
        } else {
            str = null;
        }
        MenuRenderer next = null;
        List screenList = this.screens;
        if (str != null) {
            Iterator it = screenList.iterator();
            int i = 0;
            // Linear search by typeName: i ends at the matching index, or at -1 when no screen
            // matches, so an unknown route leads to index 0. Example: with screens [A, B, C] and
            // current B, i is 1 and next is C; with current C, i2 is 3, which is not below size 3,
            // so next falls back.
            while (true) {
                if (!it.hasNext()) {
                    i = -1;
                    break;
                } else if (((MenuRenderer) it.next()).typeName.equals(str)) {
                    break;
                } else {
                    i++;
                }
            }
            int i2 = i + 1;
            // Past the last screen, wrap around to the first one
            next = i2 < screenList.size() ? (MenuRenderer) screenList.get(i2) : null;
            if (next == null) {
                next = (MenuRenderer) y6.n_2.I(screenList);
            }
        } else {
            next = (MenuRenderer) y6.n_2.I(screenList);
        }
        M6.k_2.f("screen", next);
        // The current route is read again here, apart from the lookup above, and goes with higher
        // into the MarkerFilterFunction from which z5.b_2.P builds navOptions.
        d2.h_2 currentEntry = (d2.h_2) controller.g.z();
        d2.t_2 currentDestination;
        if (currentEntry != null && (currentDestination = currentEntry.u) != null) {
            currentRoute = currentDestination.z;
        } else {
            currentRoute = null;
        }
        String typeName = next.typeName;
        E3.MarkerFilterFunction marker = new E3.MarkerFilterFunction(1, currentRoute, higher);
        controller.getClass();
        d2.B_2 navOptions = z5.b_2.P(marker);

        // Navigating needs a graph on the controller; when controller.c is null the call throws
        // IllegalArgumentException naming the target route.
        if (controller.c == null) {
            StringBuilder message = new StringBuilder("Cannot navigate to ");
            message.append(typeName);
            message.append(". Navigation graph has not been set for NavController ");
            message.append(controller);
            message.append(".");
            throw new IllegalArgumentException(message.toString());
        }
        d2.v_2 rootGraph = controller.i(controller.g);
        // The route is matched against the graph from controller.i(controller.g); no match throws
        // IllegalArgumentException naming the route and the graph.
        d2.r_2 destination = rootGraph.z(typeName, true, rootGraph);
        if (destination != null) {
            d2.t_2 targetDestinationId = destination.f;
            Bundle destinationArgs = destination.u;
            Bundle matchedArgs = targetDestinationId.e(destinationArgs);
            // Arguments come from matching the destination's stored bundle; when that yields null,
            // an empty Bundle is used so the intent can still be attached.
            Bundle args = matchedArgs == null ? new Bundle() : matchedArgs;
            Intent deepLinkIntent = new Intent();
            int i3 = d2.t_2.B;
            String route = targetDestinationId.z;
            // The intent's data Uri is a fixed prefix followed by the target's route.
            Uri uri = Uri.parse(route != null ? "android-app://androidx.navigation/".concat(route) : "");
            M6.k_2.b(uri);
            deepLinkIntent.setDataAndType(uri, null);
            deepLinkIntent.setAction(null);
            // The intent is stored under a fixed key in args before controller.k is called with
            // the target, args and navOptions.
            args.putParcelable("android-support-nav:controller:deepLinkIntent", deepLinkIntent);

            controller.k(targetDestinationId, args, navOptions);
            return;
        }
        StringBuilder message = new StringBuilder("Navigation destination that matches route ");
        message.append(typeName);
        message.append(" cannot be found in the navigation graph ");
        message.append(controller.c);
        throw new IllegalArgumentException(message.toString());
    }
}
