/*
 * Launch activity that stores itself in a static field for getApp and starts sharing setup once it
 * is created.
 */
package org.cocos2dx.lua;

import android.os.Bundle;

import co.privotix.api.SocialShareDirector;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * 启动页面，Lua 通过 getApp() 找到它
 */
public class AppActivity extends Cocos2dxActivity {

	private static AppActivity app = null;

	public static AppActivity getApp() {
		return app;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Each newly created instance replaces the previous one, and this happens before init is
		// called.
		app = this;
		SocialShareDirector.getInstance().init(this);
	}
}
