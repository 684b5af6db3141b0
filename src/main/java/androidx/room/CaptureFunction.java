/*
 * Packs many unrelated one-argument callbacks into a single Function1. The constructor stores a
 * case number and one captured object. invoke casts both that object and its argument to the types
 * the chosen case expects, then runs that case. Early cases store or build Room objects, the app
 * cases update screens or open a dialog, and later cases hand the argument to static methods
 * elsewhere. Each case number must be paired with an object of the matching type, because a
 * mismatch shows up only as a ClassCastException inside invoke.
 */
package androidx.room;

import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.valledex.drawanime.R;
import com.valledex.drawanime.data.model.Guide;
import com.valledex.drawanime.databinding.BottomSheetEditPromptBinding;
import com.valledex.drawanime.databinding.FragmentGuideDetailBinding;
import com.valledex.drawanime.extention.EditTextEtxKt;
import com.valledex.drawanime.ui.component.camera.CameraActivity;
import com.valledex.drawanime.ui.component.generating.ImageActivity;
import com.valledex.drawanime.ui.component.guide.adapter.GuideDetailAdapter;
import com.valledex.drawanime.ui.component.guide.adapter.GuideDetailViewPageAdapter;
import com.valledex.drawanime.ui.component.guide.fragment.GuideDetailFragment;
import com.valledex.drawanime.ui.component.result.edit.EditPromptBottomSheet;
import com.valledex.drawanime.ui.component.result.edit.adapter.EditPromptAdapter;
import com.valledex.drawanime.ui.component.selectmode.SelectModeActivity;
import com.zenlavo.ads.StartActivityEtxKt;
import com.inmobi.media.B6;
import com.inmobi.media.Ej;
import com.inmobi.media.Hg;
import com.inmobi.media.Kb;
import com.inmobi.media.Of;
import com.inmobi.media.S5;
import com.inmobi.media.U7;
import com.inmobi.media.X;
import com.inmobi.media.a0;
import com.inmobi.media.df;
import com.inmobi.media.f3;
import com.inmobi.media.hc;
import com.inmobi.media.hg;
import com.inmobi.media.ib;
import com.inmobi.media.ic;
import com.inmobi.media.r6;
import com.inmobi.media.rm;
import com.inmobi.media.t2;
import com.inmobi.media.ub;
import com.inmobi.media.uf;
import com.inmobi.media.v6;
import com.inmobi.media.w6;
import com.inmobi.media.xd;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.AbstractCollection;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

/** @noinspection unchecked*/
public final class CaptureFunction implements Function1 {
    /**
     * Selects which branch of invoke runs. Values 0 to 28 pick a case; any other value reaches the
     * default branch, which treats captured as a collection.
     */
    public final int kind;
    /**
     * The single captured object, whose type depends on kind: an owner such as an activity, fragment
     * or manager, a view binding, a Function0, an int array or a collection. It is cast again on
     * every invoke call.
     */
    public final Object captured;

    /**
     * Takes the object first and the case number second, the reverse of the field order, so
     * CaptureFunction(binding, 7) selects case 7.
     */
    public CaptureFunction(Object captured, int kind) {
        this.kind = kind;
        this.captured = captured;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                RoomConnectionManager manager = (RoomConnectionManager) this.captured;
                SupportSQLiteDatabase supportSQLiteDatabase = (SupportSQLiteDatabase) obj;
                // getClass throws NullPointerException on a null database before the field is
                // written, so this case never stores null into g.
                supportSQLiteDatabase.getClass();
                manager.supportDatabase = supportSQLiteDatabase;
                return Unit.INSTANCE;
            case 1:
                DatabaseConfiguration configuration = (DatabaseConfiguration) obj;
                configuration.getClass();
                // Returns the open helper built by the database's own createOpenHelper as invoke's
                // result, instead of Unit.
                return ((RoomDatabase) this.captured).createOpenHelper(configuration);
            case 2:
                ((SQLiteConnection) obj).getClass();
                // The connection is only null-checked and then ignored; the result comes entirely
                // from the captured Function0.
                return ((Function0) this.captured).invoke();
            case 3:
                CameraActivity cameraActivity = (CameraActivity) this.captured;
                Uri it = (Uri) obj;

                it.getClass();
                // After the Uri is null-checked, the activity and Uri are wrapped with selector 3
                // in androidx.window.area.DispatchingFunction, which is passed with the activity to
                // startActivityWithAd.
                StartActivityEtxKt.startActivityWithAd(cameraActivity, new androidx.window.area.DispatchingFunction(3, cameraActivity, it));
                return Unit.INSTANCE;
            case 4:
                ImageActivity imageActivity = (ImageActivity) this.captured;
                Boolean bool = (Boolean) obj;

                // Only a true flag builds the dialog; false returns Unit at once with no UI
                // change. A null Boolean would throw when unboxed.
                if (bool.booleanValue()) {
                    ImageActivity this_showCameraNotOpenDialog = imageActivity;
                    // Callback built around the activity with selector 4; it is later handed,
                    // together with the dialog, to the click listener on imageNo.
                    com.valledex.drawanime.ui.component.generating.GeneratingCallback imageInfoClick = new com.valledex.drawanime.ui.component.generating.GeneratingCallback(imageActivity, 4);

                    LayoutInflater layoutInflater = this_showCameraNotOpenDialog.getLayoutInflater();
                    // Inflates the layout without attaching it to a parent, so its root can be
                    // passed to setView below.
                    View inflate = layoutInflater.inflate(R.layout.dialog_camera_not_open, null, false);
                    // i2 always holds the ID being looked up, so when a lookup returns null the
                    // error message names that exact view.
                    int i2 = R.id.img_camera_error;
                    ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.img_camera_error);
                    if (imageView != null) {
                        i2 = R.id.tv_camera_title;
                        TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_camera_title);
                        if (textView != null) {
                            i2 = R.id.tv_camera_message;
                            TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_camera_message);
                            if (textView2 != null) {
                                i2 = R.id.tv_camera_ok;
                                TextView imageNo = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_camera_ok);
                                if (imageNo != null) {
                                    // Reached only when all four child views were found; the
                                    // inflated root itself is cast to CardView.
                                    CardView root = (CardView) inflate;
                                    // setCancelable(false) keeps back presses and outside touches
                                    // from closing the dialog.
                                    AlertDialog create = new AlertDialog.Builder(this_showCameraNotOpenDialog, R.style.CameraAlertDialog).setView(root).setCancelable(false).create();
                                    create.getClass();
                                    Window window = create.getWindow();
                                    if (window != null) {
                                        // ColorDrawable(0) is fully transparent, so the default
                                        // dialog background does not show around the card.
                                        window.setBackgroundDrawable(new ColorDrawable(0));
                                    }
                                    imageNo.setOnClickListener(new com.valledex.drawanime.ui.component.coins.CoinsClickListener(15, create, imageInfoClick));
                                    create.show();
                                    Unit unit = Unit.INSTANCE;
                                    return unit;
                                }
                            }
                        }
                    }
                    // Reached when any lookup returned null. The message carries the resource name
                    // for the ID left in i2, and this case returns null rather than Unit.
                    com.google.protobuf.MissingViewReport.report("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i2)));
                    return null;
                }
                return Unit.INSTANCE;
            case 5:
                GuideDetailFragment fragment = (GuideDetailFragment) this.captured;
                Guide guide = (Guide) obj;

                FragmentGuideDetailBinding fragmentGuideDetailBinding = fragment.getBinding();
                // The title is set before the layout choice, so both the vertical and the pager
                // layouts show it.
                fragmentGuideDetailBinding.tvTitle.setText(guide.getTitle());
                // A vertical guide shows its items in the RecyclerView. Otherwise the pager and
                // its dot indicator are made visible and the list is hidden.
                if (guide.getVerticalStyle()) {
                    RecyclerView rvGuide = fragment.getBinding().rvGuide;
                    // The context goes to the layout manager; the call throws
                    // IllegalStateException when the fragment is not attached, before any adapter
                    // is set.
                    android.content.Context context = fragment.requireContext();
                    // Orientation 1 is LinearLayoutManager.VERTICAL; false keeps the items in
                    // normal rather than reversed order.
                    rvGuide.setLayoutManager(new LinearLayoutManager(context, 1, false));
                    GuideDetailAdapter guidePageAdapter = new GuideDetailAdapter(guide.getData());
                    rvGuide.setAdapter(guidePageAdapter);
                } else {
                    // 0 and 8 are View.VISIBLE and View.GONE. The pager and indicator become
                    // visible, and the RecyclerView is removed from layout.
                    fragmentGuideDetailBinding.layoutPager.setVisibility(View.VISIBLE);
                    fragmentGuideDetailBinding.layoutIndicator.setVisibility(View.VISIBLE);
                    fragmentGuideDetailBinding.rvGuide.setVisibility(View.GONE);

                    FragmentGuideDetailBinding fragmentGuideDetailBinding3 = fragment.getBinding();
                    ViewPager2 vpGuide = fragmentGuideDetailBinding3.vpGuide;
                    GuideDetailViewPageAdapter guidePageAdapter2 = new GuideDetailViewPageAdapter(guide.getData());
                    vpGuide.setAdapter(guidePageAdapter2);
                    DotsIndicator viewDot = fragmentGuideDetailBinding3.viewDot;
                    // The indicator is attached only after setAdapter, so the pager already holds
                    // the guide's pages when the dots are linked to it.
                    viewDot.attachTo(vpGuide);
                }
                return Unit.INSTANCE;
            case 6:
                EditPromptBottomSheet sheet = (EditPromptBottomSheet) this.captured;
                // The adapter is read through adapter.getValue() on each call, and submitList
                // replaces the list it shows with the new one.
                List it2 = (List) obj;

                ((EditPromptAdapter) sheet.adapter.getValue()).submitList(it2);
                return Unit.INSTANCE;
            case 7:
                BottomSheetEditPromptBinding editPromptBinding = (BottomSheetEditPromptBinding) this.captured;
                ((String) obj).getClass();
                // The emitted string is only null-checked. The count comes from the EditText's
                // current length, so it follows what the field holds.
                int length = editPromptBinding.edtPrompt.length();
                EditTextEtxKt.setCharCount(editPromptBinding.tvCharCount, length);
                return Unit.INSTANCE;
            case 8:
                SelectModeActivity selectModeActivity = (SelectModeActivity) this.captured;
                // The count is shown as its decimal string; a null Integer would throw on
                // toString.
                Integer integer = (Integer) obj;

                selectModeActivity.getBinding().tvCount.setText(integer.toString());
                return Unit.INSTANCE;
            // Cases 9 to 12 behave identically: each forwards the Uri to the captured UriCallback
            // and returns Unit, whatever the callback returns.
            case 9:
                ((com.valledex.drawanime.ui.component.success.UriCallback) this.captured).invoke((Uri) obj);
                return Unit.INSTANCE;
            case 10:
                ((com.valledex.drawanime.ui.component.success.UriCallback) this.captured).invoke((Uri) obj);
                return Unit.INSTANCE;
            case 11:
                ((com.valledex.drawanime.ui.component.success.UriCallback) this.captured).invoke((Uri) obj);
                return Unit.INSTANCE;
            case 12:
                ((com.valledex.drawanime.ui.component.success.UriCallback) this.captured).invoke((Uri) obj);
                return Unit.INSTANCE;
            // Cases 13 to 28 each pass the captured object and the argument, cast to that case's
            // types, to a static a method and return its result unchanged. In cases 16 and 18 the
            // captured object is cast to a class other than the one that owns the method.
            case 13:
                // The Boolean is unboxed before the call, so a null argument throws here rather
                // than inside Ej.a.
                return Ej.a((Ej) this.captured, ((Boolean) obj).booleanValue());
            case 14:
                return Kb.a((Kb) this.captured, (f3) obj);
            case 15:
                return S5.a((S5) this.captured, (Throwable) obj);
            case 16:
                return U7.a((Hg) this.captured, (Ej) obj);
            case 17:
                return a0.a((a0) this.captured, (X) obj);
            case 18:
                return df.a((uf) this.captured, (Short) obj);
            case 19:
                return hc.a((ic) this.captured, (X) obj);
            case 20:
                return hg.a((hg) this.captured, (Throwable) obj);
            case 21:
                return ib.a((ib) this.captured, (B6) obj);
            case 22:
                return r6.a((r6) this.captured, (JSONObject) obj);
            case 23:
                return rm.a((rm) this.captured, (f3) obj);
            case 24:
                return t2.a((t2) this.captured, (B6) obj);
            case 25:
                return ub.a((ub) this.captured, (Of) obj);
            case 26:
                return v6.a((v6) this.captured, (String) obj);
            case 27:
                return w6.a((w6) this.captured, (JSONObject) obj);
            case 28:
                // In this case the captured object is an int array rather than an owner object.
                return xd.a((int[]) this.captured, (f3) obj);
            default:
                // An element that is the collection itself prints as "(this Collection)", which
                // stops endless recursion when a collection contains itself. Any other element,
                // including null, goes through String.valueOf. If b is not an AbstractCollection,
                // the cast throws.
                return obj == (AbstractCollection) this.captured ? "(this Collection)" : String.valueOf(obj);
        }
    }
}
