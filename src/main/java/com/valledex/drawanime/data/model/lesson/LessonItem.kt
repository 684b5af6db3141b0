/*
 * A drawing lesson: its id (the "lesson_id" extra) and the sketch it traces, if any.
 */
package com.valledex.drawanime.data.model.lesson

data class LessonItem(val id: Int, val sketchUrl: String?)
