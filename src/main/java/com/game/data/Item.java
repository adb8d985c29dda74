/*
 * A shop item, or an owned copy of it in the chest, together with how many of it are held.
 */
package com.game.data;

import java.io.Serializable;

public class Item implements Serializable {

	public int id;
	public String name;
	public String description;
	public int price;
	// 1 gold, 2 crystals
	public int currencyType;
	public int level;
	/**
	 * A new copy starts at 1; GameData.getItem sets 0 for an item that is not owned yet.
	 */
	int count = 1;

	public Item(int id, String name, String description, int price, int currencyType, int level) {
		this.id = id;
		this.name = name;
		this.description = description;
		this.price = price;
		this.currencyType = currencyType;
		this.level = level;
	}

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}
}
