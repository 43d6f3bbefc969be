/*
 * A horizontal tab strip kept in step with a MetroViewPager: tabs come from a TabProvider and are
 * rebuilt whenever both the provider and the pager are present. Tabs are laid out side by side at
 * their natural sizes, and when they are wider than the bar the whole row is shifted left by a
 * fraction of the overflow that follows the pager's position, so the last tab's right edge meets
 * the bar's edge when the current item is the last tab. The selected tab gets its own text color;
 * TabPageChangeListener and TabClickListener receive this view.
 */
package com.valnomex.android.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valnomex.android.run.MetroViewPager;

/**
 * This is an implementation of the tab widget used in Metro style.
 * 
 */
public class MetroTabBarView extends ViewGroup {

    private TabProvider adapter;

    private ColorStateList tabTextColors;

    /**
     * Fraction of the overflow width that onLayout shifts the tabs left, 0 at the first tab and 1
     * at the last.
     */
    private float scrollOffset;

    MetroViewPager viewPager;

    OnTabClickedListener tabClickedListener;

    private android.support.v4.view.ViewPager.OnPageChangeListener pageChangeListener = new TabPageChangeListener(this);

    // The color to use for non selected text. Ignored if tabTextColors is set.
    private int textColor = 0xFF000000;
    
    // The color to use for selected text.
    private int selectedTextColor = 0xFF000000;

    public MetroTabBarView(Context context) {
        this(context, null);
    }

    public MetroTabBarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MetroTabBarView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public final void refresh() {
        if (viewPager != null && adapter != null) {
            populateTabs();
            // measure(0, 0) passes unspecified specs, so the new tabs are measured at their
            // natural sizes right away.
            measure(0, 0);
        }
    }

    public void setAdapter(TabProvider adapter) {
        this.adapter = adapter;
        if (viewPager != null && this.adapter != null) {
            populateTabs();
        }
    }

    public void setViewPager(MetroViewPager pager) {
        viewPager = pager;
        // Registers the tab bar's page listener with the pager before any tabs are built.
        viewPager.addPageChangeListener(pageChangeListener);
        if (viewPager != null && adapter != null) {
            populateTabs();
        }
    }

    private void populateTabs() {
        removeAllViews();
        if (adapter != null && viewPager != null) {
            int length = adapter.getTabCount();
            for (int i = 0; i < length; ++i) {
                // Null tab views are skipped, but each click listener keeps the adapter position,
                // so positions and child indexes can differ after a skip; every tab must be a
                // TextView because updateTextColors casts each child.
                View tab = adapter.getTabView(i);
                if (tab != null) {
                    addView(tab);
                    tab.setOnClickListener(new TabClickListener(this, i));
                }
            }
            setScrollOffset(viewPager.getCurrentItem(), 0);
            updateTextColors();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Children get unspecified specs and so report their natural size; the bar's height is the
        // tallest visible tab plus vertical padding, and resolveSize(0, ...) leaves the width at 0
        // unless the parent asks for an exact width.
        int horizontalMeasureSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        int verticalMeasureSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);

        int maxHeight = 0;

        for (int i = 0; i < getChildCount(); ++i) {
            View child = getChildAt(i);
            if (child.getVisibility() != View.GONE) {
                child.measure(horizontalMeasureSpec, verticalMeasureSpec);
                maxHeight = Math.max(maxHeight, child.getMeasuredHeight());
            }
        }
        int width = resolveSize(0, widthMeasureSpec);
        int height = resolveSize(maxHeight + getPaddingTop() + getPaddingBottom(),
                heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int currentOffset = 0;
        int paddingTop = getPaddingTop();
        int totalWidth = 0;
        int widthDiff;
        int numViews = getChildCount();

        for (int h = 0; h < numViews; h++) {
            totalWidth += getChildAt(h).getMeasuredWidth();
        }

        // Example: tabs 200, 300 and 250 wide in a 500 wide bar overflow by 250; with scrollOffset
        // 0.5 the row starts at -125, placing tabs at -125, 75 and 375. When the tabs fit,
        // widthDiff is 0 and they start at the left edge.
        widthDiff = Math.max(0, totalWidth - getWidth());
        currentOffset -= (int) (scrollOffset * widthDiff);

        for (int i = 0; i < getChildCount(); ++i) {
            View child = getChildAt(i);
            child.layout(currentOffset, paddingTop, currentOffset + child.getMeasuredWidth(),
                    paddingTop + child.getMeasuredHeight());
            currentOffset += child.getWidth();
        }
    }

    final void setScrollOffset(int currentItem, float scrollOffset) {
        if (getChildCount() > 1) {
            // Example: three tabs with the pager on item 1 and halfway to item 2 give (1 + 0.5) /
            // 2 = 0.75. With fewer than two tabs the divisor would be zero, so the offset stays 0.
            this.scrollOffset = (currentItem + scrollOffset) / (getChildCount() - 1f);
        } else {
            this.scrollOffset = 0f;
        }
        requestLayout();
    }

    /**
     * The selected tab always uses selectedTextColor; the others use tabTextColors if one was set,
     * else textColor.
     */
    final void updateTextColors() {
        int selectedTab = viewPager.getCurrentItem();
        for (int i = 0; i < getChildCount(); ++i) {
            TextView tab = (TextView) getChildAt(i);
            if (i == selectedTab) {
                tab.setTextColor(selectedTextColor);
            } else {
                if (tabTextColors == null) {
                    tab.setTextColor(textColor);
                } else {
                    tab.setTextColor(tabTextColors);
                }
            }
        }
    }

    public void setOnTabClickedListener(OnTabClickedListener listener) {
        tabClickedListener = listener;
    }

    public void setTextColor(int textColor) {
        // Clears any ColorStateList so the plain color applies; neither color setter recolors tabs
        // until updateTextColors runs again.
        this.textColor = textColor;
        tabTextColors = null;
    }

    public void setTextColor(ColorStateList tabTextColors) {
        this.tabTextColors = tabTextColors;
    }
    
    public void setSelectedTextColor(int selectedTextColor) {
        this.selectedTextColor = selectedTextColor;
    }

    @Override
    public void setEnabled(boolean enabled) {
        // Tabs are toggled too, so a disabled bar does not react to tab clicks.
        for (int i = 0; i < getChildCount(); ++i) {
            View tab = getChildAt(i);
            tab.setEnabled(enabled);
        }
        super.setEnabled(enabled);
    }

}
