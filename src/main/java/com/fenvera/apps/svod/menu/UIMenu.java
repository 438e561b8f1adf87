/*
 * Vertical side menu of section buttons for choosing a Section. Each button's click reports its
 * Section through a consumer holder that can be swapped at any time. A FocusListManager gives the
 * buttons their D-pad order. Callers mark the current section with setSection, which keeps one
 * button in the selected state through m_selectedView. onFocusChanged uses that same view to
 * decide where focus lands when the menu is entered. The search button is shown and focusable only
 * on TV screens.
 */
package com.fenvera.apps.svod.menu;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.fenvera.apps.svod.R;
import com.fenvera.apps.svod.constants.Section;
import com.jalsator.layout.Orientation;
import com.jalsator.screen.ScreenType;
import com.jalsator.screen.ScreenUtil;
import com.jalsator.utils.AppUtil;
import com.jalsator.utils.function.Consumer;
import com.jalsator.utils.function.NestedConsumer;
import com.jalsator.widget.FocusListManager;
import com.jalsator.widget.UIComponent;

import java.util.HashMap;

public class UIMenu extends UIComponent {

    /**
     * Holds the vertical focus order of the visible buttons; built in init.
     */
    protected FocusListManager m_focusMgr;
    protected Section m_section;
    /**
     * Maps each section that has a button to that button; sections without an entry leave no
     * button selected.
     */
    protected HashMap<Section,View> m_sectionButtons;
    /**
     * Created once in init; the click listeners call through this holder, so replacing the
     * consumer needs no rewiring.
     */
    protected NestedConsumer<Section> m_sectionConsumer;
    /**
     * Button of the current section, or null when the section is null or has no button.
     */
    protected View m_selectedView;

    protected View m_uiBrowseBtn;
    protected View m_uiFavoritesBtn;
    protected View m_uiFeaturedBtn;
    protected View m_uiHistoryBtn;
    protected View m_uiInfoBtn;
    protected View m_uiProfileBtn;
    protected View m_uiSearchBtn;
    protected TextView m_uiVersionTxt;

    public UIMenu(Context context) {
        this(context, null);
    }

    public UIMenu(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UIMenu(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Repeating the current section does nothing. Otherwise the old button is deselected before
     * the lookup, so passing Section.MOVIES, which has no button, leaves nothing selected, and
     * passing null clears the selection.
     */
    public void setSection(Section section) {
        if (section == m_section) {
            return;
        }

        if (m_selectedView != null) {
            m_selectedView.setSelected(false);
            m_selectedView = null;
        }

        m_section = section;

        if (section != null && m_sectionButtons.containsKey(section)) {
            m_selectedView = m_sectionButtons.get(section);
        }

        if (m_selectedView != null) {
            m_selectedView.setSelected(true);
        }
    }

    /**
     * Only valid after init, because m_sectionConsumer is null until then; the new consumer
     * receives every later button click.
     */
    public void setSectionConsumer(Consumer<Section> consumer) {
        m_sectionConsumer.consumer = consumer;
    }

    /*******************************************************************************************************************/
    // OVERRIDES
    /*******************************************************************************************************************/

    @Override
    protected void init() {
        super.init();

        ScreenType screenType = ScreenUtil.getScreenType(getContext());
        boolean isTV = screenType == ScreenType.TV;

        setContentView(R.layout.menu);

        m_sectionConsumer = new NestedConsumer<>();

        m_uiBrowseBtn = findViewById(R.id.browse_btn);
        m_uiBrowseBtn.setOnClickListener(v -> this.onSectionClicked(v, Section.BROWSE));

        m_uiFavoritesBtn = findViewById(R.id.favorites_btn);
        m_uiFavoritesBtn.setOnClickListener(v -> this.onSectionClicked(v, Section.FAVORITES));

        m_uiFeaturedBtn = findViewById(R.id.featured_btn);
        m_uiFeaturedBtn.setOnClickListener(v -> this.onSectionClicked(v, Section.FEATURED));

        m_uiHistoryBtn = findViewById(R.id.history_btn);
        m_uiHistoryBtn.setOnClickListener(v -> this.onSectionClicked(v, Section.HISTORY));

        m_uiInfoBtn = findViewById(R.id.info_btn);
        m_uiInfoBtn.setOnClickListener(v -> this.onSectionClicked(v, Section.INFO));

        m_uiProfileBtn = findViewById(R.id.profile_btn);
        m_uiProfileBtn.setOnClickListener(v -> this.onSectionClicked(v, Section.PROFILE));

        m_uiSearchBtn = findViewById(R.id.search_btn);
        m_uiSearchBtn.setOnClickListener(v -> this.onSectionClicked(v, Section.SEARCH));

        m_uiVersionTxt = findViewById(R.id.version_txt);
        // Shows the package version code, e.g. version code 42 gives "VERSION:42".
        m_uiVersionTxt.setText("VERSION:" + AppUtil.getPackageInfo(getContext()).versionCode);

        // Insertion order does not matter for the HashMap; the focus order comes from the
        // FocusListManager below.
        m_sectionButtons = new HashMap<>();
        m_sectionButtons.put(Section.FEATURED, m_uiFeaturedBtn);
        m_sectionButtons.put(Section.FAVORITES, m_uiFavoritesBtn);
        m_sectionButtons.put(Section.BROWSE, m_uiBrowseBtn);
        m_sectionButtons.put(Section.HISTORY, m_uiHistoryBtn);
        m_sectionButtons.put(Section.PROFILE, m_uiProfileBtn);
        m_sectionButtons.put(Section.SEARCH, m_uiSearchBtn);
        m_sectionButtons.put(Section.INFO, m_uiInfoBtn);

        // Focus order from top to bottom is Featured, Browse, Search (TV only), Favorites,
        // History, Info, Profile, set by the order of the add calls.
        m_focusMgr = new FocusListManager(this)
            .setItemsClickable(true)
            .setOrientation(Orientation.VERTICAL)
            .add(m_uiFeaturedBtn)
            .add(m_uiBrowseBtn);

        // search is only offered on TV screens
        if (isTV) {
            m_uiSearchBtn.setVisibility(VISIBLE);
            m_focusMgr.add(m_uiSearchBtn);
        } else {
            // On other screens the button is hidden and never added to the focus list, though it
            // stays in m_sectionButtons.
            m_uiSearchBtn.setVisibility(GONE);
        }

        m_focusMgr.add(m_uiFavoritesBtn)
            .add(m_uiHistoryBtn)
            .add(m_uiInfoBtn)
            .add(m_uiProfileBtn);

        // Directs down, up and right focus moves back to this menu's own id, keeping those D-pad
        // directions on the menu; left is not overridden.
        setNextFocusDownId(this.getId());
        setNextFocusUpId(this.getId());
        setNextFocusRightId(this.getId());
    }

    @Override
    protected void onFocusChanged(boolean gainFocus, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);

        // On entry, focus goes to the current section's button rather than the first one; on exit,
        // that button is marked selected again so the menu still shows the current section.
        if (m_selectedView != null) {
            if (gainFocus) {
                m_focusMgr.setFocus(m_selectedView);
            } else {
                m_selectedView.setSelected(true);
            }
        }
    }

    /*******************************************************************************************************************/
    // PROTECTED METHODS
    /*******************************************************************************************************************/

    protected void onSectionClicked(View view, Section section) {
        // Focus moves before the consumer is told; the selected state changes only when setSection
        // is called.
        m_focusMgr.setFocus(view);
        m_sectionConsumer.accept(section);
    }

}
