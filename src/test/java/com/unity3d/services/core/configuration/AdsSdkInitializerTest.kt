/*
 * Runs AdsSdkInitializer.create on the unconfined dispatcher so its startup work finishes before
 * the asserts. The first test passes a ContextWrapper. It expects the real application stored as
 * both application and application context, a start time inside the call, an info log mentioning
 * orientation, and no dependencies. The second test passes a context with an unknown package that
 * serves as its own application context. Loading its context info fails, nothing reaches the
 * default uncaught handler, and no application is set.
 */
package com.unity3d.services.core.configuration

import android.content.Context
import android.content.ContextWrapper
import android.util.Log
import com.unity3d.services.core.properties.ClientProperties
import com.unity3d.services.core.properties.SdkProperties
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class AdsSdkInitializerTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun createStoresTheAppAndRunsTheStartupWork() {
        val before = System.currentTimeMillis()
        val initializer = AdsSdkInitializer(Dispatchers.Unconfined)

        // The wrapper's application context, not the wrapper itself, must end up in
        // ClientProperties.
        initializer.create(ContextWrapper(app))

        assertEquals(app, ClientProperties.getApplicationContext())
        assertEquals(app, ClientProperties.getApplication())
        assertTrue(SdkProperties.getAppInitializationTimeSinceEpoch() in before..System.currentTimeMillis())
        assertTrue(ShadowLog.getLogsForTag("UnityAds").any { it.type == Log.INFO && "orientation" in it.msg })
        assertTrue(initializer.dependencies().isEmpty())
    }

    @Test
    fun failedContextInfoLoadIsSwallowedAndNoApplicationIsSet() {
        val uncaught = mutableListOf<Throwable>()
        val previous = Thread.getDefaultUncaughtExceptionHandler()
        // Collects anything handed to the default uncaught handler during create, so a failure
        // thrown out of the startup work shows in the list; the old handler is restored in
        // finally.
        Thread.setDefaultUncaughtExceptionHandler { _, e -> uncaught += e }
        ClientProperties.setApplication(null)
        val unknownApp = object : ContextWrapper(app) {
            override fun getPackageName() = "no.such.app"
            override fun getApplicationContext(): Context = this
        }
        try {
            AdsSdkInitializer(Dispatchers.Unconfined).create(unknownApp)
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(previous)
        }

        assertEquals(unknownApp, ClientProperties.getApplicationContext())
        assertNull(ClientProperties.getApplication())
        assertEquals(emptyList<Throwable>(), uncaught)
    }
}
