/*
 * One day of the daily reward cycle (id 1 to 7), the coins it is worth and its claim state, which
 * the claim flow changes in place.
 */
package com.valledex.drawanime.data.model

data class DailyDay(val id: Int, val coinsValue: Int, var state: State = State.CAN_NOT_RECEIVED) {
    enum class State { RECEIVED, CAN_RECEIVE, CAN_NOT_RECEIVED }
}
