/*
 * Coin counts kept for one app session; the launcher resets both on every start.
 */
package com.valledex.drawanime.utils

object InAppSingleton {
    var numberCoinRemain: Int = 0
    var numberOfEarnedCoins: Int = 0
}
