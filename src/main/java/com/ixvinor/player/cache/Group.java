/*
 * Titled menu section that holds the Item rows shown beneath it.
 */
package com.ixvinor.player.cache;

import java.util.ArrayList;

public class Group{
    public String title;

    public ArrayList<Item> items = new ArrayList<Item>();
}
