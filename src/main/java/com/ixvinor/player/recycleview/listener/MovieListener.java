/*
 * Receives FavoriteMovieAdapter card events. The Boolean from onItemLongClick counts as handled
 * only when it is TRUE, and the result of onItemKey decides whether the key event is consumed.
 */
package com.ixvinor.player.recycleview.listener;

import android.view.KeyEvent;
import android.view.View;

import com.ixvinor.player.recycleview.adapter.FavoriteMovieAdapter;

public interface MovieListener {
    void onItemClick(FavoriteMovieAdapter.MovieHolder holder, View v, int position);
    void onItemFocus(FavoriteMovieAdapter.MovieHolder holder, View view, boolean hasFocus, int position);
    Boolean onItemLongClick(FavoriteMovieAdapter.MovieHolder holder, View v, int position);
    boolean onItemKey(FavoriteMovieAdapter.MovieHolder holder, View view, int position, KeyEvent event);
}
