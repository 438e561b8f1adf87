/*
 * Base RecyclerView adapter that keeps its items in an ArrayList and changes that list inside
 * m_syncLock. While m_notifyOnChange is set, single inserts and removals are reported with
 * item-level notifications and bulk changes with notifyDataSetChanged. Every position has view
 * type 0. The selected index is -1 when nothing is selected, and setting it does not trigger a
 * redraw.
 */
package com.jalsator.widget;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public abstract class ArrayListRecycleViewAdapter<T> extends RecyclerView.Adapter<SimpleViewHolder> {
    public boolean enabled = true;
    public boolean selectable = true;
    protected final Object m_syncLock = new Object();
    protected final Context m_context;
    protected int m_selectedIndex;

    protected final ArrayList<T> m_items;
    protected final LayoutInflater m_inflater;
    protected boolean m_notifyOnChange;

    // constructors
    public ArrayListRecycleViewAdapter(Context context, ArrayList<T> items){
        m_context = context;
        // The caller's list is kept by reference, so changes made through it reach the adapter
        // without any notification.
        m_items = items;
        m_inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        m_notifyOnChange = true;
        m_selectedIndex = -1;
    }
    public ArrayListRecycleViewAdapter(Context context){
        this(context, new ArrayList<>());
    }

    public void setData(ArrayList<T> items) {
        // Skipping the adapter's own list avoids clearing it before copying it onto itself.
        if(items == m_items)return;
        synchronized (m_syncLock) {
            m_items.clear();
            m_items.addAll(items);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount(){
        return m_items.size();
    }
    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    public void setNotifyOnChange(boolean value){ m_notifyOnChange = value; }
    public int getSelectedIndex(){
        return m_selectedIndex;
    }
    public void setSelectedIndex(int value){
        // Unlike setData, this does not notify, so bound views keep their old state until
        // something else rebinds them.
        m_selectedIndex = value;
    }

    // overload
    public boolean add(T item){
        boolean mutated;
        synchronized (m_syncLock) {
            mutated = m_items.add(item);
        }
        // The appended item sits at the last index: a list of 3 grows to 4 and position 3 is
        // reported.
        if(mutated && m_notifyOnChange) notifyItemInserted(m_items.size()-1);
        return mutated;
    }
    public void add(int position, T item){
        synchronized (m_syncLock) {
            m_items.add(position, item);
        }
        if(m_notifyOnChange) notifyItemInserted(position);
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
        // The size is read before clearing, so clearing an already empty list produces no
        // notification.
        int count = m_items.size();
        synchronized (m_syncLock) {
            m_items.clear();
        }
        if(count > 0 && m_notifyOnChange) notifyDataSetChanged();
    }

    @SuppressWarnings("unchecked")
    public ArrayList<T> getItems(){
        return (ArrayList<T>)m_items.clone();
    }

    @Override
    public long getItemId(int position){
        return position;
    }
    public T remove(int index) {
        T item;
        synchronized (m_syncLock){
            item = m_items.remove(index);
        }
        // Removing a null element from the list is not reported.
        if(item != null && m_notifyOnChange) notifyItemRemoved(index);
        return item;
    }
    public boolean remove(T item){
        synchronized (m_syncLock){
            // indexOf finds the first equal element. remove(index) then takes m_syncLock again,
            // which Java monitors allow for the same thread. The result is false when nothing
            // matches or when the matching element is null.
            int index = m_items.indexOf(item);
            T result  = index != -1 ? remove(index) : null;
            return result != null;
        }
    }
}
