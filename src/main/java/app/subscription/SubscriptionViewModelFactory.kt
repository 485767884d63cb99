/*
 * Either builds the subscription view model from the activity's intent or closes the activity,
 * depending on the action given.
 */
package app.subscription

import android.app.Activity
import com.daltalin.subscription.SubscriptionActivity
import app.subscription.ViewModelFactory as PriorityContext

/**
 * Action 0 creates the view model from the intent extras, any other action cancels the activity.
 */
internal class SubscriptionViewModelFactory(
    private val activity: SubscriptionActivity,
    private val action: Int,
) : Function0<Any> {
    override fun invoke(): Any {
        with(activity as Activity) {
            return when (action) {
                0 -> {
                    val sku = intent.getStringArrayExtra("com.daltalin.subscription.key.sku")
                        ?: throw IllegalArgumentException("No sku passed")
                    // This is a non-null cast, so a missing features extra throws here, just as a
                    // missing sku extra does above.
                    val features = intent.getSerializableExtra("com.daltalin.subscription.key.features") as Array<Feature>

                    PriorityContext(application, sku.toList(), features.toList())
                }
                else -> {
                    // The cancel result is set before finish so that the caller receives it. Unit
                    // is then returned as this factory's value.
                    setResult(Activity.RESULT_CANCELED)
                    finish()
                    Unit
                }
            }
        }
    }
}
