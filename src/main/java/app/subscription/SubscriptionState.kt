package app.subscription

/** The name ProductDetailsLoader.kt gives the paywall's view model (its products, their details, the billing client). */
typealias SubscriptionState = SubscriptionViewModel
