/*
 * An abstract PopupWindow whose subclass supplies a layout id. The main constructor inflates that
 * layout, sizes the window to the layout's natural measured size, and sets it to dismiss on an
 * outside touch or on a touch the content does not consume. The other methods resize the window,
 * look up views in the inflated root, show it below an anchor, and show toasts.
 */
package com.view;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.Toast;

public abstract class MenuPopupWindow extends PopupWindow {


	View rootView ;
	protected Context context ;

	public MenuPopupWindow(Context context) {

		//获得子类设置的布局id
		Integer layoutId = 设置布局();

		//检查有没有设置布局
		if(layoutId ==null || layoutId ==0){
			throw new RuntimeException("没有设置布局");
		}

		//获取得到view
		View view = LayoutInflater.from(context).inflate(layoutId, null);

		//将获得了view设置布局
		this.setContentView(view);

		//获得PopupWindow的宽高
		view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
		width = view.getMeasuredWidthAndState();
		height = view.getMeasuredHeightAndState();
		width = view.getMeasuredWidth();
		height = view.getMeasuredHeight();

		setWidth(width);
		setHeight(height);

		//为PopupWindow设置事件
		rootView = view;
		this.context = context;
		setDismissOnOutsideTouch();

	}

	/**
	 * 设置在点击原位置以外时关闭
	 */
	private void setDismissOnOutsideTouch(){
		setFocusable(true);
		setOutsideTouchable(true);
		// Outside-touch dismissal needs both focusable and outside-touchable set, and a background
		// drawable is set as well.
		setBackgroundDrawable(new BitmapDrawable());
		// A touch reaches this listener only if no child view consumes it. The popup then closes
		// and the touch is consumed.
		rootView.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View view, MotionEvent motionEvent) {
				dismiss();
				return true;
			}
		});
	}

	public void 设置布局(View view ){
		setContentView(view);
	}
	/**
	 * 获得布局的id，要求子类去实现
	 */
	public abstract Integer 设置布局();


	public void 点击空白处关闭菜单监听() {
	}

	int width ;
	int height ;

	public void 设置宽高(int width,int height) {
		setWidth(width);
		setHeight(height);
	}


	public void 刷新高(int width){
		// The width is taken from the caller, and only the height is re-measured from the content.
		rootView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
		height = rootView.getMeasuredHeight();
		setWidth(width);
		setHeight(height);
	}




	@SuppressWarnings("unchecked")
	public <T extends View> T id(int id) {

		return (T) rootView.findViewById(id);
	}

	@SuppressWarnings("unchecked")
	public <T extends View> T findViewById(int id) {

		return (T) rootView.findViewById(id);
	}

	public void 显示(View view) {
		this.showAsDropDown(view, 0, 0,Gravity.CENTER);

	}


	public void ts(String msg) {
		Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
	}


	@Deprecated
	public MenuPopupWindow(Context context, int layoutId, int width, int height, ViewGroup viewGroup) {
		// Here the layout is inflated with the given parent only for its layout params, and it is
		// not attached. The window uses the explicit width and height.
		super(LayoutInflater.from(context).inflate(layoutId, viewGroup, false), width, height, true);
		View view = LayoutInflater.from(context).inflate(layoutId, null, false);
		rootView = getContentView();
		this.context = context;

		setDismissOnOutsideTouch();
	}

}
