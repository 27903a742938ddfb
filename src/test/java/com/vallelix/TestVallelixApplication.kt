package com.vallelix

import android.app.Service
import android.content.ComponentName
import android.content.Intent
import com.google.firebase.FirebaseApp
import com.vallelix.controller.push.FirebaseMessagingService
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * The host's part of the app's start under Robolectric, which creates this class in place of the manifest's
 * [VallelixApplication] (a class named Test + the application's name, in its package). It does what a device
 * does before the application runs: the VM calls itself Dalvik (Retrofit then answers on the main thread),
 * Firebase's init provider initialises the default FirebaseApp from the app's resources, and a bound service
 * hands back its binder (Firebase Sessions binds its SessionLifecycleService), and, once the app runs, Firebase
 * Messaging hands the app's messaging service the device's push token (here with no Play services to ask for one).
 */
class TestVallelixApplication : VallelixApplication() {

    override fun onCreate() {
        System.setProperty("java.vm.name", "Dalvik")
        val sessions = ComponentName(this, SESSION_LIFECYCLE_SERVICE)
        @Suppress("UNCHECKED_CAST")
        val binder = Robolectric.buildService(Class.forName(SESSION_LIFECYCLE_SERVICE) as Class<Service>).create().get()
            .onBind(Intent().setComponent(sessions))
        shadowOf(this).setComponentNameAndServiceForBindService(sessions, binder)
        FirebaseApp.initializeApp(this)
        super.onCreate()
        Robolectric.buildService(FirebaseMessagingService::class.java).create().get().onNewToken(DEVICE_TOKEN)
    }

    private companion object {
        const val SESSION_LIFECYCLE_SERVICE = "com.google.firebase.sessions.SessionLifecycleService"
        const val DEVICE_TOKEN = "robolectric-device-push-token"
    }
}
