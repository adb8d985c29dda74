/*
 * Holds everything a saved game keeps, including money, stamina, the day and chapter, crystals and
 * fragments, the chest, missions and each girl and book. Actions such as doWork, doDate and
 * doRelax change several of these values in one call and return two display lines. Missions move
 * through updateMissions and completeMission, and each chapter begins with startChapter.
 * finishChapter must only be called after the chapter index has been moved on.
 */
package com.game.data;

import com.game.util.DateUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;

/**
 * The whole saved state of a game. A chapter lasts three months of 30 days; each rest moves on
 * one day.
 */
public class GameData implements Serializable {

	public static final int MAX_STAMINA = 100;
	public static final int CHAPTER_DAYS = 90;

	/**
	 * Static, so it is shared by every instance and not written into the serialized save.
	 */
	static Random random = new Random();

	int money = 1000;
	int stamina = MAX_STAMINA;
	int day = 1;
	int chapter = 0;
	int crystalCount = 0;
	/**
	 * Four fragment types; winFragment picks one at random.
	 */
	int[] fragments = new int[4];
	List<Item> items = new ArrayList<Item>();
	int slotCount = 6;
	/**
	 * Entries are "group:position" strings, for example "1:0".
	 */
	Set<String> unlockedPositions = new HashSet<String>();
	List<Mission> missions = new ArrayList<Mission>();
	Set<Integer> watchedScenes = new HashSet<Integer>();
	/**
	 * One state per book, indexed by DicItem id.
	 */
	DicState[] dicStates = new DicState[Catalog.dicItems.length];
	Girl[] girls = new Girl[Girl.names.length];
	String loginDate = DateUtil.today();
	int leaderState = 0;
	int storyStatus = 0;
	int helpFlag = 1;
	int critMode = 1;

	/**
	 * Fills both arrays so that getGirl and getDicState never hand back null for a valid index.
	 */
	public GameData() {
		for (int i = 0; i < girls.length; i++) {
			girls[i] = new Girl(i);
		}
		for (int i = 0; i < dicStates.length; i++) {
			dicStates[i] = new DicState();
		}
	}

	public int getMoney() {
		return money;
	}

	public void addMoney(int amount) {
		money += amount;
	}

	public void setCoins(int coins) {
		money = coins;
	}

	public int getStamina() {
		return stamina;
	}

	public int getDay() {
		return day;
	}

	public int getChapter() {
		return chapter;
	}

	public void setChapter(int chapter) {
		this.chapter = chapter;
	}

	public int getCrystalCount() {
		return crystalCount;
	}

	public void addCrystal(int count) {
		crystalCount += count;
	}

	/**
	 * A type outside 0 to 3 throws ArrayIndexOutOfBoundsException.
	 */
	public int getFragmentCount(int type) {
		return fragments[type];
	}

	public void addFragment(int type, int count) {
		fragments[type] += count;
	}

	public int getSlotCount() {
		return slotCount;
	}

	public void setSlotCount(int slotCount) {
		this.slotCount = slotCount;
	}

	public List<Item> getItems() {
		return items;
	}

	public Item findItem(int id) {
		for (Item item : items) {
			if (item.id == id) {
				return item;
			}
		}
		return null;
	}

	// The owned item of that id, put in the chest (count 0) when not owned yet.
	public Item getItem(int id) {
		Item item = findItem(id);
		if (item == null) {
			addItem(Catalog.shopItems[id]);
			item = findItem(id);
			item.count = 0;
		}
		return item;
	}

	/**
	 * Always appends a new copy with count 1, even when that id is already owned; findItem then
	 * returns the first match.
	 */
	public void addItem(Item item) {
		items.add(new Item(item.id, item.name, item.description, item.price, item.currencyType,
				item.level));
	}

	public Girl getGirl(int index) {
		return girls[index];
	}

	public String getLoginDate() {
		return loginDate;
	}

	public void setLoginDate(String loginDate) {
		this.loginDate = loginDate;
	}

	public int getLeaderState() {
		return leaderState;
	}

	public void setLeaderState(int leaderState) {
		this.leaderState = leaderState;
	}

	public int getStoryStatus() {
		return storyStatus;
	}

	public void setStoryStatus(int storyStatus) {
		this.storyStatus = storyStatus;
	}

	public int getHelpFlag() {
		return helpFlag;
	}

	public void setHelpFlag(int helpFlag) {
		this.helpFlag = helpFlag;
	}

	public int getCritMode() {
		return critMode;
	}

	/**
	 * True in one case out of ten.
	 */
	public boolean rollCrit() {
		return random.nextInt(10) == 0;
	}

	/**
	 * Example: unlockId 1 becomes open once chapter is 1 or more, while 0 is open from the start.
	 */
	public boolean isUnlocked(int unlockId) {
		return unlockId <= chapter;
	}

	public boolean isPositionUnlocked(int group, int position) {
		return unlockedPositions.contains(group + ":" + position);
	}

	public void unlockPosition(int group, int position) {
		unlockedPositions.add(group + ":" + position);
	}

	public DicState getDicState(int id) {
		return dicStates[id];
	}

	/**
	 * Counts books whose status is 2, meaning given.
	 */
	public int getLetterCount() {
		int count = 0;
		for (DicState state : dicStates) {
			if (state.status == 2) {
				count++;
			}
		}
		return count;
	}

	// The trial covers the first chapter.
	public boolean needsRegistration() {
		return chapter >= 1;
	}

	/**
	 * True from day 91 on.
	 */
	public boolean isGameOver() {
		return day > CHAPTER_DAYS;
	}

	// Restarts the current chapter: its clock, its girl and its first mission. Chapter 0 starts the
	// game over, so every girl starts over.
	public void startChapter() {
		day = 1;
		girls[chapter] = new Girl(chapter);
		for (int i = 1; chapter == 0 && i < girls.length; i++) {
			girls[i] = new Girl(i);
		}
		clearMissions();
		// Missions are copied from the catalog, so the template keeps status 1.
		addMission(Catalog.missions.get(Mission.chapterStartIds[chapter]));
	}

	// Called once the chapter has already been moved on to the next one.
	public void finishChapter() {
		// Marks the previous chapter's girl as won. With chapter still 0 the index is -1 and this
		// throws.
		girls[chapter - 1].state = 1;
		day = 1;
	}

	public List<Mission> getMissions() {
		return missions;
	}

	/**
	 * Refreshes right away, so a mission whose condition already holds starts out ready.
	 */
	public void addMission(Mission mission) {
		missions.add(mission.copy());
		updateMissions();
	}

	public void clearMissions() {
		missions.clear();
	}

	public void watchScene(int dialogId) {
		watchedScenes.add(dialogId);
	}

	/**
	 * Only missions in progress are checked. For example, mission 1 becomes ready once
	 * girls[0].favor reaches 50.
	 */
	public void updateMissions() {
		for (Mission mission : missions) {
			if (mission.status == 1 && (mission.sceneCount > 0 ? watchedScenes.contains(mission.dialogId)
					: girls[mission.roleId - 1].favor >= mission.targetFavor)) {
				mission.status = 2;
			}
		}
	}

	// Completes a ready mission and adds the next one of its chapter.
	public String completeMission(Mission mission) {
		mission.status = 3;
		money += mission.rewardMoney;
		if (mission.id != Mission.chapterEndIds[chapter]) {
			addMission(Catalog.missions.get(mission.id + 1));
		}
		return "任务完成！获得" + mission.reward;
	}

	/**
	 * Returns the type counted from 1 for the message text.
	 */
	private int winFragment() {
		int type = random.nextInt(fragments.length);
		fragments[type]++;
		return type + 1;
	}

	// mode 2 is a crit: the result counts twice.
	public String[] doWork(JobItem job, int mode) {
		stamina -= job.stamina;
		money += job.pay * mode;
		return new String[] { "获得金币" + job.pay * mode,
				"消耗体力" + job.stamina + "，获得水晶碎片" + winFragment() };
	}

	/**
	 * Favor goes to the current chapter's girl. Example: the first date with mode 2 costs 50 gold
	 * and 10 stamina and adds 20 favor.
	 */
	public String[] doDate(DateItem date, int mode) {
		money -= date.price;
		stamina -= date.stamina;
		girls[chapter].favor += date.favor * mode;
		return new String[] { Girl.names[chapter] + "好感度+" + date.favor * mode,
				"消耗金币" + date.price + "，体力" + date.stamina + "，获得水晶碎片" + winFragment() };
	}

	/**
	 * Example: resting at index 1 with 70 stamina costs 50 gold, gives 70 + 60 = 130, which is
	 * capped to 100, and moves on one day.
	 */
	public String[] doRelax(int index) {
		DateItem bed = Catalog.relaxItems[index];
		money -= bed.price;
		stamina = Math.min(MAX_STAMINA, stamina + bed.stamina);
		day++;
		return new String[] { "体力恢复到" + stamina, "新的一天开始了：第" + day + "天" };
	}
}
