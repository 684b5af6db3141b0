// View binding for res/layout/activity_explore_browser.xml.
package com.valledex.drawanime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.valledex.drawanime.R;

/**
 * Exposes a title TextView and a WebView, found by id under a LinearLayout root.
 */
public final class ActivityExploreBrowserBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView tvTitle;
    public final WebView webView;

    /**
     * The WebView is resolved once here. Page loading and settings are applied by the caller to
     * this same instance, and the binding itself keeps no state beyond view references.
     */
    private ActivityExploreBrowserBinding(LinearLayout rootView) {
        this.rootView = rootView;
        tvTitle = RequiredViews.find(rootView, R.id.tv_title);
        webView = RequiredViews.find(rootView, R.id.web_view);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Shortcut for inflating with no parent and no attaching.
     */
    public static ActivityExploreBrowserBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Forwards parent and attach flag to RequiredViews.inflate with the activity_explore_browser
     * layout, then binds the returned root.
     */
    public static ActivityExploreBrowserBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return bind(RequiredViews.inflate(inflater, R.layout.activity_explore_browser, parent, attachToParent));
    }

    /**
     * A root of any type other than LinearLayout throws ClassCastException here.
     */
    public static ActivityExploreBrowserBinding bind(View rootView) {
        return new ActivityExploreBrowserBinding((LinearLayout) rootView);
    }
}
