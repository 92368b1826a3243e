/*
 * Robolectric tests for favourite-movie storage and four RecyclerView adapters. Each adapter test
 * lays out a real list through row(), reads bound labels with text(), then clicks, long-clicks,
 * focuses or sends keys to the row view. The listeners append strings to the shared events list,
 * and each test compares that list in order. JUnit creates a fresh instance per test, so events
 * always starts empty.
 */
package com.ixvinor.player.recycleview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.ixvinor.player.R;
import com.ixvinor.player.recycleview.adapter.CategoryAdapter;
import com.ixvinor.player.recycleview.adapter.ClassificationAdapter;
import com.ixvinor.player.recycleview.adapter.FavoriteMovieAdapter;
import com.ixvinor.player.recycleview.adapter.StringAdapter;
import com.ixvinor.player.recycleview.listener.CategoryListener;
import com.ixvinor.player.recycleview.listener.ClassificationListener;
import com.ixvinor.player.recycleview.listener.MovieListener;
import com.ixvinor.player.recycleview.model.Category;
import com.ixvinor.player.recycleview.model.Classification;
import com.ixvinor.player.recycleview.model.FavoriteMovie;
import com.ixvinor.player.recycleview.model.FavoriteMovieList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Library pieces: favourite movies and the adapters. */
@RunWith(RobolectricTestRunner.class)
public class LibraryTest {
    /**
     * A fully set-up activity serves as the Context for every list, adapter and favourites store
     * below.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final List<String> events = new ArrayList<>();

    /**
     * Builds a throwaway RecyclerView, measures it at exactly 800x2000 and lays it out, so the
     * layout manager creates and binds holders. Without the layout pass,
     * findViewHolderForAdapterPosition returns null. A position that does not fit on screen would
     * also give null and throw here.
     */
    private View row(RecyclerView.Adapter<?> adapter, int position) {
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        list.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 800, 2000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * The id must name a TextView inside the row, or the cast fails.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void favouriteMoviesAreAddedRemovedAndReadBackAfterARestart() {
        // Trace: 41 and 42 are added (true), duplicate 42 is refused (false), 43 is added, 41 is
        // removed by id with an empty name, leaving [42, 43]; removeAt(1) drops 43.
        FavoriteMovieList favorites = new FavoriteMovieList(activity);
        assertTrue(favorites.addFavorite("41", "流浪地球"));
        assertTrue(favorites.addFavorite("42", "哪吒"));
        assertFalse(favorites.addFavorite("42", "哪吒"));
        favorites.addFavorite("43", "长津湖");
        favorites.removeFavorite("41", "");
        favorites.removeAt(1);
        // A second store on the same activity must read back what the first saved, so these
        // asserts check persistence rather than the in-memory list.
        FavoriteMovieList restarted = new FavoriteMovieList(activity);
        assertEquals(1, restarted.size());
        assertEquals("哪吒", restarted.get(0).getName());
        assertEquals("42", restarted.get(0).getId());
    }

    @Test
    public void theMovieAdapterBindsRowsAndReportsEvents() {
        FavoriteMovie movie = new FavoriteMovie("哪吒", "", "", "简介", Arrays.asList(new Category("动画", "a"), new Category("国产", "b")), "", "42");
        FavoriteMovieAdapter adapter = new FavoriteMovieAdapter(activity, new ArrayList<>(Arrays.asList(movie)));
        adapter.setListener(new MovieListener() {
            public void onItemClick(FavoriteMovieAdapter.MovieHolder holder, View v, int position) { events.add("click " + position); }
            public void onItemFocus(FavoriteMovieAdapter.MovieHolder holder, View view, boolean hasFocus, int position) { events.add("focus " + position); }
            public Boolean onItemLongClick(FavoriteMovieAdapter.MovieHolder holder, View v, int position) { events.add("long " + position); return true; }
            public boolean onItemKey(FavoriteMovieAdapter.MovieHolder holder, View view, int position, KeyEvent event) { events.add("key " + event.getKeyCode()); return false; }
        });
        View row = row(adapter, 0);
        assertEquals("哪吒", text(row, R.id.movie_title));
        // The movie's two category names are expected joined with "/".
        assertEquals("动画/国产", text(row, R.id.movie_details));
        row.performClick();
        // The long click reports handled because the listener returns true.
        assertTrue(row.performLongClick());
        // Lets requestFocus give the row focus even in touch mode, so onItemFocus fires.
        row.setFocusableInTouchMode(true);
        row.requestFocus();
        // KEYCODE_DPAD_LEFT is 21, hence the expected "key 21".
        row.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_LEFT));
        // The order shows each callback fired exactly once, in the order the actions were made.
        assertEquals(Arrays.asList("click 0", "long 0", "focus 0", "key 21"), events);
    }

    @Test
    public void theOtherAdaptersBindAndReportClicks() {
        List<Category> categories = Arrays.asList(new Category("电影", "movie"), new Category("剧集", "tv"));
        CategoryAdapter categoryAdapter = new CategoryAdapter(activity, categories);
        categoryAdapter.setListener(new CategoryListener() {
            // The listener receives the adapter's list, so clicking position 1 records "tv".
            public void onItemClick(CategoryAdapter.CategoryHolder holder, View v, int position, List<Category> list) { events.add(list.get(position).getKey()); }
            public void onItemFocus(CategoryAdapter.CategoryHolder holder, View view, boolean hasFocus, int position) { }
        });
        View categoryRow = row(categoryAdapter, 1);
        assertEquals("剧集", text(categoryRow, R.id.category));
        categoryRow.performClick();

        Classification first = new Classification();
        first.setName("全部");
        Classification second = new Classification();
        second.setName("最新");
        ClassificationAdapter classificationAdapter = new ClassificationAdapter(activity, Arrays.asList(first, second));
        classificationAdapter.setListener(new ClassificationListener() {
            public void onItemClick(ClassificationAdapter.ClassificationHolder holder, View v, int position, List<Classification> items) { events.add(items.get(position).getName()); }
            public void onItemFocus(ClassificationAdapter.ClassificationHolder holder, View view, boolean hasFocus, int position) { }
        });
        // Each row() call builds a new RecyclerView, so the two checks below see freshly bound
        // rows. Selection must therefore be kept by the adapter, not just set on the clicked view.
        row(classificationAdapter, 1).performClick();
        assertTrue(row(classificationAdapter, 1).isSelected());
        assertFalse(row(classificationAdapter, 0).isSelected());

        StringAdapter stringAdapter = new StringAdapter(Arrays.asList("线路一", "线路二"));
        // StringAdapter takes no Context, and its listener is short enough for a lambda.
        stringAdapter.setListener((holder, v, position) -> events.add("线路 " + position));
        View source = row(stringAdapter, 0);
        assertEquals("线路一", text(source, R.id.source_title));
        source.performClick();
        // The three clicks in this test are recorded in the order they were made.
        assertEquals(Arrays.asList("tv", "最新", "线路 0"), events);
    }
}
