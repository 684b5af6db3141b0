package com.zenlavo.ads.data

/** How the two interstitial slots load: Ad2 only after Ad1 fails, or both at once. */
enum class LoadInterCase {
    SEQUENTIAL,
    PARALLEL
}
