/*
 * A RecyclerView whose LayoutManager can be named in XML. When attributes are present, the first
 * UIRecyclerListAttrs string is resolved to a class name and instantiated as an
 * AbstractLayoutFactory, and the manager it creates is installed. Each constructor forwards to
 * doInit, which then calls the init hook unless in edit mode.
 */
package com.jalsator.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvera.apps.svod.R;
import com.jalsator.widget.recyclerView.AbstractLayoutFactory;

public class UIRecyclerList extends RecyclerView
{
    public UIRecyclerList(Context context)
    {
        super(context, null, 0);
        doInit(context, null, 0);
    }

    public UIRecyclerList(Context context, AttributeSet attrs)
    {
        super(context, attrs, 0);
        doInit(context, attrs, 0);
    }

    public UIRecyclerList(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        doInit(context, attrs, defStyleAttr);
    }

    public void remove()
    {
        if(getParent() != null)
        {
            ((ViewGroup)this.getParent()).removeView(this);
        }
    }

    protected void doInit(Context context, AttributeSet attrs, int defStyleAttr)
    {
        // Views built in code have no attributes, so no layout manager is set here.
        if(attrs != null)
        {
            setupFromAttributes(context, attrs, defStyleAttr);
        }

        if(!this.isInEditMode())
        {
            init();
        }
    }

    protected void setupFromAttributes(Context context, AttributeSet attrs, int defStyleAttr)
    {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.UIRecyclerListAttrs, defStyleAttr, 0);
        String layoutFactoryId = a.getString(0);
        if(!TextUtils.isEmpty(layoutFactoryId))
        {
            try
            {
                // short names resolve to the widget package, names starting with "." to the app package
                int index = layoutFactoryId.indexOf(".");
                // Example: "GridFactory" becomes "com.jalsator.widget.recyclerView.GridFactory",
                // and ".ui.MyFactory" gets the app package name prepended. A name with its first
                // dot past the start is used as given.
                if(index == -1)
                    layoutFactoryId = "com.jalsator.widget.recyclerView." + layoutFactoryId;
                else if (index == 0)
                    layoutFactoryId = context.getPackageName() + layoutFactoryId;

                // The class must extend AbstractLayoutFactory and have a public no-argument
                // constructor. The factory gets the same attrs and style to build the manager.
                AbstractLayoutFactory layoutFactory = context.getClassLoader().loadClass(layoutFactoryId).asSubclass(AbstractLayoutFactory.class).getConstructor().newInstance();
                LayoutManager layoutManager = layoutFactory.create(context, attrs, defStyleAttr);
                setLayoutManager(layoutManager);

            }
            catch(Exception e)
            {
                // Any lookup, cast or construction failure is reported with the resolved class
                // name.
                throw new IllegalStateException("Could not load RecyclerView.LayoutManager from class: " + layoutFactoryId, e);
            }
        }


        a.recycle();
    }

    public int getHorizontalOffset()
    {
        // This makes the protected RecyclerView offset computation public; it returns 0 while no
        // layout manager is set.
        return super.computeHorizontalScrollOffset();
    }

    public int getVerticalOffset()
    {
        return super.computeVerticalScrollOffset();
    }

    protected void init()
    {

    }
}
