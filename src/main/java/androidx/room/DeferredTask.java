/*
 * Runs one of many deferred tasks, chosen by the case number given at construction. There is no
 * captured object, so every case acts only on static state. Most cases work on analytics SDK
 * internals: persisting or flushing the event queue, restoring a saved session, fetching app
 * settings, logging purchases, loading models and switching on suggested events. The remaining
 * cases each make one static call on another class. Nearly every guarded block first checks
 * CrashShieldHandler.crashingObjects for its owner class and sends any Throwable from the work to
 * CrashShieldHandler.crashingObjects, so a class already flagged there is skipped.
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
                AnalyticsUserIDStore.initAndWait();
                break;
            case 4:
                // When AppEventQueue is already flagged by the crash shield, the pending events
                // are neither stored nor replaced.
                if (!CrashShieldHandler.isObjectCrashing(AppEventQueue.class)) {
                    try {
                        // Stores the current collection before replacing it with an empty one. If
                        // storing throws, the replacement line is skipped and the old collection
                        // stays in place.
                        AppEventStore.persistEvents(AppEventQueue.appEventCollection);
                        AppEventQueue.appEventCollection = new AppEventCollection();
                    } catch (Throwable th2) {
                        CrashShieldHandler.handleThrowable(th2, AppEventQueue.class);
                    }
                }
                return;
            case 5:
                if (!CrashShieldHandler.isObjectCrashing(AppEventQueue.class)) {
                    try {
                        AppEventQueue.scheduledFuture = null;
                        // The timer flush is skipped only when the logger's flush behavior is
                        // EXPLICIT_ONLY; every other behavior flushes with reason TIMER.
                        if (AppEventsLoggerImpl.Companion.getFlushBehavior() != AppEventsLogger.FlushBehavior.EXPLICIT_ONLY) {
                            AppEventQueue.flushAndWait(FlushReason.TIMER);
                        }
                    } catch (Throwable th3) {
                        CrashShieldHandler.handleThrowable(th3, AppEventQueue.class);
                    }
                }
                return;
            case 6:
                Set hashSet = new HashSet();
                Set hashSet2 = new HashSet();
                if (!CrashShieldHandler.isObjectCrashing(AppEventQueue.class)) {
                    try {
                        hashSet2 = AppEventQueue.appEventCollection.keySet();
                    } catch (Throwable th4) {
                        CrashShieldHandler.handleThrowable(th4, AppEventQueue.class);
                    }
                }
                Iterator it = hashSet2.iterator();
                while (it.hasNext()) {
                    // The application ID of every queued key pair goes into a set, so an ID shared
                    // by several pairs is fetched once.
                    hashSet.add(((AccessTokenAppIdPair) it.next()).applicationId);
                }
                Iterator it2 = hashSet.iterator();
                while (it2.hasNext()) {
                    // Each fetch passes true as its second argument and discards the returned
                    // settings, so only the call's side effects matter here.
                    FetchedAppSettings appSettings = FetchedAppSettingsManager.queryAppSettings((String) it2.next(), true);
                }
                return;
            case 7:
                InAppPurchaseManager.startTracking();
                return;
            case 8:
                // Restores a saved session only while ActivityLifecycleTracker.currentSession is null; once it
                // is set, nothing is read from preferences.
                if (ActivityLifecycleTracker.currentSession == null) {
                    SessionInfo sessionInfo = null;
                    SharedPreferences preferences2 = PreferenceManager.getDefaultSharedPreferences(FacebookSdk.getApplicationContext());
                    String str2 = "com.facebook.appevents.SessionInfo.sessionStartTime";
                    long startTime = preferences2.getLong(str2, 0);
                    String str3 = "com.facebook.appevents.SessionInfo.sessionEndTime";
                    long endTime = preferences2.getLong(str3, 0);
                    String str5 = "com.facebook.appevents.SessionInfo.sessionId";
                    String sessionId = preferences2.getString(str5, null);
                    // A session is rebuilt only when the start time, end time and ID were all
                    // stored. For example, start 1000 with end 0 gives no session, and the null is
                    // still written to currentSession below.
                    if (!(startTime == 0 || endTime == 0
                            || sessionId == null)) {
                        sessionInfo = new SessionInfo(startTime, endTime);
                        sessionInfo.interruptionCount = preferences2.getInt("com.facebook.appevents.SessionInfo.interruptionCount", 0);
                        SharedPreferences preferences3 = PreferenceManager.getDefaultSharedPreferences(FacebookSdk.getApplicationContext());
                        String str6 = "com.facebook.appevents.SourceApplicationInfo.callingApplicationPackage";
                        SourceApplicationInfo sourceApplicationInfo = null;
                        // Source application info is read only when the package key exists;
                        // otherwise the session's sourceApplicationInfo is set to null.
                        if (preferences3.contains(str6)) {
                            String callingApplicationPackage = preferences3.getString(str6, null);
                            boolean z = preferences3.getBoolean("com.facebook.appevents.SourceApplicationInfo.openedByApplink", false);
                            sourceApplicationInfo = new SourceApplicationInfo(callingApplicationPackage, z);
                        }
                        sessionInfo.sourceApplicationInfo = sourceApplicationInfo;
                        // diskRestoreTime is stamped with the current time in milliseconds when the
                        // session is restored, not read from storage.
                        sessionInfo.diskRestoreTime = System.currentTimeMillis();
                        // UUID.fromString throws IllegalArgumentException on a malformed stored
                        // ID, and nothing in this case catches it.
                        UUID fromString = UUID.fromString(sessionId);
                        fromString.getClass();
                        sessionInfo.sessionId = fromString;
                    }
                    // Written whether or not a session was rebuilt. Because a stored null keeps it
                    // null, a later run of this case reads the preferences again.
                    ActivityLifecycleTracker.currentSession = sessionInfo;
                }
                return;
            case 9:
                AtomicBoolean applicationIsToBeExecuted = NativeProtocol.protocolVersionsAsyncUpdating;
                if (!CrashShieldHandler.isObjectCrashing(NativeProtocol.class)) {
                    try {
                        try {
                            int i;
                            ArrayList appInfoList = NativeProtocol.facebookAppInfoList;
                            // The size is taken once before the loop, and each registered app info
                            // is called with true, in index order.
                            int i2 = appInfoList.size();
                            for (i = 0; i < i2; i++) {
                                ((NativeProtocol.NativeAppInfo) appInfoList.get(i)).fetchAvailableVersions(true);
                            }
                        } finally {
                            // The flag is reset even when a call throws, before that throwable
                            // reaches the crash shield handler below.
                            applicationIsToBeExecuted.set(false);
                        }
                    } catch (Throwable th5) {
                        CrashShieldHandler.handleThrowable(th5, NativeProtocol.class);
                    }
                }
                return;
            case 10:
                return;
            case 11:
                if (!CrashShieldHandler.isObjectCrashing(MetadataIndexer.class)) {
                    try {
                        AttributionIdentifiers identifiers = AttributionIdentifiers.Companion.getAttributionIdentifiers(FacebookSdk.getApplicationContext());
                        // Rule loading runs only when no identifiers come back or isTrackingLimited is
                        // false. When it is true, nothing is loaded and MetadataIndexer.enabled is left
                        // unchanged.
                        if (identifiers == null || !identifiers.isTrackingLimited) {
                            if (!CrashShieldHandler.isObjectCrashing(MetadataIndexer.INSTANCE)) {
                                try {
                                    FetchedAppSettings settings = FetchedAppSettingsManager.queryAppSettings(FacebookSdk.getApplicationId(), false);
                                    if (settings != null) {
                                        String rulesFromServer = settings.rawAamRules;
                                        if (rulesFromServer != null) {
                                            try {
                                                // The rules are cleared before the server string is
                                                // parsed. A JSONException therefore leaves the rule
                                                // set empty rather than holding the old rules, and
                                                // the exception is swallowed.
                                                MetadataRule.rules.clear();
                                                MetadataRule.Companion.constructRules(new JSONObject(rulesFromServer));
                                            } catch (JSONException unused) {
                                            }
                                        }
                                    }
                                } catch (Throwable th) {
                                    CrashShieldHandler.handleThrowable(th, MetadataIndexer.INSTANCE);
                                }
                            }
                            // Set after the attempt, whether the rules were found, parsed or
                            // skipped by the inner crash-shield check.
                            MetadataIndexer.enabled = true;
                        }
                    } catch (Throwable th6) {
                        CrashShieldHandler.handleThrowable(th6, MetadataIndexer.class);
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
                Context context6 = FacebookSdk.getApplicationContext();
                String applicationId7 = InAppPurchaseActivityLifecycleTracker.inAppBillingObj;
                // If the first query finds no purchases, a history lookup is tried. It is used
                // only when both the billing service class and its getPurchaseHistory method are
                // found for a non-null application ID.
                List purchases6 = InAppPurchaseEventManager.getPurchasesInapp(context6, applicationId7);
                if (purchases6.isEmpty()) {
                    List oldPurchases = null;
                    if (!CrashShieldHandler.isObjectCrashing(InAppPurchaseEventManager.class)) {
                        try {
                            ArrayList emptyPurchases = new ArrayList();
                            if (applicationId7 != null) {
                                InAppPurchaseEventManager inAppPurchaseEventManager = InAppPurchaseEventManager.INSTANCE;
                                Class billingServiceClass = inAppPurchaseEventManager.getClass(context6, "com.android.vending.billing.IInAppBillingService");
                                if (billingServiceClass != null && inAppPurchaseEventManager.getMethod(billingServiceClass, "getPurchaseHistory") != null) {
                                    oldPurchases = inAppPurchaseEventManager.filterPurchases(inAppPurchaseEventManager.getPurchaseHistory(context6, applicationId7));
                                } else {
                                    // Without an application ID, or without the class or method,
                                    // the fallback is an empty list.
                                    oldPurchases = emptyPurchases;
                                }
                            } else {
                                oldPurchases = emptyPurchases;
                            }
                        } catch (Throwable th7) {
                            CrashShieldHandler.handleThrowable(th7, InAppPurchaseEventManager.class);
                        }
                    }
                    // If the crash shield skipped or caught the fallback, oldPurchases is still
                    // null here, and that null is what gets passed on.
                    purchases6 = oldPurchases;
                }
                // Passes false, as the first call of case 24 does; only the subscription call in
                // case 24 passes true.
                InAppPurchaseActivityLifecycleTracker.logPurchase(context6, purchases6, false);
                return;
            case 24:
                Context context3 = FacebookSdk.getApplicationContext();
                // Logs the purchases found by the first query, then queries the "subs" type for
                // the same application ID and logs those with the flag set to true.
                List purchases = InAppPurchaseEventManager.getPurchasesInapp(context3, InAppPurchaseActivityLifecycleTracker.inAppBillingObj);
                boolean z = false;
                InAppPurchaseActivityLifecycleTracker.logPurchase(context3, purchases, false);
                String applicationId = InAppPurchaseActivityLifecycleTracker.inAppBillingObj;
                List purchases2 = null;
                if (!CrashShieldHandler.isObjectCrashing(InAppPurchaseEventManager.class)) {
                    try {
                        InAppPurchaseEventManager inAppPurchaseEventManager2 = InAppPurchaseEventManager.INSTANCE;
                        purchases2 = inAppPurchaseEventManager2.filterPurchases(inAppPurchaseEventManager2.getPurchases(context3, "subs", applicationId));
                    } catch (Throwable th8) {
                        CrashShieldHandler.handleThrowable(th8, InAppPurchaseEventManager.class);
                    }
                }
                // The flag becomes true even when the subscription query was skipped or caught and
                // purchases2 is still null.
                z = true;
                InAppPurchaseActivityLifecycleTracker.logPurchase(context3, purchases2, z);
                return;
            case 25:
                ModelManager modelManager = ModelManager.INSTANCE;
                if (!CrashShieldHandler.isObjectCrashing(ModelManager.class)) {
                    try {
                        SharedPreferences prefs = FacebookSdk.getApplicationContext().getSharedPreferences("com.facebook.internal.MODEL_STORE", Context.MODE_PRIVATE);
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
                            if (FeatureManager.isEnabled(FeatureManager.Feature.ModelRequest) && weightsJSON.length() != 0
                                    && !CrashShieldHandler.isObjectCrashing(modelManager) && timestamp != 0L) {
                                try {
                                    if (System.currentTimeMillis() - timestamp < 259200000) {
                                        break l3;
                                    }
                                } catch (Throwable th) {
                                    // A throw during the age check is reported, and control falls
                                    // through to a fresh fetch.
                                    CrashShieldHandler.handleThrowable(th, modelManager);
                                }
                            }
                            weightsJSON = modelManager.fetchModels();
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
                        modelManager.addModels(weightsJSON);
                        modelManager.enableMTML();
                    } catch (Exception unused) {
                    } catch (Throwable th) {
                        // Ordinary exceptions, including a parse error in the cached string, are
                        // swallowed without a report; only other Throwables go to the crash
                        // shield.
                        CrashShieldHandler.handleThrowable(th, ModelManager.class);
                    }
                    return;
                }
                // Reached only when ModelManager is flagged; leaving the switch ends run with
                // nothing done, as in cases 26 to 28.
                break;
            case 26:
                if (!CrashShieldHandler.isObjectCrashing(ModelManager.class)) {
                    try {
                        SuggestedEventsManager.enable();
                    } catch (Throwable th) {
                        CrashShieldHandler.handleThrowable(th, ModelManager.class);
                    }
                    return;
                }
                break;
            case 27:
                if (!CrashShieldHandler.isObjectCrashing(ModelManager.class)) {
                    try {
                        // The outer ModelManager check and this IntegrityManager check are
                        // separate, and either flag skips the work.
                        if (!CrashShieldHandler.isObjectCrashing(IntegrityManager.class)) {
                            try {
                                boolean val = true;
                                IntegrityManager.enabled = val;
                                // Sets IntegrityManager.enabled to true, then stores in isSampleEnabled the gatekeeper
                                // value named FBSDKFeatureIntegritySample for the current
                                // application ID, passing false as the third argument.
                                IntegrityManager.isSampleEnabled = FetchedAppGateKeepersManager.getGateKeeperForKey(
                                        "FBSDKFeatureIntegritySample",
                                        FacebookSdk.getApplicationId(), false);
                            } catch (Throwable th) {
                                CrashShieldHandler.handleThrowable(th, IntegrityManager.class);
                            }
                        }
                    } catch (Throwable th) {
                        CrashShieldHandler.handleThrowable(th, ModelManager.class);
                    }
                    return;
                }
                break;
            case 28:
                if (!CrashShieldHandler.isObjectCrashing(SuggestedEventsManager.class)) {
                    try {
                        AtomicBoolean enabled = SuggestedEventsManager.enabled;
                        // Because the flag is set before b is called, later runs skip the call
                        // even when b throws.
                        if (!enabled.get()) {
                            enabled.set(true);
                            SuggestedEventsManager.INSTANCE.initialize();
                        }
                    } catch (Throwable th) {
                        CrashShieldHandler.handleThrowable(th, SuggestedEventsManager.class);
                    }
                    return;
                }
                break;
            default:
                // Every selector outside 0 to 28 runs this single static call.
                com.mbridge.msdk.config.component.common.util.d.d();
                return;
        }
    }
}
