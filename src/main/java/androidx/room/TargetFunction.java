/*
 * Bundles many unrelated no-argument callbacks into one Function0: the constructor stores a target
 * object and an integer kind, and invoke() switches on the kind, casts the target to the type that
 * case expects and runs that case's action. Some cases compute and return a value, such as a
 * boolean, a BigInteger, a view binding or an adapter. Others run a side effect, such as finishing
 * or launching an activity, and return Unit.INSTANCE. The kind and the target's runtime type must
 * agree, because a mismatch surfaces as a ClassCastException at the case's cast. Any throwable
 * raised inside a case leaves invoke() unchanged through sneakyThrow.
 */
package androidx.room;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import androidx.window.SafeWindowExtensionsProvider;
import androidx.window.core.Version;

import com.airbnb.lottie.LottieAnimationView;
import com.valledex.drawanime.R;
import com.valledex.drawanime.databinding.ActivityIntroCase2Binding;
import com.valledex.drawanime.databinding.DialogClaimRewardBinding;
import com.valledex.drawanime.databinding.DialogDailyGiftBinding;
import com.valledex.drawanime.databinding.DialogExitAppBinding;
import com.valledex.drawanime.databinding.DialogFreeCoinsBinding;
import com.valledex.drawanime.databinding.DialogGetCoinsSuccessfullyBinding;
import com.valledex.drawanime.databinding.FragmentVideoBinding;
import com.valledex.drawanime.ui.component.camera.CameraActivity;
import com.valledex.drawanime.ui.component.choose_category.ChooseCategoryActivity;
import com.valledex.drawanime.ui.component.coins.CoinsActivity;
import com.valledex.drawanime.ui.component.coins.dialog.ClaimRewardDialog;
import com.valledex.drawanime.ui.component.coins.dialog.DailyHuntCoinsDialog;
import com.valledex.drawanime.ui.component.coins.dialog.FreeCoinsDialog;
import com.valledex.drawanime.ui.component.generator.keyword.KeywordBottomSheet;
import com.valledex.drawanime.ui.component.generator.keyword.adapter.ViewPagerKeywordAdapter;
import com.valledex.drawanime.ui.component.generator.ratio.RatioBottomSheet;
import com.valledex.drawanime.ui.component.generator.ratio.RatioViewModel;
import com.valledex.drawanime.ui.component.generator.ratio.adapter.RatioAdapter;
import com.valledex.drawanime.ui.component.get_started.GetStartedActivity;
import com.valledex.drawanime.ui.component.guide.fragment.GuideDetailFragment;
import com.valledex.drawanime.ui.component.guide.fragment.VideoFragment;
import com.valledex.drawanime.ui.component.home.HomeActivity;
import com.valledex.drawanime.ui.component.home.HomeViewModel;
import com.valledex.drawanime.ui.component.home.tab.TextFragment;
import com.valledex.drawanime.ui.component.intro.case_2.IntroCase2Activity;
import com.valledex.drawanime.ui.component.permission.PermissionActivity;
import com.valledex.drawanime.ui.component.preview.tab.NativeFullFragment;
import com.valledex.drawanime.ui.component.result.edit.EditPromptBottomSheet;
import com.valledex.drawanime.ui.component.result.edit.EditPromptViewModel;
import com.valledex.drawanime.ui.component.result.edit.adapter.EditPromptAdapter;
import com.valledex.drawanime.ui.component.searchexplore.SearchExploreActivity;
import com.valledex.drawanime.ui.component.success.SuccessCoinsDialog;
import com.valledex.drawanime.ui.component.takefinishpicture.TakeFinishPictureActivity;
import com.valledex.drawanime.ui.component.typography.TypographyActivity;
import com.valledex.drawanime.ui.customview.StrokedTextView;
import com.valledex.drawanime.utils.NavigateScreenKt;
import com.zenlavo.ads.AdsExtKt;
import com.zenlavo.ads.AppPreferences;
import com.zenlavo.ads.RemoteConfigKt;
import com.zenlavo.ads.databinding.HolderLoadNativeFullPreviewBinding;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Runs one of several no-argument actions, selected by {@link #kind}, on the object held in {@link #target}.
 */
public final class TargetFunction implements Function0 {
    /**
     * Values 0 through 28 each have their own case in invoke(); every other value falls to the
     * default case, which expects a DialogExitAppBinding target.
     */
    public final int kind;
    /**
     * The required runtime type depends on kind, and each case casts it before using it.
     */
    public final Object target;

    /**
     * Arguments come as target then kind, the reverse of field order; both fields are final, so
     * one instance always runs the same case.
     */
    public TargetFunction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * A target of the wrong type throws at the cast, before any of that case's side effects run.
     */
    @Override
    @SuppressWarnings("unchecked")
    public final Object invoke() {
        // Wrapping the whole switch lets checked exceptions from Callable.call, class loading and
        // reflection reach the caller even though invoke() declares none.
        try {
            switch (this.kind) {
                case 0: {
                    InvalidationTracker tracker = (InvalidationTracker) this.target;
                    RoomDatabase database = tracker.database;
                    // The result is false only when the database is both in compatibility mode and
                    // not open; every other combination yields true.
                    if (database.inCompatibilityMode$room_runtime_release() && !database.isOpenInternal()) {
                        return false;
                    }
                    return true;
                }
                case 1: {
                    ((Runnable) this.target).run();
                    return Unit.INSTANCE;
                }
                case 2: {
                    // The Callable's result is returned as is, and any checked exception it throws
                    // reaches the caller through the catch below.
                    return ((Callable<Object>) this.target).call();
                }
                case 3: {
                    SharedSQLiteStatement statement = (SharedSQLiteStatement) this.target;
                    // The SQL text from statement.createQuery() is passed to compileStatement on
                    // statement.database, and the compiled result is returned.
                    return statement.database.compileStatement(statement.createQuery());
                }
                case 4: {
                    SafeWindowExtensionsProvider provider = (SafeWindowExtensionsProvider) this.target;
                    ClassLoader loader = provider.loader;
                    // Both classes are loaded through the provider's loader, so a missing class or
                    // method throws and is rethrown rather than turned into false.
                    Class<?> provider2Class = loader.loadClass("androidx.window.extensions.WindowExtensionsProvider");
                    Method getWindowExtensionsMethod = provider2Class.getDeclaredMethod("getWindowExtensions");
                    Class<?> windowExtensionsClass = loader.loadClass("androidx.window.extensions.WindowExtensions");
                    Class<?> returnType = getWindowExtensionsMethod.getReturnType();
                    // True only if getWindowExtensions is public and its declared return type is
                    // exactly the WindowExtensions class from the same loader; a subtype or a copy
                    // loaded elsewhere does not match, because Class.equals compares identity.
                    if (!returnType.equals(windowExtensionsClass) || !Modifier.isPublic(getWindowExtensionsMethod.getModifiers())) {
                        return false;
                    }
                    return true;
                }
                case 5: {
                    Version version = (Version) this.target;
                    BigInteger major = BigInteger.valueOf(version.major);
                    BigInteger minor = BigInteger.valueOf(version.minor);
                    BigInteger patch = BigInteger.valueOf(0);
                    // Packs the parts into one number with 32 bits each: major, then minor, then a
                    // fixed zero. For example, major 1 and minor 2 give ((1 << 32) | 2) << 32 =
                    // 2^64 + 2^33. BigInteger is needed because any non-zero major pushes the
                    // result past 64 bits.
                    return major.shiftLeft(32).or(minor).shiftLeft(32).or(patch);
                }
                case 6: {
                    CameraActivity activity = (CameraActivity) this.target;
                    activity.finish();
                    return Unit.INSTANCE;
                }
                case 7: {
                    ClaimRewardDialog fragment = (ClaimRewardDialog) this.target;
                    // Inflates with no parent and without attaching, then checks each required ID
                    // in turn. i is set before each lookup, so at the first null result it holds
                    // that ID.
                    View root = fragment.getLayoutInflater().inflate(R.layout.dialog_claim_reward, (ViewGroup) null, false);
                    int i = R.id.img_crown;
                    View smart = ViewBindings.findChildViewById(root, R.id.img_crown);
                    if (smart != null) {
                        i = R.id.img_reward;
                        // Some views are only checked for presence and never passed to the
                        // binding, but a missing one still stops construction.
                        if (ViewBindings.findChildViewById(root, R.id.img_reward) != null) {
                            i = R.id.lottie_light;
                            if (ViewBindings.findChildViewById(root, R.id.lottie_light) != null) {
                                i = R.id.lottie_star;
                                LottieAnimationView star = (LottieAnimationView) ViewBindings.findChildViewById(root, R.id.lottie_star);
                                if (star != null) {
                                    i = R.id.tv_reward_coins;
                                    if (ViewBindings.findChildViewById(root, R.id.tv_reward_coins) != null) {
                                        i = R.id.tv_reward_label;
                                        if (ViewBindings.findChildViewById(root, R.id.tv_reward_label) != null) {
                                            i = R.id.tv_price;
                                            StrokedTextView price = (StrokedTextView) ViewBindings.findChildViewById(root, R.id.tv_price);
                                            if (price != null) {
                                                i = R.id.tv_title_reward;
                                                StrokedTextView title = (StrokedTextView) ViewBindings.findChildViewById(root, R.id.tv_title_reward);
                                                if (title != null) {
                                                    i = R.id.view_watch;
                                                    View watch = ViewBindings.findChildViewById(root, R.id.view_watch);
                                                    if (watch != null) {
                                                        // Reached only when every lookup returned non-null;
                                                        // the root is cast to ConstraintLayout, so the
                                                        // layout's top-level view must be one.
                                                        return new DialogClaimRewardBinding((ConstraintLayout) root, smart, star, price, title, watch);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // The message uses the resource name of i, which is the first ID whose lookup
                    // came back null; the case then returns null instead of a binding.
                    com.google.protobuf.MissingViewReport.report("Missing required view with ID: ".concat(root.getResources().getResourceName(i)));
                    return null;
                }
                case 8: {
                    DailyHuntCoinsDialog fragment = (DailyHuntCoinsDialog) this.target;
                    // This case uses the same inflate-and-check chain: the first ID is only
                    // checked, while close, the recycler and both watch views go into the binding.
                    View root = fragment.getLayoutInflater().inflate(R.layout.dialog_daily_gift, (ViewGroup) null, false);
                    int i = R.id.img_crown;
                    if (ViewBindings.findChildViewById(root, R.id.img_crown) != null) {
                        i = R.id.img_close;
                        ImageView close = (ImageView) ViewBindings.findChildViewById(root, R.id.img_close);
                        if (close != null) {
                            i = R.id.rv_daily;
                            RecyclerView dailyRecycler = (RecyclerView) ViewBindings.findChildViewById(root, R.id.rv_daily);
                            if (dailyRecycler != null) {
                                i = R.id.view_watch;
                                View watch = ViewBindings.findChildViewById(root, R.id.view_watch);
                                if (watch != null) {
                                    i = R.id.view_watch_light;
                                    View watchLight = ViewBindings.findChildViewById(root, R.id.view_watch_light);
                                    if (watchLight != null) {
                                        return new DialogDailyGiftBinding((ConstraintLayout) root, close, dailyRecycler, watch, watchLight);
                                    }
                                }
                            }
                        }
                    }
                    com.google.protobuf.MissingViewReport.report("Missing required view with ID: ".concat(root.getResources().getResourceName(i)));
                    return null;
                }
                case 9: {
                    FreeCoinsDialog fragment = (FreeCoinsDialog) this.target;
                    View root = fragment.getLayoutInflater().inflate(R.layout.dialog_free_coins, (ViewGroup) null, false);
                    // All three looked-up views are required here, and all three are passed to the
                    // binding in lookup order.
                    int i = R.id.img_crown;
                    ImageView crown = (ImageView) ViewBindings.findChildViewById(root, R.id.img_crown);
                    if (crown != null) {
                        i = R.id.img_close;
                        ImageView close = (ImageView) ViewBindings.findChildViewById(root, R.id.img_close);
                        if (close != null) {
                            i = R.id.img_watch;
                            ImageView watch = (ImageView) ViewBindings.findChildViewById(root, R.id.img_watch);
                            if (watch != null) {
                                return new DialogFreeCoinsBinding((ConstraintLayout) root, crown, close, watch);
                            }
                        }
                    }
                    com.google.protobuf.MissingViewReport.report("Missing required view with ID: ".concat(root.getResources().getResourceName(i)));
                    return null;
                }
                case 10: {
                    KeywordBottomSheet sheet = (KeywordBottomSheet) this.target;
                    // requireActivity throws if the sheet is not attached, so this must run only
                    // while the sheet has a host activity.
                    FragmentActivity activity = sheet.requireActivity();
                    return new ViewPagerKeywordAdapter(activity);
                }
                case 11: {
                    RatioBottomSheet sheet = (RatioBottomSheet) this.target;
                    // The adapter is built around whatever RatioViewModel the sheet's delegate
                    // resolves.
                    return new RatioAdapter((RatioViewModel) sheet.viewModel$delegate.getValue());
                }
                case 12: {
                    GetStartedActivity activity = (GetStartedActivity) this.target;
                    // The home screen opens when isPermissionGranted reports true, and the
                    // permission screen opens otherwise. The flag is stored after the launch and
                    // before finish, so either path marks this step as done.
                    activity.startActivity(NavigateScreenKt.isPermissionGranted(activity) ? new Intent(activity, HomeActivity.class) : new Intent(activity, PermissionActivity.class));
                    AppPreferences.putValue(Boolean.TRUE, "set_get_started");
                    activity.finish();
                    return Unit.INSTANCE;
                }
                case 13: {
                    GuideDetailFragment fragment = (GuideDetailFragment) this.target;
                    Intent intent = new Intent(fragment.requireActivity(), CoinsActivity.class);
                    fragment.startActivity(intent);
                    return Unit.INSTANCE;
                }
                case 14: {
                    FragmentActivity activity = (FragmentActivity) this.target;
                    // The call chain runs on the activity's own instance, and Unit is returned
                    // regardless of its outcome.
                    activity.getSupportFragmentManager().popBackStackImmediate();
                    return Unit.INSTANCE;
                }
                case 15: {
                    VideoFragment fragment = (VideoFragment) this.target;
                    // Only two IDs are required; the card just has to exist, and the player view
                    // is the one passed into the binding.
                    View root = fragment.getLayoutInflater().inflate(R.layout.fragment_video, (ViewGroup) null, false);
                    int i = R.id.card_video;
                    if (ViewBindings.findChildViewById(root, R.id.card_video) != null) {
                        i = R.id.player_view;
                        PlayerView playerView = (PlayerView) ViewBindings.findChildViewById(root, R.id.player_view);
                        if (playerView != null) {
                            return new FragmentVideoBinding((ConstraintLayout) root, playerView);
                        }
                    }
                    com.google.protobuf.MissingViewReport.report("Missing required view with ID: ".concat(root.getResources().getResourceName(i)));
                    return null;
                }
                case 16: {
                    HomeViewModel viewModel = (HomeViewModel) this.target;
                    // isLoading is raised before loading starts. A null current value is replaced
                    // with an empty list, so loadItems never receives null.
                    viewModel.isLoading = true;
                    List list = (List) viewModel.items.getValue();
                    if (list == null) list = new ArrayList();
                    viewModel.loadItems(list);
                    return Unit.INSTANCE;
                }
                case 17: {
                    TextFragment fragment = (TextFragment) this.target;
                    Intent intent = new Intent(fragment.requireContext(), TypographyActivity.class);
                    // Going through the fragment's launcher instead of startActivity routes the
                    // typography screen's result back to that launcher's callback.
                    fragment.startActivityLauncher.launch(intent);
                    return Unit.INSTANCE;
                }
                case 18: {
                    IntroCase2Activity activity = (IntroCase2Activity) this.target;
                    // The remote flag is read once and drives both the extra and the second
                    // launch, so the two always agree.
                    boolean isPremium = RemoteConfigKt.isShowPremiumAfterIntro();
                    Intent categoryIntent = new Intent(activity, ChooseCategoryActivity.class);
                    if (isPremium) {
                        categoryIntent.putExtra("show_premium_after_intro", true);
                    }
                    // The category screen always starts first. When the flag is on, the premium
                    // screen is started after it, marked with from_intro; when the flag is off,
                    // only the category screen opens.
                    activity.startActivity(categoryIntent);
                    if (isPremium) {
                        Intent premiumIntent = NavigateScreenKt.createPremiumIntent(activity);
                        premiumIntent.putExtra("from_intro", true);
                        activity.startActivity(premiumIntent);
                    }
                    // The intro activity is finished only after the launches, so leaving the new
                    // screens does not return to it.
                    activity.finish();
                    return Unit.INSTANCE;
                }
                case 19: {
                    ActivityIntroCase2Binding binding = (ActivityIntroCase2Binding) this.target;
                    ViewPager2 viewPager = binding.viewPager;
                    // Moves one page forward, e.g. from page 2 to page 3; ViewPager2 clamps a
                    // request past the last page to the last page.
                    viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
                    return Unit.INSTANCE;
                }
                case 20: {
                    PermissionActivity activity = (PermissionActivity) this.target;
                    FirebaseRemoteConfig firebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
                    Intent destinationIntent;
                    // Premium comes first only if the remote flag is on and the stored launch
                    // count is above 1: a count of 1 goes to home even with the flag on, while a
                    // count of 2 with the flag on goes to premium. The action string lets the
                    // premium screen tell this entry point apart.
                    if (firebaseRemoteConfig.getBoolean("is_show_premium_before_home") && AppPreferences.getLaunchCount() > 1) {
                        destinationIntent = NavigateScreenKt.createPremiumIntent(activity);
                        destinationIntent.setAction("premium_started_before_home");
                    } else {
                        destinationIntent = new Intent(activity, HomeActivity.class);
                    }
                    // The permission flag is saved before navigating, whichever destination was
                    // chosen.
                    AppPreferences.putValue(Boolean.TRUE, "set_permission_ok");
                    activity.startActivity(destinationIntent);
                    activity.finish();
                    return Unit.INSTANCE;
                }
                case 21: {
                    LayoutInflater inflater = ((NativeFullFragment) this.target).getLayoutInflater();
                    // The binding is inflated with the fragment's own inflater and returned;
                    // attaching it is left to the caller.
                    return HolderLoadNativeFullPreviewBinding.inflate(inflater);
                }
                case 22: {
                    EditPromptBottomSheet sheet = (EditPromptBottomSheet) this.target;
                    Context requireContext = sheet.requireContext();
                    // requireContext means this must run while the sheet is attached; the adapter
                    // gets both that context and the sheet's EditPromptViewModel.
                    return new EditPromptAdapter(requireContext, (EditPromptViewModel) sheet.viewModel$delegate.getValue());
                }
                case 23: {
                    SearchExploreActivity activity = (SearchExploreActivity) this.target;
                    activity.finish();
                    return Unit.INSTANCE;
                }
                case 24: {
                    SuccessCoinsDialog fragment = (SuccessCoinsDialog) this.target;
                    // Seven IDs must all be present, but only three of the looked-up views (crown,
                    // price and watch) reach the binding.
                    View root = fragment.getLayoutInflater().inflate(R.layout.dialog_get_coins_successfully, (ViewGroup) null, false);
                    int i = R.id.img_crown;
                    if (ViewBindings.findChildViewById(root, R.id.img_crown) != null) {
                        i = R.id.img_close;
                        ImageView crown = (ImageView) ViewBindings.findChildViewById(root, R.id.img_close);
                        if (crown != null) {
                            i = R.id.img_coins;
                            if (ViewBindings.findChildViewById(root, R.id.img_coins) != null) {
                                i = R.id.tv_congrats;
                                if (ViewBindings.findChildViewById(root, R.id.tv_congrats) != null) {
                                    i = R.id.tv_coins_amount;
                                    StrokedTextView price = (StrokedTextView) ViewBindings.findChildViewById(root, R.id.tv_coins_amount);
                                    if (price != null) {
                                        i = R.id.tv_get_coins_desc;
                                        if (ViewBindings.findChildViewById(root, R.id.tv_get_coins_desc) != null) {
                                            i = R.id.view_watch_double;
                                            View watch = ViewBindings.findChildViewById(root, R.id.view_watch_double);
                                            if (watch != null) {
                                                return new DialogGetCoinsSuccessfullyBinding((ConstraintLayout) root, crown, price, watch);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // As in the other binding cases, the first missing ID's name goes into the
                    // message and null is returned.
                    com.google.protobuf.MissingViewReport.report("Missing required view with ID: ".concat(root.getResources().getResourceName(i)));
                    return null;
                }
                case 25: {
                    TakeFinishPictureActivity activity = (TakeFinishPictureActivity) this.target;
                    activity.finish();
                    return Unit.INSTANCE;
                }
                case 26: {
                    TypographyActivity activity = (TypographyActivity) this.target;
                    // The activity is the only argument, and Unit is returned once the call
                    // completes.
                    ActivityCompat.finishAfterTransition(activity);
                    return Unit.INSTANCE;
                }
                case 27: {
                    StrokedTextView textView = (StrokedTextView) this.target;
                    return StrokedTextView.createLazyValue(textView);
                }
                case 28: {
                    AlertDialog alertDialog = (AlertDialog) this.target;
                    alertDialog.dismiss();
                    return Unit.INSTANCE;
                }
                // Any kind outside 0 to 28 lands here, so an unexpected kind with another target
                // type fails at this cast. The ad request for the binding's container is tagged
                // with the dialog_exit_app string.
                default: {
                    DialogExitAppBinding binding = (DialogExitAppBinding) this.target;
                    AdsExtKt.loadNativeAd(binding.adFramesContainer, "dialog_exit_app");
                    return Unit.INSTANCE;
                }
            }
        } catch (Throwable thrown) {
            // Every throwable, checked or not, leaves as the same object without wrapping, so
            // callers can catch its original type.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (from Callable.call and reflection) unchanged, since invoke() declares none.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original object is what gets thrown; the
        // RuntimeException return type only lets the caller write throw sneakyThrow(...) so the
        // compiler sees the branch end.
        throw (T) thrown;
    }
}
