/*
 * Hosts the lottery web page in a WebView with JavaScript enabled. It exposes a
 * JavascriptInterface to the page under the name "demo", which shares this activity's gameData and
 * finished flag.
 */
package com.game.myheart;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

import com.game.data.GameData;

public class LotteryActivity extends Activity {

	MyLoveApplication loveApplication;
	GameData gameData;
	private WebView webView;
	/**
	 * JavascriptInterface sets this after applying a result, so later page callbacks are ignored.
	 */
	boolean finished = false;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.lottery);

		loveApplication = (MyLoveApplication) this.getApplication();
		gameData = loveApplication.getGameState();

		finished = false;
		webView = (WebView)findViewById(R.id.webView1);   

		webView.getSettings().setJavaScriptEnabled(true); 
		
		webView.loadUrl("http://game-host.example/lottery/index.html"); 
		
		JavascriptInterface jsi = new JavascriptInterface(this);
		// An empty argument returns at once, so nothing is granted here.
		jsi.clickOnAndroid("");
		webView.addJavascriptInterface(jsi, "demo"); //添加 JS 接口

	}
}
