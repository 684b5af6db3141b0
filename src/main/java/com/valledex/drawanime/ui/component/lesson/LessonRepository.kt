package com.valledex.drawanime.ui.component.lesson

import com.valledex.drawanime.data.model.lesson.LessonItem

/** The drawing lessons shipped with the app (sketches in assets/lessons). */
class LessonRepository {

    val lessons = listOf(
        LessonItem(1, "file:///android_asset/lessons/lesson_circle.png"),
        LessonItem(2, "file:///android_asset/lessons/lesson_triangle.png"),
    )

    @JvmName("getLesson\$app_release")
    fun getLesson(id: Int): LessonItem? = lessons.firstOrNull { it.id == id }
}
