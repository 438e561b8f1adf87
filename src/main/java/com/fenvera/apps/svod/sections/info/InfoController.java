/*
 * Fragment that hosts the info screen. On view creation it builds a UIInfo once, sending menu
 * picks to the injected Router by the section's route. It then shows the section named in its
 * arguments, or privacy if none is given. setSection marks the menu and puts a newly created
 * content fragment for the chosen section into the view. onCreate injects the router before any
 * view exists.
 */
package com.fenvera.apps.svod.sections.info;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.fenvera.apps.svod.constants.InfoSection;
import com.fenvera.apps.svod.sections.info.sections.FAQController;
import com.fenvera.apps.svod.sections.info.sections.PrivacyController;
import com.fenvera.apps.svod.sections.info.sections.TermsController;
import com.jalsator.app.BaseFragment;
import com.jalsator.ioc.Injection;
import com.jalsator.routing.Router;

import javax.inject.Inject;

public class InfoController extends BaseFragment
{
    @Inject protected Router m_router;
    protected UIInfo m_uiView;

    public InfoController() { }

    public static InfoController newInstance() {
        // Default params carry no section, so the view opens on privacy.
        return InfoController.newInstance(new InfoParams());
    }

    public static InfoController newInstance(InfoParams params) {
        InfoController instance = new InfoController();
        instance.setArguments(params.toBundle());
        return instance;
    }

    public void setSection(InfoSection section) {
        // Returns when no view has been built yet or when the menu already reports this section.
        if (m_uiView == null || m_uiView.getSection() == section) return;

        m_uiView.setSection(section);
        // Each case creates a new fragment instance, and a section outside these three leaves the
        // content as it was.
        switch (section) {
            case PRIVACY: m_uiView.setContent(PrivacyController.newInstance()); break;
            case FAQ: m_uiView.setContent(FAQController.newInstance()); break;
            case TERMS: m_uiView.setContent(TermsController.newInstance()); break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Injection.inject(getContext(), this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        final InfoParams params = new InfoParams(getArguments());

        // The UIInfo and its listener are kept across view recreations, so only the first call
        // builds them.
        if (m_uiView == null) {
            m_uiView = new UIInfo(getActivity());
            // The router is read when a section is picked, which is after onCreate has injected
            // it.
            m_uiView.setSectionConsumer(section -> m_router.open(section.route));
        }

        setSection(params.hasInfoSection() ? params.getInfoSection() : InfoSection.PRIVACY);
        return m_uiView.remove();
    }
}
