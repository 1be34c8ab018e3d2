/*
 * Runs once at app startup through androidx.startup to record process-wide context and timing
 * before other SDK code needs them. It first stores the application context and, where it can be
 * found, the Application in ClientProperties, then stamps the start time in SdkProperties. Next it
 * resolves a current-activity data source on the calling thread. It then launches one coroutine
 * that invokes the orientation repository and then loads context info. Failures in the eager
 * lookup and in the background coroutine are swallowed, so they never abort startup.
 */
package com.unity3d.services.core.configuration

import android.app.Application
import android.content.Context

import androidx.startup.Initializer

import com.unity3d.ads.core.data.datasource.CurrentActivityDataSource
import com.unity3d.ads.core.data.repository.OrientationRepository
import com.unity3d.services.core.di.ServiceProvider
import com.unity3d.services.core.properties.ClientProperties
import com.unity3d.services.core.properties.SdkProperties

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus

import preload.ContextInfoLoader

/**
 * The dispatcher defaults to Dispatchers.Default; passing another one changes where the
 * orientation and context-info work runs.
 */
internal class AdsSdkInitializer constructor(
    private val startupDispatcher: CoroutineDispatcher = Dispatchers.Default,
) : Initializer<Unit> {
    override fun create(
        context: Context,
    ) {
        ClientProperties.setApplicationContext(context.getApplicationContext())
        // The context itself is used when it is an Application, otherwise its application context;
        // if neither is one, no Application is stored.
        if (context is Application) {
            ClientProperties.setApplication(context)
        } else if (context.getApplicationContext() is Application) {
            ClientProperties.setApplication(context.getApplicationContext() as Application)
        }
        // Recorded before the background work is launched, so the time reflects this create call
        // and not the later loading.
        SdkProperties.setAppInitializationTimeSinceEpoch(System.currentTimeMillis())

        // Resolve the current activity data source early; failures are ignored
        runCatching {
            ServiceProvider.getRegistry().getService("", CurrentActivityDataSource::class)
        }

        // Initialize the orientation repository on the startup dispatcher
        (CoroutineScope(startupDispatcher) +
                CoroutineExceptionHandler { _, _ ->
                    // Exceptions raised here are ignored
                }
        ).launch {
            ServiceProvider.getRegistry().getService("", OrientationRepository::class).invoke()

            try {
                // The !! turns a null result into an exception that the catch then drops, so a
                // null result and a failure end the same way.
                ContextInfoLoader.load(context)!!
            } catch (e: Throwable) {
                // Failures are ignored
            }
        }
    }

    override fun dependencies(): List<Class<out Initializer<*>>> {
        return emptyList()
    }
}
