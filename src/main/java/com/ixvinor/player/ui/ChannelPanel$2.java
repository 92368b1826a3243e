/*
 * Receives the response to a request for one group and item and hands its "epg_data" array back to
 * the panel. A response that fails to parse is routed through onError. Each callback therefore
 * ends in a single showResult call, with null meaning no data.
 */
package com.ixvinor.player.ui;

import com.ixvinor.player.util.ResultListener;

import org.json.JSONArray;
import org.json.JSONObject;

class ChannelPanel$2 implements ResultListener {
    /**
     * 成功
     * @param content 内容
     */
    @Override
    public void onSuccess(String content) {
        JSONArray data;
        try {
            // A body that is not JSON, or lacks an "epg_data" array, throws here.
            data = new JSONObject(content).getJSONArray("epg_data");
        } catch (Exception e) {
            onError(e);
            return;
        }
        // Only a successfully parsed array reaches this line.
        panel.showResult(groupIndex, itemIndex, data);
    }
    /**
     * 发生错误时触发
     * @param e 异常
     */
    @Override
    public void onError(Exception e) {
        // null tells the panel there is no data for this group and item.
        panel.showResult(groupIndex, itemIndex, null);
    }
    /**
     * The panel and both indices are fixed for the result callbacks.
     */
    ChannelPanel$2(ChannelPanel panel, int groupIndex, int itemIndex) {
        this.panel = panel;
        this.groupIndex = groupIndex;
        this.itemIndex = itemIndex;
    }

    final ChannelPanel panel;
    final int groupIndex;
    final int itemIndex;
}
