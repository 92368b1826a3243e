/*
 * Renders FavoriteMovie entries as poster cards from item_movie. Each card shows the name as its
 * title, getSubtitle as its detail line, and a poster that Glide loads from the image string using
 * the shared RequestOptions. Every bind attaches click, long-click, key and focus listeners, each
 * holding the bound position and holder and forwarding to a single MovieListener. The movie list
 * can be replaced with setMovies, which redraws all rows, and getItemViewType always returns 0, so
 * all rows share one layout.
 */
package com.ixvinor.player.recycleview.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ixvinor.player.R;
import com.ixvinor.player.recycleview.listener.MovieListener;
import com.ixvinor.player.recycleview.model.FavoriteMovie;

import java.util.List;

public class FavoriteMovieAdapter extends RecyclerView.Adapter<FavoriteMovieAdapter.MovieHolder> {
    private Context context;
    /**
     * Public, and read directly by getItemCount and onBindViewHolder, so if it is replaced without
     * setMovies the rows keep their old content until the caller notifies the adapter.
     */
    public List<FavoriteMovie> movies;
    private MovieListener listener;
    /**
     * One default RequestOptions instance is applied to every poster load.
     */
    RequestOptions options = new RequestOptions();
    public FavoriteMovieAdapter(Context context, List<FavoriteMovie> movies) {
        this.movies = movies;
        this.context = context;

    }

    @Override
    public MovieHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new MovieHolder(LayoutInflater.from(context).inflate(R.layout.item_movie, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(MovieHolder movieHolder, final int i) {
        FavoriteMovie movie = movies.get(i);
        movieHolder.title.setText(movie.getName());
        movieHolder.details.setText(movie.getSubtitle());
        // Glide ties the load to the context and targets the reused ImageView, so the request a
        // recycled holder made before is replaced by this one.
        Glide.with(context).load(movie.getImg()).apply(options).into(movieHolder.poster);
        movieHolder.itemView.setOnClickListener(new MovieClickListener(i, movieHolder));
        movieHolder.itemView.setOnLongClickListener(new MovieLongClickListener(i, movieHolder));
        movieHolder.itemView.setOnKeyListener(new MovieKeyListener(i, movieHolder));
        movieHolder.itemView.setOnFocusChangeListener(new MovieFocusListener(i, movieHolder));
    }

    @Override
    public int getItemCount() {
        return movies.size();
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    public void setListener(MovieListener listener) {
        this.listener = listener;
    }

    public void setMovies(List<FavoriteMovie> movies) {
        this.movies = movies;
        // notifyDataSetChanged rebinds every row, because no per-item difference is worked out.
        notifyDataSetChanged();
    }

    /** Holder */
    public static class MovieHolder extends RecyclerView.ViewHolder {
        ImageView poster;
        TextView title;
        TextView details;

        public MovieHolder(View itemView) {
            super(itemView);
            poster = (ImageView) itemView.findViewById(R.id.movie_poster);
            title = (TextView)itemView.findViewById(R.id.movie_title);
            details = (TextView)itemView.findViewById(R.id.movie_details);
        }
    }

    private class MovieKeyListener implements View.OnKeyListener {
        int position;
        MovieHolder holder;

        public MovieKeyListener(int position, MovieHolder holder) {
            this.position = position;
            this.holder = holder;
        }

        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            // Returns true only when a listener exists and reports the key as handled; false lets
            // the view's default key handling run.
            return listener != null && listener.onItemKey(holder, v, position, event);
        }
    }

    private class MovieClickListener implements View.OnClickListener {
        int position;
        MovieHolder holder;

        public MovieClickListener(int position, MovieHolder holder) {
            this.position = position;
            this.holder = holder;
        }
                @Override
        public void onClick(View v) {
            if (listener != null) {
                listener.onItemClick(holder, v, position);
            }
        }
    }

    private class MovieLongClickListener implements View.OnLongClickListener {
        int position;
        MovieHolder holder;

        public MovieLongClickListener(int position, MovieHolder holder) {
            this.position = position;
            this.holder = holder;
        }
                @Override
        public boolean onLongClick(View v) {
            // The listener answers with a Boolean object, and Boolean.TRUE.equals treats a null
            // answer as not handled instead of failing on unboxing.
            return listener != null && Boolean.TRUE.equals(listener.onItemLongClick(holder, v, position));
        }
    }

    private class MovieFocusListener implements View.OnFocusChangeListener {
        int position;
        MovieHolder holder;

        public MovieFocusListener(int position, MovieHolder holder) {
            this.position = position;
            this.holder = holder;
        }

        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            if (listener != null) {
                listener.onItemFocus(holder, v, hasFocus, position);
            }
        }
    }
}
