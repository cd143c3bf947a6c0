/*
 * An ItemTouchHelper callback built with whatever drag and swipe directions the caller passes.
 * Every drop is refused. Each finished swipe goes to the listener, which decides what happens, for
 * example removing the row through an adapter's removeItem. The position is read from the holder
 * when the swipe ends. It reflects earlier removals and is -1 if the row is already gone.
 */
package com.braretia.bangla.imam.naobir.hadis.util;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Hands each swipe of a row to the listener, with the row's adapter position. Rows are not moved.
 */
public class RecyclerItemTouchHelper extends ItemTouchHelper.SimpleCallback {

    private RecyclerItemTouchHelperListener listener;

    public RecyclerItemTouchHelper(int dragDirs, int swipeDirs, RecyclerItemTouchHelperListener listener) {
        super(dragDirs, swipeDirs);
        this.listener = listener;
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder,
                          @NonNull RecyclerView.ViewHolder target) {
        // Returning false for every target keeps the order, even when drag directions were set.
        return false;
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
        listener.onSwiped(viewHolder, direction, viewHolder.getAdapterPosition());
    }

    /**
     * The listener gets the holder, the swipe direction flag and the adapter position in one call.
     */
    public interface RecyclerItemTouchHelperListener {
        void onSwiped(RecyclerView.ViewHolder viewHolder, int direction, int position);
    }
}
