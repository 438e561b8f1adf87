/*
 * Base adapter for Android list widgets that keeps its items in an ArrayList and leaves building
 * the views to subclasses. Methods that change the list do so inside m_syncLock, then call
 * notifyDataSetChanged unless m_notifyOnChange has been turned off. It also tracks a selected
 * index, which is -1 when nothing is selected, and the row at that index reports itself as
 * disabled.
 */
package com.jalsator.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;

import java.util.ArrayList;

public abstract class ArrayListAdapter<T> extends BaseAdapter {
    public boolean enabled = true;
    public boolean selectable = true;

    protected final Object m_syncLock = new Object();
    protected final Context m_context;
    protected final int m_resourceID;
    protected int m_selectedIndex;

    protected final ArrayList<T> m_items;
    protected final LayoutInflater m_inflater;
    protected boolean m_notifyOnChange;

    // constructors
    public ArrayListAdapter(Context context, int resourceID, ArrayList<T> items){
        m_context = context;
        // The caller's list is kept by reference and not copied, so changes made later through
        // that list are seen by the adapter.
        m_items = items;
        m_inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        m_notifyOnChange = true;
        m_resourceID = resourceID;
        m_selectedIndex = -1;
    }
    public ArrayListAdapter(Context context){
        this(context, 0, new ArrayList<>());
    }
    public ArrayListAdapter(Context context, ArrayList<T> items){
        this(context, 0, items);
    }
    public ArrayListAdapter(Context context, int resourceID){
        this(context, resourceID, new ArrayList<>());
    }

    // overrides
    @Override
    public int getCount(){
        return m_items.size();
    }

    public void setData(ArrayList<T> items) {
        // Without this check, passing the adapter's own list would clear it before it is copied
        // back, leaving it empty.
        if(items == m_items)return;
        synchronized (m_syncLock) {
            m_items.clear();
            m_items.addAll(items);
        }
        // Always notifies, whatever m_notifyOnChange is set to.
        notifyDataSetChanged();
    }

    @Override
    public boolean isEnabled(int position){
        // The selected row is not clickable. With the default index -1, every row is enabled while
        // enabled is true.
        return enabled && position != m_selectedIndex;
    }
    public void setNotifyOnChange(boolean value){ m_notifyOnChange = value; }
    public int getSelectedIndex(){
        return m_selectedIndex;
    }
    public void setSelectedIndex(int value){
        // Notifies only when the index actually changes, so the list redraws to show the newly
        // disabled row.
        if(value == m_selectedIndex)return;
        m_selectedIndex = value;
        notifyDataSetChanged();
    }

    // overload
    public boolean add(T item){
        boolean mutated;
        synchronized (m_syncLock) {
            mutated = m_items.add(item);
        }
        if(mutated && m_notifyOnChange) notifyDataSetChanged();
        return mutated;
    }
    public void add(int position, T item){
        synchronized (m_syncLock) {
            m_items.add(position, item);
        }
        if(m_notifyOnChange) notifyDataSetChanged();
    }

    public Boolean addAll(ArrayList<T> items){
        boolean mutated;
        synchronized (m_syncLock) {
            mutated = m_items.addAll(items);
        }
        if(m_notifyOnChange) notifyDataSetChanged();
        return mutated;
    }
    public Boolean addAll(int position, ArrayList<T> items){
        boolean mutated;
        synchronized (m_syncLock) {
            mutated = m_items.addAll(position, items);
        }
        if(mutated && m_notifyOnChange) notifyDataSetChanged();
        return mutated;
    }

    public void clear(){
        synchronized (m_syncLock) {
            m_items.clear();
        }
        if(m_notifyOnChange) notifyDataSetChanged();
    }

    @Override
    public Object getItem(int position){
        return m_items.get(position);
    }
    @SuppressWarnings("unchecked")
    public ArrayList<T> getItems(){
        // Returns a shallow copy, so callers can change the returned list without touching the
        // adapter's items.
        return (ArrayList<T>)m_items.clone();
    }

    @Override
    public long getItemId(int position){
        // Ids are positions, so an item's id changes when items before it are added or removed.
        return position;
    }
    public T remove(int position){
        T item;
        synchronized (m_syncLock){
            item = m_items.remove(position);
        }
        // A null element stored at that position is removed without a change notification.
        if(item != null && m_notifyOnChange) notifyDataSetChanged();
        return item;
    }
}
