/*
 * Where the app goes next: the language, intro, premium and home screens, and whether the
 * permissions the app asks for up front are granted.
 */
package com.valledex.drawanime.utils

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.valledex.drawanime.ui.component.home.HomeActivity
import com.valledex.drawanime.ui.component.intro.IntroActivity
import com.valledex.drawanime.ui.component.intro.case_2.IntroCase2Activity
import com.valledex.drawanime.ui.component.intro.case_3.IntroCase3Activity
import com.valledex.drawanime.ui.component.intro.case_4.IntroCase4Activity
import com.valledex.drawanime.ui.component.intro.case_5.IntroCase5Activity
import com.valledex.drawanime.ui.component.language.LanguageActivity
import com.valledex.drawanime.ui.component.language.ui_blue.LanguageBlueActivity
import com.valledex.drawanime.ui.component.premium.newpremium.PremiumCase1Activity
import com.valledex.drawanime.ui.component.premium.newpremium.PremiumCase2Activity
import com.valledex.drawanime.ui.component.premium.premium_trial.PremiumCase3Activity
import com.zenlavo.ads.AppPreferences

/**
 * True when the camera permission, the one the permission step asks for, is granted.
 */
fun isPermissionGranted(activity: Activity): Boolean =
    ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) ==
        PackageManager.PERMISSION_GRANTED

/**
 * The premium screen picked by Remote Config premium_case_v55: 1 and 2 open the new premium
 * cases, any other value the trial case, as the launcher does.
 */
fun createPremiumIntent(activity: Activity): Intent =
    when (FirebaseRemoteConfig.getInstance().getLong("premium_case_v55")) {
        1L -> Intent(activity, PremiumCase1Activity::class.java)
        2L -> Intent(activity, PremiumCase2Activity::class.java)
        else -> Intent(activity, PremiumCase3Activity::class.java)
    }

/**
 * The language screen picked by Remote Config language_case: 2 opens the blue variant, any other
 * value the first one.
 */
fun getLanguageIntent(context: Context): Intent = Intent(
    context,
    if (FirebaseRemoteConfig.getInstance().getLong("language_case") == 2L) LanguageBlueActivity::class.java
    else LanguageActivity::class.java
)

/**
 * The intro picked by Remote Config intro_case: 2 to 5 open that intro case, any other value the
 * first intro.
 */
fun getIntroIntent(context: Context): Intent = Intent(
    context,
    when (FirebaseRemoteConfig.getInstance().getLong("intro_case")) {
        2L -> IntroCase2Activity::class.java
        3L -> IntroCase3Activity::class.java
        4L -> IntroCase4Activity::class.java
        5L -> IntroCase5Activity::class.java
        else -> IntroActivity::class.java
    }
)

/**
 * The screen a finished flow returns to: home.
 */
fun getNavigateIntent(activity: Activity): Intent = Intent(activity, HomeActivity::class.java)

/**
 * True only for a user whose premium purchase is recorded.
 */
@Suppress("UNUSED_PARAMETER")
fun isPremiumAllUser(context: Context): Boolean = AppPreferences.isPremium()
