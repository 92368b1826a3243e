/*
 * One menu row: its title and whether it shows as currently selected.
 */
package com.ixvinor.player.cache;

public class Item{

    public String title;

    public boolean selected;
}
