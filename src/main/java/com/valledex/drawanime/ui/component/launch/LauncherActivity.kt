/*
 * Runs the launch splash: onCreate resets per-session counters and preferences, bumps the launch
 * count, starts ads initialization and plays a looping splash video. Once initialization reports
 * back, whether it succeeded or failed, loadAdsAndNavigate loads either an interstitial or an
 * app-open splash ad through callback objects that receive this activity. navigateIfPending
 * completes a deferred navigation when the screen returns to the foreground, but only while
 * hasNavigated is true. startNextScreen picks the first unfinished onboarding step, in a fixed
 * order, and finishes this activity.
 */
package com.valledex.drawanime.ui.component.launch

import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.edit
import com.valledex.drawanime.R
import com.valledex.drawanime.databinding.ActivityLauncherBinding
import com.valledex.drawanime.ui.base.BaseActivity
import com.valledex.drawanime.ui.component.choose_category.ChooseCategoryActivity
import com.valledex.drawanime.ui.component.home.HomeActivity
import com.valledex.drawanime.ui.component.permission.PermissionActivity
import com.valledex.drawanime.ui.component.premium.newpremium.PremiumCase1Activity
import com.valledex.drawanime.ui.component.premium.newpremium.PremiumCase2Activity
import com.valledex.drawanime.ui.component.premium.premium_trial.PremiumCase3Activity
import com.valledex.drawanime.utils.InAppSingleton
import com.valledex.drawanime.utils.getIntroIntent
import com.valledex.drawanime.utils.getLanguageIntent
import com.valledex.drawanime.utils.isPremiumAllUser
import com.zenlavo.ads.AppPreferences
import com.zenlavo.ads.InterstitialLauncherUtil
import com.zenlavo.ads.InterstitialUtil
import com.zenlavo.ads.NativeAdsUtil
import com.zenlavo.ads.navigatePendingAd
import com.zenlavo.ads.data.AdState
import com.zenlavo.ads.data.SplashAdType
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class LauncherActivity : BaseActivity<LauncherViewModel, ActivityLauncherBinding>() {

    /**
     * Log tag shared by every log call in this activity.
     */
    private val tag = "LauncherActivityDrawAnime"

    // ---------------- ViewModel ----------------
    private val viewModel: LauncherViewModel by viewModels()

    // ---------------- Ads / state ----------------
    private var adState: AdState = AdState.NONE
    /**
     * Stays Open unless initialization succeeds and remote config selects Interstitial;
     * navigateIfPending reads it to choose how the pending ad is shown.
     */
    private var splashAdType: SplashAdType = SplashAdType.Open

    /**
     * Kept so onDestroy can release it; stays null if building the player threw.
     */
    private var exoPlayer: ExoPlayer? = null

    // ---------------- Activity state ----------------
    private var hasNavigated = false
    /**
     * Cleared in onPause and set again in onResume, so it tracks whether the screen is in the
     * foreground.
     */
    private var isResumed = true

    // ---------------- Lifecycle ----------------
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        adjustLayoutRatio(resources.configuration)

        viewModel.isSplashFinished = false
        // These per-session flags and counters are reset on every launch, so limits counted in the
        // previous session start again from zero.
        AppPreferences.preferences.edit {
            putBoolean("do_not_show_free_coin_in_session", false)
        }
        AppPreferences.setPremiumShownInSession(false)

        InAppSingleton.numberCoinRemain = 0
        InAppSingleton.numberOfEarnedCoins = 0
        InterstitialUtil.getInstance().interstitialShownCount = 0
        InterstitialUtil.getInstance().interstitialClickCount = 0
        hasNavigated = false
        // DEFAULT_INT is 0, so the stored ad-click limit counter restarts at zero.
        AppPreferences.putInt(DEFAULT_INT, "number_click_ads_to_limit")

        // Continue with the splash ad flow once initialization finishes, whatever its outcome
        val onAdsInitialized: (Boolean, Long) -> Unit = { initAds, time ->
            loadAdsAndNavigate(initAds, time)
        }
        // The same listener type is attached to success and failure, so loadAdsAndNavigate runs
        // either way; its adsLoaded guard stops a second run.
        viewModel.adsInitializer.initialize()
            .addOnSuccessListener(AdsInitListener(onAdsInitialized))
            .addOnFailureListener(AdsInitListener(onAdsInitialized))

        handleFirstLogic()

        // Any player error is swallowed and the splash continues without video.
        try {
            val player = ExoPlayer.Builder(this).build().apply {
                val mediaItem = MediaItem.Builder()
                    .setUri(Uri.parse("asset:///videos/splash_sketch_video.mp4"))
                    .build()

                setMediaItem(mediaItem)
                prepare()
                playWhenReady = true
                // Repeats the clip until the activity is destroyed.
                repeatMode = Player.REPEAT_MODE_ALL
            }

            binding.videoPlayer.player = player
            exoPlayer = player
        } catch (ignored: Throwable) {
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The view holds the same player instance, so the next line releases it a second time
        // through the view.
        exoPlayer?.release()
        binding.videoPlayer.player?.release()
        binding.imgSplashTitle.clearAnimation()
    }

    override fun onPause() {
        super.onPause()
        isResumed = false
    }

    override fun onResume() {
        super.onResume()
        isResumed = true
        // Finishes a navigation that was deferred while the activity was in the background.
        navigateIfPending("resume")
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Reapplies the banner position, because the ratio string is resolved against the new
        // configuration.
        adjustLayoutRatio(newConfig)
    }

    // ---------------- UI base ----------------
    override fun inflateBinding(): ActivityLauncherBinding =
        ActivityLauncherBinding.inflate(layoutInflater)

    /**
     * No listeners or observers; the flow is driven from onCreate and the ad callbacks.
     */
    override fun bindListeners() = Unit

    override fun initData() = Unit

    private fun handleFirstLogic() {
        AppPreferences.preferences.edit().putBoolean("is_rate_us_app_session", true).apply()
        AppPreferences.setRateUsShown(false)
        // For example, a stored count of 2 becomes 3. The premium branch in startNextScreen needs
        // a count above 1, so the first launch never shows premium before home.
        val launchCount = AppPreferences.getLaunchCount() + 1
        AppPreferences.preferences.edit {
            putInt("launch_count", launchCount)
        }
        // Posted so ShowStartLaunchAction runs after btnStart has been attached and laid out.
        binding.btnStart.post(ShowStartLaunchAction(binding))
    }

    // ---------------- Navigation ----------------
    private fun loadAdsAndNavigate(initAds: Boolean, time: Long) {
        // adsLoaded lives on the ViewModel, so it survives a recreated activity, and repeated init
        // callbacks load ads only once.
        if (viewModel.adsLoaded) return
        viewModel.adsLoaded = true
        if (!initAds) {
            // When initialization failed, no ad is loaded here; ShowOpenAdOnSplashAction runs
            // after `time` milliseconds.
            Handler(Looper.getMainLooper()).postDelayed(
                ShowOpenAdOnSplashAction(this@LauncherActivity),
                time
            )
            return
        }

        val config = FirebaseRemoteConfig.getInstance()
        // A remote value of 1 selects Interstitial; any other value, including the default 0,
        // selects Open.
        splashAdType = if (config.getLong("splash_ad_type_ver_16") == 1L) SplashAdType.Interstitial
        else SplashAdType.Open
        System.currentTimeMillis()
        Log.i(
            tag,
            "loadAdmobAndNavigate: initAds = $initAds, splashType = $splashAdType, time = $time"
        )

        when (splashAdType) {
            SplashAdType.Interstitial -> {
                // Marked LOADING before the request so the state reflects an in-flight load.
                adState = AdState.LOADING
                InterstitialLauncherUtil.loadAd(
                    this@LauncherActivity,
                    InterstitialAdsLoadedCallback(this@LauncherActivity)
                )
            }

            else -> InterstitialUtil.getInstance().appOpenManager?.apply {
                // If appOpenManager is null, apply is skipped and no splash ad is requested.
                loadSplashOpen(
                    SplashOpenLoadCallback(
                        this@LauncherActivity,
                        this
                    )
                )
            }
        }
    }

    /** For the ad load callbacks: in the background the show waits for onResume (navigateIfPending). */
    fun deferIfPaused(): Boolean {
        if (!isResumed) hasNavigated = true
        return !isResumed
    }

    private fun navigateIfPending(source: String) {
        // The flag is cleared before acting, so one pending navigation is handled only once.
        if (!hasNavigated) return
        hasNavigated = false

        when (splashAdType) {
            SplashAdType.Interstitial -> {
                Log.e(tag, "onResume: navigate by $source (inter)")
                navigatePendingAd(
                    this,
                    InterstitialAdsDismissedCallback(this@LauncherActivity)
                )
            }

            else -> {
                Log.e(tag, "onResume: navigate by $source (open)")
                // With a null appOpenManager, nothing is shown and the screen stays on the splash.
                InterstitialUtil.getInstance().appOpenManager?.showPendingSplashOpen(
                    this,
                    SplashOpenShowCallback(this@LauncherActivity)
                )
            }
        }
    }

    /**
     * The checks run in order: language, intro, category, permission, premium, then home.
     * skipPermission is passed only as an extra to the language screen.
     */
    fun startNextScreen(skipPermission: Boolean = false) {
        val requiredPermissionsCase = viewModel.requiredPermissionsCase
        val intent = when {
            !AppPreferences.getPref(false, "set_language_ok") -> getLanguageIntent(this).apply {
                putExtra("inters_ad_showed_at_splash", skipPermission)
            }

            !AppPreferences.getPref(false, "set_intro_ok") -> getIntroIntent(this)

            !AppPreferences.getPref(false, "set_choose_category") -> Intent(
                this,
                ChooseCategoryActivity::class.java
            )

            // Permission screen when remote case is 1, the required list is non-empty, and either
            // the flag is unset or any permission is not granted.
            FirebaseRemoteConfig.getInstance().getLong("permission_screen_case") == 1L &&
                    requiredPermissionsCase.isNotEmpty() &&
                    (
                            !AppPreferences.getPref(false, "set_permission_ok") ||
                                    requiredPermissionsCase.any {
                                        ContextCompat.checkSelfPermission(this, it) != PackageManager.PERMISSION_GRANTED
                                    }
                            ) -> {
                // This branch starts the activity and returns itself, so the shared startActivity
                // at the end is not reached.
                Intent(this, PermissionActivity::class.java).also {
                    startActivity(it)
                    finish()
                    return
                }
            }

            // Premium is shown before home only when premium has not started, the remote flag is
            // on, and this is not the first launch.
            !AppPreferences.isPremiumStarted() &&
                    FirebaseRemoteConfig.getInstance()
                        .getBoolean("is_show_premium_before_home") &&
                    AppPreferences.getLaunchCount() > 1 -> {
                // With remote case 2 and a non-premium user, a native ad is preloaded for the next
                // screen.
                if (FirebaseRemoteConfig.getInstance()
                        .getLong("permission_screen_case") == 2L &&
                    !isPremiumAllUser(this)
                ) {
                    NativeAdsUtil.getInstance().loadAd(this)
                }

                val premiumCase =
                    FirebaseRemoteConfig.getInstance().getLong("premium_case_v55")
                // 1 opens Case1 and 2 opens Case2; any other value, including 0, opens Case3.
                when (premiumCase) {
                    1L -> Intent(this, PremiumCase1Activity::class.java)
                    2L -> Intent(this, PremiumCase2Activity::class.java)
                    else -> Intent(this, PremiumCase3Activity::class.java)
                }.apply {
                    // The action tells the premium screen it was opened before home.
                    action = "premium_started_before_home"
                }
            }

            else -> {
                Intent(this, HomeActivity::class.java)
            }
        }

        startActivity(intent)
        finish()
    }

    private fun adjustLayoutRatio(configuration: Configuration) {
        // Skips the work when the activity is finishing or destroyed.
        if (isFinishing || isDestroyed) return

        // runCatching discards any failure, so a bad resource or binding leaves the layout
        // unchanged.
        runCatching {
            val localizedContext = createConfigurationContext(configuration)
            val ratioString = localizedContext.resources.getString(R.string.layout_ratio_value)
            // An unparseable string falls back to 0.22, which places the banner 22% of the free
            // vertical space from the top.
            val ratio = ratioString.toFloatOrNull() ?: 0.22f
            (binding.llAdBanner.layoutParams as? ConstraintLayout.LayoutParams)?.let { lp ->
                lp.verticalBias = ratio
                // Reassigning layoutParams makes the new bias take effect.
                binding.llAdBanner.layoutParams = lp
            }
        }
    }

    companion object {
        /**
         * Written as the reset value for the ad-click limit counter in onCreate.
         */
        const val DEFAULT_INT = 0
    }
}
