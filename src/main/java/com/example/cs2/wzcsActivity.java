/*
 * Shows a fixed sentence in an EditText with a red background span and a blue text-colour span,
 * and moves both one character right on each click. 点击 rebuilds the builder from the plain text,
 * so the old spans are dropped instead of piling up.
 */
package com.example.cs2;

import android.app.Activity;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;

import com.example.zdywbk.R;

public class wzcsActivity extends Activity {
	EditText 文本框;
	String text = "穷不止经济落后，还有思想意识教育落后，掌握信息交流局限高考后水平接近的在一起，不同层人了解接触变少";
	SpannableStringBuilder style;

	/*
	 * #FF0000红 #00FF00绿 #0000FF蓝
	 */

	int backgroundStart = 2;
	int backgroundEnd = 5;
	int foregroundStart = 1;
	int foregroundEnd = 4;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_wzcs1);
		文本框 = findViewById(R.id.文本框);

		style = new SpannableStringBuilder(text);

		// 颜色最高字节对应十六进制的 00 至 FF，其中 00 代表完全透明，而 FF 则代表完全不透明。
		BackgroundColorSpan bcs = new BackgroundColorSpan(0xFFFF0000);
		// 止经济
		style.setSpan(bcs, backgroundStart, backgroundEnd,
				Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		// EXCLUSIVE_INCLUSIVE lets text typed at the span's end also turn blue, while the
		// background span does not grow.
		ForegroundColorSpan fcs = new ForegroundColorSpan(0xFF0000FF);
		// 用来指定部分前景色（字体颜色）。
		// 不止经
		style.setSpan(fcs, foregroundStart, foregroundEnd,
				Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

		文本框.setText(style);
	}

	public void 点击(View v) {

		// The check runs before incrementing, so an end index can reach text.length() but never
		// pass it, which setSpan would reject.
		if (backgroundEnd >= text.length() || foregroundEnd >= text.length()) {
			return;
		}
		backgroundStart++;
		backgroundEnd++;
		foregroundStart++;
		foregroundEnd++;

		style = new SpannableStringBuilder(text);
		style.setSpan(new BackgroundColorSpan(0xFFFF0000), backgroundStart, backgroundEnd,
				Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		style.setSpan(new ForegroundColorSpan(0xFF0000FF), foregroundStart, foregroundEnd,
				Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
		文本框.setText(style);
	}
}
