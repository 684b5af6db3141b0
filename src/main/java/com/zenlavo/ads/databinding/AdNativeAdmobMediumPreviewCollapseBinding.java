// View binding for layout ad_native_admob_medium_preview_collapse, written in the shape of a generated one.
package com.zenlavo.ads.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlavo.ads.R;

/**
 * Holds typed references to the three required child views of the collapsible medium preview
 * layout, whose root is a LinearLayout.
 */
public final class AdNativeAdmobMediumPreviewCollapseBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView adHeadline;
    public final ImageView collapseButton;
    public final FrameLayout expandedContent;

    private AdNativeAdmobMediumPreviewCollapseBinding(LinearLayout rootView, TextView adHeadline,
            ImageView collapseButton, FrameLayout expandedContent) {
        this.rootView = rootView;
        this.adHeadline = adHeadline;
        this.collapseButton = collapseButton;
        this.expandedContent = expandedContent;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static AdNativeAdmobMediumPreviewCollapseBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToParent false returns the layout's own root rather than parent, so
        // bind receives that root. Adding it afterward attaches it by hand. Passing attachToParent
        // true with a null parent throws at addView.
        View root = inflater.inflate(R.layout.ad_native_admob_medium_preview_collapse, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static AdNativeAdmobMediumPreviewCollapseBinding bind(View rootView) {
        // The id is updated before each lookup so that a failed lookup can name the exact missing
        // view. Lookups run headline, then collapse button, then expanded content, and the first
        // one missing is reported.
        int id = R.id.ad_headline;
        TextView adHeadline = ViewBindings.findChildViewById(rootView, id);
        if (adHeadline != null) {
            id = R.id.collapse_button;
            ImageView collapseButton = ViewBindings.findChildViewById(rootView, id);
            if (collapseButton != null) {
                id = R.id.expanded_content;
                FrameLayout expandedContent = ViewBindings.findChildViewById(rootView, id);
                if (expandedContent != null) {
                    // The cast requires the layout root to be a LinearLayout; any other root type
                    // throws ClassCastException.
                    return new AdNativeAdmobMediumPreviewCollapseBinding((LinearLayout) rootView, adHeadline,
                            collapseButton, expandedContent);
                }
            }
        }
        // This is reached only when a lookup returned null. For example, with collapse_button
        // absent, id still holds R.id.collapse_button, and its full resource name goes into the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
