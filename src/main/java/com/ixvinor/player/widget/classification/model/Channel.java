package com.ixvinor.player.widget.classification.model;

/**
 * 分类弹窗中的频道：与缓存中的频道是同一种数据
 */
public class Channel extends com.ixvinor.player.cache.Channel {
}
