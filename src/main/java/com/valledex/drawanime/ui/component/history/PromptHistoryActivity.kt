/*
 * The prompt history screen: the saved prompts, newest first, each with its date.
 */
package com.valledex.drawanime.ui.component.history

import androidx.core.view.isVisible
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.valledex.drawanime.R
import com.valledex.drawanime.data.model.NoteHistory
import com.valledex.drawanime.data.repository.DataRepository
import com.valledex.drawanime.databinding.ActivityScreenBinding
import com.valledex.drawanime.databinding.ItemCardBinding
import com.valledex.drawanime.ui.base.BaseActivity
import com.valledex.drawanime.ui.component.home.adapter.CardAdapter
import com.valledex.drawanime.ui.component.home.adapter.show
import kotlinx.coroutines.launch

class PromptHistoryActivity : BaseActivity<ViewModel, ActivityScreenBinding>() {

    /**
     * Created with the activity, so the same adapter is attached in bindListeners and filled in
     * initData.
     */
    private val adapter = object : CardAdapter<NoteHistory>() {
        // show takes one string, so prompt and date are joined onto two lines.
        override fun bind(binding: ItemCardBinding, item: NoteHistory, position: Int) = binding.show("${item.prompt}\n${item.date}")
    }

    override fun inflateBinding() = ActivityScreenBinding.inflate(layoutInflater)

    override fun bindListeners() {
        binding.tvTitle.setText(R.string.txt_history)
        // The shared screen layout's action button has no use here.
        binding.btnAction.isVisible = false
        // A vertical list, one card per saved prompt.
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
    }

    override fun initData() {
        // lifecycleScope cancels the load if the activity is destroyed first; the list stays empty
        // until the notes arrive.
        lifecycleScope.launch { adapter.submitList(DataRepository(this@PromptHistoryActivity).getNotes()) }
    }
}
