/*
 * The language step: the chosen language becomes the app's, the step is stored and the intro opens.
 */
package com.valledex.drawanime.ui.component.language

import android.app.Activity
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.window.area.DispatchingFunction
import com.valledex.drawanime.R
import com.valledex.drawanime.data.model.Language
import com.valledex.drawanime.databinding.ActivityLanguageBinding
import com.valledex.drawanime.ui.base.BaseActivity
import com.valledex.drawanime.ui.component.language.adapter.LanguageAdapter
import com.valledex.drawanime.utils.getIntroIntent
import com.zenlavo.ads.AppPreferences
import java.util.Locale

class LanguageActivity : BaseActivity<ViewModel, ActivityLanguageBinding>() {

    override fun inflateBinding() = ActivityLanguageBinding.inflate(layoutInflater)

    override fun initData() {
        showLanguages(this, binding.rvLanguage)
        // post queues the call on the UI thread, so it runs after initData returns and the list
        // above is already set up.
        binding.root.post { DispatchingFunction(14, this, binding).invoke() }
    }
}

/**
 * Shared by both language screens. Codes and names are paired by index, so the two arrays must
 * match in order; if names is shorter than codes, the missing index throws, and extra names are
 * ignored.
 */
fun showLanguages(activity: Activity, list: RecyclerView) {
    val codes = activity.resources.getStringArray(R.array.language_codes)
    val names = activity.resources.getStringArray(R.array.language_names)
    list.layoutManager = LinearLayoutManager(activity)
    // The device's current language code preselects the matching row: a device set to German gives
    // de, which marks the row whose code is exactly de.
    list.adapter = LanguageAdapter(codes.indices.map { Language(codes[it], names[it]) }, Locale.getDefault().language) {
        // On a tap, the flag is stored, the intro is opened and this screen finishes, all before
        // the locale change.
        AppPreferences.putValue(true, "set_language_ok")
        activity.startActivity(getIntroIntent(activity))
        activity.finish()
        // The locale change runs last inside runCatching, so if it fails, the navigation already
        // started is not undone.
        runCatching { AppCompatDelegate.setApplicationLocales(LocaleListCompat.forLanguageTags(it.code)) }
    }
}
