/*
 * Info screen view. It inflates a layout holding a section menu and a fragment container, and
 * forwards section get, set and consumer calls to that menu. setContent places a given fragment in
 * the container and attaches it.
 */
package com.fenvera.apps.svod.sections.info;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.fenvera.apps.svod.R;
import com.fenvera.apps.svod.constants.InfoSection;
import com.fenvera.apps.svod.sections.info.menu.UIInfoMenu;
import com.jalsator.utils.function.Consumer;
import com.jalsator.widget.UIComponent;
import com.jalsator.widget.UIFragment;

public class UIInfo extends UIComponent
{
    protected UIInfoMenu m_uiMenu;
    protected UIFragment m_uiContent;

    public UIInfo(Context context) { super(context); }

    public UIInfo(Context context, @Nullable AttributeSet attrs) { super(context, attrs); }

    public UIInfo(Context context, @Nullable AttributeSet attrs, int defStyleAttr) { super(context, attrs, defStyleAttr); }

    public void setContent(Fragment fragment) {
        // If the layout has no content container, the fragment is ignored.
        if (m_uiContent != null)
        {
            m_uiContent.setFragment(fragment);
            m_uiContent.attach();
        }
    }

    /**
     * These three calls use m_uiMenu, so they require init to have found the info_menu view.
     */
    public InfoSection getSection() { return m_uiMenu.getSection(); }

    public void setSection(InfoSection section) { m_uiMenu.setSection(section); }

    public void setSectionConsumer(Consumer<InfoSection> consumer) { m_uiMenu.setSectionConsumer(consumer); }

    @Override
    protected void init() {
        super.init();
        setContentView(R.layout.info);

        m_uiContent = findViewById(R.id.content);
        m_uiMenu = findViewById(R.id.info_menu);
    }
}
