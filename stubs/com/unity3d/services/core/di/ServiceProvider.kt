// Stands in for Unity Ads' service provider: a registry making one instance of each type asked, per name.
package com.unity3d.services.core.di

import kotlin.reflect.KClass

object ServiceProvider {
    private val registry = ServiceRegistry()

    @JvmStatic
    fun getRegistry(): ServiceRegistry = registry
}

class ServiceRegistry {
    private val services = HashMap<Pair<String, KClass<*>>, Any>()

    @Suppress("UNCHECKED_CAST")
    fun <T : Any> getService(named: String, type: KClass<T>): T = synchronized(services) {
        services.getOrPut(named to type) { type.java.getDeclaredConstructor().newInstance() } as T
    }
}
