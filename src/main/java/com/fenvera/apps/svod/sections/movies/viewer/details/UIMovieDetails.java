/*
 * Fills a movie details panel from a Title and forwards button presses to callbacks that the owner
 * installs. init inflates the layout and looks up every child view, so it must have run before
 * setData. setData turns each Title field into text and visibility state and keeps the Title in
 * m_data. The play, share and restart callbacks read m_data when clicked, not when registered, so
 * they receive the most recently set Title, or null before any setData. Like state goes to both
 * the like button and the action menu through setLiked.
 */
package com.fenvera.apps.svod.sections.movies.viewer.details;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.fenvera.apps.svod.R;
import com.fenvera.apps.svod.sections.common.content.actions.UIActionMenu;
import com.fenvera.apps.svod.utils.DateTimeUtil;
import com.fenvera.data.Title;
import com.jalsator.utils.function.Action;
import com.jalsator.utils.function.Consumer;
import com.jalsator.widget.UIComponent;
import com.jalsator.widget.UIRemoteImage;

public class UIMovieDetails extends UIComponent
{
	/**
	 * Last Title passed to setData; the play, share and restart click listeners read it.
	 */
	protected Title m_data;
	protected UIActionMenu m_uiActions;
	protected TextView m_uiCastTxt;
	protected TextView m_uiDescriptionTxt;
	protected TextView m_uiDurationTxt;
	protected TextView m_uiExpirationTxt;
	protected View m_uiLikeBtn;
	protected UIRemoteImage m_uiLogo;
	protected View m_uiPlayBtn;
	protected View m_uiPosterBtn;
	protected ProgressBar m_uiProgress;
	protected TextView m_uiRatingTxt;
	protected View m_uiRestartBtn;
	protected View m_uiShareBtn;
	protected TextView m_uiYearTxt;

	/**
	 * Constructors
	 */

	public UIMovieDetails(Context context)
	{
		super(context);
	}

	public UIMovieDetails(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	public UIMovieDetails(Context context, AttributeSet attrs, int defStyleAttr)
	{
		super(context, attrs, defStyleAttr);
	}

	/**
	 * Methods
	 */

	public void setData(Title data)
	{
		// Watched share as a whole percent, truncated. A duration of 3600 with a lastProgressTime
		// of 900 gives 25, while 30 of 3600 gives 0 and hides the bar. A zero or negative duration
		// or position also yields 0. The value is not capped here.
		int progress = data.duration > 0 && data.lastProgressTime > 0 ? (int) (((double)data.lastProgressTime / data.duration) * 100) : 0;

		m_data = data;
		m_uiProgress.setVisibility(progress == 0 ? INVISIBLE : VISIBLE);
		m_uiProgress.setProgress(progress);

		// Cast, expiration, logo, the action menu and the play, share and restart buttons are
		// null-checked and skipped when the layout lacks them. The other views are used without a
		// check.
		if(m_uiCastTxt != null)
		{
			if(!TextUtils.isEmpty(data.credits))
			{
				m_uiCastTxt.setVisibility(VISIBLE);
				m_uiCastTxt.setText("CAST: " + data.credits);
			}
			else
			{
				m_uiCastTxt.setVisibility(GONE);
			}
		}

		if(data.duration > 0)
		{
			m_uiDurationTxt.setText(DateTimeUtil.getDisplayDurationForSeconds(data.duration));
			m_uiDurationTxt.setVisibility(VISIBLE);
		}
		else
		{
			m_uiDurationTxt.setVisibility(GONE);
		}

		// dateExpired is passed as milliseconds; zero or less hides the line.
		if(data.dateExpired > 0 && m_uiExpirationTxt != null)
		{
			m_uiExpirationTxt.setText(this.getContext().getResources().getText(R.string.movie_details_availability) + " " + DateTimeUtil.getDisplayDateFromMilliseconds(data.dateExpired));
			m_uiExpirationTxt.setVisibility(VISIBLE);
		}
		else if(m_uiExpirationTxt != null)
		{
			m_uiExpirationTxt.setVisibility(GONE);
		}

		if(TextUtils.isEmpty(data.contentRating))
		{
			m_uiRatingTxt.setVisibility(GONE);
		}
		else
		{
			m_uiRatingTxt.setText(data.contentRating);
			m_uiRatingTxt.setVisibility(VISIBLE);
		}

		if(TextUtils.isEmpty(data.description))
		{
			m_uiDescriptionTxt.setVisibility(GONE);
		}
		else
		{
			m_uiDescriptionTxt.setVisibility(VISIBLE);
			m_uiDescriptionTxt.setText(data.description);

		}

		if(m_uiLogo != null)
			m_uiLogo.setURL(data.getImageURL("logo"));

		if(data.yearReleased > 0)
		{
			m_uiYearTxt.setText(String.valueOf(data.yearReleased));
			m_uiYearTxt.setVisibility(VISIBLE);
		}
		else
		{
			m_uiYearTxt.setVisibility(GONE);
		}

		if(m_uiActions != null)
			m_uiActions.setData(data);

		// Runs last so that the action menu, which has already been given the Title, and the like
		// button end in the same liked state.
		setLiked(data.isLiked());
	}

	public void setLikeAction(Action action)
	{
		m_uiLikeBtn.setOnClickListener(v-> action.perform());
	}

	/**
	 * Updates only the like state, so it can be called without a full setData.
	 */
	public void setLiked(boolean isLiked)
	{
		if(m_uiActions != null)
			m_uiActions.setLiked(isLiked);

		m_uiLikeBtn.setSelected(isLiked);
	}

	public void setPosterAction(Action action)
	{
		m_uiPosterBtn.setOnClickListener(v-> action.perform());
	}

	public void setTitlePlayConsumer(Consumer<Title> consumer)
	{
		if(m_uiPlayBtn != null)
			m_uiPlayBtn.setOnClickListener(v-> consumer.accept(m_data));
	}

	public void setTitleShareConsumer(Consumer<Title> consumer)
	{

		if(m_uiShareBtn != null)
			m_uiShareBtn.setOnClickListener(v-> consumer.accept(m_data));
	}

	public void setTitleRestartConsumer(Consumer<Title> consumer)
	{
		if(m_uiRestartBtn != null)
			m_uiRestartBtn.setOnClickListener(v-> consumer.accept(m_data));
	}

	@Override
	protected void init()
		{
			super.init();

			this.setContentView(R.layout.movie_details);

			m_uiActions = this.findViewById(R.id.actions);
			m_uiCastTxt = this.findViewById(R.id.cast_txt);
			m_uiDescriptionTxt = this.findViewById(R.id.description_txt);
			m_uiDurationTxt = this.findViewById(R.id.duration_txt);
			m_uiExpirationTxt = this.findViewById(R.id.expiration_txt);
			m_uiLikeBtn = this.findViewById(R.id.like_btn);
			m_uiLogo = this.findViewById(R.id.logo);
			m_uiPlayBtn = this.findViewById(R.id.play_btn);
			m_uiPosterBtn = this.findViewById(R.id.poster_btn);
			m_uiProgress = this.findViewById(R.id.progress);
			m_uiRatingTxt = this.findViewById(R.id.rating_txt);
			m_uiRestartBtn = this.findViewById(R.id.restart_btn);
			m_uiShareBtn = this.findViewById(R.id.share_btn);
			m_uiYearTxt = this.findViewById(R.id.year_txt);
		}

	@Override
	protected void onResume()
	{
		super.onResume();
		// Puts focus on the action menu, when one exists, each time the component resumes.
		if(m_uiActions != null)
			m_uiActions.requestFocus();
	}
}
