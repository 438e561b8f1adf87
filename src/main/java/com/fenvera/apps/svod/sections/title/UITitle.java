/*
 * Detail view for one Title. init inflates the layout, caches its views and wires the play button.
 * setData fills the text fields, hides each field whose value is empty or zero, and then calls
 * refresh to draw the watch progress. Play clicks go through a NestedConsumer, so
 * setTitleClickConsumer works any time after init. The share consumer is attached directly to the
 * share button. Both click paths pass the current m_data, which stays null until setData runs.
 */
package com.fenvera.apps.svod.sections.title;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.fenvera.apps.svod.R;
import com.fenvera.apps.svod.utils.DateTimeUtil;
import com.fenvera.data.Title;
import com.jalsator.utils.function.Consumer;
import com.jalsator.utils.function.NestedConsumer;
import com.jalsator.widget.UIComponent;
import com.jalsator.widget.UIRemoteImage;

public class UITitle
	extends UIComponent
{
	protected Title m_data;
	protected NestedConsumer<Title> m_titleConsumer;

	protected TextView m_uiCastTxt;
	protected TextView m_uiDescriptionTxt;
	protected TextView m_uiEpisodeTitleTxt;
	protected TextView m_uiExpirationTxt;
	protected UIRemoteImage m_uiImage;
	protected View m_uiPlayBtn;
	protected ProgressBar m_uiProgress;
	protected View m_uiShareBtn;
	protected TextView m_uiTitleTxt;

	public UITitle(Context context)
	{
		super(context);
	}

	public UITitle(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	public UITitle(Context context, AttributeSet attrs, int style)
	{
		super(context, attrs, style);
	}
	
	public void setData(Title data) {
		Resources resources = getResources();

		m_data = data;

		// Season 2 with episode 5 gives "SEASON 2 | EPISODE 5". Season 0 with episode 5 gives
		// "EPISODE 5" with no separator. When both are zero, the line is hidden.
		String episodeTitle = "";

		if (m_data.seasonNumber > 0) {
			episodeTitle += "SEASON " + m_data.seasonNumber;
		}

		if (m_data.episodeNumber > 0)
		{
			String separator = (episodeTitle.length() > 0 ? " | " : "");
			
			episodeTitle += separator + "EPISODE " + m_data.episodeNumber;
		}
		
		if (episodeTitle.length() > 0) {
			m_uiEpisodeTitleTxt.setVisibility(View.VISIBLE);
			m_uiEpisodeTitleTxt.setText(episodeTitle);
		} else {
			m_uiEpisodeTitleTxt.setVisibility(View.GONE);
		}

		if (TextUtils.isEmpty(m_data.credits)) {
			m_uiCastTxt.setVisibility(View.GONE);
		} else {
			m_uiCastTxt.setVisibility(View.VISIBLE);
			m_uiCastTxt.setText("CAST: " + m_data.credits);
		}

		m_uiImage.setURL(m_data.getImageURL("play"));

		// dateExpired is read as milliseconds; a value of zero or below hides the availability
		// line.
		if (m_data.dateExpired > 0)
		{
			m_uiExpirationTxt.setText(resources.getText(R.string.movie_details_availability) + " " +
				DateTimeUtil.getDisplayDateFromMilliseconds(m_data.dateExpired)
			);

			m_uiExpirationTxt.setVisibility(View.VISIBLE);
		}
		else
		{
			m_uiExpirationTxt.setVisibility(View.GONE);
		}
		
		if (TextUtils.isEmpty(m_data.description)) {
			m_uiDescriptionTxt.setVisibility(View.GONE);
		} else {
			m_uiDescriptionTxt.setVisibility(View.VISIBLE);
			m_uiDescriptionTxt.setText(m_data.description);
		}

		m_uiTitleTxt.setText(m_data.title);

		refresh();
	}
	
	public void setTitleClickConsumer(Consumer<Title> consumer) {
		m_titleConsumer.consumer = consumer;
	}

	public void setTitleShareConsumer(Consumer<Title> consumer)
	{
		m_uiShareBtn.setOnClickListener(v -> {
			consumer.accept(m_data);
		});
	}
	
	public void refresh() {
		// A lastProgressTime of 300 with a duration of 1200 gives 25. The int cast truncates after
		// multiplying, so any progress under 1% gives 0 and hides the bar as if the title were
		// unwatched.
		int percentage = (m_data.duration > 0 && m_data.lastProgressTime > 0 ?
			(int)(((double)m_data.lastProgressTime / (double)m_data.duration) * 100) :
			0);
		
		// INVISIBLE, unlike GONE, keeps the bar's space in the layout.
		m_uiProgress.setVisibility(percentage == 0 ? View.INVISIBLE : View.VISIBLE);
		m_uiProgress.setProgress(percentage);
	}
	
	@Override
	protected void init()
	{
		super.init();

		setContentView(R.layout.title);

		// The consumer wrapper is created here in init, so setTitleClickConsumer must be called
		// after init.
		m_titleConsumer = new NestedConsumer<>();

		m_uiCastTxt = findViewById(R.id.cast_txt);
		m_uiDescriptionTxt = findViewById(R.id.description_txt);
		m_uiEpisodeTitleTxt = findViewById(R.id.episode_txt);
		m_uiExpirationTxt = findViewById(R.id.expiration_txt);
		m_uiImage = findViewById(R.id.image);
		m_uiPlayBtn = findViewById(R.id.play_btn);
		m_uiPlayBtn.setOnClickListener(view -> m_titleConsumer.accept(m_data));
		m_uiProgress = findViewById(R.id.progress);
		m_uiShareBtn = findViewById(R.id.share_btn);
		m_uiTitleTxt = findViewById(R.id.title_txt);
	}
}
