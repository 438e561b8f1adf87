/*
 * Pages a list of Promos through a ViewPager. It creates one UIPromoItem per page and removes that
 * view when the pager destroys the page. Every item reports clicks to m_internalPromoConsumer.
 * That consumer forwards to whichever consumer is set at click time, so setPromoConsumer works
 * before or after pages exist.
 */
package com.fenvera.apps.svod.sections.featured.promos;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.fenvera.data.Promo;
import com.jalsator.utils.function.Consumer;

import java.util.ArrayList;

public class PromoListAdapter extends PagerAdapter
{
  protected Context m_context;
  protected ArrayList<Promo> m_data;
  protected Consumer<Promo> m_promoConsumer;

  protected Consumer<Promo> m_internalPromoConsumer;
  protected boolean m_initialized;


  public PromoListAdapter(Context context)
  {
    m_context = context;
    m_data = new ArrayList<>();

    // A null outer consumer is allowed; clicks are then simply dropped.
    m_internalPromoConsumer = promo ->
    {
      if(m_promoConsumer!=null) m_promoConsumer.accept(promo);
    };
  }

  public void setData(ArrayList<Promo> data)
  {
    m_data = data;
  }

  public void setPromoConsumer(Consumer<Promo> promoConsumer)
  {
    m_promoConsumer = promoConsumer;
  }

  @Override
  public void destroyItem(ViewGroup container, int position, Object object)
  {
    container.removeView((View) object);
  }

  @Override
  public int getCount()
  {
    return m_data.size();
  }

  @Override
  public Object instantiateItem(ViewGroup container, int position)
  {
    UIPromoItem uiPromo = new UIPromoItem(m_context);
    uiPromo.setData(m_data.get(position));
    uiPromo.setPromoConsumer(m_internalPromoConsumer);

    // Only the first page the pager creates takes focus; m_initialized is set after that, so later
    // pages leave focus alone.
    if(!m_initialized)
    {
      uiPromo.requestFocus();
    }

    if(position == 0)
    {
      uiPromo.setNextFocusLeftId(uiPromo.getId());
    }
    else if(position == getCount() - 1)
    {
      uiPromo.setNextFocusRightId(uiPromo.getId());
    }
    else
    {
      uiPromo.setNextFocusLeftId(View.NO_ID);
      uiPromo.setNextFocusRightId(View.NO_ID);
    }

    container.addView(uiPromo);

    m_initialized = true;

    return uiPromo;
  }

  @Override
  public boolean isViewFromObject(View view, Object object)
  {
    // instantiateItem returns the view itself as the page key, so a reference comparison
    // identifies the page.
    return view == object;
  }
}
