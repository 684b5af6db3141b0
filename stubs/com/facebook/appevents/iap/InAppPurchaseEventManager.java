// Stand-in for Facebook SDK's InAppPurchaseEventManager. There is no billing service: every query finds no purchases.
package com.facebook.appevents.iap;

import android.content.Context;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

public final class InAppPurchaseEventManager {
    public static final InAppPurchaseEventManager INSTANCE = new InAppPurchaseEventManager();

    /** In-app purchases of the ID. */
    public static List<String> getPurchasesInapp(Context context, String id) {
        return INSTANCE.getPurchases(context, "inapp", id);
    }

    /** The named class, or null when it cannot be loaded. */
    public Class<?> getClass(Context context, String className) {
        try {
            return Class.forName(className, false, context.getClassLoader());
        } catch (ClassNotFoundException | LinkageError e) {
            return null;
        }
    }

    /** The class's public method of that name, or null. */
    public Method getMethod(Class<?> cls, String name) {
        for (Method method : cls.getMethods()) {
            if (method.getName().equals(name)) {
                return method;
            }
        }
        return null;
    }

    /** The purchases without nulls and repeats, in order. */
    public List<String> filterPurchases(List<String> purchases) {
        List<String> kept = new ArrayList<>();
        for (String purchase : new LinkedHashSet<>(purchases)) {
            if (purchase != null) {
                kept.add(purchase);
            }
        }
        return kept;
    }

    /** Purchase history of the ID. */
    public List<String> getPurchaseHistory(Context context, String id) {
        return new ArrayList<>();
    }

    /** Purchases of the type ("inapp" or "subs") for the ID. */
    public List<String> getPurchases(Context context, String type, String id) {
        return new ArrayList<>();
    }
}
