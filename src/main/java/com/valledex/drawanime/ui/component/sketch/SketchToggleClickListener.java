/*
 * Handles two sketch-screen buttons: variant 0 shows or hides the tools panel, and any other
 * variant mirrors the sketch view.
 */
package com.valledex.drawanime.ui.component.sketch;

import android.view.View;

import com.valledex.drawanime.databinding.ActivitySketchBinding;

public final class SketchToggleClickListener implements View.OnClickListener {
    public final int variant;
    public final ActivitySketchBinding binding;

    public SketchToggleClickListener(ActivitySketchBinding activitySketchBinding, int i) {
        this.variant = i;
        this.binding = activitySketchBinding;
    }

    @Override
    public final void onClick(View view) {
        switch (this.variant) {
            case 0:
                View toolsPanel = this.binding.toolsPanel;
                // 0 and 8 are View.VISIBLE and View.GONE, so a hidden panel also frees its layout
                // space. An INVISIBLE panel becomes visible.
                toolsPanel.setVisibility(toolsPanel.getVisibility() == 0 ? 8 : 0);
                break;
            default:
                // Mirror the sketch horizontally
                View sketchView = this.binding.sketchView;
                // Negating keeps any existing scale magnitude: 1 becomes -1, and a second click
                // restores 1.
                sketchView.setScaleX(sketchView.getScaleX() * -1);
                break;
        }
    }
}
