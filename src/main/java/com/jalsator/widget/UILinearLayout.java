/*
 * A LinearLayout that uses the same aspect-ratio measuring as UIImage, driven by the first
 * UILinearLayoutAttrs attribute. Its addView and removeView overrides let a child be moved here
 * from another parent and ignore removal of views it does not hold.
 */
package com.jalsator.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.fenvera.apps.svod.R;
import com.jalsator.data.Size;

public class UILinearLayout extends LinearLayout
{
    protected float m_aspectRatio;
    protected Size m_measuredSize;

    protected boolean m_attachedToWindow;

    public UILinearLayout(Context context)
    {
        this(context, null);
    }

    public UILinearLayout(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    public UILinearLayout(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.UILinearLayoutAttrs, defStyle, 0);
        m_measuredSize = new Size();
        setAspectRatio(a.getFloat(0, 0.0F));
        a.recycle();
    }

    public float getAspectRatio()
    {
        return m_aspectRatio;
    }

    public void setAspectRatio(float ratio)
    {
        // Only a changed value triggers requestLayout, so setting the same ratio again costs no
        // layout pass.
        if(ratio != m_aspectRatio)
        {
            m_aspectRatio = ratio;
            requestLayout();
        }
    }

    /**
     * Only the one-argument addView detaches the child from its old parent first, which ViewGroup
     * otherwise requires. A child already in this layout is removed and appended at the end.
     */
    @Override
    public void addView(View child)
    {
        if(child.getParent() != null)
        {
            ((ViewGroup)child.getParent()).removeView(child);
        }

        super.addView(child);
    }

    public UILinearLayout remove()
    {
        if(getParent() != null)
        {
            ((ViewGroup)getParent()).removeView(this);
        }

        return this;
    }

    @Override
    public void removeView(View view)
    {
        // Views whose parent is not this layout are ignored instead of being passed to
        // LinearLayout.
        if(view.getParent() == this)
        {
            super.removeView(view);
        }
    }

    @Override
    protected void onAttachedToWindow()
    {
        super.onAttachedToWindow();
        m_attachedToWindow = true;
    }

    @Override
    protected void onDetachedFromWindow()
    {
        super.onDetachedFromWindow();
        m_attachedToWindow = false;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        // LinearLayout measures with the specs AspectRatioMeasure leaves in width and height, not
        // the original ones.
        m_measuredSize.set(widthMeasureSpec, heightMeasureSpec);

        AspectRatioMeasure.updateMeasureSpec(m_measuredSize, m_aspectRatio, this.getLayoutParams(),
                (getPaddingLeft() + getPaddingRight()),
                (getPaddingTop() + getPaddingBottom()));

        super.onMeasure(m_measuredSize.width, m_measuredSize.height);
    }
}
