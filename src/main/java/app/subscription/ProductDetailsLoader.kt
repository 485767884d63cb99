/*
 * Loads the subscription product details once and then moves the screen flow forward. When the
 * state already holds details, it navigates at once. Otherwise it queries each product id in turn.
 * A failed response or an empty result sets the loading error text and stops without navigating.
 */
package app.subscription

import app.ui3.LoadingState
import app.ui3.ScreenNavigator
import com.qamar.ide.web.R
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.queryProductDetails

internal suspend fun SubscriptionState.loadProductDetails(
    screenNavigator: ScreenNavigator,
    loadingState: LoadingState
) {
    val details = this.productDetails
    if (details != null) {
        screenNavigator.navigateToNext(false)
        return
    }
    val productDetails = this.productIds.map { productId ->
        val productQuery = QueryProductDetailsParams.Product.newBuilder().apply {
            setProductId(productId)
            setProductType(BillingClient.ProductType.SUBS)
        }.build()

        val queryProductDetailsParams = QueryProductDetailsParams.newBuilder().apply {
            setProductList(listOf(productQuery))
        }.build()

        val result = this.billingClient.queryProductDetails(queryProductDetailsParams)
        if (result.billingResult.responseCode != BillingClient.BillingResponseCode.OK) {
            loadingState.error.value = loadingState.context.getString(R.string.error)
            // This is a non-local return out of loadProductDetails. productDetails stays unset and
            // navigateToNext is not called, so only the error state changes.
            return
        }
        val productDetailsItem = result.productDetailsList?.firstOrNull()
        if (productDetailsItem == null) {
            loadingState.error.value = loadingState.context.getString(R.string.error)
            return
        }
        productDetailsItem
    }

    this.productDetails = productDetails
    screenNavigator.navigateToNext(false)
}
