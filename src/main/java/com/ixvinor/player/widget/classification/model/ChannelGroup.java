/*
 * Holds a named list of channels and orders groups by the modification time of the file with the
 * group's name under the channel directory, read once at construction.
 */
package com.ixvinor.player.widget.classification.model;

import com.ixvinor.player.cache.ChannelList;

import java.io.File;
import java.util.List;

public class ChannelGroup implements Comparable {

    String name;
    List<Channel> channels;
    Long id;

    public ChannelGroup(String name, List<Channel> channels) {
        this.name = name;
        this.channels = channels;
        this.id = this.computeId();
    }

    /**
     * 列表文件的修改时间，按它排序即按时间排序
     */
    private Long computeId() {
        // File.lastModified returns 0 when the file does not exist, so such groups sort first.
        return new File(ChannelList.CHANNEL_DIR + name).lastModified();
    }

    public Long getId() {
        return id;
    }

    public List<Channel> getChannels() {
        return channels;
    }

    public String getName() {
        return name;
    }

    public int compareById(ChannelGroup channelGroup) {
        // Ascending order, so older files come before newer ones.
        return id.compareTo(channelGroup.id);
    }

    @Override
    public int compareTo(Object o) {
        // Throws ClassCastException when compared with anything but a ChannelGroup.
        return compareById((ChannelGroup) o);
    }
}
