/*
 * Helpers for views: a recursive hit test that finds the touched view carrying an id, a lookup of
 * a view's resource entry name, and a setter that shows a number or blank text.
 */
package com.valnomex.android.utils;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public final class ViewUtils {
    /**
     * Finds the deepest visible child <code>View</code> with an id that contains the specified motion event.
     */
    public static View findTouchedView(Rect tmpRect, View view, MotionEvent event, int parentX, int parentY) {
        // x and y become this view's content origin in the caller's frame, which its children's
        // hit rects are measured from; e.g. a group at left 10 scrolled by 4 gives its children
        // parentX+6.
        int x = parentX + view.getLeft() - view.getScrollX();
        int y = parentY + view.getTop() - view.getScrollY();
        
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup)view;
            // Children are tried last to first, so the one drawn on top wins, and before the view
            // itself, so the deepest match is returned.
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View subView = findTouchedView(tmpRect, group.getChildAt(i), event, x, y);
                if (subView != null) {
                    return subView;
                }
            }
        }
        
        // tmpRect is scratch space overwritten here; the hit rect is in the parent's frame, so it
        // is shifted by parentX and parentY before being compared with the event's coordinates.
        view.getHitRect(tmpRect);
        tmpRect.offset(parentX, parentY);

        boolean touched = view.getId() != View.NO_ID && view.getVisibility() == View.VISIBLE && tmpRect.contains((int)event.getX(), (int)event.getY());
        return touched ? view : null;
    }
    
    /**
     * Gets the resource entry name for a <code>View</code>, or null if it has no id.
     */
    public static String getResourceName(View view) {
        int id = view.getId();
        // For R.id.title this gives "title".
        return id == View.NO_ID ? null : view.getResources().getResourceEntryName(id);
    }

    public static void setNumberText(View view, Integer number) {
        // A view that is not a TextView throws ClassCastException here; a null number clears the
        // text.
        TextView tv = (TextView) view;
        if (number == null)
            tv.setText("");
        else
            tv.setText(number.toString());
    }

}
