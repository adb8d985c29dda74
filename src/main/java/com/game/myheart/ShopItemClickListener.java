package com.game.myheart;

import android.view.View;
import android.widget.AdapterView;
import com.game.data.Item;

// Buys the tapped item.
public class ShopItemClickListener implements AdapterView.OnItemClickListener {

	MyLoveActivity activity;

	public ShopItemClickListener(MyLoveActivity activity) {
		this.activity = activity;
	}

	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// ShopBuy takes no argument, so selectedShopItem must be set first. The cast needs an
		// adapter of Item rows, as ShopAdapter's are.
		activity.selectedShopItem = (Item) parent.getItemAtPosition(position);
		activity.ShopBuy();
	}
}
