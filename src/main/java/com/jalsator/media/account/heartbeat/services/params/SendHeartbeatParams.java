/*
 * Carries heartbeat request input; the sending service copies token into the X-Access-Token header
 * and nulls it, so only mediaState reaches the JSON body.
 */
package com.jalsator.media.account.heartbeat.services.params;

import com.jalsator.media.account.mediastates.data.MediaState;

public class SendHeartbeatParams{

  //region Properties

  public MediaState mediaState;

  public String token;

  //endregion Properties

  //region Init / Construction

  public SendHeartbeatParams() {
  }

  public SendHeartbeatParams(String token){
    this.token = token;
  }

  public SendHeartbeatParams(String token, MediaState state){
    this.mediaState = state;
    this.token = token;
  }

  //endregion Init / Construction
}
