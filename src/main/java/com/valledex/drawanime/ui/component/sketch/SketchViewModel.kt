package com.valledex.drawanime.ui.component.sketch

import com.valledex.drawanime.ui.base.BaseViewModel
import com.valledex.drawanime.ui.component.lesson.LessonRepository

/** The image the sketch screen draws from, and where lessons are looked up. */
class SketchViewModel : BaseViewModel() {
    @JvmField
    var imageSourceUrl: String = ""

    @JvmField
    var isServerImage: Boolean = false

    @JvmField
    val lessonRepository = LessonRepository()
}
