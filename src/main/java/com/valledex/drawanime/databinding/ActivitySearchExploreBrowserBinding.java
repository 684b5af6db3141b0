/*
 * Binds the search layout under a LinearLayout root: a back button, a search text box, a search
 * button and a suggestions RecyclerView. inflate calls RequiredViews.inflate and then bind, which
 * casts the root. The constructor resolves the four children by id once. Text reading, list
 * adapters and click handling are left to the screen that owns the binding.
 */
package com.valledex.drawanime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.valledex.drawanime.R;

public final class ActivitySearchExploreBrowserBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView btnBack;
    /**
     * Holds the query text itself; the binding keeps no copy of it.
     */
    public final EditText edtSearch;
    public final TextView btnSearch;
    /**
     * The suggestion list stays empty until the caller attaches an adapter.
     */
    public final RecyclerView rvSuggestions;

    private ActivitySearchExploreBrowserBinding(LinearLayout rootView) {
        this.rootView = rootView;
        btnBack = RequiredViews.find(rootView, R.id.btn_back);
        edtSearch = RequiredViews.find(rootView, R.id.edt_search);
        btnSearch = RequiredViews.find(rootView, R.id.btn_search);
        rvSuggestions = RequiredViews.find(rootView, R.id.rv_suggestions);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with a null parent and no attaching.
     */
    public static ActivitySearchExploreBrowserBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivitySearchExploreBrowserBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return bind(RequiredViews.inflate(inflater, R.layout.activity_search_explore_browser, parent, attachToParent));
    }

    /**
     * The cast fails with ClassCastException for a root of any other type.
     */
    public static ActivitySearchExploreBrowserBinding bind(View rootView) {
        return new ActivitySearchExploreBrowserBinding((LinearLayout) rootView);
    }
}
