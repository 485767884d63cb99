package com.daltalin.core

import android.content.Intent
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * The orders the start relies on: the services Companion.collect makes (ConfiguredService: positive
 * priorities first, ascending, then 0, then the negative ones, ascending) and the receivers
 * IntentDispatcher asks in turn (PriorityComparator: the highest priority first, so the editor's
 * receiver, priority 1, comes before the windows, priority 0).
 */
class ServiceOrderTest {
    private val priorities = listOf(0, -1, 2, 1, -2, 0)

    @Test
    fun servicesAndIntentReceiversAreOrderedByPriority() {
        val factory: suspend (Any?) -> Any? = { it }
        @Suppress("UNCHECKED_CAST")
        val services = priorities.map { ConfiguredService(factory as Function2<Any?, Any?, Any?>, it) }
        assertEquals(listOf(1, 2, 0, 0, -2, -1), services.sorted().map { it.priority })

        val receivers = priorities.map { p ->
            object : IntentReceiver {
                override fun priority() = p
                override fun receive(intent: Intent) = false
            }
        }
        assertEquals(listOf(2, 1, 0, 0, -1, -2), receivers.sortedWith(PriorityComparator.INSTANCE).map { it.priority() })
    }
}
