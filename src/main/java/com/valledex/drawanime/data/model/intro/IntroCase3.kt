/*
 * The pages of the third intro variant, in order.
 */
package com.valledex.drawanime.data.model.intro

enum class IntroCase3 { DRAW, SKETCH, SHARE }
