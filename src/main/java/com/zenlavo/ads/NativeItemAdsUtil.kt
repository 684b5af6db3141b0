/*
 * Loads native ads for individual app screens and records in the shared states map which screen
 * codes have a load started, so repeat requests for the same code are dropped. Each request passes
 * the ad-availability gates, a per-screen Remote Config switch and a screen-to-ad-unit lookup
 * before the loader is called. Results come back through a callback that posts a runnable on the
 * UI thread, handing it this instance, the ad and the caller's onAdLoaded. The companion adds
 * static visibility checks and the shared instance.
 */
package com.zenlavo.ads

import android.util.Log
import androidx.fragment.app.FragmentActivity
import com.valledex.drawanime.ui.base.BaseActivity
import com.google.android.libraries.ads.mobile.sdk.MobileAds
import com.google.android.libraries.ads.mobile.sdk.common.LoadAdError
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAd
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdLoader
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdLoaderCallback
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdRequest
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import ads_mobile_sdk.bl
import ads_mobile_sdk.d80
import ads_mobile_sdk.hr1

class NativeItemAdsUtil {
    /**
     * Keyed by screen code, and a TRUE value is written as soon as a load is started for that
     * code. While the value stays TRUE, both load methods return early for that code.
     */
    @JvmField val states = LinkedHashMap<String?, Boolean>()

    fun isNativeLoaded(screenCode: String?): Boolean {
        // Comparing with TRUE treats a missing key, where get returns null, the same as a stored
        // false, so an unknown screen code reports not loaded.
        return states.get(screenCode) == java.lang.Boolean.TRUE
    }

    fun loadItemNative(
        activity: FragmentActivity,
        screenCode: String,
        onAdLoaded: ((Any?, Any?) -> Unit)?
    ) {
        // If either gate fails, the call returns before touching states, so nothing is recorded
        // for the screen.
        if (!MobileAds.isInitialized() || !CheckShowAdsUtil.canLoadAds(activity)) {
            return
        }
        // 1. Kiểm tra trạng thái đang load hoặc đã có quảng cáo
        if (states.get(screenCode) == java.lang.Boolean.TRUE) {
            Log.w(TAG, "loadItemNative: return by state check")
            return
        }

        // 2. Kiểm tra điều kiện Remote Config (Bật/Tắt Ads theo màn hình)
        when (screenCode) {
            "screen_favorite" -> if (!FirebaseRemoteConfig.getInstance()
                    .getBoolean("is_show_native_at_favorite")
            ) return
            "screen_my_drawing" -> if (!FirebaseRemoteConfig.getInstance()
                    .getBoolean("is_show_native_at_my_drawing")
            ) return
            "screen_my_album" -> if (!FirebaseRemoteConfig.getInstance()
                    .getBoolean("is_show_native_at_my_album")
            ) return
            "screen_draw_text" -> if (!FirebaseRemoteConfig.getInstance()
                    .getBoolean("is_show_native_at_draw_text")
            ) return
            "screen_intro" -> if (!FirebaseRemoteConfig.getInstance()
                    .getBoolean("is_show_native_full_at_intro")
            ) return
            "screen_native_full_preview" -> if (!FirebaseRemoteConfig.getInstance()
                    .getBoolean("show_native_full_at_preview")
            ) return
        }

        // 3. Lấy Ad Unit ID dựa trên ScreenCode
        val adUnitId: String? = when (screenCode) {
            "screen_favorite" -> activity.getString(R.string.native_ads_id_favorite)
            "screen_my_drawing" -> activity.getString(R.string.native_ads_id_my_drawing)
            "screen_my_album" -> activity.getString(R.string.native_ads_id_my_album)
            "screen_draw_text" -> activity.getString(R.string.native_ads_id_draw_text)
            "screen_intro" -> activity.getString(R.string.native_ads_id_intro)
            "screen_native_full_preview" -> activity.getString(R.string.native_ads_id_preview)
            else -> null
        }

        // 4. Load Quảng cáo
        if (adUnitId != null) {
            // The flag is set before the request is built, so a second call for the same code made
            // while this one is in flight returns at the state check. Screen codes outside the six
            // listed give a null ad unit, skip this block and leave states untouched. Listed codes
            // whose Remote Config switch is false have already returned, also without a state
            // entry.
            states.put(screenCode, true)
            Log.i(TAG, "loadItemNative: code = $screenCode")

            val nativeAdRequest =
                NativeAdRequest.Builder(adUnitId, listOf(NativeAd.NativeAdType.NATIVE)).build()

            // Both outcomes are posted with runOnUiThread, so the runnables run on the activity's
            // UI thread whatever thread delivers the callback. Each gets this instance along with
            // screenCode, so it can reach the states entry for that screen.
            val adLoaderCallback = object : NativeAdLoaderCallback {
                override fun onNativeAdLoaded(nativeAd: hr1) {
                    activity.runOnUiThread(
                        NativeAdReadyRunnable(
                            this@NativeItemAdsUtil,
                            nativeAd,
                            activity,
                            adUnitId,
                            screenCode,
                            onAdLoaded
                        )
                    )
                }

                // A failure goes through AdDelayedDismissTask with the same onAdLoaded, so the
                // caller's callback is handed on in both outcomes.
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    // Load thất bại
                    activity.runOnUiThread(
                        AdDelayedDismissTask(
                            onAdLoaded,
                            this@NativeItemAdsUtil,
                            screenCode,
                            1
                        )
                    )
                }

                // Left empty; only success and failure are acted on here.
                override fun onCustomNativeAdLoaded(ad: bl) {}

                override fun onBannerAdLoaded(ad: d80) {}
            }

            NativeAdLoader.load(nativeAdRequest, adLoaderCallback)
        }
    }

    /**
     * Loads the intro native ad under the same screen_intro state key as loadItemNative, so
     * whichever starts first blocks the other while the entry is TRUE. For example, after
     * preloadIntroNative starts, loadItemNative(activity, "screen_intro", cb) logs the state-check
     * warning and returns.
     */
    fun preloadIntroNative(
        activity: BaseActivity<*, *>,
        showParamId1: Boolean,
        onAdLoaded: ((Any?, Any?) -> Unit)?
    ) {
        if (!MobileAds.isInitialized() || !CheckShowAdsUtil.canLoadAds(activity)) {
            return
        }
        // 1. Kiểm tra để tránh load trùng
        val screenCode = "screen_intro"
        if (states.get(screenCode) == java.lang.Boolean.TRUE) {
            Log.w(TAG, "preload: return by state check")
            return
        }
        // Only the intro switch is read here. The global is_show_native_ads switch used by
        // shouldShowNative is not consulted by either load method.
        if (!FirebaseRemoteConfig.getInstance().getBoolean("is_show_native_full_at_intro")) return


        // 2. Lấy Ad Unit ID dựa trên tham số showParamId1
        val adUnitId =
            if (showParamId1) activity.getString(R.string.native_ads_id_intro_1) else activity.getString(
                R.string.native_ads_id_intro_2
            )

        // 3. Load Quảng cáo
        states.put(screenCode, true)
        Log.i(TAG, "loadItemNative: code = $screenCode isId1: $showParamId1")

        val nativeAdRequest =
            NativeAdRequest.Builder(adUnitId, listOf(NativeAd.NativeAdType.NATIVE)).build()

        val adLoaderCallback = object : NativeAdLoaderCallback {
            // Success uses ReloadNativeAdRunnable, which gets no screen code, only adUnitId,
            // unlike the loadItemNative path.
            override fun onNativeAdLoaded(nativeAd: hr1) {
                // Load thành công
                activity.runOnUiThread(
                    ReloadNativeAdRunnable(this@NativeItemAdsUtil, nativeAd, activity, adUnitId, onAdLoaded)
                )
            }

            // The failure runnable receives showParamId1, the flag that chose between the two
            // intro ad unit IDs above.
            override fun onAdFailedToLoad(adError: LoadAdError) {
                // Load thất bại
                activity.runOnUiThread(
                    ReloadFailedRunnable(
                        this@NativeItemAdsUtil,
                        showParamId1,
                        activity,
                        onAdLoaded
                    )
                )
            }

            override fun onCustomNativeAdLoaded(ad: bl) {}

            override fun onBannerAdLoaded(ad: d80) {}
        }

        NativeAdLoader.load(nativeAdRequest, adLoaderCallback)
    }


    companion object {
        private const val TAG = "NativeAdsUtilGMAItem"

        /**
         * Applies the global Remote Config switch and the two shared ad gates first, then the
         * per-screen switch. Codes that are not listed fall through to true once the global checks
         * pass. That includes screen_native_full_preview, whose own switch is read only by
         * loadItemNative.
         */
        @JvmStatic
        fun shouldShowNative(screenCode: String): Boolean {
            // 1. Kiểm tra Remote Config tổng
            val isShowGlobal = FirebaseRemoteConfig.getInstance().getBoolean("is_show_native_ads")

            // Nếu một trong các điều kiện chung không thỏa -> false
            if (!isShowGlobal || !AdsSharedManager.isAdsAllowed() || Utils.isAdsDisabled()) {
                return false
            }

            when (screenCode) {
                "screen_favorite" -> return FirebaseRemoteConfig.getInstance()
                    .getBoolean("is_show_native_at_favorite")

                "screen_my_drawing" -> return FirebaseRemoteConfig.getInstance()
                    .getBoolean("is_show_native_at_my_drawing")

                "screen_my_album" -> return FirebaseRemoteConfig.getInstance()
                    .getBoolean("is_show_native_at_my_album")

                "screen_draw_text" -> return FirebaseRemoteConfig.getInstance()
                    .getBoolean("is_show_native_at_draw_text")

                "screen_intro" -> return FirebaseRemoteConfig.getInstance()
                    .getBoolean("is_show_native_full_at_intro")
            }

            return true
        }

        @JvmStatic
        fun getMyDrawingNativePosition(): Int {
            // Reads the Remote Config value for my_drawing_native_position and converts it with
            // toInt(); no range check is made here.
            return FirebaseRemoteConfig.getInstance().getLong("my_drawing_native_position")
                .toInt()
        }

        /**
         * Returns the single instance held by Holder, so all callers share one states map.
         */
        fun getInstance(): NativeItemAdsUtil = Holder.instance
    }

    object Holder {
        /**
         * Created when Holder is first accessed, which happens through getInstance.
         */
        val instance = NativeItemAdsUtil()
    }
}
