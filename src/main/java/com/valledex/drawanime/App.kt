/*
 * The application: opens the preferences before any screen and keeps the screen in front, which
 * the ads initialiser starts the ads module with. ViewModelFactory gives the AI generator's view
 * model its repository; others are built as the default factory builds them.
 */
package com.valledex.drawanime

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.valledex.drawanime.data.repository.DataRepository
import com.valledex.drawanime.ui.component.generator.AIGeneratorViewModel
import com.zenlavo.ads.AppPreferences

class App : Application(), Application.ActivityLifecycleCallbacks {

    var currentActivity: Activity? = null
        private set

    override fun onCreate() {
        super.onCreate()
        AppPreferences.init(this)
        registerActivityLifecycleCallbacks(this)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        currentActivity = activity
    }

    override fun onActivityResumed(activity: Activity) {
        currentActivity = activity
    }

    override fun onActivityDestroyed(activity: Activity) {
        if (currentActivity === activity) currentActivity = null
    }

    override fun onActivityStarted(activity: Activity) = Unit
    override fun onActivityPaused(activity: Activity) = Unit
    override fun onActivityStopped(activity: Activity) = Unit
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit
}

class ViewModelFactory(private val application: Application) : ViewModelProvider.AndroidViewModelFactory(application) {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        if (modelClass == AIGeneratorViewModel::class.java) {
            AIGeneratorViewModel(application, DataRepository(application)) as T
        } else {
            super.create(modelClass)
        }
}
