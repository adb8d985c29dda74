/*
 * onCreate keeps only the currencyType 2 entries of Catalog.shopItems and shows them in a ListView
 * built in code. It fills items and names in step, so a row position indexes items directly. A tap
 * runs three checks and buys only when all of them pass.
 */
package com.game.myheart;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import com.game.data.Catalog;
import com.game.data.GameData;
import com.game.data.Item;

import java.util.ArrayList;
import java.util.List;

// The shop of the items priced in crystals.
public class Shop2Activity extends Activity implements AdapterView.OnItemClickListener {

	MyLoveApplication app;
	GameData gameData;
	List<Item> items = new ArrayList<Item>();

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		app = (MyLoveApplication) getApplication();
		gameData = app.getGameState();
		List<String> names = new ArrayList<String>();
		for (Item item : Catalog.shopItems) {
			if (item.currencyType == 2) {
				items.add(item);
				names.add(item.name + "  " + item.price + "水晶");
			}
		}
		ListView list = new ListView(this);
		list.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, names));
		list.setOnItemClickListener(this);
		setContentView(list);
	}

	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Item item = items.get(position);
		// The checks run in order: already owned, storage full, too few crystals. Only the first
		// failure is shown, so with 6 slots holding 6 items the toast reports no space even when
		// crystals are also short.
		if (gameData.findItem(item.id) != null) {
			Toast.makeText(this, "已有此物品!", Toast.LENGTH_SHORT).show();
		} else if (gameData.getSlotCount() == gameData.getItems().size()) {
			Toast.makeText(this, "储藏空间不足!", Toast.LENGTH_SHORT).show();
		} else if (gameData.getCrystalCount() < item.price) {
			Toast.makeText(this, "水晶不足!", Toast.LENGTH_SHORT).show();
		} else {
			// The item is added and the crystals deducted before one save covers both.
			gameData.addItem(item);
			gameData.addCrystal(-item.price);
			app.saveGame();
			Toast.makeText(this, "购买成功!", Toast.LENGTH_SHORT).show();
		}
	}
}
