package com.jalsator.media.account.heartbeat.services;

import com.jalsator.media.account.common.services.AbstractService;
import com.jalsator.media.account.common.services.decoders.SuccessDecoder;
import com.jalsator.media.account.heartbeat.services.params.SendHeartbeatParams;
import com.jalsator.net.okhttp.ContentType;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * Sends a user heartbeat, optionally with a media state
 */
public class SendHeartbeatService extends AbstractService<SendHeartbeatParams, Boolean>{

  //region Constructor

  public SendHeartbeatService(OkHttpClient client){
    // Fixed endpoint; every heartbeat is posted here with the token as a header.
    super(client, "https://media-account.example/api/user/heartbeat");
  }

  //endregion Constructor

  //region Overridden

  @Override
  protected Request.Builder buildRequest(Request.Builder builder, SendHeartbeatParams params){

    // token goes in the header, not in the JSON body
    String token = params.token;
    // The token is cleared on the caller's params object so it is left out of the JSON body. A
    // params object can therefore be built into one request only, since a second pass reads a null
    // token.
    params.token = null;

    // A new decoder is set on each request, so the Boolean result comes from the success decoder.
    m_decoder = new SuccessDecoder();

    return builder.post(RequestBody.create(ContentType.JSON, k_STRINGIFIER.toJson(params)))
      .addHeader("X-Access-Token", token);
  }

  //endregion Overridden
}
