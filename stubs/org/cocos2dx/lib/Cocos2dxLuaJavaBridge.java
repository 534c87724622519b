// Stand-in for the Cocos2d-x Lua bridge, which is not rebuilt here: it logs what a Lua function receives
// and its release, so that a run can see what Lua got.
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxLuaJavaBridge {

	private static final String TAG = "Cocos2dxLuaJavaBridge";

	public static void callLuaFunctionWithString(int luaFunctionId, String value) {
		Log.d(TAG, "Lua function " + luaFunctionId + " gets " + value);
	}

	public static void releaseLuaFunction(int luaFunctionId) {
		Log.d(TAG, "Lua function " + luaFunctionId + " released");
	}
}
