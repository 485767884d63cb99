package app.subscription

import app.ui3.LoadingState
import app.ui3.ScreenNavigator

/**
 * The purchase flow screen's loader (PurchaseFlowScreen remembers it as ProductDetailsLoader): loads the products'
 * details for the view model, then moves the navigator on.
 */
@Suppress("UNUSED_PARAMETER")
class ProductDetailsLoader(private val viewModel: SubscriptionViewModel, private val navigator: ScreenNavigator, completion: Any?) :
    suspend (LoadingState) -> Unit {
    override suspend fun invoke(state: LoadingState) = viewModel.loadProductDetails(navigator, state)
}
