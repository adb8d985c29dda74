/*
 * Runs one game action screen, a date, a job or a rest, chosen by the "actiontype" extra. onCreate
 * applies the action to the shared GameData at once and puts the first returned text into a hidden
 * view. It then schedules TimerTask objects on one Timer for the later steps: a start task at 100
 * ms, an effect task at 100 ms on a critical hit, a delay task at 1100 ms, and a resume task 200
 * ms after each onResume. These tasks run on the Timer's own thread and are given this activity.
 * Background music lives in player, which is released on pause and on finishing and rebuilt lazily
 * by createPlayer.
 */
package com.game.myheart;

import android.app.Activity;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.game.data.Catalog;
import com.game.data.DateItem;
import com.game.data.GameData;
import com.game.data.JobItem;
import com.game.myheart.views.DateLinearLayout;
import com.game.myheart.views.RoleDetailRelativeLayout;

import java.io.InputStream;
import java.util.Timer;

public class ActionActivity extends Activity {

	ActionActivity self;
	ViewGroup actionView ;
	Animation shakeAnim;
	ImageView actionImage,effectImage,sceneBgImage;
	ImageView baojiImage;
	RoleDetailRelativeLayout roleDetailLayout;
	DateLinearLayout dateLayout;
	TextView effectText;
	AnimationDrawable frontAnim,backAnim;
	/**
	 * 0 is a date, 1 a job and 2 a rest; read from the "actiontype" extra.
	 */
	int actionType = 0;
	JobItem jobItem;
	DateItem dateItem;
	/**
	 * 1 for a normal action, 2 on a critical hit; passed to doDate and doWork but not to doRelax.
	 */
	int mode = 1;
	/**
	 * Texts returned by the game action; only texts[0] is used here, in effectText.
	 */
	String[] texts ;
	boolean crit = false;
	GameData gameData;
	public MyLoveApplication app;
	public boolean finished = false; 
	
	InputStream stream = null;
	Drawable drawable = null;
	
	public Handler handler = new ActionHandler(this);
	public MediaPlayer player;
	public int soundId;
	public int soundFlag;
	/**
	 * Non-daemon timer shared by every scheduled task; once cancelled in onDestroy it accepts no
	 * more tasks.
	 */
	Timer timer = new Timer(false);
	
	// 播放器为空时按soundId创建
	static void createPlayer(ActionActivity activity){
		if(activity.player == null){
			activity.player = MediaPlayer.create(activity, activity.soundId);
		}
	}
	
	public void onCreate(Bundle savedInstanceState) {
		
        super.onCreate(savedInstanceState);
        //隐藏标题栏和全屏
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
        //设置view
		self = this;
        setContentView(R.layout.actionactivity);
        actionView = (ViewGroup)findViewById(R.id.actionview);
       
        //动画/效果
        shakeAnim = AnimationUtils.loadAnimation(this, R.anim.shake);
        
        //MyLoveApplication
        app = (MyLoveApplication)getApplication();
		gameData = app.getGameState();
		
        roleDetailLayout = (RoleDetailRelativeLayout)findViewById(R.id.roleDetailRelativeLayout1);
        roleDetailLayout.setGameData(gameData);
        //约会
        dateLayout = (DateLinearLayout)findViewById(R.id.dateLinearLayout1);
        dateLayout.setGameData(gameData);
        
        actionImage = (ImageView)findViewById(R.id.actionImageView);
        sceneBgImage = (ImageView)findViewById(R.id.sceneBgImage);
        baojiImage = (ImageView)findViewById(R.id.baojiImageView);
        baojiImage.setBackgroundResource(R.anim.baoji);
        effectImage = (ImageView)findViewById(R.id.effectImageView);
        effectText = (TextView)findViewById(R.id.effectTextView);
		
		// Expects the launching Intent to carry extras; type2 and type3 index the two dimensions
		// of Catalog.dateItems.
		Bundle extras = getIntent().getExtras();
		actionType = extras.getInt("actiontype", 0);
		
		if(actionType == 0){
			int type2 = extras.getInt("type2", 0);
			int type3 = extras.getInt("type3", 0);
			dateItem = Catalog.dateItems[type2][type3] ;
		}else if(actionType == 1){
			jobItem = Catalog.jobItems[0] ;
		}
		
		ActionStartTask startTask = new ActionStartTask(this);
		timer.schedule(startTask, 100);
		
		//是否暴击
		if(gameData.getCritMode() !=1){
			crit = true;
		}else{
			crit = gameData.rollCrit();
		}
		
		if(actionType == 2){
			crit = false;
		}
		
		//暴击
		mode = 1 ;
		if(crit) {
			ActionEffectTask effectTask = new ActionEffectTask(this);
			timer.schedule(effectTask, 100);
			
			mode = 2 ;
			
			baojiImage.setVisibility(View.VISIBLE);
		}else{
			baojiImage.setVisibility(View.INVISIBLE);
		}
		
		effectText.setVisibility(View.INVISIBLE);
		effectImage.setVisibility(View.INVISIBLE);
		
		// The game state changes here, before any scheduled task has run; an unknown actionType
		// leaves texts null and effectText unchanged.
		switch(actionType){
		case 0:
			texts = gameData.doDate(dateItem,mode);
			effectText.setText(texts[0]);
			break ;
		case 1:
			texts = gameData.doWork(jobItem,mode);
			effectText.setText(texts[0]);
			break ;
		case 2:
			int relaxBedIndex = extras.getInt("relaxbedindex", 0);
			texts = gameData.doRelax(relaxBedIndex);
			effectText.setText(texts[0]);
			break ;
		default:
		
		}
		
		ActionDelayTask delayTask = new ActionDelayTask(this);
		timer.schedule(delayTask, 1100);
		
		finished = false;
		System.out.println("action onCreate");
    }
	
	protected void onDestroy(){
		super.onDestroy();
		// Cancels the tasks still pending; a task that is already running is not interrupted.
		timer.cancel();
		System.out.println("action onDestroy");
	}
	
	protected void onPause(){
		// Stopping and releasing here frees the audio while the screen is hidden, and nulling
		// player lets createPlayer build a new one later. Errors are caught so super.onPause still
		// runs.
		try{
			if(player !=null){
				if(player.isPlaying()){
					player.stop();
				}
				player.release();
				player = null;
			}
		}catch(Exception e){
			e.printStackTrace();
		}
		super.onPause();

		System.out.println("action onPause");
	}
	
	protected void onResume(){
		
		// onResume also follows onCreate, so a first launch gets both the 100 ms start task and
		// this 200 ms resume task.
		ActionResumeTask resumeTask = new ActionResumeTask(this);
		timer.schedule(resumeTask, 200);
		
		super.onResume();
		System.out.println("action onResume");
	}
	
	/**
	 * Starts music only when the sound setting is 1, a player exists and it is idle, so repeated
	 * calls do not restart playback.
	 */
	public final void playBgm(){
		try{
			if(app.getSoundSetting() == 1 && player !=null && !player.isPlaying()){
	        	player.start();
			}
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	
	/**
	 * Logs the action and key code, then returns false for every event without calling super. Keys
	 * therefore never reach the window's views or Activity's default key handling.
	 */
	public boolean dispatchKeyEvent (KeyEvent event){ 
		Log.d("keycode", "" + event.getAction());
		Log.d("keycode", "" + event.getKeyCode());
		
		boolean isKey = false;
		switch (event.getAction()) {
		case KeyEvent.ACTION_DOWN: {
			Log.d("keycode", "" + event.getKeyCode());
			switch (event.getKeyCode()) {
			case KeyEvent.KEYCODE_HOME: 
			case KeyEvent.KEYCODE_SEARCH: {
				Log.d("keycode", "home or search");
				isKey = false;
			}
			default:
				break;
			}
		}
			break;
		case KeyEvent.ACTION_UP:
			break;
		default:
			break;
		}
		return isKey;
	} 
	
	/**
	 * Marks the action finished, releases the player without stopping it first, then closes the
	 * activity.
	 */
	final void stopAndFinish(){
		finished = true;
		try{
			if(player !=null){
				player.release();
				player=null;
			}
		}catch (Exception e) {
			e.printStackTrace();
		}
		finish();
	}
}
