/*
 * Queries the billing client for each subscription product id in turn, one product per request.
 * For each result it saves the monthly, quarterly and yearly prices through Prices.savePrice.
 * findPrice supplies those prices from the tagged offers. The list of product details is stored on
 * the state only if every query returns an OK response and a product.
 */
package app.subscription

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.queryProductDetails
import app.subscription.PriceStore as Prices

// Price of the first pricing phase of the offer tagged with the billing period's label.
private fun findPrice(productDetails: ProductDetails, billingPeriod: BillingPeriod): Price? {
    // Takes the first offer whose tags include the label. When no offer matches, or that offer has
    // no pricing phases, there is no price for that period.
    val offerDetails = productDetails.subscriptionOfferDetails?.find {
        it.offerTags.contains(billingPeriod.label)
    } ?: return null
    val pricingPhase = offerDetails.pricingPhases
        ?.pricingPhaseList
        ?.firstOrNull()
        ?: return null
    return Price(
        pricingPhase.priceAmountMicros,
        pricingPhase.formattedPrice,
        pricingPhase.priceCurrencyCode
    )
}

suspend fun SubscriptionState.loadPrices() {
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
            // map is inline, so this return leaves loadPrices itself. productDetails keeps its old
            // value, while prices already saved for earlier products stay saved.
            return
        }
        val productDetailsItem = result.productDetailsList?.firstOrNull() ?: return
        // A period with no matching offer gets no savePrice call, and the loop goes on to the next
        // period.
        val monthlyPrice = findPrice(productDetailsItem, BillingPeriod.MONTHLY)
        if (monthlyPrice != null) {
            Prices.savePrice(
                this.application,
                BillingPeriod.MONTHLY,
                monthlyPrice
            )
        }
        val quarterlyPrice = findPrice(productDetailsItem, BillingPeriod.QUARTERLY)
        if (quarterlyPrice != null) {
            Prices.savePrice(
                this.application,
                BillingPeriod.QUARTERLY,
                quarterlyPrice
            )
        }
        val yearlyPrice = findPrice(productDetailsItem, BillingPeriod.YEARLY)
        if (yearlyPrice != null) {
            Prices.savePrice(
                this.application,
                BillingPeriod.YEARLY,
                yearlyPrice
            )
        }
        productDetailsItem
    }

    this.productDetails = productDetails
}
