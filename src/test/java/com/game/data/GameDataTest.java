/*
 * Each test starts from a fresh GameData field, since JUnit makes a new test instance for each
 * method.
 */
package com.game.data;

import static org.junit.Assert.*;

import com.game.util.DateUtil;

import org.junit.Test;

public class GameDataTest {

	GameData gameData = new GameData();

	@Test
	public void chapterLastsNinetyDaysAndRestCapsStamina() {
		gameData.doWork(Catalog.jobItems[0], 1);
		gameData.doRelax(2);
		assertEquals(GameData.MAX_STAMINA, gameData.getStamina());
		// The work, the first rest and these CHAPTER_DAYS - 2 rests make CHAPTER_DAYS actions in
		// all, and the test expects the game to end only on the action after that.
		for (int day = 2; day < GameData.CHAPTER_DAYS; day++) {
			gameData.doRelax(0);
		}
		assertFalse(gameData.isGameOver());
		gameData.doRelax(0);
		assertTrue(gameData.isGameOver());
		gameData.setChapter(1);
		gameData.finishChapter();
		assertFalse(gameData.isGameOver());
	}

	@Test
	public void trialAndLocksFollowTheChapter() {
		assertFalse(gameData.needsRegistration());
		// Chapter 0 is the trial: no registration is needed and job 2 stays locked. Chapter 1
		// flips both.
		assertFalse(gameData.isUnlocked(Catalog.jobItems[2].unlockId));
		gameData.setChapter(1);
		assertTrue(gameData.needsRegistration());
		assertTrue(gameData.isUnlocked(Catalog.jobItems[2].unlockId));
	}

	@Test
	public void favorMissionIsReadyOnlyOnceItsTargetIsMet() {
		gameData.addMission(Catalog.missions.get(1));
		Mission mission = gameData.getMissions().get(0);
		gameData.doDate(Catalog.dateItems[0][0], 4);
		// The first date leaves the mission at status 1. A further date followed by updateMissions
		// moves it to 2.
		assertEquals(1, mission.getStatus());
		gameData.doDate(Catalog.dateItems[0][0], 1);
		gameData.updateMissions();
		assertEquals(2, mission.getStatus());
	}

	@Test
	public void onlyRealDatesCount() {
		assertTrue(DateUtil.isToday(gameData.getLoginDate()));
		assertTrue(DateUtil.isValidDate("2024-02-29"));
		assertFalse(DateUtil.isValidDate("2023-02-29"));
		assertFalse(DateUtil.isValidDate(""));
		assertFalse(DateUtil.isValidDate(null));
	}
}
