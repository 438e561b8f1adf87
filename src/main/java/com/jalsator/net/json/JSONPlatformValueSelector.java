/*
 * Resolves a value that may differ per device and hands the result to a wrapped IObjectDecoder.
 * select picks a key list from screenType and returns the first of those keys found in a
 * JSONObject; any other value passes through unchanged. decode and get both feed that result to
 * m_decoder.
 */
package com.jalsator.net.json;

import com.jalsator.net.IObjectDecoder;
import com.jalsator.net.StringDecoder;
import com.jalsator.screen.ScreenType;

import org.json.JSONObject;

//picks the value meant for this platform and screen type out of an object such as
//{"phone":…,"tablet":…,"default":…}, then decodes it; any other value is decoded as is
public class JSONPlatformValueSelector<T> implements IJSONValueSelector, IObjectDecoder<T>
{
    protected static final String[] k_PHONE_KEYS = {"android_phone", "phone", "android", "default"};
    /**
     * Keys in priority order: a large tablet tries tablet-specific keys first, then android and
     * default, and falls back to phone values last.
     */
    protected static final String[] k_TABLET_LARGE_KEYS = {"android_tablet_large", "android_tablet", "tablet_large", "tablet", "android", "default", "android_phone", "phone"};
    protected static final String[] k_TABLET_SMALL_KEYS = {"android_tablet_small", "android_tablet", "tablet_small", "tablet", "android", "default", "android_phone", "phone"};

    protected IObjectDecoder<T> m_decoder;
    /**
     * Set before decoding, since it chooses the key list; it defaults to the phone list.
     */
    public ScreenType screenType = ScreenType.PHONE;

    @SuppressWarnings("unchecked")
    public JSONPlatformValueSelector()
    {
        // The unchecked cast only holds when T is the type that StringDecoder produces.
        this((IObjectDecoder<T>) new StringDecoder());
    }

    public JSONPlatformValueSelector(IObjectDecoder<T> decoder)
    {
        m_decoder = decoder;
    }

    @Override
    public T decode(Object value) throws Throwable
    {
        return m_decoder.decode(select(value));
    }

    @Override
    public T get(Object value) throws Throwable
    {
        return decode(value);
    }

    protected Object select(Object value)
    {
        if (value instanceof JSONObject)
        {
            JSONObject object = (JSONObject) value;
            String[] keys = screenType == ScreenType.TABLET_LARGE ? k_TABLET_LARGE_KEYS
                    : screenType == ScreenType.TABLET_SMALL ? k_TABLET_SMALL_KEYS : k_PHONE_KEYS;

            for (String key : keys)
            {
                // First match wins: on a phone, {"android":1,"default":2} gives 1, and an object
                // holding none of the keys is returned whole.
                if (object.has(key)) return object.opt(key);
            }
        }

        return value;
    }
}
