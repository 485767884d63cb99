@file:JvmName("PaywallNavShims")

package shims

import android.content.Context
import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxSize
import androidx.navigation.NavigatorProvider
import androidx.navigation.compose.ComposeNavigator
import kotlin.reflect.KClass
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavGraph
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavOptions
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.DialogNavigator
import androidx.compose.runtime.saveable.SaverScope

// Shims for the paywall navigator (app.ui3.ScreenNavigator, NavGraphRouteBuilder, ScaffoldContent): NavController's
// navigate(route, builder) that R8 inlined reads private members; these reach the same through its public ones.

// the back stack (NavController.backQueue, private), read as a copy of the current back stack
fun backQueue(controller: NavController): ArrayDeque<Any?> = ArrayDeque(controller.currentBackStack.value)

// NavController._graph (private): the graph set, or null before one is set
fun graphOrNull(controller: NavController): NavGraph? = try { controller.graph } catch (e: IllegalStateException) { null }

// NavController.getTopGraph(backQueue) (private): the graph of the top entry, or the root graph
fun topGraph(controller: NavController, backQueue: ArrayDeque<Any?>): NavGraph {
    val destination = (backQueue.lastOrNull() as androidx.navigation.NavBackStackEntry?)?.destination
    return destination as? NavGraph ?: destination?.parent ?: controller.graph
}

// NavController.navigate(destination, args, options, extras) (private), by the destination's id
fun navigate(controller: NavController, destination: NavDestination, args: Bundle?, options: NavOptions?) =
    controller.navigate(destination.id, args, options)

// NavGraphBuilder.destinations (private), as a list whose add() adds a destination to the graph
// NavController.onDestinationChangedListeners (private), as a list whose add() registers the element: app.ui3's
// FirstMatchInvoker, the listener R8 merged (its onDestinationChanged is invokeMatching). The public add replays the
// top entry at once, which the caller (RegisterCallbackContinuation) does itself after adding, so that call is skipped.
fun destinationListeners(controller: NavController): MutableList<Any?> = object : java.util.AbstractList<Any?>() {
    override val size get() = 0
    override fun get(index: Int): Any? = throw IndexOutOfBoundsException()
    override fun add(element: Any?): Boolean {
        var adding = true
        controller.addOnDestinationChangedListener { _, destination, _ ->
            if (!adding) (element as app.ui3.FirstMatchInvoker).invokeMatching(destination)
        }
        adding = false
        return true
    }
}

fun destinations(builder: NavGraphBuilder): MutableList<NavDestination> = object : java.util.AbstractList<NavDestination>() {
    override val size get() = 0
    override fun get(index: Int): NavDestination = throw IndexOutOfBoundsException()
    override fun add(element: NavDestination): Boolean { builder.addDestination(element); return true }
}

// NavHost(controller, startDestination, builder) with every other parameter (passed as null) at its default;
// the composer and the two change masks are the compiler's
@Suppress("UNUSED_PARAMETER")
@Composable
fun paywallNavHost(navController: NavHostController, startDestination: String, modifier: Any?, contentAlignment: Any?, route: Any?,
    enter: Any?, exit: Any?, popEnter: Any?, popExit: Any?, sizeTransform: Any?, builder: NavGraphBuilder.() -> Unit) =
    NavHost(navController, startDestination, builder = builder)

// NavGraph.matchRouteComprehensive(route, searchChildren, searchParent = true, lastVisited), as navigate(route) calls it
fun matchRoute(graph: NavGraph, route: String, searchChildren: Boolean, lastVisited: Any?): NavDestination.DeepLinkMatch? =
    graph.matchRouteComprehensive(route, searchChildren, true, lastVisited as NavDestination)

// NavigatorProvider[ComposeNavigator::class]: the navigator of composable destinations
fun composeNavigator(provider: NavigatorProvider, navigatorClass: KClass<*>): ComposeNavigator =
    provider.getNavigator(ComposeNavigator::class.java)


// editor.EditorSettingsKt.textButton (the purchase state screen's retry): a text button with the given label
@Composable
fun textButton(text: String, modifier: androidx.compose.ui.Modifier? = null, onClick: () -> Unit) =
    androidx.compose.material3.TextButton(onClick, modifier ?: androidx.compose.ui.Modifier) { androidx.compose.material3.Text(text) }

// settings.EditorSettingsKt.messageWithAction (the paywall's connection error): a centred message; a tap runs onAction
@Composable
fun messageWithAction(message: String, modifier: androidx.compose.ui.Modifier? = null, onAction: () -> Any?) =
    androidx.compose.foundation.layout.Box(
        (modifier ?: androidx.compose.ui.Modifier).fillMaxSize().clickable { onAction() }, contentAlignment = androidx.compose.ui.Alignment.Center,
    ) { androidx.compose.material3.Text(message) }

// rememberNavController's steps as the left-out ComposeUtils.screenFlow holds them inline (names/41-composeutils.txt;
// navigation-compose keeps NavControllerSaver and createNavController private): the saver's save and restore steps
// and the controller's factory; the int is R8's lambda group index
fun navControllerSave(): (SaverScope, NavHostController) -> Bundle? = { _, controller -> controller.saveState() }

@Suppress("UNUSED_PARAMETER")
fun navControllerRestore(kind: Int, context: Context): (Bundle) -> NavHostController =
    { state -> newNavController(context).apply { restoreState(state) } }

// the saver of the two steps: SaverKt.Saver(save, restore), whose anonymous class R8 built directly
@Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
fun navControllerSaver(save: Function2<*, *, *>, kind: Int, restore: Function1<*, *>): androidx.compose.runtime.saveable.Saver<Any?, Any> =
    androidx.compose.runtime.saveable.Saver(save as SaverScope.(Any?) -> Any?, restore as (Any) -> Any?)

@Suppress("UNUSED_PARAMETER")
fun navControllerFactory(context: Context, kind: Int): () -> NavHostController = { newNavController(context) }

// createNavController: a controller with the composable and dialog navigators
private fun newNavController(context: Context) = NavHostController(context).apply {
    navigatorProvider.addNavigator(ComposeNavigator())
    navigatorProvider.addNavigator(DialogNavigator())
}
