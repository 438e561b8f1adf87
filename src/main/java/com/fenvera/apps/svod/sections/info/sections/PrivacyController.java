/*
 * Builds the privacy policy screen as a fragment: after injecting the shared model, it passes the
 * configured privacy policy address and heading to a UIInfoSection, which fetches and shows the
 * text.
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

public class PrivacyController extends BaseFragment
{
    public static PrivacyController newInstance() {
        return new PrivacyController();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // inject
        Injection.inject(getContext(), this);

        // Created only after injection, because the address read below comes from the injected
        // m_model.
        UIInfoSection content = new UIInfoSection(getContext());
        content.setup(m_model.config.info.privacyPolicy, this.getString(R.string.info_privacy));

        return content.remove();
    }

    @Inject protected Model               m_model;



}
