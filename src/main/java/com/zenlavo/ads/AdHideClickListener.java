/*
 * Handles clicks on the collapsible medium native ad preview. A click hides both the collapse
 * button and the expanded content, and leaves the rest of the bound layout as it was. Every kind
 * value runs the same two calls, so kind does not change the behaviour.
 */
package com.zenlavo.ads;

import android.view.View;

import com.zenlavo.ads.databinding.AdNativeAdmobMediumPreviewCollapseBinding;

public final class AdHideClickListener implements View.OnClickListener {
    public final int kind;
    /**
     * The inflated preview layout whose two views this listener hides. The listener holds a
     * reference to it for as long as the listener is attached to a view.
     */
    public final AdNativeAdmobMediumPreviewCollapseBinding binding;

    public AdHideClickListener(AdNativeAdmobMediumPreviewCollapseBinding binding, int kind) {
        this.kind = kind;
        this.binding = binding;
    }

    @Override
    public final void onClick(View view) {
        // This listener never makes the two views visible again, so after one click they stay GONE
        // until other code shows them.
        switch (this.kind) {
            case 0:
                AdNativeAdmobMediumPreviewCollapseBinding binding = this.binding;
                binding.collapseButton.setVisibility(View.GONE);
                binding.expandedContent.setVisibility(View.GONE);
                break;

            case 1:
                AdNativeAdmobMediumPreviewCollapseBinding binding2 = this.binding;
                binding2.collapseButton.setVisibility(View.GONE);
                binding2.expandedContent.setVisibility(View.GONE);
                break;

            case 2:
                AdNativeAdmobMediumPreviewCollapseBinding binding3 = this.binding;
                binding3.collapseButton.setVisibility(View.GONE);
                binding3.expandedContent.setVisibility(View.GONE);
                break;

            case 3:
                AdNativeAdmobMediumPreviewCollapseBinding binding4 = this.binding;
                binding4.collapseButton.setVisibility(View.GONE);
                binding4.expandedContent.setVisibility(View.GONE);
                break;

            case 4:
                AdNativeAdmobMediumPreviewCollapseBinding binding5 = this.binding;
                binding5.collapseButton.setVisibility(View.GONE);
                binding5.expandedContent.setVisibility(View.GONE);
                break;

            default:
                AdNativeAdmobMediumPreviewCollapseBinding binding6 = this.binding;
                binding6.collapseButton.setVisibility(View.GONE);
                binding6.expandedContent.setVisibility(View.GONE);
                break;
        }
    }
}
