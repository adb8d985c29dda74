/*
 * Drives the game's home screen. One activity layout holds every panel: side menus, chest, shop,
 * relax, compose, missions, girl data, help, chapter intro and exit prompt, and they are shown and
 * hidden by toggling visibility rather than switching screens. onCreate wires views and adapters
 * to the shared GameData from the application, then either starts the first-run guide or resumes a
 * chapter. Layout-bound click handlers check that the guide has finished, change GameData, and
 * refresh the date and role panels. Scene, unlock and purchase screens are started for a result,
 * and onActivityResult refreshes views and rechecks missions according to the request code.
 */
package com.game.myheart;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.b.a.a_2;
import com.game.data.Catalog;
import com.game.data.DateItem;
import com.game.data.GameData;
import com.game.data.Girl;
import com.game.data.Item;
import com.game.data.JobItem;
import com.game.data.Mission;
import com.game.util.DateUtil;
import com.game.util.ViewUtil;
import com.game.myheart.views.ChapterLayout;
import com.game.myheart.views.DateLinearLayout;
import com.game.myheart.views.LeaderRelativeLayout;
import com.game.myheart.views.LoadingDialog;
import com.game.myheart.views.MyTextView;
import com.game.myheart.views.RoleDetailRelativeLayout;

import java.util.Timer;
import java.util.TimerTask;

public class MyLoveActivity extends Activity {

	public MyLoveApplication app;

	/**
	 * Fetched once in onCreate from app.getGameState() and then changed in place by every handler
	 * in this activity.
	 */
	public GameData gameData;

	public RelativeLayout leftLayout;

	public RelativeLayout rightLayout;

	public LeaderRelativeLayout leaderLayout;

	MyTextView dialogText;

	public DateLinearLayout dateLayout;

	public RoleDetailRelativeLayout roleDetailLayout;

	public RelativeLayout exitLayout;

	public RelativeLayout menuLayout;

	public ChapterLayout chapterLayout;

	public RelativeLayout composeLayout;

	RelativeLayout dicLayout;

	public RelativeLayout helpLayout;

	Button skipButton;

	public RelativeLayout dataLayout;

	ImageButton chestButton;

	ImageButton vipButton;

	ImageButton shopButton;

	ImageButton redImageButton;

	public RelativeLayout dialogLayout;

	public RelativeLayout relaxLayout;

	/**
	 * Created in onResume and released by exitGame or onDestroy; exitGame also sets it to null,
	 * which is why onResume recreates it when it is missing.
	 */
	public MediaPlayer homeBgMusic;

	public MediaPlayer noThewSound;

	public MediaPlayer noMoneySound;

	/**
	 * Shows whatever MenuAdapter is currently in menuAdapter. openWork, openDuanlian and
	 * onMenuItemClick replace the adapter and rebind it, so menuAdapter.type tells onMenuItemClick
	 * which list is on screen: 0 a category list, 1 jobs, 2 date items of one category.
	 */
	public HorizontalListView chooseMenuList;

	public MenuAdapter menuAdapter;

	TextView composeItem1Text;

	TextView composeItem2Text;

	TextView composeItem3Text;

	TextView composeItem4Text;

	TextView composeAimText;
	
	RelativeLayout composeItemLayout;

	public LinearLayout myChestLayout;

	public LinearLayout itemLayout;

	public LinearLayout lockedGridLayout;

	public RelativeLayout missionListLayout;

	public RelativeLayout missionDetailLayout;

	public RelativeLayout buttonListLayout;

	public GridView chestGrid;

	TextView chestTitleText;

	ItemGridAdapter itemAdapter;
	
	MissionAdapter missionIngAdapter;

	MissionAdapter missionFinishAdapter;

	ListView dicListView;

	DicAdapter dicAdapter;

	public ListView missionIngListView;

	ListView missionFinishListView;

	RelaxAdapter relaxAdapter;

	ListView shopListView;

	ShopAdapter shopAdapter;

	Item selectedShopItem;

	RelativeLayout shopLayout;

	RelativeLayout progressLayout;

	RelativeLayout actionLayout;

	ProgressBar progressBar;

	/**
	 * Shared by the relax, work and date progress dialogs and by showDelayedDialog; each start
	 * overwrites both fields, so only the latest timer and task can be reached through them.
	 */
	Timer progressTimer;

	TimerTask progressTask;

	Button menuButton;

	Button menuButton1;

	Button menuButton2;

	Button menuButton3;

	Button menuButton4;

	Button menuButton5;

	Button menuButton6;

	Button missionGuideButton;

	Button missionCompleteButton;

	public View menuButton3View;

	public View menuButton4View;

	public View menuButton5View;

	public View leftButton;

	public View dataButton;

	public TextView weatherText;

	boolean unusedFlag = false;

	/**
	 * Flipped by every showMenu and hideMenu call as soon as the animations are scheduled;
	 * handleBack reads it to decide whether to slide the menu away.
	 */
	boolean menuOpen = false;

	boolean resumeMusic = true;

	Mission currentMission;

	TextView helpDetailText;

	/**
	 * Holds one help text per chapter, indexed by gameData.getChapter() from 0 to 3. showChapter
	 * colours three fixed character ranges of the selected entry red, so edits to these texts must
	 * keep those ranges in step.
	 */
	String[] chapterTexts = {
			"第一章大家可以开始对月眉的追求，在3个月的时间里，如果能够顺利表白，则游戏过关，否则游戏失败。\n"
					+ "    大家可以根据任务的进展做适合的事情，以应对发展需要。同时注意在和女孩对话时的选择哦，这可是考验你恋爱指数的大好时间哦。\n"
					+ "    另外本游戏的剧情是集聚了数十位恋爱成功人士的情感经历，呕心沥血制作出来的。旨在为大家营造出一个现实恋爱的环境。所以各位宅男们，如果还不精通恋爱之道的话，不妨把游戏作为一本秘笈多玩几遍，方可马到成功！@^_^@\n"
					+ "    最后祝愿大家把握缘分，终成眷属！",
			"第二章大家可以开始对淇淇的追求，在3个月的时间里，如果能够顺利表白，则游戏过关，否则游戏失败。\n"
					+ "    大家可以根据任务的进展做适合的事情，以应对发展需要。同时注意在和女孩对话时的选择哦，这可是考验你恋爱指数的大好时间哦。\n"
					+ "    另外本游戏的剧情是集聚了数十位恋爱成功人士的情感经历，呕心沥血制作出来的。旨在为大家营造出一个现实恋爱的环境。所以各位宅男们，如果还不精通恋爱之道的话，不妨把游戏作为一本秘笈多玩几遍，方可马到成功！@^_^@\n"
					+ "    最后祝愿大家把握缘分，终成眷属！",
			"第三章大家可以开始对天天的追求，在3个月的时间里，如果能够顺利表白，则游戏过关，否则游戏失败。\n"
					+ "    大家可以根据任务的进展做适合的事情，以应对发展需要。同时注意在和女孩对话时的选择哦，这可是考验你恋爱指数的大好时间哦。\n"
					+ "    另外本游戏的剧情是集聚了数十位恋爱成功人士的情感经历，呕心沥血制作出来的。旨在为大家营造出一个现实恋爱的环境。所以各位宅男们，如果还不精通恋爱之道的话，不妨把游戏作为一本秘笈多玩几遍，方可马到成功！@^_^@\n"
					+ "    最后祝愿大家把握缘分，终成眷属！",
			"第四章大家可以开始对白洁的追求，在3个月的时间里，如果能够顺利表白，则游戏过关，否则游戏失败。\n"
					+ "    大家可以根据任务的进展做适合的事情，以应对发展需要。同时注意在和女孩对话时的选择哦，这可是考验你恋爱指数的大好时间哦。\n"
					+ "    另外本游戏的剧情是集聚了数十位恋爱成功人士的情感经历，呕心沥血制作出来的。旨在为大家营造出一个现实恋爱的环境。所以各位宅男们，如果还不精通恋爱之道的话，不妨把游戏作为一本秘笈多玩几遍，方可马到成功！@^_^@\n"
					+ "    最后祝愿大家把握缘分，终成眷属！" };

	/**
	 * Row i is shown after chapter i is finished: element 0 goes in finishtextView and element 1
	 * in autosavetextView (see request 6 in onActivityResult).
	 */
	String[][] chapterMessages = {
			{ "恭喜你顺利完成第一章！", "自动保存开始第二章的旅程" },
			{ "恭喜你顺利完成第二章！", "自动保存开始第三章的旅程" },
			{ "恭喜你顺利完成第三章！", "自动保存开始第四章的旅程" },
			{ "恭喜你顺利完成第四章！", "回到主菜单" } };

	/**
	 * Overwritten by each dialog this activity opens.
	 */
	public LoadingDialog messageDialog = null;

	/**
	 * Runs MinuteTask every 60 s, starting 60 s after onCreate. It is created as a non-daemon
	 * Timer (new Timer(false)), so onDestroy cancels it.
	 */
	Timer tickTimer;

	TimerTask tickTask;

	/**
	 * Reset to 0 each time a relax, work or date progress dialog starts.
	 */
	int progressCount = 0;

	Handler handler = new MainHandler(this);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		String channelName = com.b.a.g.a((Context) this);
		if (channelName != null && !channelName.equals("")) {
			a_2.a(channelName).a(com.b.a.b.ANONYMOUS);
		}
		// requestWindowFeature must come before setContentView or the platform throws, so the
		// no-title and fullscreen setup runs first.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// getExtras returns null when the starting intent carries no extras, so callers must
		// always attach a bundle. A type of 0 restarts from chapter 0 in the non-guide branch
		// below; any other value keeps the saved chapter.
		Bundle bundle = getIntent().getExtras();
		int type = bundle.getInt("type", 0);
		setContentView(R.layout.homemenuactivity);
		app = (MyLoveApplication) getApplication();
		gameData = app.getGameState();
		System.out.println("leader:" + gameData.getLeaderState());

		leaderLayout = (LeaderRelativeLayout) findViewById(R.id.leaderRelativeLayout);
		chapterLayout = (ChapterLayout) findViewById(R.id.chapterRelativeLayout);
		chapterLayout.setVisibility(View.INVISIBLE);
		leftLayout = (RelativeLayout) findViewById(R.id.left_LinearLayout);
		rightLayout = (RelativeLayout) findViewById(R.id.Right_LinearLayout);
		dialogLayout = (RelativeLayout) findViewById(R.id.dialog_relativeLayout);
		relaxLayout = (RelativeLayout) findViewById(R.id.Relax_RelativeLayout);
		myChestLayout = (LinearLayout) findViewById(R.id.MyChestLLayout);
		itemLayout = (LinearLayout) findViewById(R.id.ItemLLayout);
		lockedGridLayout = (LinearLayout) findViewById(R.id.LockedGrid);

		buttonListLayout = (RelativeLayout) findViewById(R.id.actionRLayout);

		dataLayout = (RelativeLayout) findViewById(R.id.dataRLayout);

		roleDetailLayout = (RoleDetailRelativeLayout) findViewById(R.id.roleDetailRelativeLayout1);
		roleDetailLayout.setGameData(gameData);

		dateLayout = (DateLinearLayout) findViewById(R.id.dateLinearLayout1);
		chestButton = (ImageButton) findViewById(R.id.imageButton2);
		vipButton = (ImageButton) findViewById(R.id.imageButton3);
		shopButton = (ImageButton) findViewById(R.id.imageButton4);
		redImageButton = (ImageButton) findViewById(R.id.redImgBtn);
		dateLayout.setGameData(gameData);

		exitLayout = (RelativeLayout) findViewById(R.id.exitRLayout);

		menuLayout = (RelativeLayout) findViewById(R.id.menuRLayout);
		menuLayout.setVisibility(View.INVISIBLE);

		composeLayout = (RelativeLayout) findViewById(R.id.composeRelativeLayout);
		composeLayout.setVisibility(View.INVISIBLE);

		composeItem1Text = (TextView) findViewById(R.id.composeItem1text);
		composeItem2Text = (TextView) findViewById(R.id.composeItem2text);
		composeItem3Text = (TextView) findViewById(R.id.composeItem3text);
		composeItem4Text = (TextView) findViewById(R.id.composeItem4text);
		composeAimText = (TextView) findViewById(R.id.composeAimtext);

		composeItemLayout = (RelativeLayout) findViewById(R.id.composeItemLayout);

		dicLayout = (RelativeLayout) findViewById(R.id.dicListLayout);
		dicLayout.setVisibility(View.INVISIBLE);

		missionListLayout = (RelativeLayout) findViewById(R.id.missionListRLayout);

		missionDetailLayout = (RelativeLayout) findViewById(R.id.missionDetailRLayout);

		dialogText = (MyTextView) findViewById(R.id.dialogText);
		skipButton = (Button) findViewById(R.id.skipButton);

		relaxLayout.setVisibility(View.INVISIBLE);

		menuButton1 = (Button) findViewById(R.id.menuButton1);
		menuButton2 = (Button) findViewById(R.id.menuButton2);
		menuButton3 = (Button) findViewById(R.id.menuButton3);
		menuButton4 = (Button) findViewById(R.id.menuButton4);
		menuButton5 = (Button) findViewById(R.id.menuButton5);
		menuButton6 = (Button) findViewById(R.id.menuButton6);

		menuButton = (Button) findViewById(R.id.menuButton);
		menuButton1.setVisibility(View.INVISIBLE);
		menuButton2.setVisibility(View.INVISIBLE);
		menuButton3.setVisibility(View.INVISIBLE);
		menuButton4.setVisibility(View.INVISIBLE);
		menuButton5.setVisibility(View.INVISIBLE);
		menuButton6.setVisibility(View.INVISIBLE);

		menuButton.setVisibility(View.INVISIBLE);

		weatherText = (TextView) findViewById(R.id.TextView_weather);
		weatherText.setOnClickListener(new WeatherClickListener(this));
		leftButton = findViewById(R.id.Left_Button);
		leftButton.setOnClickListener(new LeftButtonListener(this));
		((Button) findViewById(R.id.Right_Button))
				.setOnClickListener(new RightButtonListener(this));

		menuButton4View = findViewById(R.id.menuButton4);
		menuButton3View = findViewById(R.id.menuButton3);
		menuButton5View = findViewById(R.id.menuButton5);
		dataButton = findViewById(R.id.databutton);

		chestGrid = (GridView) findViewById(R.id.gridView1);

		chestTitleText = (TextView) findViewById(R.id.MyChestTitleTxt);
		chestTitleText.setText("物品");

		itemAdapter = new ItemGridAdapter(MyLoveActivity.this,
				MyLoveActivity.this);
		chestGrid.setAdapter(itemAdapter);
		chestGrid.setOnItemClickListener(new ChestItemClickListener(this));

		shopLayout = (RelativeLayout) findViewById(R.id.shoplistLayout);
		shopLayout.setVisibility(View.INVISIBLE);
		shopListView = (ListView) findViewById(R.id.shoplistView);
		shopAdapter = new ShopAdapter(MyLoveActivity.this, MyLoveActivity.this);
		shopListView.setAdapter(shopAdapter);
		shopListView.setOnItemClickListener(new ShopItemClickListener(this));

		ListView relaxListView = (ListView) findViewById(R.id.relaxlistView);
		relaxAdapter = new RelaxAdapter(MyLoveActivity.this, MyLoveActivity.this);
		relaxListView.setAdapter(relaxAdapter);

		menuAdapter = new MenuAdapter(MyLoveActivity.this,
				MyLoveActivity.this, 0, 0);

		chooseMenuList = (HorizontalListView) findViewById(R.id.choosemenuList);
		chooseMenuList.bindAdapter(menuAdapter);
		chooseMenuList.setOnItemClickListener(new MenuItemClickListener(this));

		missionCompleteButton = (Button) findViewById(R.id.missionCompleteButton);
		missionGuideButton = (Button) findViewById(R.id.missionGuideButton);
		missionIngListView = (ListView) findViewById(R.id.missionIngListView);
		// One adapter class backs both mission lists; the last argument is 0 for the in-progress
		// list and 1 for the finished list.
		missionIngAdapter = new MissionAdapter(MyLoveActivity.this,
				MyLoveActivity.this, 0);
		missionIngListView.setVisibility(View.VISIBLE);
		missionIngListView.setAdapter(missionIngAdapter);
		missionIngListView.setOnItemClickListener(new MissionIngClickListener(this));
		missionFinishListView = (ListView) findViewById(R.id.missionFinishListView);
		missionFinishAdapter = new MissionAdapter(MyLoveActivity.this,
				MyLoveActivity.this, 1);
		missionFinishListView.setVisibility(View.INVISIBLE);
		missionFinishListView.setAdapter(missionFinishAdapter);
		missionFinishListView.setOnItemClickListener(new MissionFinishClickListener(this));
		// Must run only after both mission adapters exist, because it notifies each of them.
		refreshData();

		dicListView = (ListView) findViewById(R.id.dicListView1);
		dicAdapter = new DicAdapter(this, this);
		dicListView.setAdapter(dicAdapter);

		prepareSounds();

		// A leader state of 1 means the guide is done (showMainLayouts stores it). Any other value
		// runs the first-run guide: chapter 0, its first mission taken from
		// Mission.chapterStartIds[0], and the leader layout's guide, with the VIP button hidden.
		if (gameData.getLeaderState() != 1) {
			gameData.setChapter(0);
			int index = Mission.chapterStartIds[gameData.getChapter()];
			Mission mission = app.missions.get(index);
			gameData.addMission(mission);

			refreshData();
			leaderLayout.init();
			leaderLayout.startGuide();
			vipButton.setVisibility(View.INVISIBLE);
		} else {
			skipButton.setVisibility(View.INVISIBLE);
			leaderLayout.setVisibility(View.INVISIBLE);
			MyLoveApplication.refreshPayStatus();
			if (app.getPayStatus() == 1) {
				vipButton.setVisibility(View.VISIBLE);
			} else {
				vipButton.setVisibility(View.INVISIBLE);
			}
			// Type 0 resets to chapter 0 and calls startChapter; other values keep the chapter
			// already stored in gameData. showChapter runs in both cases.
			if (type == 0) {
				gameData.setChapter(0);
				gameData.startChapter();
				dateLayout.refresh();
			}
			showChapter();
		}

		tickTask = new MinuteTask(this);
		tickTimer = new Timer(false);
		tickTimer.schedule(tickTask, 1000 * 60, 1000 * 60);
	}

	/**
	 * type is the unlock group (0 for jobs, category + 1 for date items, as onMenuItemClick passes
	 * it) and position is the row. Request code 7 makes onActivityResult notify the menu adapter,
	 * so newly unlocked rows redraw.
	 */
	private void openUnlock(int type, int position) {
		Intent intent = new Intent();
		intent.setClass(this, UnLockActivity.class);
		Bundle bundle = new Bundle();
		bundle.putInt("type", type);
		bundle.putInt("position", position);
		intent.putExtras(bundle);
		this.startActivityForResult(intent, 7);
	}

	/**
	 * Animates the button horizontally from rect.left pixels to the left of its laid-out spot back
	 * into place. Duration is offset * 100 ms, so with showMenu's offsets 1 to 6 the first button
	 * lands after 100 ms and the sixth after 600 ms, which staggers them. SlideOutListener
	 * receives the button for its end-of-animation handling.
	 */
	private void slideOutButton(Button button, int offset) {
		Rect rect = ViewUtil.getRect(button);
		Animation animation = new TranslateAnimation(-rect.left, 0, 0, 0);
		button.startAnimation(animation);
		animation.setAnimationListener(new SlideOutListener(this, button));
		animation.setDuration(offset * 100);
		animation.start();
	}

	/**
	 * The reverse of slideOutButton: the button moves from its place to rect.left pixels further
	 * left, over offset * 100 ms.
	 */
	private void slideInButton(Button button, int offset) {
		Rect rect = ViewUtil.getRect(button);
		Animation animation = new TranslateAnimation(0, -rect.left, 0, 0);
		button.startAnimation(animation);
		animation.setAnimationListener(new SlideInListener(this, button));
		animation.setDuration(offset * 100);
		animation.start();

	}

	// Slides the menu buttons in one after another and toggles the menu state.
	static void showMenu(MyLoveActivity activity) {
		activity.slideOutButton(activity.menuButton1, 1);
		activity.slideOutButton(activity.menuButton2, 2);
		activity.slideOutButton(activity.menuButton3, 3);
		activity.slideOutButton(activity.menuButton4, 4);
		activity.slideOutButton(activity.menuButton5, 5);
		activity.slideOutButton(activity.menuButton6, 6);

		// The main menu button rises from below. It starts screenHeight - rect.bottom pixels
		// lower, just off the bottom edge, and its 100 ms move begins after a 600 ms start offset,
		// when the sixth button's slide has ended.
		Rect rect = ViewUtil.getRect(activity.menuButton);
		Animation animation = new TranslateAnimation(0, 0, MyLoveApplication.screenHeight
				- rect.bottom, 0);
		activity.menuButton.startAnimation(animation);
		animation.setAnimationListener(new MenuShowListener(activity, activity.menuButton));
		animation.setDuration(100);
		animation.setStartOffset(100 * 6);
		animation.start();
		activity.menuOpen = !activity.menuOpen;
	}

	/**
	 * Runs the rest action at index in Catalog.relaxItems. The checks run in order: game over
	 * shows the failure panel; otherwise money must cover the item's price, and with enough money
	 * but an unfinished guide nothing happens. Example: with price 200, money 150 gives the
	 * out-of-money toast and sound, while money 250 with the guide finished opens the progress
	 * dialog.
	 */
	static void startRelax(MyLoveActivity activity, int index) {
		if (activity.gameData.isGameOver()) {
			activity.findViewById(R.id.gameFailRelativeLayout)
					.setVisibility(View.VISIBLE);
		} else if (activity.gameData.getMoney() >= Catalog.relaxItems[index].price) {
			if (activity.leaderLayout.isGuideFinished()) {
				activity.messageDialog = new LoadingDialog(activity, 290, 200,
						R.layout.messageprogress);
				activity.messageDialog.setCancelable(false);
				activity.messageDialog.getWindow().setBackgroundDrawableResource(
						R.drawable.home16);
				activity.messageDialog.show();
				activity.progressLayout = (RelativeLayout) activity.messageDialog
						.findViewById(R.id.pbLayout);
				activity.progressBar = (ProgressBar) activity.messageDialog
						.findViewById(R.id.progressBar);
				// The bar is reset to 0, bumped to 1 and given a max of 100. RelaxProgressTask
				// then runs every 10 ms on the Timer's background thread, not on the UI thread.
				activity.progressCount = 0;
				activity.progressBar.setProgress(0);
				activity.progressBar.incrementProgressBy(1);
				activity.progressBar.setMax(100);
				activity.progressTask = new RelaxProgressTask(activity);
				activity.progressTimer = new Timer(false);
				activity.progressTimer.schedule(activity.progressTask, 10, 10);
				activity.actionLayout = (RelativeLayout) activity.messageDialog
						.findViewById(R.id.atLayout);
				activity.actionLayout.setVisibility(View.INVISIBLE);
				// doRelax is called while the bar is still animating. The message is built from
				// the first two strings it returns, so it must return at least two.
				String[] messages = activity.gameData.doRelax(index);
				TextView titleView = (TextView) activity.messageDialog
						.findViewById(R.id.title);
				titleView.setText("休息");
				TextView dialogMsgView = (TextView) activity.messageDialog
						.findViewById(R.id.alert_title);
				dialogMsgView.setText(messages[0] + "\r\n" + messages[1]);
				Button button3 = (Button) activity.messageDialog
						.findViewById(R.id.alertbtn);
				button3.setVisibility(View.INVISIBLE);
				Button button1 = (Button) activity.messageDialog
						.findViewById(R.id.rightbtn);
				button1.setText("确定");
				button1.setOnClickListener(new RelaxConfirmListener(activity));
				Button button2 = (Button) activity.messageDialog
						.findViewById(R.id.leftbtn);
				button2.setVisibility(View.INVISIBLE);
				activity.relaxLayout.setVisibility(View.INVISIBLE);
				activity.dialogLayout.setVisibility(View.INVISIBLE);
				activity.composeLayout.setVisibility(View.INVISIBLE);
				activity.leftLayout.setVisibility(View.VISIBLE);
				activity.rightLayout.setVisibility(View.VISIBLE);
			}
		} else {
			Toast.makeText(activity, "金币不足!", Toast.LENGTH_SHORT).show();
			activity.playNoMoneySound();
		}
	}

	// Slides the menu buttons out one after another and toggles the menu state.
	final void hideMenu() {
		slideInButton(menuButton1, 1);
		slideInButton(menuButton2, 2);
		slideInButton(menuButton3, 3);
		slideInButton(menuButton4, 4);
		slideInButton(menuButton5, 5);
		slideInButton(menuButton6, 6);
		// The main button moves down by screenHeight - rect.bottom, ending just below the screen.
		// Its move starts 600 ms in, after the six buttons have slid away.
		Rect rect = ViewUtil.getRect(menuButton);
		Animation animation = new TranslateAnimation(0, 0, 0,
				MyLoveApplication.screenHeight - rect.bottom);
		menuButton.startAnimation(animation);
		animation.setAnimationListener(new MenuHideListener(this, menuButton));
		animation.setDuration(100);
		animation.setStartOffset(100 * 6);
		animation.start();
		menuOpen = !menuOpen;
	}

	/**
	 * app.checkMissions runs first, so both adapters redraw from the rechecked mission state.
	 */
	private void refreshData() {
		app.checkMissions();
		missionIngAdapter.notifyDataSetChanged();
		missionFinishAdapter.notifyDataSetChanged();
	}

	/**
	 * homeBgMusic is null after exitGame. The try block also absorbs the IllegalStateException
	 * that isPlaying throws on a released player.
	 */
	private void pauseMusic() {
		try {
			if (homeBgMusic != null && homeBgMusic.isPlaying()) {
				homeBgMusic.pause();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Starts the intro for gameData.getChapter(), which indexes Girl's chapter arrays and
	 * chapterTexts, so the chapter must be 0 to 3 here. When the help flag is 1, the help panel
	 * replaces the main panels and shows this chapter's text with characters [0,3), [10,12) and
	 * [17,20) in red. CloseHelp clears the flag and restores the main panels.
	 */
	private void showChapter() {
		int girlIndex = gameData.getChapter();
		chapterLayout.setVisibility(View.VISIBLE);
		chapterLayout.setChapter(Girl.chapterTitles[girlIndex], Girl.chapterImages[girlIndex],
				Girl.chapterTexts[girlIndex]);
		chapterLayout.start();
		chapterLayout.setChapterListener(new ChapterFinishListener(this));

		helpLayout = (RelativeLayout) findViewById(R.id.helpRelativeLayout);
		if (gameData.getHelpFlag() == 1) {
			helpLayout.setVisibility(View.VISIBLE);
			dateLayout.setVisibility(View.INVISIBLE);
			chestButton.setVisibility(View.INVISIBLE);
			shopButton.setVisibility(View.INVISIBLE);
			vipButton.setVisibility(View.INVISIBLE);
			leftLayout.setVisibility(View.INVISIBLE);
			rightLayout.setVisibility(View.INVISIBLE);
			roleDetailLayout.setVisibility(View.INVISIBLE);
			helpDetailText = (TextView) findViewById(R.id.helpDetailtextView);
			SpannableString sb = new SpannableString(
					chapterTexts[gameData.getChapter()]);
			sb.setSpan(new ForegroundColorSpan(Color.RED), 0, 3,
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			sb.setSpan(new ForegroundColorSpan(Color.RED), 10, 12,
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			sb.setSpan(new ForegroundColorSpan(Color.RED), 17, 20,
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			helpDetailText.setText(sb);
		} else {
			helpLayout.setVisibility(View.INVISIBLE);
		}
	}

	/**
	 * Opens only when the stored login date is valid and is not today. What happens on confirm is
	 * left to LoginRewardConfirmListener. The alert button is hidden but still given a listener.
	 */
	final void showLoginReward() {
		if (!DateUtil.isToday(gameData.getLoginDate())
				&& DateUtil.isValidDate(gameData.getLoginDate())) {
			int dialogWidth = 290;
			messageDialog = new LoadingDialog(MyLoveActivity.this,
					dialogWidth, 200, R.layout.message);
			messageDialog.setCancelable(false);
			messageDialog.getWindow().setBackgroundDrawableResource(
					R.drawable.home16);
			messageDialog.show();
			TextView titleView = (TextView) messageDialog
					.findViewById(R.id.title);
			titleView.setText("登录奖励");
			TextView dialogMsgView = (TextView) messageDialog
					.findViewById(R.id.alert_title);
			dialogMsgView.setText("祝贺你! 获得1888金币!");
			Button button3 = (Button) messageDialog.findViewById(R.id.alertbtn);
			button3.setVisibility(View.INVISIBLE);
			button3.setOnClickListener(new LoginRewardListener(this));
			Button button1 = (Button) messageDialog.findViewById(R.id.rightbtn);
			button1.setText("确定");
			button1.setOnClickListener(new LoginRewardConfirmListener(this));
			Button button2 = (Button) messageDialog.findViewById(R.id.leftbtn);
			button2.setVisibility(View.INVISIBLE);
		}
	}


	/**
	 * Dispatches on the request code each launcher here used: 1 scene (mission guide or retry
	 * scene), 5 crystal purchase, registration or Shop2, 6 confession scene, 7 unlock screen, 8
	 * new-gift screen. Whatever the code, dateLayout is refreshed and missions are rechecked
	 * afterwards. resultCode and data are not read.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		switch (requestCode) {
		case 1:
			roleDetailLayout.refresh();
			dateLayout.refresh();
			// The detail panel is redrawn only when it is on screen, so its guide and complete
			// buttons follow currentMission's current status.
			if (missionDetailLayout.getVisibility() == View.VISIBLE) {
				refreshMissionDetail();
			}
			break;
		case 2:
			relaxLayout.setVisibility(View.INVISIBLE);
			dialogLayout.setVisibility(View.INVISIBLE);
			leftLayout.setVisibility(View.VISIBLE);
			rightLayout.setVisibility(View.VISIBLE);
			roleDetailLayout.refresh();
			dateLayout.refresh();
			break;
		case 3:
			itemAdapter.notifyDataSetChanged();
			roleDetailLayout.refresh();
			break;
		case 4:
			relaxLayout.setVisibility(View.INVISIBLE);
			dialogLayout.setVisibility(View.INVISIBLE);
			leftLayout.setVisibility(View.VISIBLE);
			rightLayout.setVisibility(View.VISIBLE);
			roleDetailLayout.refresh();
			dateLayout.refresh();
			app.saveGame();
			break;
		// Updates the crystal label if that view is found, then re-reads pay status so the VIP
		// button shows exactly when it is 1.
		case 5:
			TextView textView = (TextView) findViewById(R.id.zuanshicount);
			if (textView != null) {
				textView.setText("水晶:" + gameData.getCrystalCount());
			}
			MyLoveApplication.refreshPayStatus();
			if (app.getPayStatus() == 1) {
				vipButton.setVisibility(View.VISIBLE);
			} else {
				vipButton.setVisibility(View.INVISIBLE);
			}
			break;
		// chapterIndex holds the chapter just played. Finishing chapter 0 sets chapter 1 and shows
		// chapterMessages[0]. Finishing chapter 3 sets chapter 4 and still shows the panel (4 <=
		// 4) with row 3, and CloseNewChapter then exits because 4 is not below 4. The help flag is
		// set so the next showChapter shows help.
		case 6:
			int chapterIndex = gameData.getChapter();
			gameData.setChapter(chapterIndex + 1);
			gameData.finishChapter();
			gameData.setHelpFlag(1);
			if (gameData.getChapter() <= 4) {
				RelativeLayout newChapterLayout = (RelativeLayout) findViewById(R.id.newChapterRelativeLayout);
				newChapterLayout.setVisibility(View.VISIBLE);
				newChapterLayout.setClickable(true);
				TextView finishText = (TextView) findViewById(R.id.finishtextView);
				finishText.setText(chapterMessages[chapterIndex][0]);
				TextView autoSaveText = (TextView) findViewById(R.id.autosavetextView);
				autoSaveText.setText(chapterMessages[chapterIndex][1]);
			}
			break;
		case 7:
			menuAdapter.notifyDataSetChanged();
			break;
		case 8:
			MyLoveApplication.refreshPayStatus();
			if (app.getPayStatus() == 1) {
				vipButton.setVisibility(View.VISIBLE);
			} else {
				vipButton.setVisibility(View.INVISIBLE);
			}
			break;
		default:
			break;
		}
		dateLayout.refresh();
		refreshData();
	}

	/**
	 * Cancelling tickTimer stops MinuteTask. Players that exitGame already released and set to
	 * null are skipped by the null check.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		tickTimer.cancel();
		for (MediaPlayer player : new MediaPlayer[] { homeBgMusic, noThewSound, noMoneySound }) {
			if (player != null) {
				player.release();
			}
		}
		System.out.println("love onDestroy");
	}

	/**
	 * Music is paused before super.onPause so the background track stops when the screen leaves
	 * the foreground.
	 */
	@Override
	protected void onPause() {
		if (resumeMusic) {
			pauseMusic();
		}
		super.onPause();
		System.out.println("love onPause");
		com.b.a.g.b(this);
	}

	/**
	 * The background player is recreated if exitGame released it, and prepareSounds recreates any
	 * missing effect players. Looping playback starts only when the sound setting is 1 and the
	 * player is not already playing; after a pause, MediaPlayer.start resumes from where it
	 * stopped.
	 */
	@Override
	protected void onResume() {
		if (resumeMusic) {
			if (homeBgMusic == null) {
				homeBgMusic = MediaPlayer.create(MyLoveActivity.this,
						R.raw.homebg);
			}
			prepareSounds();
		}
		try {
			if (app.getSoundSetting() == 1 && !homeBgMusic.isPlaying()) {
				homeBgMusic.setLooping(true);
				homeBgMusic.start();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		resumeMusic = true;
		super.onResume();
		System.out.println("love onResume");
		com.b.a.g.a(this);
	}

	/**
	 * Runs DelayedMessageTask once, 10 ms later, on a fresh timer, reusing the shared
	 * progressTimer and progressTask fields.
	 */
	public final void showDelayedDialog(String textString) {
		progressTimer = new Timer(false);
		progressTask = new DelayedMessageTask(this, textString);
		progressTimer.schedule(progressTask, 10);
	}

	/**
	 * Opens DicActivity with an empty bundle and does not wait for a result.
	 */
	public void action_dic(View view) {

		Intent intent = new Intent();
		intent.setClass(MyLoveActivity.this, DicActivity.class);
		Bundle bundle = new Bundle();
		intent.putExtras(bundle);
		startActivity(intent);
	}

	/**
	 * While the guide runs (leader state not 1), back leaves the activity. Afterwards back toggles
	 * the exit prompt. If the prompt is hidden, every overlay panel closes, the main panels and
	 * prompt appear, and an open menu is slid away. If it is shown, only the prompt is hidden.
	 */
	protected final void handleBack() {
		if (gameData.getLeaderState() != 1) {
			this.exitGame();
		} else {
			if (exitLayout.getVisibility() == View.INVISIBLE) {
				dialogLayout.setVisibility(View.INVISIBLE);
				relaxLayout.setVisibility(View.INVISIBLE);
				myChestLayout.setVisibility(View.INVISIBLE);
				itemLayout.setVisibility(View.INVISIBLE);
				lockedGridLayout.setVisibility(View.INVISIBLE);
				buttonListLayout.setVisibility(View.INVISIBLE);
				dataLayout.setVisibility(View.INVISIBLE);
				composeLayout.setVisibility(View.INVISIBLE);
				helpLayout.setVisibility(View.INVISIBLE);
				missionListLayout.setVisibility(View.INVISIBLE);
				missionDetailLayout.setVisibility(View.INVISIBLE);
				menuLayout.setVisibility(View.INVISIBLE);
				exitLayout.setVisibility(View.VISIBLE);
				leftLayout.setVisibility(View.VISIBLE);
				if (menuOpen) {
					hideMenu();
					// hideMenu has already flipped menuOpen, so this check picks the background
					// matching the new state.
					if (!menuOpen) {
						leftButton.setBackgroundResource(R.drawable.home14_1);
					} else {
						leftButton.setBackgroundResource(R.drawable.home14_2);
					}
				}
				rightLayout.setVisibility(View.VISIBLE);
				roleDetailLayout.setVisibility(View.VISIBLE);
				dateLayout.setVisibility(View.VISIBLE);
				chestButton.setVisibility(View.VISIBLE);
				shopButton.setVisibility(View.VISIBLE);
				redImageButton.setVisibility(View.VISIBLE);
				MyLoveApplication.refreshPayStatus();
				if (app.getPayStatus() == 1) {
					vipButton.setVisibility(View.VISIBLE);
				} else {
					vipButton.setVisibility(View.INVISIBLE);
				}
			} else {
				exitLayout.setVisibility(View.INVISIBLE);
			}
		}
	}

	/**
	 * Releases the guide layout and all three players, setting them to null so onDestroy and
	 * onResume treat them as gone, then finishes. The background player is released inside try
	 * because it may already be null.
	 */
	private void exitGame() {
		leaderLayout.release();
		try {
			homeBgMusic.release();
			homeBgMusic = null;
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (noThewSound != null) {
			noThewSound.release();
			noThewSound = null;
		}
		if (noMoneySound != null) {
			noMoneySound.release();
			noMoneySound = null;
		}
		finish();
	}

	/**
	 * Creates each effect player only when it is absent, so repeated onResume calls do not create
	 * duplicates.
	 */
	private void prepareSounds() {
		if (noThewSound == null) {
			noThewSound = MediaPlayer.create(MyLoveActivity.this,
					R.raw.nothew);
		}
		if (noMoneySound == null) {
			noMoneySound = MediaPlayer.create(MyLoveActivity.this,
					R.raw.nomoney);
		}
	}

	/**
	 * Plays once, only when the media setting is 1 and the player is idle; calls made while it is
	 * playing are ignored.
	 */
	final void playNoMoneySound() {
		try {
			if (app.getMediaSetting() == 1) {
				if (!noThewSound.isPlaying()) {
					noThewSound.setLooping(false);
					noThewSound.start();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Hides every main and overlay panel plus the corner buttons. skipClick calls it just before
	 * showMainLayouts.
	 */
	public final void hideMainLayouts() {
		leftLayout.setVisibility(View.INVISIBLE);
		rightLayout.setVisibility(View.INVISIBLE);
		dialogLayout.setVisibility(View.INVISIBLE);
		relaxLayout.setVisibility(View.INVISIBLE);
		myChestLayout.setVisibility(View.INVISIBLE);
		itemLayout.setVisibility(View.INVISIBLE);
		lockedGridLayout.setVisibility(View.INVISIBLE);
		buttonListLayout.setVisibility(View.INVISIBLE);
		dataLayout.setVisibility(View.INVISIBLE);
		roleDetailLayout.setVisibility(View.INVISIBLE);
		dateLayout.setVisibility(View.INVISIBLE);
		chestButton.setVisibility(View.INVISIBLE);
		shopButton.setVisibility(View.INVISIBLE);
		redImageButton.setVisibility(View.INVISIBLE);
		vipButton.setVisibility(View.INVISIBLE);
	}

	/**
	 * Ends the guide. It restores the main panels and sets VIP visibility from pay status, hides
	 * the skip button and the guide, and stores leader state 1 so onCreate and handleBack treat
	 * the guide as done. It then restarts chapter 0 and shows its intro.
	 */
	public final void showMainLayouts() {
		leftLayout.setVisibility(View.VISIBLE);
		rightLayout.setVisibility(View.VISIBLE);
		roleDetailLayout.setVisibility(View.VISIBLE);
		dateLayout.setVisibility(View.VISIBLE);
		chestButton.setVisibility(View.VISIBLE);
		shopButton.setVisibility(View.VISIBLE);
		redImageButton.setVisibility(View.VISIBLE);
		MyLoveApplication.refreshPayStatus();
		if (app.getPayStatus() == 1) {
			vipButton.setVisibility(View.VISIBLE);
		} else {
			vipButton.setVisibility(View.INVISIBLE);
		}
		skipButton.setVisibility(View.INVISIBLE);
		leaderLayout.setVisibility(View.INVISIBLE);
		gameData.setLeaderState(1);
		gameData.setChapter(0);
		gameData.startChapter();
		showChapter();
	}

	/**
	 * Acts on the current chapter's girl (chapter + 1 is passed to getCharacterByIndex) only when
	 * her state is 0. With confession state 0: below Girl.confessFavor the dialog reports the gap
	 * (a threshold of 100 and favor of 72 reports 28); at or above it she confesses and the
	 * confession scene opens under request 6, whose result advances the chapter. With confession
	 * state 1: below the threshold a status-3 scene opens under request 1; otherwise she confesses
	 * again and the ending plays.
	 */
	public void dataGirl(View view) {
		if (!this.leaderLayout.isGuideFinished())
			return;
		int chapterIndex = gameData.getChapter();
		Girl girl = app.getCharacterByIndex(chapterIndex + 1);
		if (girl.getState() == 0) {
			if (girl.getConfessState() == 0) {
				if (girl.getFavor() < Girl.confessFavor) {
					messageDialog = new LoadingDialog(MyLoveActivity.this);
					messageDialog.getWindow().setBackgroundDrawableResource(
							R.drawable.home16);
					messageDialog.show();
					TextView dialogMsgView = (TextView) messageDialog
							.findViewById(R.id.alert_title);
					dialogMsgView.setText("好感度不足，还差" + (Girl.confessFavor - girl.getFavor())
							+ "点就可以表白了，加油哦！");
					Button button3 = (Button) messageDialog.findViewById(R.id.alertbtn);
					button3.setOnClickListener(new FavorLackListener(this));
				} else {
					girl.confess();
					Intent intent = new Intent();
					intent.setClass(MyLoveActivity.this, SceneActivity.class);
					Bundle bundle = new Bundle();
					bundle.putInt("dialogid", Girl.confessionDialogIds[girl.getIndex()]);
					bundle.putInt("status", 0);
					intent.putExtras(bundle);
					this.startActivityForResult(intent, 6);
				}
			} else if (girl.getConfessState() == 1) {
				if (girl.getFavor() < Girl.confessFavor) {
					Intent intent = new Intent();
					intent.setClass(MyLoveActivity.this, SceneActivity.class);
					Bundle bundle = new Bundle();
					bundle.putInt("sceneid", 0);
					bundle.putInt("status", 3);
					bundle.putInt("girlid", girl.getIndex());
					intent.putExtras(bundle);
					this.startActivityForResult(intent, 1);
				} else {
					girl.confess();
					LeaderRelativeLayout.playEnding();
				}
			}
		}
	}

	/**
	 * Only back on key-down does anything, through handleBack. super.dispatchKeyEvent is never
	 * called, so the activity's default key handling, including its own back handling, does not
	 * run. Every event's action and key code are logged.
	 */
	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		Log.d("keycode", event.getAction() + "");
		Log.d("keycode", event.getKeyCode() + "");
		switch (event.getAction()) {
		case KeyEvent.ACTION_DOWN:
			Log.d("keycode", event.getKeyCode() + "");
			switch (event.getKeyCode()) {
			case KeyEvent.KEYCODE_SEARCH:
			case KeyEvent.KEYCODE_HOME:
				Log.d("keycode", "home or search");
				break;
			case KeyEvent.KEYCODE_BACK:
				handleBack();
				break;
			default:
				break;
			}
			break;
		case KeyEvent.ACTION_UP:
			break;
		}
		return false;
	}

	/**
	 * Uses request 5, so the crystal label and VIP button refresh on return.
	 */
	public final void openBuyCrystal() {
		Intent intent = new Intent();
		intent.setClass(MyLoveActivity.this, BuyZuanshiActivity.class);
		Bundle bundle = new Bundle();
		bundle.putInt("flag", 0);
		intent.putExtras(bundle);
		this.startActivityForResult(intent, 5);
	}

	public void buttonListBack(View view) {
		buttonListLayout.setVisibility(View.INVISIBLE);
	}

	/**
	 * Like most close and open handlers here, it does nothing until the guide has finished, so the
	 * guide's panels stay in place.
	 */
	public void missionListCloseClick(View view) {
		if (!leaderLayout.isGuideFinished())
			return;
		missionListLayout.setVisibility(View.INVISIBLE);
		leftLayout.setVisibility(View.VISIBLE);
		rightLayout.setVisibility(View.VISIBLE);
	}

	/**
	 * Returns from the detail panel to the mission list with no guide check.
	 */
	public void CloseMissionDetail(View view) {
		missionDetailLayout.setVisibility(View.INVISIBLE);
		missionListLayout.setVisibility(View.VISIBLE);
	}

	public void menuCloseClick(View view) {
		if (!leaderLayout.isGuideFinished())
			return;
		menuLayout.setVisibility(View.INVISIBLE);
		leftLayout.setVisibility(View.VISIBLE);
		rightLayout.setVisibility(View.VISIBLE);
	}

	public void CloseData(View view) {
		if (!leaderLayout.isGuideFinished())
			return;
		leftLayout.setVisibility(View.VISIBLE);
		rightLayout.setVisibility(View.VISIBLE);
		dataLayout.setVisibility(View.INVISIBLE);
	}

	public void CloseCompose(View view) {
		if (!leaderLayout.isGuideFinished())
			return;
		composeLayout.setVisibility(View.INVISIBLE);
		relaxLayout.setVisibility(View.INVISIBLE);
		dialogLayout.setVisibility(View.INVISIBLE);
		leftLayout.setVisibility(View.VISIBLE);
		rightLayout.setVisibility(View.VISIBLE);
	}

	public void CloseRelax(View view) {
		relaxLayout.setVisibility(View.INVISIBLE);
		dialogLayout.setVisibility(View.INVISIBLE);
		composeLayout.setVisibility(View.INVISIBLE);
		leftLayout.setVisibility(View.VISIBLE);
		rightLayout.setVisibility(View.VISIBLE);
	}

	public void CloseGameFail(View view) {
		exitGame();
	}

	/**
	 * Rechecks missions through app.checkMissions before the main panels return; unlike
	 * refreshData, this does not notify the mission adapters.
	 */
	public void CloseMyChest(View view) {
		if (!leaderLayout.isGuideFinished())
			return;
		app.checkMissions();
		myChestLayout.setVisibility(View.INVISIBLE);
		leftLayout.setVisibility(View.VISIBLE);
		rightLayout.setVisibility(View.VISIBLE);
	}

	/**
	 * For chapters 1 to 3, it replaces the mission list with the new chapter's first mission,
	 * saves, hides the data panel and replays the intro. Once the chapter reaches 4 (all four
	 * played), it exits instead. NewChapterTask runs once 10 ms later on its own timer thread.
	 */
	public void CloseNewChapter(View view) {
		RelativeLayout newChapterLayout = (RelativeLayout) findViewById(R.id.newChapterRelativeLayout);
		newChapterLayout.setVisibility(View.INVISIBLE);
		newChapterLayout.setClickable(false);
		if (gameData.getChapter() < 4) {
			int missionIndex = Mission.chapterStartIds[gameData.getChapter()];
			Mission mission = app.missions.get(missionIndex);
			gameData.clearMissions();
			gameData.addMission(mission);
			refreshData();

			// The help flag is set before saveGame, so both the saved state and the showChapter
			// call below show the help panel.
			gameData.setHelpFlag(1);
			app.saveGame();
			dataLayout.setVisibility(View.INVISIBLE);
			TimerTask task = new NewChapterTask(this);
			Timer timer = new Timer(false);
			timer.schedule(task, 10);
			showChapter();
		} else {
			exitGame();
		}
	}

	/**
	 * Clearing the help flag makes later showChapter calls skip help until request 6 or
	 * CloseNewChapter sets it again. The daily login reward check runs last, after the main panels
	 * are back.
	 */
	public void CloseHelp(View view) {
		gameData.setHelpFlag(0);
		helpLayout.setVisibility(View.INVISIBLE);
		dateLayout.setVisibility(View.VISIBLE);
		chestButton.setVisibility(View.VISIBLE);
		shopButton.setVisibility(View.VISIBLE);
		redImageButton.setVisibility(View.VISIBLE);
		MyLoveApplication.refreshPayStatus();
		if (app.getPayStatus() == 1) {
			vipButton.setVisibility(View.VISIBLE);
		} else {
			vipButton.setVisibility(View.INVISIBLE);
		}
		leftLayout.setVisibility(View.VISIBLE);
		rightLayout.setVisibility(View.VISIBLE);
		roleDetailLayout.setVisibility(View.VISIBLE);
		showLoginReward();
	}

	/**
	 * Delegates to CloseCompose, so the guide check and panel restore are the same.
	 */
	public void CloseDic(View view) {
		CloseCompose(view);
	}

	/**
	 * Swaps the compose panel's item area for the dictionary list and refreshes the crystal label
	 * from gameData.
	 */
	public void ShowDic(View view) {
		if (!leaderLayout.isGuideFinished())
			return;
		composeItemLayout.setVisibility(View.INVISIBLE);
		dicLayout.setVisibility(View.VISIBLE);
		TextView zuanshiCount = (TextView)findViewById(R.id.zuanshicount);
		zuanshiCount.setText("水晶:" + gameData.getCrystalCount());
	}

	public void ShowCompose(View view) {
		if (!leaderLayout.isGuideFinished())
			return;
		dicLayout.setVisibility(View.INVISIBLE);
		composeItemLayout.setVisibility(View.VISIBLE);
	}

	/**
	 * Needs at least one of each of fragments 0 to 3, and the checks stop at the first missing
	 * one. On success one of each is used and one crystal is added: counts 2,1,3,1 become 1,0,2,0
	 * and crystals rise by 1. There is no guide check.
	 */
	public void ComposeClick(View view) {
		if (gameData.getFragmentCount(0) <= 0) {
			Toast.makeText(MyLoveActivity.this, "水晶碎片1不足！",
					Toast.LENGTH_SHORT).show();
		} else if (gameData.getFragmentCount(1) <= 0) {
			Toast.makeText(MyLoveActivity.this, "水晶碎片2不足！",
					Toast.LENGTH_SHORT).show();
		} else if (gameData.getFragmentCount(2) <= 0) {
			Toast.makeText(MyLoveActivity.this, "水晶碎片3不足！",
					Toast.LENGTH_SHORT).show();
		} else if (gameData.getFragmentCount(3) <= 0) {
			Toast.makeText(MyLoveActivity.this, "水晶碎片4不足！",
					Toast.LENGTH_SHORT).show();
		} else {
			gameData.addFragment(0, -1);
			gameData.addFragment(1, -1);
			gameData.addFragment(2, -1);
			gameData.addFragment(3, -1);
			gameData.addCrystal(1);
			composeItem1Text.setText("" + gameData.getFragmentCount(0));
			composeItem2Text.setText("" + gameData.getFragmentCount(1));
			composeItem3Text.setText("" + gameData.getFragmentCount(2));
			composeItem4Text.setText("" + gameData.getFragmentCount(3));
			composeAimText.setText("" + gameData.getCrystalCount());
			Toast.makeText(MyLoveActivity.this, "合成成功！",
					Toast.LENGTH_SHORT).show();
		}
	}
	
	public void DialogClick(View view) {
		
	}

	/**
	 * Status 2 is the state in which refreshMissionDetail shows the complete button. Completing
	 * returns to the list, redraws both adapters and shows the message completeMission returned.
	 * If the mission is the current chapter's last one (Mission.chapterEndIds), a toast points to
	 * confession. Any other status shows a not-finished dialog, and the guide check applies only
	 * to the completable branch.
	 */
	public void CompleteMission(View view) {
		if (currentMission.getStatus() == 2) {
			if (!leaderLayout.isGuideFinished()) {
				return;
			}
			String message = gameData.completeMission(currentMission);
			missionDetailLayout.setVisibility(View.INVISIBLE);
			missionListLayout.setVisibility(View.VISIBLE);
			missionIngAdapter.notifyDataSetChanged();
			missionFinishAdapter.notifyDataSetChanged();
			messageDialog = new LoadingDialog(MyLoveActivity.this);
			messageDialog.getWindow().setBackgroundDrawableResource(
					R.drawable.home16);
			messageDialog.show();
			TextView dialogMsgView = (TextView) messageDialog
					.findViewById(R.id.alert_title);
			dialogMsgView.setText(message);
			Button button3 = (Button) messageDialog.findViewById(R.id.alertbtn);

			button3.setOnClickListener(new MissionCompleteListener(this));
			if (currentMission.getId() == Mission.chapterEndIds[gameData.getChapter()]) {
				Toast.makeText(
						MyLoveActivity.this,
						"已完成该人物的所有剧情，请前往“行动->好感”进行表白。",
						Toast.LENGTH_SHORT).show();
			}
			roleDetailLayout.refresh();
			dateLayout.refresh();
		} else {
			messageDialog = new LoadingDialog(MyLoveActivity.this);
			messageDialog.getWindow().setBackgroundDrawableResource(
					R.drawable.home16);
			messageDialog.show();
			TextView dialogMsgView = (TextView) messageDialog
					.findViewById(R.id.alert_title);
			dialogMsgView.setText("任务没有完成!");

			Button button3 = (Button) messageDialog.findViewById(R.id.alertbtn);

			button3.setOnClickListener(new MissionUnfinishedListener(this));
		}
	}

	/**
	 * Missions with scenes open SceneActivity at their dialog id under request 1 and pause music,
	 * which onResume restarts. Missions without scenes show their hint text in a non-cancelable
	 * dialog.
	 */
	public void MissionGuideClick(View view) {
		if (!leaderLayout.isGuideFinished())
			return;
		if (currentMission.getSceneCount() > 0) {
			Intent intent = new Intent();
			intent.setClass(MyLoveActivity.this, SceneActivity.class);
			Bundle bundle = new Bundle();
			bundle.putInt("dialogid", currentMission.getDialogId());
			bundle.putInt("status", 0);
			intent.putExtras(bundle);
			this.startActivityForResult(intent, 1);
			pauseMusic();
		} else {
			messageDialog = new LoadingDialog(MyLoveActivity.this);
			messageDialog.setCancelable(false);
			messageDialog.getWindow().setBackgroundDrawableResource(
					R.drawable.home16);
			messageDialog.show();
			TextView dialogMsgView = (TextView) messageDialog
					.findViewById(R.id.alert_title);
			dialogMsgView.setText(currentMission.getHint());
			Button button3 = (Button) messageDialog.findViewById(R.id.alertbtn);

			button3.setOnClickListener(new GuideDialogListener(this));
		}
	}

	/**
	 * Hides everything, then calls showMainLayouts, which marks the guide done and starts chapter
	 * 0.
	 */
	public void skipClick(View view) {
		hideMainLayouts();
		showMainLayouts();
	}

	/**
	 * The left button hands the code field to ExchangeListener and the right button cancels. The
	 * alert button is hidden but still wired.
	 */
	public void OpenExchange(View view) {
		int dialogHeight = 190;
		int dialogWidth = 270;
		messageDialog = new LoadingDialog(MyLoveActivity.this,
				dialogWidth, dialogHeight, R.layout.messageexchange);
		messageDialog.setCancelable(false);
		messageDialog.getWindow().setBackgroundDrawableResource(
				R.drawable.home16);
		messageDialog.show();
		TextView dialogMsgView = (TextView) messageDialog
				.findViewById(R.id.alert_title);
		dialogMsgView.setText("输入兑换码，获取桃色礼包:");
		EditText codeEditText = (EditText) messageDialog
				.findViewById(R.id.code);
		Button button3 = (Button) messageDialog.findViewById(R.id.alertbtn);
		button3.setVisibility(View.INVISIBLE);
		button3.setOnClickListener(new ExchangeCloseListener(this));
		Button button1 = (Button) messageDialog.findViewById(R.id.leftbtn);
		button1.setText("兑换");
		button1.setOnClickListener(new ExchangeListener(this, codeEditText));
		Button button2 = (Button) messageDialog.findViewById(R.id.rightbtn);
		button2.setText("取消");
		button2.setOnClickListener(new ExchangeCancelListener(this));
	}

	/**
	 * Fills the four fragment counts and the crystal count before showing the panel, since
	 * ComposeClick updates them only after a successful merge.
	 */
	public void openCompose(View view) {
		if (!leaderLayout.isGuideFinished())
			return;
		composeLayout.setVisibility(View.VISIBLE);
		composeItem1Text.setText("" + gameData.getFragmentCount(0));
		composeItem2Text.setText("" + gameData.getFragmentCount(1));
		composeItem3Text.setText("" + gameData.getFragmentCount(2));
		composeItem4Text.setText("" + gameData.getFragmentCount(3));
		composeAimText.setText("" + gameData.getCrystalCount());
		relaxLayout.setVisibility(View.INVISIBLE);
		dialogLayout.setVisibility(View.INVISIBLE);
		buttonListLayout.setVisibility(View.INVISIBLE);
		leftLayout.setVisibility(View.INVISIBLE);
		rightLayout.setVisibility(View.INVISIBLE);
	}

	/**
	 * Draws the current girl's favor as five indicators, each with three states over a 20-point
	 * band. Indicator k (0 to 4) takes the first drawable at favor >= 20(k+1), the second at >=
	 * 20k+10, else the third. Favor 35 gives indicator 0 the first, indicator 1 the second, and
	 * indicators 2 to 4 the third. A girl index outside 0 to 3 leaves the image unchanged.
	 */
	public void openData(View view) {
		if (!leaderLayout.isGuideFinished())
			return;
		TextView girlName = (TextView) findViewById(R.id.girlname);
		ImageView girlImage = (ImageView) findViewById(R.id.girlBgImage);
		ImageView data0 = (ImageView) findViewById(R.id.data0);
		ImageView data1 = (ImageView) findViewById(R.id.data1);
		ImageView data2 = (ImageView) findViewById(R.id.data2);
		ImageView data3 = (ImageView) findViewById(R.id.data3);
		ImageView data4 = (ImageView) findViewById(R.id.data4);
		TextView statusText = (TextView) findViewById(R.id.statustext);
		Girl girl = app.getCharacterByIndex(gameData
				.getChapter() + 1);
		switch (girl.getIndex()) {
		case 0:
			girlImage.setBackgroundResource(R.drawable.girlcg01);
			break;
		case 1:
			girlImage.setBackgroundResource(R.drawable.girlcg10);
			break;
		case 2:
			girlImage.setBackgroundResource(R.drawable.girlcg18);
			break;
		case 3:
			girlImage.setBackgroundResource(R.drawable.girlcg23);
			break;
		}
		girlName.setText(girl.getName());
		statusText.setText("" + girl.getFavor());
		int statusValue = girl.getFavor();
		if (statusValue >= 20) {
			data0.setBackgroundResource(R.drawable.data0);
		} else if (statusValue >= 10) {
			data0.setBackgroundResource(R.drawable.data1);
		} else {
			data0.setBackgroundResource(R.drawable.data2);
		}
		if (statusValue >= 40) {
			data1.setBackgroundResource(R.drawable.data0);
		} else if (statusValue >= 30) {
			data1.setBackgroundResource(R.drawable.data1);
		} else {
			data1.setBackgroundResource(R.drawable.data2);
		}
		if (statusValue >= 60) {
			data2.setBackgroundResource(R.drawable.data0);
		} else if (statusValue >= 50) {
			data2.setBackgroundResource(R.drawable.data1);
		} else {
			data2.setBackgroundResource(R.drawable.data2);
		}
		if (statusValue >= 80) {
			data3.setBackgroundResource(R.drawable.data0);
		} else if (statusValue >= 70) {
			data3.setBackgroundResource(R.drawable.data1);
		} else {
			data3.setBackgroundResource(R.drawable.data2);
		}
		if (statusValue >= 100) {
			data4.setBackgroundResource(R.drawable.data0);
		} else if (statusValue >= 90) {
			data4.setBackgroundResource(R.drawable.data1);
		} else {
			data4.setBackgroundResource(R.drawable.data2);
		}
		leftLayout.setVisibility(View.INVISIBLE);
		rightLayout.setVisibility(View.INVISIBLE);
		dataLayout.setVisibility(View.VISIBLE);
	}

	/**
	 * Unpaid players who need registration go to RegActivity under request 5; this check comes
	 * before the guide check. Otherwise the relax panel opens with the current money.
	 */
	public void openRelax(View view) {
		if (app.getPayStatus() == 0 && gameData.needsRegistration()) {
			Intent intent = new Intent();
			intent.setClass(MyLoveActivity.this, RegActivity.class);
			Bundle bundle = new Bundle();
			bundle.putInt("flag", 0);
			intent.putExtras(bundle);
			this.startActivityForResult(intent, 5);
		} else {
			if (!leaderLayout.isGuideFinished())
				return;
			relaxLayout.setVisibility(View.VISIBLE);
			dialogLayout.setVisibility(View.INVISIBLE);
			buttonListLayout.setVisibility(View.INVISIBLE);
			leftLayout.setVisibility(View.INVISIBLE);
			rightLayout.setVisibility(View.INVISIBLE);
			TextView textView = (TextView) findViewById(R.id.relaxMoneyTextView);
			textView.setText("" + gameData.getMoney());
		}
	}

	public void openMyChest(View view) {
		if (!leaderLayout.isGuideFinished())
			return;
		leftLayout.setVisibility(View.INVISIBLE);
		rightLayout.setVisibility(View.INVISIBLE);
		buttonListLayout.setVisibility(View.INVISIBLE);
		myChestLayout.setVisibility(View.VISIBLE);
	}

	public void ShowMyChest(View view) {
		if (!leaderLayout.isGuideFinished())
			return;
		shopLayout.setVisibility(View.INVISIBLE);
		chestGrid.setVisibility(View.VISIBLE);
		chestTitleText.setText("物品");
	}

	/**
	 * Rechecks missions, shows the list, then calls gameData.updateMissions; the adapters are not
	 * notified here.
	 */
	public void openMission(View view) {
		if (!leaderLayout.isGuideFinished()) {
			return;
		}
		app.checkMissions();
		leftLayout.setVisibility(View.INVISIBLE);
		rightLayout.setVisibility(View.INVISIBLE);
		missionListLayout.setVisibility(View.VISIBLE);
		gameData.updateMissions();
		buttonListLayout.setVisibility(View.INVISIBLE);
	}

	/**
	 * Binds a fresh type-1 adapter so onMenuItemClick treats rows as jobs.
	 */
	public void openWork(View view) {
		if (!leaderLayout.isGuideFinished())
			return;
		menuAdapter = new MenuAdapter(this, this, 1, 0);
		chooseMenuList.bindAdapter(menuAdapter);
		leftLayout.setVisibility(View.INVISIBLE);
		rightLayout.setVisibility(View.INVISIBLE);
		menuLayout.setVisibility(View.VISIBLE);
	}

	/**
	 * Type 0: the position becomes a category, and a type-2 adapter for it replaces the list; the
	 * old adapter's fields are set first and then read back for the new one. Type 1: a job runs if
	 * its unlockId or its position in group 0 is unlocked and stamina covers it; otherwise the
	 * unlock screen opens. Type 2: the same for a date item in group category + 1, with money
	 * checked before stamina. A locked row 5 in category 2 calls openUnlock(3, 5).
	 */
	protected final void onMenuItemClick(int position) {
		System.out.println("menuadapter click");
		if (!leaderLayout.isGuideFinished())
			return;
		if (menuAdapter.type == 0) {
			menuAdapter.type = 2;
			menuAdapter.category = position;
			menuAdapter = new MenuAdapter(MyLoveActivity.this,
					MyLoveActivity.this, 2, menuAdapter.category);
			chooseMenuList.bindAdapter(menuAdapter);
			menuAdapter.notifyDataSetChanged();
		} else {
			if (menuAdapter.type == 1) {
				JobItem job = (JobItem) menuAdapter.getItem(position);
				boolean unlockFlag = gameData.isUnlocked(job.unlockId);
				if (unlockFlag
						|| gameData.isPositionUnlocked(0,
								position)) {
					// Jobs check only stamina, not money. Unlike the date dialog below, this
					// progress dialog is non-cancelable.
					if (gameData.getStamina() >= job.stamina) {
						int dialogWidth = 290;
						messageDialog = new LoadingDialog(
								MyLoveActivity.this, dialogWidth, 200,
								R.layout.messageprogress);
						messageDialog.setCancelable(false);
						messageDialog.getWindow()
								.setBackgroundDrawableResource(R.drawable.home16);
						messageDialog.show();
						progressLayout = (RelativeLayout) messageDialog
								.findViewById(R.id.pbLayout);
						progressBar = (ProgressBar) messageDialog
								.findViewById(R.id.progressBar);
						progressCount = 0;
						progressBar.setProgress(0);
						progressBar.incrementProgressBy(1);
						progressBar.setMax(100);

						progressTask = new WorkProgressTask(this);
						progressTimer = new Timer(false);
						progressTimer.schedule(progressTask, 10, 10);
						actionLayout = (RelativeLayout) messageDialog
								.findViewById(R.id.atLayout);
						actionLayout.setVisibility(View.INVISIBLE);
						// The job is applied through doWork as the bar starts, and its first two
						// returned strings form the message.
						String[] messages = gameData.doWork(job, 1);
						TextView titleView = (TextView) messageDialog
								.findViewById(R.id.title);
						titleView.setText("打工完成");
						TextView dialogMsgView = (TextView) messageDialog
								.findViewById(R.id.alert_title);
						dialogMsgView.setText(messages[0] + "\r\n"
								+ messages[1]);
						Button button3 = (Button) messageDialog
								.findViewById(R.id.alertbtn);
						button3.setVisibility(View.INVISIBLE);
						Button button1 = (Button) messageDialog
								.findViewById(R.id.rightbtn);
						button1.setText("确定");
						button1.setOnClickListener(new WorkConfirmListener(this));
						Button button2 = (Button) messageDialog
								.findViewById(R.id.leftbtn);
						button2.setVisibility(View.INVISIBLE);
					} else {
						Toast.makeText(MyLoveActivity.this,
								"体力不足,请点击休息恢复体力!", Toast.LENGTH_SHORT).show();
						playNoMoneySound();
					}
				} else {
					openUnlock(0, position);
				}
			} else if (menuAdapter.type == 2) {
				DateItem dateItem = (DateItem) menuAdapter.getItem(position);
				boolean unlockFlag = gameData.isUnlocked(dateItem.unlockId);
				if (unlockFlag
						|| gameData.isPositionUnlocked(
								menuAdapter.category + 1, position)) {
					// A money shortfall shows only a toast, while a stamina shortfall also plays
					// the sound.
					if (gameData.getMoney() < dateItem.price) {
						Toast.makeText(this, "金币不足!", Toast.LENGTH_SHORT)
								.show();
					} else if (gameData.getStamina() >= dateItem.stamina) {
						int dialogWidth = 290;
						messageDialog = new LoadingDialog(
								MyLoveActivity.this, dialogWidth, 200,
								R.layout.messageprogress);
						messageDialog.getWindow()
								.setBackgroundDrawableResource(R.drawable.home16);
						messageDialog.show();
						progressLayout = (RelativeLayout) messageDialog
								.findViewById(R.id.pbLayout);
						progressBar = (ProgressBar) messageDialog
								.findViewById(R.id.progressBar);
						progressCount = 0;
						progressBar.setProgress(0);
						progressBar.incrementProgressBy(1);
						progressBar.setMax(100);

						progressTask = new DateProgressTask(this);
						progressTimer = new Timer(false);
						progressTimer.schedule(progressTask, 10, 10);
						actionLayout = (RelativeLayout) messageDialog
								.findViewById(R.id.atLayout);
						actionLayout.setVisibility(View.INVISIBLE);
						String[] messages = gameData.doDate(dateItem,
								1);
						TextView titleView = (TextView) messageDialog
								.findViewById(R.id.title);
						titleView.setText(dateItem.name + "完成");
						TextView dialogMsgView = (TextView) messageDialog
								.findViewById(R.id.alert_title);
						dialogMsgView.setText(messages[0] + "\r\n"
								+ messages[1]);
						Button button3 = (Button) messageDialog
								.findViewById(R.id.alertbtn);
						button3.setVisibility(View.INVISIBLE);
						Button button1 = (Button) messageDialog
								.findViewById(R.id.rightbtn);
						button1.setText("确定");
						button1.setOnClickListener(new DateConfirmListener(this));
						Button button2 = (Button) messageDialog
								.findViewById(R.id.leftbtn);
						button2.setVisibility(View.INVISIBLE);
					} else {
						Toast.makeText(MyLoveActivity.this,
								"体力不足,请点击休息恢复体力!", Toast.LENGTH_SHORT).show();
						playNoMoneySound();
					}
				} else {
					openUnlock(menuAdapter.category + 1,
							position);
				}
			}
		}
	}

	/**
	 * Binds a type-0 adapter, so the next item click picks a category.
	 */
	public void openDuanlian(View view) {
		if (!leaderLayout.isGuideFinished())
			return;
		menuAdapter = new MenuAdapter(this, this, 0, 0);
		chooseMenuList.bindAdapter(menuAdapter);
		leftLayout.setVisibility(View.INVISIBLE);
		rightLayout.setVisibility(View.INVISIBLE);
		menuLayout.setVisibility(View.VISIBLE);

	}

	public void ShowShop(View view) {
		if (!leaderLayout.isGuideFinished())
			return;
		chestGrid.setVisibility(View.INVISIBLE);
		shopLayout.setVisibility(View.VISIBLE);
		chestTitleText.setText("商店");
	}

	/**
	 * Rules run in order. A null selection reports no such item. An item not owned while slots are
	 * full (slot count equals items held) reports no storage space. An item owned at the same or a
	 * higher level reports already owned, so a higher level of an owned item passes: owning level
	 * 1 and buying level 2 passes, while owning level 2 and buying level 2 is rejected. Currency 1
	 * spends coins when money covers the price.
	 */
	public void ShopBuy() {
		if (selectedShopItem != null) {
			Item item = gameData
					.findItem(selectedShopItem.id);
			if (item == null
					&& gameData.getSlotCount() == gameData
							.getItems().size()) {
				Toast.makeText(MyLoveActivity.this, "储藏空间不足!",
						Toast.LENGTH_SHORT).show();
				return;
			}
			if (item != null
					&& item.level >= selectedShopItem.level) {
				Toast.makeText(MyLoveActivity.this, "已有此物品!",
						Toast.LENGTH_SHORT).show();
				return;
			}
			if (selectedShopItem.currencyType == 1) {
				if (gameData.getMoney() < selectedShopItem.price) {
					Toast.makeText(MyLoveActivity.this, "金币不足!",
							Toast.LENGTH_SHORT).show();
				} else {
					gameData.addItem(selectedShopItem);
					gameData.addMoney(-selectedShopItem.price);
					dateLayout.refresh();
					Toast.makeText(MyLoveActivity.this, "购买成功!",
							Toast.LENGTH_SHORT).show();
					roleDetailLayout.refresh();
					dateLayout.refresh();
				}
			} else if (selectedShopItem.currencyType == 2) {
				Toast.makeText(MyLoveActivity.this, "高级货币还未处理!",
						Toast.LENGTH_SHORT).show();
			}
		} else {
			Toast.makeText(MyLoveActivity.this, "无此物品!",
					Toast.LENGTH_SHORT).show();
		}
		// Both adapters redraw on every path that reaches here; the two early returns skip this.
		shopAdapter.notifyDataSetChanged();
		itemAdapter.notifyDataSetChanged();
	}

	public void ShowMissionFinishClick(View view) {
		missionIngListView.setVisibility(View.INVISIBLE);
		missionFinishListView.setVisibility(View.VISIBLE);
	}

	public void ShowMissionIngClick(View view) {
		missionFinishListView.setVisibility(View.INVISIBLE);
		missionIngListView.setVisibility(View.VISIBLE);
	}

	/**
	 * Each call buys one more slot for 1000 coins, so money 2500 becomes 1500 and the slot count
	 * rises by 1. There is no guide check.
	 */
	public void OpenLockedGrid(View view) {
		if (gameData.getMoney() >= 1000) {
			gameData
					.setSlotCount(gameData.getSlotCount() + 1);
			gameData.addMoney(-1000);
			dateLayout.refresh();
			TextView moneyText = (TextView) findViewById(R.id.MoneyTextView2);
			moneyText.setText("" + gameData.getMoney());
			itemAdapter.notifyDataSetChanged();
			Toast.makeText(MyLoveActivity.this, "购买成功！",
					Toast.LENGTH_SHORT).show();
			itemLayout.setVisibility(View.INVISIBLE);
			lockedGridLayout.setVisibility(View.INVISIBLE);
			myChestLayout.setVisibility(View.VISIBLE);
		} else {
			Toast.makeText(MyLoveActivity.this, "金币不足！",
					Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Uses request 8, so pay status and the VIP button refresh on return.
	 */
	public void OpenNewGift(View view) {
		Intent intent = new Intent();
		intent.setClass(MyLoveActivity.this, NewGiftActivity.class);
		Bundle bundle = new Bundle();
		bundle.putInt("flag", 1);
		intent.putExtras(bundle);
		this.startActivityForResult(intent, 8);
	}

	/**
	 * Opens RedPaperActivity without waiting for a result.
	 */
	public void OpenRedPaper(View view) {
		Intent intent = new Intent();
		intent.setClass(MyLoveActivity.this, RedPaperActivity.class);
		startActivity(intent);
	}
	
	/**
	 * Uses request 5, the same refresh as the crystal purchase.
	 */
	public void OpenShop2(View view) {
		Intent intent = new Intent();
		intent.setClass(MyLoveActivity.this, Shop2Activity.class);
		Bundle bundle = new Bundle();
		bundle.putInt("flag", 1);
		intent.putExtras(bundle);
		this.startActivityForResult(intent, 5);
	}

	public void BackToMyChest(View view) {
		if (!leaderLayout.isGuideFinished())
			return;
		itemLayout.setVisibility(View.INVISIBLE);
		lockedGridLayout.setVisibility(View.INVISIBLE);
		myChestLayout.setVisibility(View.VISIBLE);
	}

	public void exitCancel(View view) {
		exitLayout.setVisibility(View.INVISIBLE);
	}

	public void exitSure(View view) {
		exitGame();
	}

	/**
	 * currentMission must be set before this call because it is read without a null check. Role
	 * ids are 1-based, so roleId - 1 indexes Girl.names. Status 2 shows the complete button and
	 * any other status shows the guide button; the list panel is then swapped for the detail
	 * panel.
	 */
	public final void refreshMissionDetail() {
		missionIngAdapter.notifyDataSetInvalidated();
		TextView titleText = (TextView) findViewById(R.id.missionDetailTitle);
		titleText.setText(currentMission.getTitle());
		ImageView headImage = (ImageView) findViewById(R.id.missionhead);
		// head images are consecutive drawables, one per role
		headImage.setBackgroundResource(R.drawable.head1 + currentMission.getRoleId() - 1);
		TextView headNameText = (TextView) findViewById(R.id.missionDetailHeadNameText);
		headNameText.setText(Girl.names[currentMission.getRoleId() - 1]);
		TextView detailText = (TextView) findViewById(R.id.missionDetailtextView);
		detailText.setText(currentMission.getDescription());
		TextView aimText = (TextView) findViewById(R.id.missionAimText);
		aimText.setText("完成目标:" + currentMission.getTarget());
		TextView rewardText = (TextView) findViewById(R.id.missionHortationtextView);
		rewardText.setText("任务奖励:" + currentMission.getReward());
		if (currentMission.getStatus() == 2) {
			missionGuideButton.setVisibility(View.INVISIBLE);
			missionCompleteButton.setVisibility(View.VISIBLE);
		} else {
			missionGuideButton.setVisibility(View.VISIBLE);
			missionCompleteButton.setVisibility(View.INVISIBLE);
		}
		missionListLayout.setVisibility(View.INVISIBLE);
		missionDetailLayout.setVisibility(View.VISIBLE);
	}

	/**
	 * Handles three ranges of positions. Positions below the item count show that item. Positions
	 * at or beyond the slot count open the locked-slot purchase panel with the current money.
	 * Positions in between, which are empty unlocked slots, do nothing. With 3 items and 5 slots,
	 * position 1 shows an item, 4 does nothing, and 5 or more opens the purchase panel. Only the
	 * item branch checks the guide.
	 */
	protected final void showItemDetail(int position) {
		if (position < gameData.getItems().size()) {
			if (!leaderLayout.isGuideFinished()) {
				return;
			}
			myChestLayout.setVisibility(View.INVISIBLE);
			itemLayout.setVisibility(View.VISIBLE);
			ImageView itemImageView = (ImageView) findViewById(R.id.MyItemImageView2);
			TextView itemTextView = (TextView) findViewById(R.id.MyItemTextView);
			if (position < gameData.getItems().size()) {
				Item selectedItem = gameData.getItems().get(
						position);
				// Item images are addressed as item0 plus the item id, so ids must follow the
				// drawable order.
				itemImageView
						.setBackgroundResource(R.drawable.item0 + selectedItem.id);
				itemTextView.setText("" + selectedItem.name + ":"
						+ selectedItem.description);
			}
		} else if (position >= gameData.getSlotCount()) {
			myChestLayout.setVisibility(View.INVISIBLE);
			lockedGridLayout.setVisibility(View.VISIBLE);
			TextView moneyText = (TextView) findViewById(R.id.MoneyTextView2);
			moneyText.setText("" + gameData.getMoney());
		}
	}
}
