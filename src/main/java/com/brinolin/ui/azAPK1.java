package com.brinolin.ui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import java.util.ArrayList;

public class azAPK1 extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		//--------通过其他第三方应用来分享来打开文件--------
		Intent intent = getIntent();
		String action = intent.getAction();
		String type = intent.getType();
		 //处理单个文件的分享
	    if (Intent.ACTION_SEND.equals(action) && type != null) {  
	    	// For ACTION_SEND, EXTRA_STREAM holds one Uri; for ACTION_SEND_MULTIPLE, it holds a
	    	// list.
	    	Uri data = intent.getParcelableExtra(Intent.EXTRA_STREAM);
	    	if (type.startsWith("audio/")) {  
	        	
	        } else if (type.startsWith("video/")) {
	        	
	        } else if (type.startsWith("*/")) {
	        	
	        }
	    } else if (Intent.ACTION_SEND_MULTIPLE.equals(action) && type != null) {
	    	ArrayList<Uri> data = intent.getParcelableArrayListExtra(Intent.EXTRA_STREAM);  
	        if (type.startsWith("audio/")) {  
	        	
	        } else if (type.startsWith("video/")) {
	        	
	        } else if (type.startsWith("*/")) {
	        	
	        }
	    }
	}

}
