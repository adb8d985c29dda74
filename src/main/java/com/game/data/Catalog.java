/*
 * Fixed game content that the rest of the game reads by index. It holds jobs, date categories and
 * their dates, rest places, shop items, books, weathers and missions. The static block builds the
 * missions from Girl.names, two per girl, so their ids line up with Mission.chapterStartIds and
 * Mission.chapterEndIds.
 */
package com.game.data;

import java.util.ArrayList;
import java.util.List;

public class Catalog {

	/**
	 * Arguments are name, stamina cost, pay and unlockId; an unlockId of 1 opens a job from
	 * chapter index 1 on.
	 */
	public static final JobItem[] jobItems = { new JobItem("发传单", 10, 100, 0),
			new JobItem("餐厅服务员", 20, 250, 0), new JobItem("家教", 30, 400, 1) };

	public static final String[] dateCategories = { "逛街", "娱乐" };

	/**
	 * Indexed [category][position], parallel to dateCategories.
	 */
	public static final DateItem[][] dateItems = {
			{ new DateItem("逛公园", 50, 10, 10, 0), new DateItem("逛商场", 200, 20, 20, 1) },
			{ new DateItem("看电影", 100, 15, 15, 0), new DateItem("吃大餐", 300, 25, 30, 1) } };

	// stamina is what a rest gives back
	public static final DateItem[] relaxItems = { new DateItem("公园长椅", 0, 30, 0, 0),
			new DateItem("家", 50, 60, 0, 0), new DateItem("酒店", 200, 100, 0, 0) };

	// ids are indexes, and item images are R.drawable.item0 + id
	public static final Item[] shopItems = { new Item(0, "鲜花", "一束清新的鲜花", 100, 1, 1),
			new Item(1, "爱心巧克力", "甜蜜的心形巧克力", 200, 1, 1),
			new Item(2, "99朵玫瑰花", "满满的爱意", 999, 1, 1),
			new Item(3, "钻石项链", "闪亮的项链", 5, 2, 1),
			new Item(4, "名牌包", "她一直想要的包", 8, 2, 1) };

	/**
	 * Each id equals the book's index, which GameData uses to index its dicStates.
	 */
	public static final DicItem[] dicItems = {
			new DicItem(0, 1, "恋爱宝典·初识", 1, "第一次见到你，我就知道你是特别的。"),
			new DicItem(1, 2, "恋爱宝典·约会", 2, "和你在一起的每一天都很快乐。"),
			new DicItem(2, 3, "恋爱宝典·表白", 3, "我喜欢你，愿意和我在一起吗？") };

	public static final String[] weathers = { "晴", "多云", "小雨", "阴" };

	public static final List<Mission> missions = new ArrayList<Mission>();

	// Two missions a chapter: watch the girl's scene, then raise her favor.
	static {
		for (int i = 0; i < Girl.names.length; i++) {
			String name = Girl.names[i];
			// Example: for i = 0 this adds id 0 with dialogId 11, a scene mission, then id 1 with
			// dialogId 0, a favor mission for roleId 1.
			missions.add(new Mission(2 * i, i + 1, "认识" + name, "去和" + name + "见一面吧。",
					"观看剧情", null, 10 * i + 11, 0, 500));
			missions.add(new Mission(2 * i + 1, i + 1, name + "的心意", "多陪陪" + name
					+ "，让她感受到你的心意。", "好感度达到50", "和" + name + "约会可以提升好感度。", 0, 50,
					1000));
		}
	}
}
