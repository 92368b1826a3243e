package com.ixvinor.player.cache;

import java.io.File;
import java.util.Comparator;

/**
 * 文件比较器
 *
 */
class ChannelList$1 implements Comparator<File> {
    /**
     * 比较文件
     * @param f1 文件1
     * @param f2 文件2
     * @return 比较结果
     */
    @Override
    public int compare(File f1, File f2) {
        return f1.getName().compareTo(f2.getName());
    }
    /**
     * Keeps the owning list for compare to use; the reference is final.
     */
    ChannelList$1(ChannelList list) {
        this.list = list;
    }

    final ChannelList list;
}
