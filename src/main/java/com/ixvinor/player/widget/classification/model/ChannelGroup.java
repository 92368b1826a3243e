package com.ixvinor.player.widget.classification.model;

import java.util.List;

/**
 * A named group of channels. Its id is computed once, in the constructor, and kept for the life of
 * the object.
 */
public class ChannelGroup implements Comparable {

    String name;
    List<Channel> channels;
    Long id;

    public ChannelGroup(String name, List<Channel> channels) {
        this.name = name;
        this.channels = channels;
        // Runs last, so name and channels are already set when the id is computed.
        this.id = this.computeId();
    }

    private native Long computeId();

    public native Long getId();

    public native List<Channel> getChannels();

    public native String getName();

    public native int compareById(ChannelGroup channelGroup);

    @Override
    public native int compareTo(Object o);
}
