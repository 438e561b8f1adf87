/*
 * A single tab button of the content menu: a text label plus a view whose background marks focus.
 * setFocused, from IFocusable, records the new state and swaps that background only when the state
 * actually changes. The label can come from the layout through the UIContentMenuItem styleable
 * attributes, or later through either setText overload. setStyles writes into the label view, so
 * it relies on init having already inflated the layout and set m_uiTitleTxt.
 */
package com.fenvera.apps.svod.sections.common.content.menu;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.fenvera.apps.svod.R;
import com.jalsator.interfaces.IFocusable;
import com.jalsator.widget.UIComponent;

public class UIContentMenuItem extends UIComponent implements IFocusable
{
    protected View m_uiFocused;
    protected TextView m_uiTitleTxt;

    /**
     * Starts false, so setFocused(false) on a new item leaves the layout's initial background in
     * place.
     */
    protected boolean m_focused;

    /* CONSTRUCTOR */

    public UIContentMenuItem(Context context) { super(context, null, 0); }
    /**
     * The one- and two-argument constructors pass a default style of 0.
     */
    public UIContentMenuItem(Context context, AttributeSet attributes) { super(context, attributes, 0); }
    public UIContentMenuItem(Context context, AttributeSet attributes, int defaultStyle) { super(context, attributes, defaultStyle); }

    /* PUBLIC */

    @Override
    public void setFocused(boolean state)
    {
        if(state == m_focused)
            return;

        m_focused = state;
        // Focused items get the highlight drawable; unfocused ones get the transparent rectangle.
        m_uiFocused.setBackgroundResource(state ? R.drawable.content_menu_item_focused : R.drawable.common_rect_transparent);
    }

    public void setText(int stringResID) { m_uiTitleTxt.setText(stringResID); }
    public void setText(String string) { m_uiTitleTxt.setText(string); }

    /* PROTECTED */

    @Override
    protected void init()
    {
        super.init();

        setContentView(R.layout.common_content_menu_item);

        m_uiTitleTxt = findViewById(R.id.title_txt);
        m_uiFocused = findViewById(R.id.focused);
    }

    @Override
    protected void setStyles(Context context, AttributeSet attributes, int defaultStyle)
    {
        int titleId;
        TypedArray styles;

        super.setStyles(context, attributes, defaultStyle);

        styles = context.obtainStyledAttributes(attributes, R.styleable.UIContentMenuItem, defaultStyle, 0);

        // first styleable attribute holds the title text resource
        titleId = styles.getResourceId(0, -1);
        // getResourceId returns -1 when the attribute is absent, and then the text is left
        // unchanged.
        if(titleId != -1)
            m_uiTitleTxt.setText(titleId);

        // A TypedArray must be recycled once it has been read.
        styles.recycle();
    }
}
