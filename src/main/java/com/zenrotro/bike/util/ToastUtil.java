/*
 * Shows short toasts through one reused Toast. A new message changes its text and shows it again;
 * a repeat of the last message is shown again as is. init must supply the context before the first
 * showToast.
 */
package com.zenrotro.bike.util;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

public class ToastUtil{
	protected static Toast toast = null;
	public static Context context;
	private static long lastShownTime = 0;
	private static long currentTime = 0;
	private static String lastMessage;
	
	public static void init(Context context){
		ToastUtil.context = context;
	}
	public static void showToast(String message){
		
		// A null or empty message is replaced by a fixed placeholder, so a toast still appears.
		if (TextUtils.isEmpty(message))
			message = "提示信息为空";
		
		if (toast == null) {
			toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
			toast.show();
			lastShownTime = System.currentTimeMillis();
		} else{
			currentTime = System.currentTimeMillis();
			
			// A repeat is shown again only if the clock has moved since the last call: calls at
			// 1000 ms and again at 1000 ms show nothing the second time, while a call at 1001 ms
			// shows.
			if (message.equals(lastMessage)) {
				if(currentTime - lastShownTime > 0){
					toast.show();
				}
			} else {
				// lastMessage is recorded only here, so the very first message is never stored and
				// its first repeat also takes this branch.
				lastMessage = message;
				toast.setText(message);
				toast.show();
			}
		}
		
		lastShownTime = currentTime;
	}
}
