/*
 * The app's stored settings in one SharedPreferences file. Every accessor takes the value (or the
 * default) first and the key second. init must run before any other member, which App.onCreate does.
 */
package com.zenlavo.ads

import android.content.Context
import android.content.SharedPreferences

object AppPreferences {
    lateinit var preferences: SharedPreferences

    fun init(context: Context) {
        preferences = context.applicationContext.getSharedPreferences("app_preferences", Context.MODE_PRIVATE)
    }

    /** Reads key with the type of default; a key never stored gives default back. */
    @JvmStatic
    fun get(default: Any, key: String): Any = with(preferences) {
        when (default) {
            is Boolean -> getBoolean(key, default)
            is Int -> getInt(key, default)
            is Long -> getLong(key, default)
            is Float -> getFloat(key, default)
            is String -> getString(key, default) ?: default
            else -> throw IllegalArgumentException("Unsupported preference type for $key")
        }
    }

    @JvmStatic
    fun put(value: Any, key: String) {
        val editor = preferences.edit()
        when (value) {
            is Boolean -> editor.putBoolean(key, value)
            is Int -> editor.putInt(key, value)
            is Long -> editor.putLong(key, value)
            is Float -> editor.putFloat(key, value)
            is String -> editor.putString(key, value)
            else -> throw IllegalArgumentException("Unsupported preference type for $key")
        }
        editor.apply()
    }

    @JvmStatic
    fun putValue(value: Boolean, key: String) = put(value, key)

    @JvmStatic
    fun putInt(value: Int, key: String) = put(value, key)

    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun <T : Any> getPref(default: T, key: String): T = get(default, key) as T

    /** There is no billing in this build, so nothing stores this flag and users stay non-premium. */
    @JvmStatic
    fun isPremium(): Boolean = getPref(false, "is_premium")

    @JvmStatic
    fun isPremiumStarted(): Boolean = getPref(false, "is_premium_started")

    @JvmStatic
    fun getRewardMode(): Int = getPref(0, "reward_mode")

    @JvmStatic
    fun getOpenAppDay(): Int = getPref(0, "open_app_day")

    @JvmStatic
    fun setOpenAppDay(day: Int) = put(day, "open_app_day")

    @JvmStatic
    fun setLastClaimTime(time: Long) = put(time, "last_claim_time")

    @JvmStatic
    fun getLastClaimTime(): Long = getPref(0L, "last_claim_time")

    /** The launcher adds one per launch under the same key. */
    @JvmStatic
    fun getLaunchCount(): Int = getPref(0, "launch_count")

    @JvmStatic
    fun getTextColorIndex(): Int = getPref(0, "text_art_color_pos")

    @JvmStatic
    fun setPremiumShownInSession(shown: Boolean) = put(shown, "premium_shown_in_session")

    @JvmStatic
    fun setRateUsShown(shown: Boolean) = put(shown, "rate_us_shown")
}
