/*
 * Sells crystals through SMS payment, reusing the regactivity layout. onCreate fills in the texts
 * and calls init. The confirm button builds an orderId and places an order for the fixed
 * productId. A success adds 10 crystals, saves the game and posts message 0 to BuyHandler, while a
 * failure posts message 13 carrying the failure text. Both close buttons try goLottery before
 * finishing.
 */
package com.game.myheart;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.game.data.GameData;
import com.game.myheart.views.LoadingDialog;

import java.util.Random;

public class BuyZuanshiActivity extends BaseActivity{
	
	BuyZuanshiActivity self;
	GameData gameData;
	MyLoveApplication app;
	
	LoadingDialog loadingDialog = null;
	
	int count = 0;
	
	RelativeLayout payLayout;
	TextView titleText,priceText;
	Button buyButton,cancelButton ;
	
	private static String productId="YOUR_PAYCODE";

	/**
	 * Created along with the activity, so messages sent from the payment callbacks are handled on
	 * that thread's looper.
	 */
	private Handler handler = new BuyHandler(this);
	
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        
        setContentView(R.layout.regactivity);
        
        payLayout = (RelativeLayout)findViewById(R.id.regpayLayout);
        payLayout.setVisibility(View.VISIBLE);
        
        titleText = (TextView)findViewById(R.id.regTextView01);
        priceText = (TextView)findViewById(R.id.regTextView02);
        buyButton = (Button)findViewById(R.id.RegButton02);
        
        titleText.setText("仅需2元即可购买10水晶，快速兑换礼物，赠送给心仪的女孩，增长好感度");
        priceText.setText("（仅需2元）");
        
        cancelButton = (Button)findViewById(R.id.RegButton01);
        
        self = this;
       
		app = (MyLoveApplication)getApplication();
		gameData = app.getGameState();
		
        init(this);
	}
	
	public void backToHome(View view){
		goLottery();
		finish();
	}
	
	public final void onPaySuccess(String msg){
		// Crystals are added and saved before the handler is told, so the reward is stored even if
		// the message is never handled.
		gameData.addCrystal(10);
		app.saveGame();

		Message msgObj = new Message();
		msgObj.what = 0;
		handler.sendMessage(msgObj);
		
		com.b.a.f.a(orderId);
	}
	
	public final void onPayFailure(String msg) {
		Message msgObj = new Message();
		msgObj.what = 13;
		msgObj.obj = msg;
		handler.sendMessage(msgObj);

	}

	public void regBuy2Cancel(View view) {
		goLottery();
		finish();
	}
	
	public void regBuy2Sure(View view){
		
		// Seeded from the clock, so each press draws a fresh prefix.
		Random random = new Random();
		random.setSeed(System.currentTimeMillis());
		
		// A random prefix from 0 to 999 followed by the clock in milliseconds; for example, 42 and
		// 123456 give "42123456".
		orderId = "" + random.nextInt(1000) + System.currentTimeMillis();
		
		com.b.a.f.a(orderId, "购买水晶", 200.0, "CNY", 0.0, "mmpay");
		
		placeOrder(productId);
	}
	
}
