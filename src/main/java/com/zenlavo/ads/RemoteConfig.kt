package com.zenlavo.ads

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.zenlavo.ads.data.LoadInterCase

/** Whether the premium screen follows the intro. */
fun isShowPremiumAfterIntro(): Boolean =
    FirebaseRemoteConfig.getInstance().getBoolean("is_show_premium_after_intro")

/** load_inter_case 1 loads both interstitial slots at once; any other value loads Ad2 only after Ad1 fails. */
fun getLoadInterCase(): LoadInterCase =
    if (FirebaseRemoteConfig.getInstance().getLong("load_inter_case") == 1L) LoadInterCase.PARALLEL
    else LoadInterCase.SEQUENTIAL
