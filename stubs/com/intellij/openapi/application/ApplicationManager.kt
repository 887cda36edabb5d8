// Stand-in for the IntelliJ Platform API.
package com.intellij.openapi.application

object Application {
    /**
     * Settable here, while the platform's Application exposes isUnitTestMode read-only.
     */
    var isUnitTestMode = false
    private val services = mutableMapOf<Class<*>, Any>()

    // Stands in for an applicationService entry of the caller's plugin.xml
    fun <T : Any> registerService(serviceClass: Class<T>, implementation: T) {
        services[serviceClass] = implementation
    }

    fun <T : Any> getService(serviceClass: Class<T>): T =
        serviceClass.cast(services[serviceClass] ?: error("No application service ${serviceClass.name} is registered"))
}

object ApplicationManager {
    fun getApplication() = Application
}
