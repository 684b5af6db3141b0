/*
 * Shows the bundled lessons as a two-column grid of sketch images loaded with Glide.
 * LessonRepository supplies the list once in initData. The inner adapter builds plain ImageViews
 * in code instead of inflating a layout, and each image tap hands its lesson, together with the
 * activity, to DispatchingFunction. After the list is set, a ValueRunnable is posted on the root
 * view, so it runs on the UI thread once initData has returned.
 */
package com.valledex.drawanime.ui.component.lesson

import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.window.area.DispatchingFunction
import app.dispatch.ValueRunnable
import com.bumptech.glide.Glide
import com.valledex.drawanime.data.model.lesson.LessonItem
import com.valledex.drawanime.databinding.ActivityLessonBinding
import com.valledex.drawanime.ui.base.BaseActivity
import com.valledex.drawanime.ui.base.BaseViewModel

/** Lists the lessons; a tap opens select mode with its lesson_id (DispatchingFunction 16). */
class LessonActivity : BaseActivity<BaseViewModel, ActivityLessonBinding>() {

    override fun inflateBinding() = ActivityLessonBinding.inflate(layoutInflater)

    override fun bindListeners() {
        binding.btnBack.setOnClickListener { finish() }
    }

    override fun initData() {
        binding.rvLessons.layoutManager = GridLayoutManager(this, 2)
        // A new repository is created here and its list is read once; the grid does not change
        // afterwards.
        binding.rvLessons.adapter = LessonAdapter(LessonRepository().lessons)
        binding.root.post(ValueRunnable(this, 19))
    }

    private inner class LessonAdapter(val items: List<LessonItem>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val image = ImageView(parent.context)
            // The 360 height and the 16 padding are raw pixels, not dp, so a cell's physical size
            // varies with screen density.
            image.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 360)
            image.setPadding(16, 16, 16, 16)
            // An anonymous holder is enough because binding reads itemView directly.
            return object : RecyclerView.ViewHolder(image) {}
        }

        override fun getItemCount() = items.size

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val lesson = items[position]
            // The cast holds because onCreateViewHolder always makes the item view an ImageView.
            val image = holder.itemView as ImageView
            // Glide.with(image) ties the load to the view; into(image) cancels any earlier load on
            // a recycled view before starting this one.
            Glide.with(image).load(lesson.sketchUrl).into(image)
            // this@LessonActivity is needed because a bare this inside the inner adapter would
            // refer to the adapter.
            image.setOnClickListener { DispatchingFunction(16, this@LessonActivity, lesson).invoke() }
        }
    }
}
