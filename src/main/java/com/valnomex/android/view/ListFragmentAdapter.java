/*
 * Raw ArrayAdapter that hands row creation and binding back to its BaseListFragment. The fragment
 * supplies the row layout and a tag for each new row, and binds each item to its view.
 */
package com.valnomex.android.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import java.util.List;

final class ListFragmentAdapter extends ArrayAdapter {

    final BaseListFragment fragment;

    ListFragmentAdapter(BaseListFragment fragment, Context context, List objects) {
        super(context, 0, objects);
        this.fragment = fragment;
    }

    @Override
    public final View getView(int position, View view, ViewGroup parent) {
        if (view == null) {
            view = View.inflate(fragment.getContext(), fragment.getLayoutResource(), null);
            // The tag is created once per inflated row. Recycled rows keep their tag and only go
            // through bindView again.
            view.setTag(fragment.createTag(view));
        }

        fragment.bindView(view, getItem(position), position);
        return view;
    }

}
