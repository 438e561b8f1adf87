/*
 * Shows one info page as a heading over HTML text fetched by an injected GetDescription. init
 * inflates the info layout and creates a status view. setup stores the address on GetDescription,
 * sets the heading and calls loadContent. loadContent shows a loading status, waits 250 ms, then
 * swaps the status for the info view or shows an error with a retry. setup relies on init having
 * created the status and text views.
 */
package com.fenvera.apps.svod.sections.info.sections;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.fenvera.apps.svod.R;
import com.fenvera.apps.svod.sections.common.status.UIStatus;
import com.fenvera.services.GetDescription;
import com.jalsator.intents.URLIntentFactory;
import com.jalsator.ioc.Injection;
import com.jalsator.rx.RxScheduler;
import com.jalsator.screen.ScreenType;
import com.jalsator.screen.ScreenUtil;
import com.jalsator.text.CustomLinkMovementMethod;
import com.jalsator.widget.UIComponent;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class UIInfoSection extends UIComponent
{
    protected View          m_uiInfo;
    protected UIStatus      m_uiStatus;

    protected TextView      m_uiTitleTxt;
    protected TextView      m_uiDescriptionTxt;

    /**
     * constructor
     */
    public UIInfoSection(Context context)
    {
        super(context);
    }

    protected @Inject GetDescription m_getDescription;

    /**
     * Reads back the address last stored by setup on the injected GetDescription.
     */
    public String getURL() { return m_getDescription.url; }

    /**
     * sets the description url and title, then loads the content
     */
    public void setup(String url, String titleTxt) {
        // Stored before loadContent, so it is in place when the fetch starts.
        m_getDescription.url = url;

        if (m_uiTitleTxt != null) {
            // A null title hides the heading; any other text, even an empty one, shows it.
            if (titleTxt == null) {
                m_uiTitleTxt.setVisibility(View.GONE);
            } else {
                m_uiTitleTxt.setVisibility(View.VISIBLE);
                m_uiTitleTxt.setText(titleTxt);
            }
        }

        loadContent();
    }

    @Override
    protected void init()
    {
        super.init();

        /** app context ref **/
        Context context = this.getContext();

        /** inject **/
        Injection.inject(context, this);

        /** inflate: info **/
        m_uiInfo = m_inflater.inflate(R.layout.info_section, null, false);
        m_uiDescriptionTxt = m_uiInfo.findViewById(R.id.description_txt);

        // On TV screens no link movement method is set, so links in the description are not routed
        // through URLIntentFactory.
        if (ScreenUtil.getScreenType(context) != ScreenType.TV) {
            m_uiDescriptionTxt.setMovementMethod(new CustomLinkMovementMethod((url) -> {
                /** route url **/
                URLIntentFactory.createAndStart(UIInfoSection.this.getContext(), url);
            }));
        }

        m_uiTitleTxt = m_uiInfo.findViewById(R.id.title_txt);
        /**  inflate: status **/
        m_uiStatus = new UIStatus(context);
    }

    /**
     * loads the description unless a load is already showing
     */
    protected void loadContent() {
        // A status view that is still attached means an earlier load is still showing its status,
        // so this call returns without starting a second request.
        if (m_uiStatus.getParent() != null) { return; }

        /** show loading **/
        this.addView(m_uiStatus.showLoading());

        m_getDescription.get()
            .delay(250, TimeUnit.MILLISECONDS)
            .compose(RxScheduler.apply())
            .subscribe((txt) -> {
                // The info view, inflated without a parent in init, is attached only after its
                // text is set, so it never appears empty.
                m_uiDescriptionTxt.setText(Html.fromHtml(txt));
                /** remove status **/
                m_uiStatus.remove();
                /** add info **/
                this.addView(m_uiInfo);
            }, (error) -> m_uiStatus.showError(R.string.common_load_error, () -> loadContent()));


    }

}
