/*
 * A girl's progress: her favor, whether she is won and how often the player confessed. Her index
 * selects her entry in the parallel static arrays (names, titles, images, texts), and GameData
 * creates one girl per name.
 */
package com.game.data;

import com.game.myheart.R;

import java.io.Serializable;

public class Girl implements Serializable {

	/**
	 * Its length sets how many girls, chapters and mission pairs exist.
	 */
	public static final String[] names = { "月眉", "淇淇", "天天", "白洁" };
	public static final String[] chapterTitles = { "第一章 月眉", "第二章 淇淇", "第三章 天天", "第四章 白洁" };
	public static final int[] chapterImages = { R.drawable.girlcg01, R.drawable.girlcg10,
			R.drawable.girlcg18, R.drawable.girlcg23 };
	public static final String[] chapterTexts = { "三个月内赢得月眉的芳心。", "三个月内赢得淇淇的芳心。",
			"三个月内赢得天天的芳心。", "三个月内赢得白洁的芳心。" };
	public static final int confessFavor = 100;
	public static final int[] confessionDialogIds = { 12, 22, 32, 42 };

	int index;
	int favor = 0;
	// 0 being courted, 1 won
	int state = 0;
	// how often the player has confessed
	int confessState = 0;

	/**
	 * Package-private, so only the data package creates girls.
	 */
	Girl(int index) {
		this.index = index;
	}

	public int getIndex() {
		return index;
	}

	public String getName() {
		return names[index];
	}

	public int getFavor() {
		return favor;
	}

	public int getState() {
		return state;
	}

	public int getConfessState() {
		return confessState;
	}

	public void confess() {
		confessState++;
	}
}
