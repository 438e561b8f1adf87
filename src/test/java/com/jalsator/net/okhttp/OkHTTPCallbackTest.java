/*
 * Feeds hand-built okhttp3 Responses straight into OkHTTPCallback.onResponse to check how replies
 * are turned into stream events. answer wraps one response in Observable.create, with a translator
 * and a decoder that reads the email field. error materializes that stream so a failure can be
 * read as a Throwable. Together they check a decoded success, an error body mapped to an
 * ErrorCode, and a bare 502 kept as OKHTTPResponseException with its status.
 */
package com.jalsator.net.okhttp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.jalsator.media.account.common.services.decoders.ResponseDecoder;
import com.jalsator.media.account.common.services.errors.ErrorCode;
import com.jalsator.media.account.common.services.errors.ErrorResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import io.reactivex.Observable;
import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

@RunWith(RobolectricTestRunner.class)
public class OkHTTPCallbackTest
{
    @Test
    public void decodesSuccessAndTurnsErrorsIntoTheirExceptions()
    {
        assertEquals("a@b.c", answer(200, "{\"email\":\"a@b.c\"}").blockingFirst());

        // The error entry in the 400 body is matched to INVALID_CREDENTIALS by
        // ErrorResponse.hasError.
        assertTrue(ErrorResponse.hasError(error(400, "{\"success\":false,\"errors\":[{\"code\":-2020,\"title\":\"t\",\"detail\":\"d\"}]}"),
            ErrorCode.INVALID_CREDENTIALS));
        // A 502 with an empty object body becomes an OKHTTPResponseException that keeps the status
        // code.
        assertEquals(502, ((OKHTTPResponseException) error(502, "{}")).getCode());
    }

    protected static Observable<String> answer(int code, String body)
    {
        // onResponse runs synchronously inside create, with a null call, because only the response
        // is read; the request is there only because Response.Builder requires one.
        return Observable.create(emitter -> new OkHTTPCallback<String>(emitter,
            new OkHTTPStringTranslator<>(new ResponseDecoder<>(json -> json.getString("email"))))
            .onResponse(null, new Response.Builder().request(new Request.Builder().url("http://127.0.0.1/").build())
                .protocol(Protocol.HTTP_1_1).code(code).message("")
                .body(ResponseBody.create(body, MediaType.get("application/json"))).build()));
    }

    protected static Throwable error(int code, String body)
    {
        // materialize turns an error into a notification, so blockingFirst does not throw;
        // getError is null on success.
        return answer(code, body).materialize().blockingFirst().getError();
    }
}
