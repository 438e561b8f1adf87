/*
 * An ImageView that can size itself from an aspect ratio taken from the first UIImageAttrs
 * attribute or from setAspectRatio. Each measure pass stores the incoming specs in m_measuredSize
 * and lets AspectRatioMeasure rewrite them using the ratio, layout params and padding. The
 * resulting specs then go to ImageView. Helpers edit the current layout params or detach the view,
 * and init is a hook for subclasses.
 */
package com.jalsator.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.fenvera.apps.svod.R;
import com.jalsator.data.Size;
import com.jalsator.utils.ViewUtil;

public class UIImage extends ImageView
{
    protected Size m_measuredSize;
    protected float m_aspectRatio;

    protected boolean m_attachedToWindow;

    public UIImage(Context context)
    {
        this(context, null);
    }

    public UIImage(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    public UIImage(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.UIImageAttrs, defStyle, 0);
        m_measuredSize = new Size();
        // The attribute defaults to 0 and the field also starts at 0, so requestLayout only runs
        // here when a nonzero ratio is given.
        setAspectRatio(a.getFloat(0, 0.0F));
        a.recycle();

        // The layout editor skips both the generated id and init. Only views built in code with no
        // attributes and no style get a generated id.
        if (!this.isInEditMode())
        {
            //if uiimage is instantiated runtime
            if(attrs == null && defStyle == 0)
                this.setId(ViewUtil.generateViewId());

            // This runs inside the constructor, before any subclass field initializers, so an
            // override sees those fields still unset.
            init();
        }
    }

    public float getAspectRatio()
    {
        return m_aspectRatio;
    }

    public void setAspectRatio(float ratio)
    {
        if(ratio != m_aspectRatio)
        {
            m_aspectRatio = ratio;
            requestLayout();
        }
    }

    public void setHeight(int height)
    {
        // getLayoutParams is null until params are assigned, for example by adding the view to a
        // parent. These setters need that to have happened first.
        ViewGroup.LayoutParams params = this.getLayoutParams();
        params.height = height;
        setLayoutParams(params);
    }

    public void setWidth(int width)
    {
        ViewGroup.LayoutParams params = this.getLayoutParams();
        params.width = width;
        setLayoutParams(params);
    }

    public void setSize(int width, int height)
    {
        ViewGroup.LayoutParams params = this.getLayoutParams();
        params.width = width;
        params.height = height;

        setLayoutParams(params);
    }

    public UIImage remove()
    {
        if(getParent() != null)
        {
            ((ViewGroup)getParent()).removeView(this);
        }

        return this;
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
    protected void onMeasure(int widthSpec, int heightSpec)
    {
        // Whatever specs AspectRatioMeasure leaves in width and height, rather than the original
        // pair, are what ImageView measures with.
        m_measuredSize.set(widthSpec, heightSpec);

        AspectRatioMeasure.updateMeasureSpec(m_measuredSize, m_aspectRatio, this.getLayoutParams(),
                (getPaddingLeft() + getPaddingRight()),
                (getPaddingTop() + getPaddingBottom()));

        super.onMeasure(m_measuredSize.width, m_measuredSize.height);
    }

    protected void init()
    {

    }
}
