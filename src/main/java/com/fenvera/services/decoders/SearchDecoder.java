/*
 * Translates a raw JSON array string into a list of content items, choosing a decoder for each
 * element by its "type" field. Only collections and titles are registered, keyed by DataType enum
 * names. Elements of any other type, and elements whose decoding throws, are left out, so the list
 * can be shorter than the array.
 */
package com.fenvera.services.decoders;

import com.fenvera.data.IContent;
import com.fenvera.data.constants.DataType;
import com.fenvera.data.decoders.CollectionDecoder;
import com.fenvera.data.decoders.TitleDecoder;
import com.jalsator.net.IStringTranslator;
import com.jalsator.net.json.IJSONObjectDecoder;

import java.util.ArrayList;
import java.util.Hashtable;

import org.json.JSONArray;
import org.json.JSONTokener;

public class SearchDecoder implements IStringTranslator<ArrayList<IContent>>
{
    protected Hashtable<String, IJSONObjectDecoder<? extends IContent>> m_decoders;

    public SearchDecoder()
    {
        m_decoders = new Hashtable<>();
        m_decoders.put(DataType.COLLECTION.name(), new CollectionDecoder());
        m_decoders.put(DataType.TITLE.name(), new TitleDecoder());
    }

    @Override
    public ArrayList<IContent> decode(String a_data) throws Throwable
    {
        JSONTokener l_tokener = new JSONTokener(a_data);
        // The top-level value must be an array; anything else fails this cast, and the exception
        // propagates to the caller.
        JSONArray l_array = (JSONArray)l_tokener.nextValue();
        ArrayList<IContent> l_data = new ArrayList<>();
        for(int i=0,l_len=l_array.length(); i<l_len; i++)
        {
            // getJSONObject throws if an element is not an object, which ends the whole decode. A
            // missing type maps to "" and the element is skipped.
            String l_type = l_array.getJSONObject(i).optString("type","");
            if(m_decoders.containsKey(l_type))
            {
                try
                {
                    IContent l_content = m_decoders.get(l_type).decode(l_array.getJSONObject(i));
                    l_data.add(l_content);
                }
                catch(Throwable l_err)
                {}
            }
        }

        return l_data;
    }
}
