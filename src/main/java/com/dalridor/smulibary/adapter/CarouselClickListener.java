package com.dalridor.smulibary.adapter;

import android.view.View;

/**
 * Click on one carousel page: hands the page's position to the adapter's item listener.
 */
public class CarouselClickListener implements View.OnClickListener {
    private final CarouselViewAdapter adapter;
    private final int position;

    public CarouselClickListener(CarouselViewAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // position is fixed when this listener is made, so it reports that page's index.
        adapter.getListener().onItemClick(v, position);
    }
}
