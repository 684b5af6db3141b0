package com.zenlavo.ads.data

/** Where one ad slot stands: nothing asked for, a request in flight, an ad ready, or the last request failed. */
enum class AdState {
    NONE,
    LOADING,
    LOADED,
    FAILED
}
