/*
 * Menu entry view showing a title text, whose focus state is copied into the view's selected
 * state. setStyles applies the title and text size from the UIMenuItem styleable attributes.
 */
package com.fenvera.apps.svod.menu;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

import com.fenvera.apps.svod.R;
import com.jalsator.interfaces.IFocusable;
import com.jalsator.widget.UIComponent;

public class UIMenuItem extends UIComponent implements IFocusable {

    protected boolean m_focused;

    protected TextView m_uiTitleTxt;

    public UIMenuItem(Context context) {
        this(context, null);
    }

    public UIMenuItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UIMenuItem(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /*******************************************************************************************************************/
    // OVERRIDES
    /*******************************************************************************************************************/

    @Override
    public void setFocused(boolean focused) {
        // Skips repeated values so setSelected runs only when focus actually changes.
        if (focused == m_focused) {
            return;
        }
        m_focused = focused;
        setSelected(focused);
    }

    @Override
    protected void init() {
        super.init();
        setContentView(R.layout.menu_item);
        m_uiTitleTxt = this.findViewById(R.id.title_txt);
    }

    @Override
    protected void setStyles(Context context, AttributeSet attrs, int defStyleAttr) {
        super.setStyles(context, attrs, defStyleAttr);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.UIMenuItem, defStyleAttr, 0);

        // styleable indices: 1 = title resource, 0 = text size
        int titleId = a.getResourceId(1, -1);
        // -1 marks an absent attribute; in that case the text keeps what the layout gives it.
        int textSize = a.getDimensionPixelSize(0, -1);

        // Relies on m_uiTitleTxt having been set by init before styles are applied.
        if (titleId != -1) m_uiTitleTxt.setText(titleId);
        // The dimension is already in pixels, so COMPLEX_UNIT_PX applies it without further
        // scaling.
        if (textSize != -1) m_uiTitleTxt.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);

        // Returns the TypedArray for reuse; it must not be read after this.
        a.recycle();
    }

}
