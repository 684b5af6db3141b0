/*
 * How the sketch screen shows its picture: as it is, or as a line sketch.
 */
package com.valledex.drawanime.ui.customview.sketchview

enum class ImageType { ORIGINAL, SKETCH }
