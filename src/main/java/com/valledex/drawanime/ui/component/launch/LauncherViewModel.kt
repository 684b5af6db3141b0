/*
 * The splash's view model and the callbacks it hands around. Each ad callback takes whether an ad
 * loaded or showed (false when there is none) and ends in startNextScreen.
 */
package com.valledex.drawanime.ui.component.launch

import android.Manifest
import android.app.Application
import android.os.SystemClock
import android.view.animation.AlphaAnimation
import androidx.lifecycle.AndroidViewModel
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.valledex.drawanime.App
import com.valledex.drawanime.databinding.ActivityLauncherBinding
import com.zenlavo.ads.AppOpenManager
import com.zenlavo.ads.InterLauncherAction
import com.zenlavo.ads.InterstitialUtil

class LauncherViewModel(application: Application) : AndroidViewModel(application) {

    var isSplashFinished = false
    var adsLoaded = false
    val requiredPermissionsCase = listOf(Manifest.permission.CAMERA)
    val adsInitializer = AdsInitializer(application)

    class AdsInitializer(private val application: Application) {
        /** Resolves with the start's duration in ms; fails with no screen to start the ads from. */
        fun initialize(): Task<Long> {
            val source = TaskCompletionSource<Long>()
            val activity = (application as? App)?.currentActivity
            if (activity == null) source.setException(IllegalStateException("No activity to start the ads with"))
            else InterstitialUtil.getInstance().init(activity, application, LaunchFinishCallback(source))
            return source.task
        }
    }
}

class LaunchFinishCallback(private val source: TaskCompletionSource<Long>) : () -> Unit {
    private val start = SystemClock.elapsedRealtime()

    override fun invoke() {
        source.trySetResult(SystemClock.elapsedRealtime() - start)
    }
}

/** Hands the outcome, success or failure, and the time to wait on to the splash. */
class AdsInitListener(private val onResult: (Boolean, Long) -> Unit) : OnSuccessListener<Any?>, OnFailureListener {
    override fun onSuccess(result: Any?) = onResult(true, result as? Long ?: 0L)

    override fun onFailure(e: Exception) = onResult(false, 0L)
}

class ShowStartLaunchAction(private val binding: ActivityLauncherBinding) : Runnable {
    override fun run() = binding.imgSplashTitle.startAnimation(AlphaAnimation(0f, 1f).apply { duration = 600 })
}

/** The ads did not start: shows a pending open ad if there is a manager, else goes on. */
class ShowOpenAdOnSplashAction(private val activity: LauncherActivity) : Runnable {
    override fun run() {
        if (activity.isFinishing || activity.isDestroyed) return
        InterstitialUtil.getInstance().appOpenManager?.showPendingSplashOpen(activity, SplashOpenShowCallback(activity))
            ?: activity.startNextScreen()
    }
}

/** Load ended: show it through InterLauncherAction (with no ad, the show goes straight on), or on return if paused. */
class InterstitialAdsLoadedCallback(private val activity: LauncherActivity) : (Boolean) -> Unit {
    override fun invoke(loaded: Boolean) {
        if (!activity.deferIfPaused()) InterLauncherAction(activity, ActivityCallback(activity), 0).invoke()
    }
}

/** Load ended: show it (with no ad, the show goes straight on), or on return if paused. */
class SplashOpenLoadCallback(private val activity: LauncherActivity, private val manager: AppOpenManager) : (Boolean) -> Unit {
    override fun invoke(loaded: Boolean) {
        if (!activity.deferIfPaused()) manager.showPendingSplashOpen(activity, SplashOpenShowCallback(activity))
    }
}

class ActivityCallback(private val activity: LauncherActivity) : (Boolean) -> Unit {
    override fun invoke(shown: Boolean) = activity.startNextScreen(shown)
}

class InterstitialAdsDismissedCallback(private val activity: LauncherActivity) : (Boolean) -> Unit {
    override fun invoke(shown: Boolean) = activity.startNextScreen(shown)
}

class SplashOpenShowCallback(private val activity: LauncherActivity) : (Boolean) -> Unit {
    override fun invoke(shown: Boolean) = activity.startNextScreen()
}
