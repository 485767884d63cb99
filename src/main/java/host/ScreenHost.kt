@file:JvmName("ScreenHost")

package host

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import app.subscription.SubscriptionViewModel
import app.ui3.MenuRenderer
import app.ui3.NavHostContent
import app.ui3.ScaffoldContent
import app.ui3.ScreenNavigator

/**
 * The paywall's screen stack (app.subscription.SubscriptionContentLambda): the screens as destinations of one nav
 * host, the first (or the given one) at the start, each with its bottom bar; [onComplete] when a purchase went
 * through, [onFinish] when the way leads out of the first screen.
 */
// the actions go in as they are (their alias types are the function types: no conversion to a new lambda)
@Suppress("UNCHECKED_CAST", "CAST_NEVER_SUCCEEDS")
@Composable
fun renderScreenStack(viewModel: SubscriptionViewModel, modifier: Modifier?, screens: List<*>, startScreen: MenuRenderer<*>?,
    navController: NavHostController?, onComplete: (Any?) -> Any?, onFinish: () -> Any?) {
    val controller = navController ?: rememberNavController()
    val start = startScreen ?: screens.first() as MenuRenderer<*>
    val navigator = remember(controller, screens) { ScreenNavigator(controller, onFinish as L6.a_2, screens, onComplete as L6.c_2) }
    val bottomBar = remember(viewModel, navigator, controller, screens, start) { NavHostContent(viewModel, navigator, controller, screens, start, null, 0) }
    val content = remember(viewModel, navigator, controller, screens, start) { ScaffoldContent(controller, start, screens, viewModel, navigator, 0) }
    Scaffold(modifier ?: Modifier, bottomBar = bottomBar as @Composable () -> Unit, content = content as @Composable (PaddingValues) -> Unit)
}
