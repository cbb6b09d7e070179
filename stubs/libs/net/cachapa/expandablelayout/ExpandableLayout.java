/*
 * Stand-in for net.cachapa.expandablelayout.ExpandableLayout (net.cachapa.expandablelayout:expandablelayout, served
 * only by JitPack, so not rebuilt here): a FrameLayout that starts collapsed, as the library's does. Expanded, it
 * measures its children at full height; collapsed, it measures to height 0, so its children are clipped away and take
 * no room. No animation.
 */
package net.cachapa.expandablelayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ExpandableLayout extends FrameLayout {

    private boolean expanded;

    /** The constructor layout inflation uses. */
    public ExpandableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean isExpanded() {
        return expanded;
    }

    /** Expands when collapsed, collapses when expanded. */
    public void toggle() {
        expanded = !expanded;
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (!expanded) {
            setMeasuredDimension(getMeasuredWidth(), 0);
        }
    }
}
