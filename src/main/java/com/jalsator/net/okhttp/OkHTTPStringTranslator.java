package com.jalsator.net.okhttp;

import com.jalsator.net.IStringTranslator;

import okhttp3.Response;

//translates the body of an okhttp Response with an IStringTranslator
public class OkHTTPStringTranslator<T>
{
    protected IStringTranslator<T> m_translator;

    public OkHTTPStringTranslator(IStringTranslator<T> translator)
    {
        m_translator = translator;
    }

    public T decode(Response response) throws Throwable
    {
        // string() reads the whole body into memory and works only once per response.
        return m_translator.decode(response.body().string());
    }
}
