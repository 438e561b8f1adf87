/*
 * Bridges an okhttp Callback to an RxJava ObservableEmitter. A response with an accepted status is
 * decoded by the translator, emitted once, and followed by completion. A transport failure, a
 * rejected status or any decoding exception goes to tryOnError instead. The response is closed
 * whatever the outcome.
 */
package com.jalsator.net.okhttp;

import com.jalsator.media.account.common.services.errors.ErrorResponse;

import java.io.IOException;

import io.reactivex.ObservableEmitter;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

//feeds the translated body of a response to an emitter: onNext + onComplete, or onError
public class OkHTTPCallback<T> implements Callback
{
    /**
     * Value of m_expectedCode meaning that any 2xx status is accepted rather than one exact code.
     */
    protected static final int k_ANY_SUCCESS = -1;

    protected ObservableEmitter<T> m_emitter;
    protected OkHTTPStringTranslator<T> m_translator;
    protected int m_expectedCode;

    public OkHTTPCallback(ObservableEmitter<T> emitter, OkHTTPStringTranslator<T> translator)
    {
        this(emitter, translator, k_ANY_SUCCESS);
    }

    public OkHTTPCallback(ObservableEmitter<T> emitter, OkHTTPStringTranslator<T> translator, int expectedCode)
    {
        m_emitter = emitter;
        m_translator = translator;
        m_expectedCode = expectedCode;
    }

    @Override
    public void onFailure(Call call, IOException e)
    {
        // tryOnError returns false rather than reporting an undeliverable error when the
        // subscriber is already gone.
        m_emitter.tryOnError(e);
    }

    @Override
    public void onResponse(Call call, Response response)
    {
        try
        {
            // With expectedCode 201, a 200 reply counts as an error; with k_ANY_SUCCESS, both 200
            // and 204 are accepted.
            if (m_expectedCode == k_ANY_SUCCESS ? response.isSuccessful() : response.code() == m_expectedCode)
            {
                T value = m_translator.decode(response);

                m_emitter.onNext(value);
                m_emitter.onComplete();
            }
            else
            {
                Throwable error = new OKHTTPResponseException(response.code());

                //without an expected code, an error the body describes (the account API's
                //{"success":false,"errors":[...]}) is reported instead of the status
                if (m_expectedCode == k_ANY_SUCCESS)
                {
                    try { m_translator.decode(response); }
                    catch (ErrorResponse described) { error = described; }
                    catch (Throwable undecodable) { }
                }

                m_emitter.tryOnError(error);
            }
        }
        catch (Throwable error)
        {
            // Decoding exceptions land here, so the subscriber sees them as errors instead of
            // okhttp's callback thread.
            m_emitter.tryOnError(error);
        }
        finally
        {
            // Closing releases the connection even when decoding threw or the body was never read.
            response.close();
        }
    }
}
