/*
 * Completion listener that starts playback on the static PlayerActivity.ijkVideoView once the
 * callback holder reports completion.
 */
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

  // 地址已交给播放视图：开始播放
  @Override
  public void onComplete()
  {
    PlayerActivity.ijkVideoView.start();
  }
}
