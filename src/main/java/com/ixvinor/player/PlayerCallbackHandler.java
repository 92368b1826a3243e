package com.ixvinor.player;

import com.ixvinor.player.callback.CallbackHolder;

final class PlayerCallbackHandler
  implements CallbackHolder.CompleteListener
{
  private final PlayerActivity activity;

  PlayerCallbackHandler(PlayerActivity paramPlayerActivity)
  {
    this.activity=paramPlayerActivity;
  }

  @Override
  public native void a();
}
