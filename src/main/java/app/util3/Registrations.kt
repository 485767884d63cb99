package app.util3

import kotlinx.coroutines.Job

/** Something registered with a host for as long as the host lives (ActionHandler case 16). */
open class Registration

/** A registration that runs a task, cancelled when it is turned off. */
class ActiveRegistration(val task: Job) : Registration()

/** The registrations kept by one host. */
class RegistrationHost {
    val registrations = ArrayList<Registration>()

    fun register(registration: Registration) {
        registrations.add(registration)
    }
}

/** What holds a registration host (the case's first argument). */
class ScopeHolder(val host: RegistrationHost)
