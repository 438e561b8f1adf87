/*
 * A promo pager with a page indicator that follows it while scrolling. init inflates the layout,
 * creates the adapter and finds the pager and indicator, so it must run before setData or
 * setPromoConsumer.
 */
package com.fenvera.apps.svod.sections.featured.promos;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

import com.fenvera.apps.svod.R;
import com.fenvera.apps.svod.sections.common.UIPagerIndicator;
import com.fenvera.data.Promo;
import com.jalsator.utils.function.Consumer;
import com.jalsator.widget.UIComponent;

import java.util.ArrayList;

public class UIPromo extends UIComponent
{
  protected PromoListAdapter m_adapter;
  protected ViewPager m_uiPager;
  protected UIPagerIndicator m_uiPagerIndicator;

  public UIPromo(Context context)
  {
    this(context, null, 0);
  }

  public UIPromo(Context context, AttributeSet attrs)
  {
    this(context, attrs, 0);
  }

  public UIPromo(Context context, AttributeSet attrs, int defStyleAttr)
  {
    super(context, attrs, defStyleAttr);
  }

  public void setData(ArrayList<Promo> data)
  {
    // The list goes into the adapter before setAdapter, so the pager reads the new count when it
    // attaches.
    m_adapter.setData(data);

    m_uiPagerIndicator.setPageCount(data.size());
    m_uiPager.setAdapter(m_adapter);

    ViewPager.OnPageChangeListener listener = new ViewPager.OnPageChangeListener()
    {
      @Override
      public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) { m_uiPagerIndicator.setIndex(position); }

      @Override
      public void onPageSelected(int position) { }

      @Override
      public void onPageScrollStateChanged(int state) { }
    };

    m_uiPager.addOnPageChangeListener(listener);
  }

  public void setPromoConsumer(Consumer<Promo> promoConsumer)
  {
    m_adapter.setPromoConsumer(promoConsumer);
  }

  @Override
  public void init()
  {
    super.init();

    setContentView(R.layout.featured_promo);

    m_adapter = new PromoListAdapter(getContext());

    m_uiPager = findViewById(R.id.view_pager);
    m_uiPagerIndicator = findViewById(R.id.pager_indicator);
  }
}
