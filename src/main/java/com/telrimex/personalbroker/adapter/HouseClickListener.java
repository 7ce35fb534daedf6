package com.telrimex.personalbroker.adapter;

import android.view.View;

/**
 * The "预约" of a building row: hands the row's position to the adapter's listener.
 */
class HouseClickListener implements View.OnClickListener {

    final NewHouseAdapter<?> adapter;
    final int position;

    HouseClickListener(NewHouseAdapter<?> adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The position is the one the row had when this listener was made.
        adapter.listener.onItemClick2(v, position);
    }
}
