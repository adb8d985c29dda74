/*
 * Static description of one book: the book screen groups by type, the price is paid in crystals
 * and the letter is its text.
 */
package com.game.data;

public class DicItem {

	/**
	 * Package-private and read through getId, it indexes GameData's dicStates.
	 */
	int id;
	public int type;
	public String name;
	// in crystals
	public int price;
	public String letter;

	public DicItem(int id, int type, String name, int price, String letter) {
		this.id = id;
		this.type = type;
		this.name = name;
		this.price = price;
		this.letter = letter;
	}

	public int getId() {
		return id;
	}
}
