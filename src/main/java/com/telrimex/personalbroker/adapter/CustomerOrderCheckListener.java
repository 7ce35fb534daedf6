/*
 * One listener per row, bound to that row's item; it edits the adapter's items list directly each
 * time the row's check state changes.
 */
package com.telrimex.personalbroker.adapter;

import com.dalridor.smulibary.ui.customui.CheckableLinearLayout;
import com.telrimex.personalbroker.bean.CustomerVO;

/**
 * A ticked customer row joins the adapter's chosen items (once); an unticked one leaves them.
 */
class CustomerOrderCheckListener implements CheckableLinearLayout.OnCheckedChangeListener {

    private final CustomerOrderAdapter adapter;
    private final CustomerVO item;

    CustomerOrderCheckListener(CustomerOrderAdapter adapter, CustomerOrderAdapter.ViewHolder holder, CustomerVO item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onCheckedChanged(boolean isChecked) {
        // The contains check stops an item being added twice if the row reports checked again;
        // removing an item that is absent changes nothing.
        if (!isChecked) {
            adapter.items.remove(item);
        } else if (!adapter.items.contains(item)) {
            adapter.items.add(item);
        }
    }
}
