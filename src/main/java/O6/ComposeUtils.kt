@file:JvmName("ComposeUtils")

package O6

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.navigation.NavHostController
import androidx.navigation.compose.currentBackStackEntryAsState
import app.subscription.SubscriptionViewModel
import app.ui3.MenuRenderer
import app.ui3.ScreenNavigator

/**
 * The paywall's bottom bar (app.ui3.NavHostContent): the bar of the screen shown, found by its route (the first
 * screen whose name it is); before any is shown, the fallback's or the start screen's.
 */
@Composable
fun renderBottomSheet(viewModel: SubscriptionViewModel, navigator: ScreenNavigator, navController: NavHostController, screens: List<*>,
    startScreen: MenuRenderer<*>, fallbackScreen: MenuRenderer<*>?) {
    val entry by navController.currentBackStackEntryAsState()
    val route = entry?.destination?.route
    val screen = if (route == null) fallbackScreen ?: startScreen
        else screens.first { (it as MenuRenderer<*>).typeName == route } as MenuRenderer<*>
    screen.renderItemAt(viewModel, navigator, androidx.compose.runtime.currentComposer, 0)
}
