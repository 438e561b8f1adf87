/*
 * Builds the FAQ screen as a fragment: it injects the shared model, then hands the configured FAQ
 * address and the FAQ heading to a UIInfoSection, which loads and shows the text.
 */
package com.fenvera.apps.svod.sections.info.sections;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenvera.apps.svod.Model;
import com.fenvera.apps.svod.R;
import com.jalsator.app.BaseFragment;
import com.jalsator.ioc.Injection;

import javax.inject.Inject;

public class FAQController extends BaseFragment
{
    public static FAQController newInstance()
    {
        return new FAQController();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // inject
        Injection.inject(getContext(), this);

        // Comes after injection because m_model is only filled by it, and the section starts
        // loading as soon as setup is called.
        UIInfoSection content = new UIInfoSection(getContext());
        content.setup(m_model.config.info.faq, this.getString(R.string.info_faq));

        return content.remove();
    }

    @Inject protected Model               m_model;



}
