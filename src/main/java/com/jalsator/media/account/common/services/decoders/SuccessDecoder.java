/*
 * Always yields true; when wrapped by ResponseDecoder, it is reached only after unsuccessful
 * bodies have already thrown.
 */
package com.jalsator.media.account.common.services.decoders;

import com.jalsator.net.json.IJSONObjectDecoder;

import org.json.JSONObject;

public class SuccessDecoder implements IJSONObjectDecoder<Boolean>
{
    @Override
    public Boolean decode(JSONObject object) throws Throwable
    {
        return true;
    }
}
