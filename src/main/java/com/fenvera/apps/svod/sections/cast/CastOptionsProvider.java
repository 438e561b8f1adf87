/*
 * Gives the Cast framework its options, naming the receiver application from a string resource.
 */
package com.fenvera.apps.svod.sections.cast;

import android.content.Context;

import com.fenvera.apps.svod.R;
import com.google.android.gms.cast.framework.CastOptions;
import com.google.android.gms.cast.framework.OptionsProvider;
import com.google.android.gms.cast.framework.SessionProvider;

import java.util.List;

/**
 * The Cast options CastContext reads (named in the manifest's OPTIONS_PROVIDER_CLASS_NAME meta-data).
 */
public class CastOptionsProvider implements OptionsProvider
{
	@Override
	public CastOptions getCastOptions(Context context)
	{
		// Only the receiver app id is set; other options keep builder defaults.
		return new CastOptions.Builder()
				.setReceiverApplicationId(context.getString(R.string.cast_receiver_app_id))
				.build();
	}

	@Override
	public List<SessionProvider> getAdditionalSessionProviders(Context context)
	{
		// Null here means no session providers beyond the default Cast one.
		return null;
	}
}
