package com.zenlavo.ads.data

/** The kind of ad the splash screen waits for. */
enum class SplashAdType {
    Open,
    Interstitial
}
