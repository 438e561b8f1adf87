/*
 * Wraps a HashSet of tags with add and remove that can be chained, and turns it into a list, a
 * copy or a comma-joined string.
 */
package com.jalsator.data;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.parceler.Parcel;

@Parcel
public class StringSet {
    protected HashSet<String> m_tags;

    public StringSet(){
        m_tags = new HashSet<String>();
    }

    public StringSet(HashSet<String> tags){
        // Keeps the given set itself, so later changes through either reference are shared.
        m_tags = tags;
    }

    public StringSet(List<String> arr){
        m_tags = new HashSet<String>(arr);
    }

    public int size(){
        return m_tags.size();
    }

    public StringSet add(String tag){
        m_tags.add(tag);
        return this;
    }

    public StringSet addAll(List<String> tags){
        m_tags.addAll(tags);
        return this;
    }

    public boolean contains(String tag){
        return m_tags.contains(tag);
    }

    public StringSet remove(String tag){
        m_tags.remove(tag);
        return this;
    }

    public HashSet<String> getTags(){
        // Returns the live set; toHashSet gives a shallow copy instead.
        return m_tags;
    }

    public ArrayList<String> toArrayList(){
        return new ArrayList<String>(m_tags);
    }

    public HashSet<String> toHashSet(){
        return (HashSet<String>) m_tags.clone();
    }

    @Override
    public String toString(){
        String s = m_tags.toString();
        // Removes brackets and tightens separators, so "[a, b]" becomes "a,b" in hash order. Tags
        // that contain brackets or ", " are changed the same way.
        s = s.replaceAll("\\[|\\]", "");
        s = s.replace(", ", ",");
        return s;
    }
}
