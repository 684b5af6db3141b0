/*
 * Binds the finished-picture capture layout under a FrameLayout root: the app's ReadyCameraView, a
 * close button and a capture button. inflate runs RequiredViews.inflate and then bind, which casts
 * the root. The private constructor then looks up the three children by id once. Camera setup and
 * click handling belong to the screen that holds the binding.
 */
package com.valledex.drawanime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.valledex.drawanime.R;
import com.valledex.drawanime.ui.customview.ReadyCameraView;

public final class ActivityTakeFinishPictureBinding implements ViewBinding {
    private final FrameLayout rootView;
    /**
     * Typed as the app's ReadyCameraView, so the view under the camera_view id in this layout must
     * be of that class for the lookup to fit the field.
     */
    public final ReadyCameraView cameraView;
    public final TextView btnClose;
    public final TextView captureButton;

    private ActivityTakeFinishPictureBinding(FrameLayout rootView) {
        this.rootView = rootView;
        cameraView = RequiredViews.find(rootView, R.id.camera_view);
        btnClose = RequiredViews.find(rootView, R.id.btn_close);
        captureButton = RequiredViews.find(rootView, R.id.capture_button);
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates detached, with a null parent.
     */
    public static ActivityTakeFinishPictureBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityTakeFinishPictureBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return bind(RequiredViews.inflate(inflater, R.layout.activity_take_finish_picture, parent, attachToParent));
    }

    /**
     * Throws ClassCastException unless the root is a FrameLayout.
     */
    public static ActivityTakeFinishPictureBinding bind(View rootView) {
        return new ActivityTakeFinishPictureBinding((FrameLayout) rootView);
    }
}
