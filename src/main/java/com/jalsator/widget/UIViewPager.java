/*
 * A ViewPager that tracks whether it is both attached to a window and shown, recomputing that on
 * attach, detach and visibility changes and calling the empty onShownAndAttachedChanged hook only
 * when the combined value flips. Subclasses override init and the hook to react.
 */
package com.jalsator.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class UIViewPager extends ViewPager {

    //----------------------------------
    //  Members
    //----------------------------------

    protected boolean m_attachedToWindow;
    protected boolean m_isShowAndAttached;

    //----------------------------------
    //  Constructor
    //----------------------------------

    public UIViewPager(Context context) {
        // Delegates so init runs exactly once, from the two-argument constructor.
        this(context, null);
    }

    public UIViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    //----------------------------------
    //  Methods
    //----------------------------------

    protected void setShownAndAttached() {
        // isShown requires this view and all ancestors to be visible, so hiding a parent also
        // flips the value.
        final boolean value = m_attachedToWindow && isShown();

        // Comparing with the cached value means the hook fires on transitions only.
        if (value != m_isShowAndAttached) {
            m_isShowAndAttached = value;
            onShownAndAttachedChanged(value);
        }
    }

    //----------------------------------
    //  Protected Methods
    //----------------------------------

    protected void init() { }

    protected void onShownAndAttachedChanged(final boolean value) { }

    //----------------------------------
    //  Event Handlers
    //----------------------------------

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        m_attachedToWindow = true;
        setShownAndAttached();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        m_attachedToWindow = false;
        setShownAndAttached();
    }

    @Override
    protected void onVisibilityChanged(View view, int visibility) {
        super.onVisibilityChanged(view, visibility);
        setShownAndAttached();
    }
}
