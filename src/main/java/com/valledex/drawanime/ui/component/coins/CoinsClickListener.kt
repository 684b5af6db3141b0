/*
 * Handles clicks for buttons on many screens, with onClick choosing a branch by kind and casting
 * field0 and field1 to that branch's types. Most branches either dismiss a dialog and run a
 * callback, open the next screen through startWithAd, or rewrite a view model's selection. Kind 1
 * builds a gating dialog itself and gives its button a new instance of this class with kind 13, so
 * those two branches form one flow. Whoever constructs an instance must pair kind with matching
 * field types, or the click throws ClassCastException.
 */
package com.valledex.drawanime.ui.component.coins

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatEditText
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import androidx.window.area.DispatchingFunction
import androidx.window.embedding.ActionFunction

import com.valledex.drawanime.R
import com.valledex.drawanime.data.model.CategoryWelcome
import com.valledex.drawanime.data.model.HuntCoinsItem
import com.valledex.drawanime.data.model.Keyword
import com.valledex.drawanime.data.model.RatioImage
import com.valledex.drawanime.data.model.StyleAI
import com.valledex.drawanime.data.model.Template
import com.valledex.drawanime.data.model.intro.IntroCase3
import com.valledex.drawanime.databinding.ActivityAiGeneratorBinding
import com.valledex.drawanime.databinding.ActivityIntroCase3Binding
import com.valledex.drawanime.databinding.ActivityIntroCase4Binding
import com.valledex.drawanime.databinding.ActivitySearchExploreBrowserBinding
import com.valledex.drawanime.databinding.ActivityTypographyBinding
import com.valledex.drawanime.databinding.FragmentHomeBinding
import com.valledex.drawanime.databinding.LayoutDialogGuidesBinding
import com.valledex.drawanime.ui.component.addtext.AddTextActivity
import com.valledex.drawanime.ui.component.addtext.AddTextCallback
import com.valledex.drawanime.ui.component.choose_category.adapter.CategoryWelcomeAdapter
import com.valledex.drawanime.ui.component.explore.ExploreBrowserActivity
import com.valledex.drawanime.ui.component.generating.GeneratingCallback
import com.valledex.drawanime.ui.component.generator.AIGeneratorActivity
import com.valledex.drawanime.ui.component.generator.GeneratorActionHandler
import com.valledex.drawanime.ui.component.generator.adapter.AIGeneratorAdapter
import com.valledex.drawanime.ui.component.generator.keyword.KeywordBottomSheet
import com.valledex.drawanime.ui.component.generator.ratio.adapter.RatioAdapter
import com.valledex.drawanime.ui.component.home.HomeDialogCallback
import com.valledex.drawanime.ui.component.home.adapter.mine.MineRecyclerViewAdapter
import com.valledex.drawanime.ui.component.home.tab.HomeFragment
import com.valledex.drawanime.ui.component.intro.case_3.IntroCase3Activity
import com.valledex.drawanime.ui.component.intro.case_3.IntroCase3NextAction
import com.valledex.drawanime.ui.component.intro.case_4.IntroCase4Activity
import com.valledex.drawanime.ui.component.intro.case_4.IntroCase4NextAction
import com.valledex.drawanime.ui.component.previewalbum.PreviewAlbumCallback
import com.valledex.drawanime.ui.component.result.ResultActivity
import com.valledex.drawanime.ui.component.result.ResultOpenAction
import com.valledex.drawanime.ui.component.resultai.ResultAIActivity
import com.valledex.drawanime.ui.component.resultai.ResultAiOpenAction
import com.valledex.drawanime.ui.component.searchexplore.SearchExploreActivity
import com.valledex.drawanime.ui.component.sketch.PlayerReleaseRunnable
import com.valledex.drawanime.ui.component.sketch.SketchActivity
import com.valledex.drawanime.ui.component.track.TrackActivity
import com.valledex.drawanime.ui.component.typography.TypographyActivity
import com.valledex.drawanime.ui.component.typography.TypographyBitmapCallback
import com.valledex.drawanime.ui.base.BaseDialogCallback
import com.valledex.drawanime.ui.customview.ExpandableFabView
import com.valledex.drawanime.utils.getNavigateIntent
import com.valledex.drawanime.utils.TextArtBitmap
import com.zenlavo.ads.AppPreferences
import com.zenlavo.ads.RewardedVideoAiGenAds
import com.zenlavo.ads.startWithAd
import com.zenlavo.ads.startWithAdCheck
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.facebook.PressReleaseRunnable
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.inmobi.media.ads.network.inmobiJson.model.Image
import com.inmobi.media.hl
import com.mbridge.msdk.config.dynamic.baseview.cusview.FeedBackLinerLayout

import jp.wasabeef.glide.transformations.RoundedCornersTransformation

import kotlin.jvm.functions.Function0

class CoinsClickListener(val kind: Int, val field0: Any, val field1: Any) : View.OnClickListener {
   public override fun onClick(view: View) {
      when (this.kind) {
         0 -> {
            val adapter = this.field0 as HuntItemAdapter
            val item = this.field1 as HuntCoinsItem
            // The clicked item is handed unchanged to the adapter's onItemClick function.
            adapter.onItemClick.invoke(item)
         }
         1 -> {
            val binding = this.field0 as ActivityAiGeneratorBinding
            val activity = this.field1 as AIGeneratorActivity
            val text = binding.edtPrompt.text
            // An empty prompt makes the click do nothing.
            if (text.length > 0) {
               // The count defaults to 0 when the key was never stored.
               val count = AppPreferences.preferences.getInt("key_count_ai_generator", 0).toLong()
               RewardedVideoAiGenAds.getInstance()
               // Past the free limit the user is offered a dialog instead of generating directly
               if (count >= FirebaseRemoteConfig.getInstance().getLong("limit_click_free_generate_image")) {
                  val handler = GeneratorActionHandler(activity, 3)
                  // No dialog is built for an activity that is finishing or destroyed, and the
                  // click then has no effect.
                  if (!activity.isFinishing && !activity.isDestroyed) {
                     val view1 = LayoutInflater.from(activity).inflate(R.layout.dialog_limit_generate, null, false)
                     // i always holds the ID being checked, so a failed lookup reports the first
                     // view that is absent.
                     var i = R.id.img_limit
                     val view2 = ViewBindings.findChildViewById<View>(view1, R.id.img_limit) as ImageView?
                     if (view2 != null) {
                        i = R.id.ll_watch_ad
                        val view3: View? = ViewBindings.findChildViewById<View>(view1, R.id.ll_watch_ad) as LinearLayout?
                        if (view3 != null) {
                           i = R.id.tv_limit_message
                           if (ViewBindings.findChildViewById<View>(view1, R.id.tv_limit_message) as TextView? != null) {
                              val layout = view1 as ConstraintLayout
                              val builder = AlertDialog.Builder(activity, R.style.LimitAlertDialog)
                              builder.setView(layout)
                              val dialog: Dialog = builder.create()
                              val dimensionPixelSize = activity.resources.getDimensionPixelSize(R.dimen.dialog_image_corner)
                              (Glide.with(layout).load(R.drawable.img_generate_limit)
                                 .transform(RoundedCornersTransformation(dimensionPixelSize, 0,
                                    RoundedCornersTransformation.CornerType.TOP)) as RequestBuilder<*>).into(view2)
                              // The dialog's button is handled by kind 13, which dismisses this
                              // dialog and then runs the handler.
                              view3.setOnClickListener(CoinsClickListener(13, dialog, handler))
                              dialog.show()
                              // Returning here skips the missing-view path below.
                              return
                           }
                        }
                     }
                     // Reached only when one of the three views was not found in the inflated
                     // layout.
                     com.google.protobuf.MissingViewReport.report("Missing required view with ID: "
                        + view1.resources.getResourceName(i))
                  }
               } else {
                  // Under the limit, generation goes through startWithAd with its own handler
                  // instead of the dialog.
                  startWithAd(activity, GeneratorActionHandler(activity, 4))
               }
            }
         }
         2 -> {
            val sheet = this.field0 as KeywordBottomSheet
            val keyword = this.field1 as Keyword
            sheet.viewModel.setKeywordSelected(keyword, false)
         }
         3 -> {
            val fragment = this.field0 as HomeFragment
            val binding = this.field1 as FragmentHomeBinding
            // The retry button starts a new fetch and swaps the retry layout for the loading one
            // straight away, without waiting for the result.
            fragment.viewModel.repository.fetchTemplateData()
            binding.layoutRetry.visibility = View.GONE
            binding.layoutLoading.visibility = View.VISIBLE
         }
         4 -> {
            val binding = this.field0 as ActivityIntroCase3Binding
            val activity = this.field1 as IntroCase3Activity
            val pager: ViewPager2 = binding.viewPager
            val currentItem = pager.currentItem
            // With 3 entries, pages 0 and 1 advance by one and page 2 hands off to the next action
            // through startWithAd.
            if (currentItem == IntroCase3.entries.toTypedArray().size - 1) {
               startWithAd(activity, IntroCase3NextAction(activity, 1))
            } else {
               pager.currentItem = pager.currentItem + 1
            }
         }
         // Pages the same way as kind 4, comparing against the same entry count.
         5 -> {
            val binding = this.field0 as ActivityIntroCase4Binding
            val activity = this.field1 as IntroCase4Activity
            val pager: ViewPager2 = binding.viewPager
            val currentItem = pager.currentItem
            if (currentItem == IntroCase3.entries.toTypedArray().size - 1) {
               startWithAd(activity, IntroCase4NextAction(activity, 1))
            } else {
               pager.currentItem = pager.currentItem + 1
            }
         }
         6 -> {
            val dialog = this.field0 as AlertDialog
            val activity = this.field1 as ResultActivity
            // The dialog is dismissed before the next screen starts, so it is not left showing
            // behind it.
            dialog.dismiss()
            startWithAd(activity, ResultOpenAction(activity, 0))
         }
         7 -> {
            val dialog = this.field0 as AlertDialog
            val activity = this.field1 as ResultAIActivity
            dialog.dismiss()
            startWithAd(activity, ResultAiOpenAction(activity, 2))
         }
         8 -> {
            val binding = this.field0 as ActivitySearchExploreBrowserBinding
            val context: Context = this.field1 as SearchExploreActivity
            // The text is trimmed, so whitespace-only input opens nothing and the trimmed text is
            // passed as "title_search".
            val s = binding.edtSearch.text.toString().trim()
            if (s.length > 0) {
               val intent = Intent(context, ExploreBrowserActivity::class.java)
               intent.putExtra("title_search", s)
               context.startActivity(intent)
            }
         }
         9 -> {
            val activity = this.field0 as SketchActivity
            val binding = this.field1 as LayoutDialogGuidesBinding
            val player = activity.guidePlayer
            // The player is held locally and the field is cleared first, so the activity drops its
            // reference while this branch can still stop it.
            activity.guidePlayer = null
            if (player != null) {
               player.stop()
               player.clearVideoSurface()
               // Detaching the player from its view comes before dismissal, so the dialog does not
               // close around a view still bound to a live player.
               binding.playerView.player = null
            }
            val dialog = activity.guideDialog
            if (dialog != null) {
               dialog.dismiss()
            }
            if (player != null) {
               activity.binding.root.post(PlayerReleaseRunnable(player, 1))
            }
         }
         10 -> {
            // Same teardown order as kind 9, using this activity's player, dialog and root view.
            val activity = this.field0 as TrackActivity
            val binding = this.field1 as LayoutDialogGuidesBinding
            val player = activity.guidePlayer
            activity.guidePlayer = null
            if (player != null) {
               player.stop()
               player.clearVideoSurface()
               binding.playerView.player = null
            }
            val dialog = activity.guideDialog
            if (dialog != null) {
               dialog.dismiss()
            }
            if (player != null) {
               activity.binding.root.post(PlayerReleaseRunnable(player, 2))
            }
         }
         11 -> {
            val binding = this.field0 as ActivityTypographyBinding
            val activity = this.field1 as TypographyActivity
            val editText: AppCompatEditText = binding.edtText
            // The usable width leaves out horizontal padding.
            val i = editText.width - editText.paddingLeft - editText.paddingRight
            val builder = TextArtBitmap.Builder(activity)
            val typeface = editText.typeface
            builder.typeface = typeface
            // Int divided by Float gives a Float, so a 600 px width with 40 px text gives 15.0.
            builder.widthRatio = i / editText.textSize
            builder.build()
               .draw(editText.text.toString(), TypographyBitmapCallback(activity, 1))
         }
         12 -> {
            val view1 = this.field0 as ExpandableFabView
            val item = this.field1 as ExpandableFabView.FabMenuItem
            // The menu collapses before the item's action runs.
            view1.collapse()
            item.action.invoke()
         }
         13 -> {
            // This kind is the button wired by kind 1.
            val dialog = this.field0 as AlertDialog
            val handler = this.field1 as GeneratorActionHandler
            dialog.dismiss()
            handler.invoke()
         }
         14 -> {
            val dialog = this.field0 as AlertDialog
            val callback = this.field1 as PreviewAlbumCallback
            // Like the other dialog branches, this one dismisses first and then invokes the
            // callback.
            dialog.dismiss()
            callback.invoke()
         }
         15 -> {
            val dialog = this.field0 as AlertDialog
            val callback = this.field1 as GeneratingCallback
            dialog.dismiss()
            callback.invoke()
         }
         16 -> {
            val dialog = this.field0 as AlertDialog
            val callback = this.field1 as AddTextCallback
            dialog.dismiss()
            callback.invoke()
         }
         // Same handling as kind 16.
         17 -> {
            val dialog = this.field0 as AlertDialog
            val callback = this.field1 as AddTextCallback
            dialog.dismiss()
            callback.invoke()
         }
         18 -> {
            val dialog = this.field0 as AlertDialog
            val activity: Activity = this.field1 as AddTextActivity
            dialog.dismiss()
            // Here the next screen comes from getNavigateIntent rather than from a callback.
            activity.startActivity(getNavigateIntent(activity))
         }
         19 -> {
            val dialog = this.field0 as AlertDialog
            val activity = this.field1 as Activity
            dialog.dismiss()
            activity.startActivity(getNavigateIntent(activity))
         }
         20 -> {
            val callback = this.field0 as HomeDialogCallback
            val dialog = this.field1 as AlertDialog
            // Unlike the other dialog branches, the callback runs before the dialog is dismissed.
            callback.invoke()
            dialog.dismiss()
         }
         21 -> {
            val dialog = this.field0 as AlertDialog
            val callback = this.field1 as BaseDialogCallback
            dialog.dismiss()
            callback.invoke()
         }
         22 -> {
            val h1 = this.field0 as ActionFunction
            val dialog = this.field1 as AlertDialog
            h1.invoke(dialog)
         }
         // The clicked view is passed on along with the two casts.
         23 -> FeedBackLinerLayout.b(this.field0 as FeedBackLinerLayout, this.field1 as RadioButton, view)
         24 -> {
            val view1 = this.field0 as View
            val function = this.field1 as Function0<*>
            // Shrinks the view to 96% over 80 ms with acceleration; the function is passed to the
            // end action and not called here.
            view1.animate().scaleX(0.96f).scaleY(0.96f).setDuration(80L)
               .setInterpolator(AccelerateInterpolator()).withEndAction(PressReleaseRunnable(26, view1, function))
               .start()
         }
         25 -> hl.a(this.field0 as hl, this.field1 as Image, view)
         26 -> {
            val holder = this.field0 as CategoryWelcomeAdapter.ViewHolder
            val welcome = this.field1 as CategoryWelcome
            // The click is forwarded to the holder's listener along with the bound item.
            holder.listener.onCategoryClick(welcome)
         }
         27 -> {
            val adapter = this.field0 as AIGeneratorAdapter
            val ai = this.field1 as StyleAI
            val viewModel = adapter.viewModel
            val styles = viewModel.styles
            // Only styles with the clicked style stay selected and all others are cleared; a null
            // list stays null.
            styles.value = styles.value?.map { it.copy(isSelected = it.style == ai.style) }
            // The shown name is read from the style's string resource through the view model's
            // context.
            viewModel.selectedStyle.value = viewModel.application.getString(ai.style.nameRes)
         }
         28 -> {
            val adapter = this.field0 as RatioAdapter
            val image = this.field1 as RatioImage
            val viewModel = adapter.viewModel
            // The selected ratio is set before the list is rebuilt.
            viewModel.selectedRatio.value = image
            val ratios = viewModel.ratios
            // Selection compares whole items with ==, so it depends on the clicked item matching
            // its list entry field for field, including isSelected.
            ratios.value = ratios.value.map { it.copy(isSelected = it == image) }
         }
         else -> {
            val adapter = this.field0 as MineRecyclerViewAdapter
            val template = this.field1 as Template
            val listener = adapter.itemClickListener
            // Without a listener the click does nothing.
            if (listener != null) {
               val fragment: Fragment = listener.fragment
               val activity: FragmentActivity = fragment.requireActivity()
               // This path uses startWithAdCheck rather than startWithAd, with the fragment's
               // activity as the host.
               startWithAdCheck(activity, DispatchingFunction(10, fragment, template))
            }
         }
      }
   }
}
