/*
 * Runs one of many deferred tasks, chosen by the case number given at construction. There is no
 * captured object, so every case acts only on static state. Most cases work on analytics SDK
 * internals: persisting or flushing the event queue, restoring a saved session, fetching app
 * settings, logging purchases, loading models and switching on suggested events. The remaining
 * cases each make one static call on another class. Nearly every guarded block first checks
 * CrashShieldHandler.a for its owner class and sends any Throwable from the work to
 * CrashShieldHandler.a, so a class already flagged there is skipped.
 */
package androidx.room;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.facebook.FacebookSdk;
import com.facebook.appevents.AccessTokenAppIdPair;
import com.facebook.appevents.AnalyticsUserIDStore;
import com.facebook.appevents.AppEventCollection;
import com.facebook.appevents.AppEventQueue;
import com.facebook.appevents.AppEventStore;
import com.facebook.appevents.AppEventsLogger;
import com.facebook.appevents.AppEventsLoggerImpl;
import com.facebook.appevents.FlushReason;
import com.facebook.appevents.aam.MetadataIndexer;
import com.facebook.appevents.aam.MetadataRule;
import com.facebook.appevents.iap.InAppPurchaseActivityLifecycleTracker;
import com.facebook.appevents.iap.InAppPurchaseEventManager;
import com.facebook.appevents.iap.InAppPurchaseManager;
import com.facebook.appevents.integrity.IntegrityManager;
import com.facebook.appevents.internal.ActivityLifecycleTracker;
import com.facebook.appevents.internal.SessionInfo;
import com.facebook.appevents.internal.SourceApplicationInfo;
import com.facebook.appevents.ml.ModelManager;
import com.facebook.appevents.suggestedevents.SuggestedEventsManager;
import com.facebook.internal.AttributionIdentifiers;
import com.facebook.internal.FeatureManager;
import com.facebook.internal.FetchedAppGateKeepersManager;
import com.facebook.internal.FetchedAppSettings;
import com.facebook.internal.FetchedAppSettingsManager;
import com.facebook.internal.NativeProtocol;
import com.facebook.internal.instrument.crashshield.CrashShieldHandler;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.AlarmManagerSchedulerBroadcastReceiver;
import com.inmobi.media.Fm;
import com.inmobi.media.Lm;
import com.inmobi.media.X3;
import com.inmobi.media.Y5;
import com.inmobi.media.hj;
import com.inmobi.media.qk;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

public final class DeferredTask implements Runnable {
    /**
     * Selects the task run performs. Values 0 to 28 pick a case, and any other value runs the
     * default branch.
     */
    public final int kind;

    public DeferredTask(int kind) {
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                throw null;

            case 1:
                // Case 1 returns and case 2 breaks out of the switch; both reach the end of run
                // with nothing done.
                return;
            case 2:
                break;
            case 3:
                AnalyticsUserIDStore.a();
                break;
            case 4:
                AppEventCollection allEvents = AppEventQueue.a;
                // When AppEventQueue is already flagged by the crash shield, the pending events
                // are neither stored nor replaced.
                if (!CrashShieldHandler.a.contains(AppEventQueue.class)) {
                    try {
                        // Stores the current collection before replacing it with an empty one. If
                        // storing throws, the replacement line is skipped and the old collection
                        // stays in place.
                        AppEventStore.b(AppEventQueue.a);
                        AppEventQueue.a = new AppEventCollection();
                    } catch (Throwable th2) {
                        CrashShieldHandler.a(AppEventQueue.class, th2);
                    }
                }
                return;
            case 5:
                AppEventCollection allEvents2 = AppEventQueue.a;
                if (!CrashShieldHandler.a.contains(AppEventQueue.class)) {
                    try {
                        AppEventQueue.c = null;
                        String str = AppEventsLoggerImpl.c;
                        // The timer flush is skipped only when the logger's flush behavior is
                        // EXPLICIT_ONLY; every other behavior flushes with reason TIMER.
                        if (AppEventsLoggerImpl.Companion.d() != AppEventsLogger.FlushBehavior.EXPLICIT_ONLY) {
                            AppEventQueue.d(FlushReason.TIMER);
                        }
                    } catch (Throwable th3) {
                        CrashShieldHandler.a(AppEventQueue.class, th3);
                    }
                }
                return;
            case 6:
                Set hashSet = new HashSet();
                AppEventCollection allEvents3 = AppEventQueue.a;
                Set hashSet2 = new HashSet();
                if (!CrashShieldHandler.a.contains(AppEventQueue.class)) {
                    try {
                        hashSet2 = AppEventQueue.a.d();
                    } catch (Throwable th4) {
                        CrashShieldHandler.a(AppEventQueue.class, th4);
                    }
                }
                Iterator it = hashSet2.iterator();
                while (it.hasNext()) {
                    // The application ID of every queued key pair goes into a set, so an ID shared
                    // by several pairs is fetched once.
                    hashSet.add(((AccessTokenAppIdPair) it.next()).a);
                }
                Iterator it2 = hashSet.iterator();
                while (it2.hasNext()) {
                    // Each fetch passes true as its second argument and discards the returned
                    // settings, so only the call's side effects matter here.
                    FetchedAppSettings appSettings = FetchedAppSettingsManager.k((String) it2.next(), true);
                }
                return;
            case 7:
                String tag = ActivityLifecycleTracker.a;
                InAppPurchaseManager.d();
                return;
            case 8:
                // Restores a saved session only while ActivityLifecycleTracker.g is null; once it
                // is set, nothing is read from preferences.
                if (ActivityLifecycleTracker.g == null) {
                    SessionInfo sessionInfo = null;
                    SharedPreferences preferences2 = PreferenceManager.getDefaultSharedPreferences(FacebookSdk.a());
                    String str2 = "com.facebook.appevents.SessionInfo.sessionStartTime";
                    long startTime = preferences2.getLong(str2, 0);
                    String str3 = "com.facebook.appevents.SessionInfo.sessionEndTime";
                    long endTime = preferences2.getLong(str3, 0);
                    String str5 = "com.facebook.appevents.SessionInfo.sessionId";
                    String sessionId = preferences2.getString(str5, null);
                    // A session is rebuilt only when the start time, end time and ID were all
                    // stored. For example, start 1000 with end 0 gives no session, and the null is
                    // still written to g below.
                    if (!(startTime == 0 || endTime == 0
                            || sessionId == null)) {
                        sessionInfo = new SessionInfo(startTime, endTime);
                        sessionInfo.d = preferences2.getInt("com.facebook.appevents.SessionInfo.interruptionCount", 0);
                        SharedPreferences preferences3 = PreferenceManager.getDefaultSharedPreferences(FacebookSdk.a());
                        String str6 = "com.facebook.appevents.SourceApplicationInfo.callingApplicationPackage";
                        SourceApplicationInfo sourceApplicationInfo = null;
                        // Source application info is read only when the package key exists;
                        // otherwise the session's f field is set to null.
                        if (preferences3.contains(str6)) {
                            String callingApplicationPackage = preferences3.getString(str6, null);
                            boolean z = preferences3.getBoolean("com.facebook.appevents.SourceApplicationInfo.openedByApplink", false);
                            sourceApplicationInfo = new SourceApplicationInfo(callingApplicationPackage, z);
                        }
                        sessionInfo.f = sourceApplicationInfo;
                        // The e field is stamped with the current time in milliseconds when the
                        // session is restored, not read from storage.
                        sessionInfo.e = System.currentTimeMillis();
                        // UUID.fromString throws IllegalArgumentException on a malformed stored
                        // ID, and nothing in this case catches it.
                        UUID fromString = UUID.fromString(sessionId);
                        fromString.getClass();
                        sessionInfo.c = fromString;
                    }
                    // Written whether or not a session was rebuilt. Because a stored null keeps g
                    // null, a later run of this case reads the preferences again.
                    ActivityLifecycleTracker.g = sessionInfo;
                }
                return;
            case 9:
                AtomicBoolean applicationIsToBeExecuted = NativeProtocol.d;
                if (!CrashShieldHandler.a.contains(NativeProtocol.class)) {
                    try {
                        try {
                            int i;
                            ArrayList appInfoList = NativeProtocol.b;
                            // The size is taken once before the loop, and each registered app info
                            // is called with true, in index order.
                            int i2 = appInfoList.size();
                            for (i = 0; i < i2; i++) {
                                ((NativeProtocol.NativeAppInfo) appInfoList.get(i)).a(true);
                            }
                        } finally {
                            // The flag is reset even when a call throws, before that throwable
                            // reaches the crash shield handler below.
                            applicationIsToBeExecuted.set(false);
                        }
                    } catch (Throwable th5) {
                        CrashShieldHandler.a(NativeProtocol.class, th5);
                    }
                }
                return;
            case 10:
                int ignored = AlarmManagerSchedulerBroadcastReceiver.initToken;
                return;
            case 11:
                if (!CrashShieldHandler.a.contains(MetadataIndexer.class)) {
                    try {
                        AttributionIdentifiers identifiers = AttributionIdentifiers.Companion.a(FacebookSdk.a());
                        // Rule loading runs only when no identifiers come back or their e field is
                        // false. When e is true, nothing is loaded and MetadataIndexer.b is left
                        // unchanged.
                        if (identifiers == null || !identifiers.e) {
                            if (!CrashShieldHandler.a.contains(MetadataIndexer.a)) {
                                try {
                                    FetchedAppSettings settings = FetchedAppSettingsManager.k(FacebookSdk.b(), false);
                                    if (settings != null) {
                                        String rulesFromServer = settings.k;
                                        if (rulesFromServer != null) {
                                            try {
                                                // The rules are cleared before the server string is
                                                // parsed. A JSONException therefore leaves the rule
                                                // set empty rather than holding the old rules, and
                                                // the exception is swallowed.
                                                MetadataRule.a().clear();
                                                MetadataRule.Companion.a(new JSONObject(rulesFromServer));
                                            } catch (JSONException unused) {
                                            }
                                        }
                                    }
                                } catch (Throwable th) {
                                    CrashShieldHandler.a(MetadataIndexer.a, th);
                                }
                            }
                            // Set after the attempt, whether the rules were found, parsed or
                            // skipped by the inner crash-shield check.
                            MetadataIndexer.b = true;
                        }
                    } catch (Throwable th6) {
                        CrashShieldHandler.a(MetadataIndexer.class, th6);
                    }
                }
                return;
            case 12:
                // Cases 12 to 22 each make one static call on another class and return.
                Fm.b();
                return;
            case 13:
                Lm.d();
                return;
            case 14:
                X3.a();
                return;
            case 15:
                Y5.H();
                return;
            case 16:
                Y5.F();
                return;
            case 17:
                Y5.N();
                return;
            case 18:
                Y5.J();
                return;
            case 19:
                Y5.P();
                return;
            case 20:
                Y5.L();
                return;
            case 21:
                hj.c();
                return;
            case 22:
                qk.b();
                return;
            case 23:
                Context context6 = FacebookSdk.a();
                String applicationId7 = InAppPurchaseActivityLifecycleTracker.g;
                // If the first query finds no purchases, a history lookup is tried. It is used
                // only when both the billing service class and its getPurchaseHistory method are
                // found for a non-null application ID.
                List purchases6 = InAppPurchaseEventManager.f(context6, applicationId7);
                if (purchases6.isEmpty()) {
                    List oldPurchases = null;
                    if (!CrashShieldHandler.a.contains(InAppPurchaseEventManager.class)) {
                        try {
                            ArrayList emptyPurchases = new ArrayList();
                            if (applicationId7 != null) {
                                InAppPurchaseEventManager inAppPurchaseEventManager = InAppPurchaseEventManager.a;
                                Class billingServiceClass = inAppPurchaseEventManager.b(context6, "com.android.vending.billing.IInAppBillingService");
                                if (billingServiceClass != null && inAppPurchaseEventManager.c(billingServiceClass, "getPurchaseHistory") != null) {
                                    oldPurchases = inAppPurchaseEventManager.a(inAppPurchaseEventManager.d(context6, applicationId7));
                                } else {
                                    // Without an application ID, or without the class or method,
                                    // the fallback is an empty list.
                                    oldPurchases = emptyPurchases;
                                }
                            } else {
                                oldPurchases = emptyPurchases;
                            }
                        } catch (Throwable th7) {
                            CrashShieldHandler.a(InAppPurchaseEventManager.class, th7);
                        }
                    }
                    // If the crash shield skipped or caught the fallback, oldPurchases is still
                    // null here, and that null is what gets passed on.
                    purchases6 = oldPurchases;
                }
                // Passes false, as the first call of case 24 does; only the subscription call in
                // case 24 passes true.
                InAppPurchaseActivityLifecycleTracker.a(context6, purchases6, false);
                return;
            case 24:
                Context context3 = FacebookSdk.a();
                // Logs the purchases found by the first query, then queries the "subs" type for
                // the same application ID and logs those with the flag set to true.
                List purchases = InAppPurchaseEventManager.f(context3, InAppPurchaseActivityLifecycleTracker.g);
                boolean z = false;
                InAppPurchaseActivityLifecycleTracker.a(context3, purchases, false);
                String applicationId = InAppPurchaseActivityLifecycleTracker.g;
                List purchases2 = null;
                if (!CrashShieldHandler.a.contains(InAppPurchaseEventManager.class)) {
                    try {
                        InAppPurchaseEventManager inAppPurchaseEventManager2 = InAppPurchaseEventManager.a;
                        purchases2 = inAppPurchaseEventManager2.a(inAppPurchaseEventManager2.e(context3, "subs", applicationId));
                    } catch (Throwable th8) {
                        CrashShieldHandler.a(InAppPurchaseEventManager.class, th8);
                    }
                }
                // The flag becomes true even when the subscription query was skipped or caught and
                // purchases2 is still null.
                z = true;
                InAppPurchaseActivityLifecycleTracker.a(context3, purchases2, z);
                return;
            case 25:
                ModelManager modelManager = ModelManager.a;
                if (!CrashShieldHandler.a.contains(ModelManager.class)) {
                    try {
                        SharedPreferences prefs = FacebookSdk.a().getSharedPreferences("com.facebook.internal.MODEL_STORE", 0);
                        String CachedModels = prefs.getString("models", null);
                        JSONObject weightsJSON;
                        // A missing or empty cached string yields an empty JSON object, which also
                        // makes the cache-reuse test below fail.
                        if (CachedModels != null) {
                            if (CachedModels.length() == 0) {
                                weightsJSON = new JSONObject();
                            } else {
                                weightsJSON = new JSONObject(CachedModels);
                            }
                        } else {
                            weightsJSON = new JSONObject();
                        }
                        long timestamp = prefs.getLong("model_request_timestamp", 0L);
                        // Cached weights younger than three days are used without a new request
                        l3: {
                            // Cached weights are reused only when model requests are enabled, the
                            // cache is non-empty, ModelManager is not flagged and a request time
                            // was stored. 259200000 is 3 × 24 × 3600 × 1000 ms, so a timestamp two
                            // days old skips the request and one four days old refetches.
                            if (FeatureManager.b(FeatureManager.Feature.ModelRequest) && weightsJSON.length() != 0
                                    && !CrashShieldHandler.a.contains(modelManager) && timestamp != 0L) {
                                try {
                                    if (System.currentTimeMillis() - timestamp < 259200000) {
                                        break l3;
                                    }
                                } catch (Throwable th) {
                                    // A throw during the age check is reported, and control falls
                                    // through to a fresh fetch.
                                    CrashShieldHandler.a(modelManager, th);
                                }
                            }
                            weightsJSON = modelManager.c();
                            // A null fetch ends the task, leaving the old cache untouched and
                            // applying no weights.
                            if (weightsJSON == null) {
                                return;
                            }
                            // Saves the fresh weights together with the current time, so a later
                            // run inside the window can skip the request.
                            prefs.edit()
                                    .putString("models", weightsJSON.toString())
                                    .putLong("model_request_timestamp",System.currentTimeMillis())
                                    .apply();
                        }
                        // The cached path and the freshly fetched path both reach these two calls,
                        // in this order.
                        modelManager.a(weightsJSON);
                        modelManager.b();
                    } catch (Exception unused) {
                    } catch (Throwable th) {
                        // Ordinary exceptions, including a parse error in the cached string, are
                        // swallowed without a report; only other Throwables go to the crash
                        // shield.
                        CrashShieldHandler.a(ModelManager.class, th);
                    }
                    return;
                }
                // Reached only when ModelManager is flagged; leaving the switch ends run with
                // nothing done, as in cases 26 to 28.
                break;
            case 26:
                ModelManager modelManager2 = ModelManager.a;
                if (!CrashShieldHandler.a.contains(ModelManager.class)) {
                    try {
                        SuggestedEventsManager.a();
                    } catch (Throwable th) {
                        CrashShieldHandler.a(ModelManager.class, th);
                    }
                    return;
                }
                break;
            case 27:
                ModelManager modelManager3 = ModelManager.a;
                if (!CrashShieldHandler.a.contains(ModelManager.class)) {
                    try {
                        // The outer ModelManager check and this IntegrityManager check are
                        // separate, and either flag skips the work.
                        if (!CrashShieldHandler.a.contains(IntegrityManager.class)) {
                            try {
                                boolean val = true;
                                IntegrityManager.b = val;
                                // Sets IntegrityManager.b to true, then stores in c the gatekeeper
                                // value named FBSDKFeatureIntegritySample for the current
                                // application ID, passing false as the third argument.
                                IntegrityManager.c = FetchedAppGateKeepersManager.b(
                                        "FBSDKFeatureIntegritySample",
                                        FacebookSdk.b(), false);
                            } catch (Throwable th) {
                                CrashShieldHandler.a(IntegrityManager.class, th);
                            }
                        }
                    } catch (Throwable th) {
                        CrashShieldHandler.a(ModelManager.class, th);
                    }
                    return;
                }
                break;
            case 28:
                SuggestedEventsManager suggestedEventsManager = SuggestedEventsManager.a;
                if (!CrashShieldHandler.a.contains(SuggestedEventsManager.class)) {
                    try {
                        AtomicBoolean enabled = SuggestedEventsManager.b;
                        // Because the flag is set before b is called, later runs skip the call
                        // even when b throws.
                        if (!enabled.get()) {
                            enabled.set(true);
                            SuggestedEventsManager.a.b();
                        }
                    } catch (Throwable th) {
                        CrashShieldHandler.a(SuggestedEventsManager.class, th);
                    }
                    return;
                }
                break;
            default:
                // Every selector outside 0 to 28 runs this single static call.
                com.mbridge.msdk.config.component.common.util.d_2.d();
                return;
        }
    }

    private final void a() {
    }
}
