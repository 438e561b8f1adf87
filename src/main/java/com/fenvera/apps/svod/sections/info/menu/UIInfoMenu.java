/*
 * Side menu of info sections: privacy, terms and FAQ items, plus rate and share buttons and a
 * version label. Clicking a section item marks it selected and disabled, moves focus to it and
 * passes the section to the consumer, while setSection alone only changes the marking. A
 * FocusListManager covers the three section items vertically, and when the menu gains focus it
 * hands focus to the marked item. Rate and share are hidden on TV; on other screens they launch
 * store and share intents.
 */
package com.fenvera.apps.svod.sections.info.menu;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.fenvera.apps.svod.R;
import com.fenvera.apps.svod.constants.InfoSection;
import com.jalsator.intents.AppStoreIntentFactory;
import com.jalsator.intents.ShareIntentFactory;
import com.jalsator.layout.Orientation;
import com.jalsator.screen.ScreenType;
import com.jalsator.screen.ScreenUtil;
import com.jalsator.utils.AppUtil;
import com.jalsator.utils.function.Consumer;
import com.jalsator.utils.function.NestedConsumer;
import com.jalsator.widget.FocusListManager;
import com.jalsator.widget.UIComponent;

public class UIInfoMenu extends UIComponent
{
    protected InfoSection m_section;
    protected FocusListManager m_focusMgr;
    protected UIInfoMenuItem m_uiPrivacyBtn;
    protected UIInfoMenuItem m_uiTermsBtn;
    protected UIInfoMenuItem m_uiFAQBtn;
    protected View m_uiRateBtn;
    protected View m_uiShareBtn;
    protected TextView m_uiVersionTxt;
    protected View m_selectedView;
    /**
     * This is created in init and keeps one slot for the outside consumer, so listeners wired in
     * init can reach a consumer set later.
     */
    protected NestedConsumer<InfoSection> m_sectionConsumer;

    public UIInfoMenu(Context context) {
        super(context);
    }

    public UIInfoMenu(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public UIInfoMenu(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public InfoSection getSection() { return m_section; }

    public void setSection(InfoSection section) {
        if (section == m_section) return;

        // The previous item is re-enabled and unselected before a new one is picked, so at most
        // one item is marked.
        if (m_selectedView != null) {
            m_selectedView.setEnabled(true);
            m_selectedView.setSelected(false);
            m_selectedView = null;
        }

        // A section outside these three leaves no item marked.
        switch (section) {
            case PRIVACY: m_selectedView = m_uiPrivacyBtn; break;
            case TERMS: m_selectedView = m_uiTermsBtn; break;
            case FAQ: m_selectedView = m_uiFAQBtn; break;
        }

        // The marked item is disabled so it cannot be clicked again while shown. On phones,
        // UIInfoMenuItem ignores both calls.
        if (m_selectedView != null) {
            m_selectedView.setSelected(true);
            m_selectedView.setEnabled(false);
        }
    }

    /**
     * This writes into the NestedConsumer made in init, so it must be called after init.
     */
    public void setSectionConsumer(Consumer<InfoSection> consumer) {
        m_sectionConsumer.consumer = consumer;
    }

    @Override
    protected void init() {
        super.init();

        final boolean isTV = ScreenUtil.getScreenType(getContext()) == ScreenType.TV;

        setContentView(R.layout.info_menu);

        m_sectionConsumer = new NestedConsumer<>();

        m_uiFAQBtn = findViewById(R.id.faq_btn);
        m_uiFAQBtn.setOnClickListener(view -> onInfoSectionClicked(view, InfoSection.FAQ));

        m_uiPrivacyBtn = findViewById(R.id.privacy_btn);
        m_uiPrivacyBtn.setOnClickListener(view -> onInfoSectionClicked(view, InfoSection.PRIVACY));

        m_uiTermsBtn = findViewById(R.id.terms_btn);
        m_uiTermsBtn.setOnClickListener(view -> onInfoSectionClicked(view, InfoSection.TERMS));

        m_uiRateBtn = findViewById(R.id.rate_btn);
        m_uiRateBtn.setVisibility(isTV ? View.GONE : View.VISIBLE);
        // m_focusMgr is assigned later in init, but the lambda reads it only at click time.
        m_uiRateBtn.setOnClickListener(view -> {
            m_focusMgr.setFocus(view);
            AppStoreIntentFactory.createAndStart(getContext());
        });

        m_uiShareBtn = findViewById(R.id.share_btn);
        m_uiShareBtn.setVisibility(isTV ? View.GONE : View.VISIBLE);
        m_uiShareBtn.setOnClickListener(view -> {
            final String message = getResources().getString(R.string.share_app_message);
            final String chooserText = getResources().getString(R.string.share_app_title);
            m_focusMgr.setFocus(view);
            ShareIntentFactory.createAndStart(getContext(), chooserText, message);
        });

        m_uiVersionTxt = findViewById(R.id.version_txt);
        // Shows the integer versionCode; for example, 42 shows as "VERSION 42".
        m_uiVersionTxt.setText("VERSION " + AppUtil.getPackageInfo(getContext()).versionCode);

        // Only the three section items are in the focus list, so rate and share are not part of
        // its vertical navigation.
        m_focusMgr = new FocusListManager(this)
                .setItemsClickable(true)
                .setLockBounds(false)
                .setOrientation(Orientation.VERTICAL)
                .add(m_uiPrivacyBtn)
                .add(m_uiTermsBtn)
                .add(m_uiFAQBtn);

        // Points down-focus at this view itself, so a down key press from the menu view does not
        // hand focus to a view below it.
        setNextFocusDownId(getId());
    }

    @Override
    protected void onFocusChanged(boolean gainFocus, int direction, @Nullable Rect previouslyFocusedRect) {
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);

        // Before any section is marked, focus changes do nothing here.
        if (m_selectedView == null) return;
        // On losing focus, the marked item's selected state is set again, so it still shows as
        // selected after focus leaves.
        if (gainFocus) m_focusMgr.setFocus(m_selectedView);
        else m_selectedView.setSelected(true);
    }

    /**
     * The order is to mark, then focus, then notify, so the menu already shows the new section
     * when the consumer opens its route.
     */
    protected void onInfoSectionClicked(View view, InfoSection section) {
        setSection(section);
        m_focusMgr.setFocus(view);
        m_sectionConsumer.accept(section);
    }
}
