// View binding for res/layout/activity_camera.xml.
package com.valledex.drawanime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import com.otaliastudios.cameraview.CameraView;

import androidx.viewbinding.ViewBinding;

import com.valledex.drawanime.R;

/**
 * Holds a CameraView preview and a capture button, both found under a FrameLayout root.
 */
public final class ActivityCameraBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final CameraView cameraView;
    public final Button btnCapture;

    /**
     * Both lookups run once, at construction, so the fields stay tied to the tree that was passed
     * to bind even if that tree is later changed.
     */
    private ActivityCameraBinding(FrameLayout rootView) {
        this.rootView = rootView;
        cameraView = RequiredViews.find(rootView, R.id.camera_view);
        btnCapture = RequiredViews.find(rootView, R.id.btn_capture);
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates detached (null parent, attach false); the caller must add getRoot() to a window or
     * parent itself.
     */
    public static ActivityCameraBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The layout resource is fixed to activity_camera; the parent and attach flag are passed
     * through to RequiredViews.inflate unchanged.
     */
    public static ActivityCameraBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return bind(RequiredViews.inflate(inflater, R.layout.activity_camera, parent, attachToParent));
    }

    /**
     * The cast requires a FrameLayout root, and other view types fail with ClassCastException.
     */
    public static ActivityCameraBinding bind(View rootView) {
        return new ActivityCameraBinding((FrameLayout) rootView);
    }
}
