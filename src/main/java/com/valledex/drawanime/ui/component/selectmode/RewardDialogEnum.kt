package com.valledex.drawanime.ui.component.selectmode

/** Which alternative the reward dialog offers next to watching an ad. */
enum class RewardDialogEnum { Reward_and_Coins, Reward_and_Premium }
