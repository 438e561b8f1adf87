/*
 * Single info menu entry with a title text and a focus rectangle. Its enabled, selected and
 * focused states change only when the screen type is not phone. drawState redraws from m_focused
 * and the selected flag: it shows an outline when focused, and white text only when focused but
 * not selected. The title comes from the first attribute of the UIInfoMenuItem styleable.
 */
package com.fenvera.apps.svod.sections.info.menu;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.fenvera.apps.svod.R;
import com.jalsator.interfaces.IFocusable;
import com.jalsator.screen.ScreenType;
import com.jalsator.screen.ScreenUtil;
import com.jalsator.utils.ResourceUtil;
import com.jalsator.widget.UIComponent;

public class UIInfoMenuItem extends UIComponent implements IFocusable
{
    protected boolean m_focused;
    protected View m_uiFocusRect;
    protected TextView m_uiTitleTxt;

    public UIInfoMenuItem(Context context) { super(context); }

    public UIInfoMenuItem(Context context, @Nullable AttributeSet attrs) { super(context, attrs); }

    public UIInfoMenuItem(Context context, @Nullable AttributeSet attrs, int defStyleAttr) { super(context, attrs, defStyleAttr); }

    @Override
    public void setEnabled(boolean enabled) {
        // On phones the call is ignored, so disabling a marked item leaves its enabled state
        // unchanged.
        if (ScreenUtil.getScreenType(getContext()) != ScreenType.PHONE) super.setEnabled(enabled);
    }

    @Override
    public void setFocused(boolean focused) {
        // An unchanged value returns early, which skips a redraw. On phones m_focused never
        // changes, so the item never draws as focused.
        if (focused == m_focused) return;
        if (ScreenUtil.getScreenType(getContext()) != ScreenType.PHONE)
        {
            m_focused = focused;
            drawState();
        }
    }

    @Override
    public void setSelected(boolean isSelected) {
        if (ScreenUtil.getScreenType(getContext()) != ScreenType.PHONE)
        {
            super.setSelected(isSelected);
            drawState();
        }
    }

    protected void drawState() {
        // The focus rectangle is optional in the layout, so the background is changed only when it
        // was found.
        if (m_uiFocusRect != null) {
            if (m_focused) m_uiFocusRect.setBackgroundResource(R.drawable.common_focus_2px);
            else m_uiFocusRect.setBackgroundResource(R.drawable.common_rect_transparent);
        }

        // Focused and unselected gives white text. Every other case uses the color state list,
        // whose color follows the view's state.
        if (m_focused && !isSelected()) m_uiTitleTxt.setTextColor(Color.WHITE);
        else m_uiTitleTxt.setTextColor(ResourceUtil.getColorStateList(R.color.default_gray_down_black, getContext()));
    }

    @Override
    protected void init() {
        super.init();
        setContentView(R.layout.info_menu_item);

        m_uiFocusRect = findViewById(R.id.focus_rect);
        m_uiTitleTxt = findViewById(R.id.title_txt);

        // Draws the unfocused state once the views exist, so the item starts with a transparent
        // rectangle.
        drawState();
    }

    @Override
    protected void setStyles(Context context, AttributeSet attrs, int defStyleAttr) {
        super.setStyles(context, attrs, defStyleAttr);

        // This sets m_uiTitleTxt, so it relies on init having found that view already.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.UIInfoMenuItem, defStyleAttr, 0);

        // The -1 sentinel means the attribute was absent, and the layout's own text is then kept.
        int titleId = a.getResourceId(0, -1);
        if (titleId != -1) m_uiTitleTxt.setText(titleId);

        // Recycling returns the TypedArray for reuse, so it must not be read after this.
        a.recycle();
    }
}
