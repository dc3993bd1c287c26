/*
 * Hosts a tabbed set of windows: each window's root view becomes a page in a swipeable pager and
 * gets a matching tab in the top strip. The list viewpager窗口集合 keeps the windows in the same
 * order, so a pager index, a tab index and a list index all refer to one window. windowPosition
 * tracks the current page, and the bottom-bar buttons, search, menu and directory tools all act on
 * the window at that index. onCreate sets up storage, settings and WJService, builds the views,
 * adds the home window plus an optional directory window, and then wires listeners. Results from
 * folder-access requests take persistable URI grants and then rescan or refresh windows.
 */
package com.brinolin.ui.Main.MainActivity;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.ServiceConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.documentfile.provider.DocumentFile;

import com.dorrora.storage.DocumentsUtils;
import com.dorrora.storage.SdCardFileManager;
import com.dorrora.文件.安卓存储操作;
import com.example.util.log;
import com.app.utils.ScreenUtils;
import com.view.layout.MyViewPager;
import com.view.layout.LeftDrawerMenu;
import com.brinolin.Application.ActivityContextSingleton;
import com.brinolin.base.BaseActivity;
import com.brinolin.base.BaseViewPagerWindow;
import com.brinolin.service.WJService;
import common.thread.ThreadPool;
import com.brinolin.data.Constants;
import com.brinolin.data.CommonDataStore;
import com.brinolin.logic.FileOperation;
import com.brinolin.logic.Settings2;
import com.brinolin.ui.Main.MainActivity.swipe.apk窗口.安装包界面;
import com.brinolin.ui.Main.MainActivity.swipe.MainWindow;
import com.brinolin.ui.Main.MainActivity.swipe.filewindow.FileBrowserView;
import com.brinolin.ui.Main.MainActivity.swipe.filewindow.FileWindow;
import com.brinolin.ui.Main.MainActivity.swipe.filewindow.WindowPageParams;
import com.brinolin.ui.Main.MainActivity.滑动界面.重复文件窗口.重复文件窗口;
import com.brinolin.ui.Main.MainActivity底部菜单管理;
import com.brinolin.ui.Main.XuanZhuanSP;
import com.brinolin.ui.R;
import com.brinolin.ui.dialog.DialogManager;
import com.brinolin.ui.菜单.长按导航按钮弹出菜单;
import com.brinolin.ui.wjfx.WjFxActivity;
import com.brinolin.ui.wnczztActivity;
import com.telvadex.activity.meiti.yinyue.AudioPlayerActivity;

import java.io.File;
import java.util.ArrayList;

import common.file.process.FileHandler;

public class MainActivity extends BaseActivity implements View.OnClickListener {
	/**
	 * Recreated before each deletion pass and after the 8000 result; both deletion helpers call it
	 * from inside their traversal callbacks.
	 */
	SdCardFileManager sdCardManager;
	/**
	 * 主侧滑菜单
	 */
	LeftDrawerMenu mainDrawer;
	/**
	 * Container whose children are replaced by 更换底部菜单; hidden when copy, move or paste is pressed.
	 */
	public LinearLayout ll_main底部长按按钮出现;
	/**
	 * Bar shown after copy or move; hidden again by paste and delete.
	 */
	public LinearLayout ll复制文件操作的按钮;

	/**
	 * 加号按钮
	 */
	ImageView addButton;
	/**
	 * 侧滑选项菜单按钮
	 */
	ImageView sideMenuButton;
	ImageView searchButton;
	/**
	 * 中间的主要布局、ViewPager，是标签页功能
	 */
	public MyViewPager myViewPager;
	public LinearLayout ll_导航布局;
	/**
	 * 存储当前打开的窗口的列表
	 */
	public ArrayList<BaseViewPagerWindow> viewpager窗口集合 = new ArrayList<>();

	/**
	 * Passed to MainActivity底部菜单管理.初始化 during view setup.
	 */
	public View 窗口显示底部;
	HorizontalScrollView navScrollView;
	public LinearLayout 顶部导航点;
	/**
	 * Tab currently coloured as selected; setNavBar recolours it before moving the mark, so it
	 * must be non-null by the time setNavBar runs.
	 */
	View lastHighlightView;
	View topHighlightView;
	/**
	 * Replaced in View() by the measured width of the tab strip; the 20 only holds before that.
	 */
	int navItemWidth = 20;
	int clickedTopIndex = 0;
	
	/**
	 * Index of the current page, used to index viewpager窗口集合 in every button handler, so it must
	 * stay below the list size. It is set by page selection, by adding a window (to the new
	 * window's index), by setPositionNoScroll and by 切换窗口(int).
	 */
	int windowPosition = 0;
	final int horizontalSlide = 0;
	/**
	 * Filled in onCreate; used as the fallback root when /sdcard is absent and as the key under
	 * which the tree URI for request 8000 is saved.
	 */
	String sdCardPath = "";
	
	MainWindow homeWindow;
	/**
	 * Static, set only once the bound service connects, so it is null until then.
	 */
	public static WJService 进程;

	Settings2 settings;
	boolean openHomeOnStart;
	boolean openFileViewOnStart = true;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		new 安卓存储操作();
		// Must run before View(), because addMainDir falls back to sdCardPath.
		sdCardPath = 安卓存储操作.申请权限(this);
		// Assigned before View(), which reads settings.显示界面 to choose the start pages.
		settings = Settings2.sz;

		initData();
		View();//初始化布局

		// Runs after View(), because it attaches listeners to views that View() looks up.
		initEvents();
		
		DialogManager.初始化(this);

	}
	
	//跳过窗口切换动画和导航栏切换动画
	private void setPositionNoScroll(int position) {
		// Moves the pager, the tab highlight and windowPosition together and without animation, so
		// the three stay in step.
		myViewPager.设置显示位置不滑动(position);
		setNavBar(position);
		windowPosition = position;
	}

	private void initData() {
		ScreenUtils.获取屏幕大小(this);

		CommonDataStore.初始(getApplicationContext());
		ActivityContextSingleton.初始化(MainActivity.this);

		Intent intent = new Intent(this, WJService.class);
		// Binding delivers the service instance through connection; starting it as well keeps the
		// service running independently of the binding.
		bindService(intent, connection, BIND_AUTO_CREATE);
		startService(intent);

		// Creates the recycle-bin directory and any missing parents; the result of mkdirs is not
		// checked.
		File file = new File(Constants.回收站路径);
		if(!file.exists()) {
			file.mkdirs();
		}
	}

	private void initEvents() {
		myViewPager.addOnPageChangeListener(new MyViewPager.OnPageChangeListener() {

			@Override
			public void onPageSelected(int position) {

				// Records the new index first, because the tab highlight and the window lookup
				// below both depend on it.
				windowPosition = position;
				setNavBar(windowPosition);

				BaseViewPagerWindow window = viewpager窗口集合.get(windowPosition);
				window.ViewPager移动滑动窗口到屏幕();
				// The add button is shown only on FileWindow pages.
				if(window instanceof FileWindow) {
					addButton.setVisibility(View.VISIBLE);
				}else {
					addButton.setVisibility(View.GONE);
				}
				
			}

			@Override
			public void onPageScrollStateChanged(int state) {

			}

			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {

			}
		});

		顶部导航点.setOnClickListener(this);
		searchButton.setOnClickListener(this);
		// The add button opens the current window's menu, while the strip and search clicks go
		// through onClick.
		addButton.setOnClickListener(v -> 打开菜单(v));

	}

	public void View() {

		mainDrawer = findViewById(R.id.主界面顶层布局);
		窗口显示底部 = findViewById(R.id.窗口显示底部);
		MainActivity底部菜单管理.初始化(窗口显示底部);


		ll_main底部长按按钮出现 = findViewById(R.id.ll_main底部长按按钮出现);
		ll复制文件操作的按钮 = findViewById(R.id.ll复制文件操作的按钮);

		addButton = findViewById(R.id.main_activity_加按钮);
		searchButton = findViewById(R.id.iv搜索);


		myViewPager = findViewById(R.id.myViewpager);

		顶部导航点 = findViewById(R.id.ll_导航栏);

		//测量导航栏的宽度
		顶部导航点.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
		navItemWidth = 顶部导航点.getMeasuredWidth();
		
		navScrollView = findViewById(R.id.main_导航栏横向滚动);
		ll_导航布局 = findViewById(R.id.ll_导航布局);

		//添加主窗口
		homeWindow = new MainWindow(this);
		viewpager添加窗口不滑动(homeWindow);

		// Value 1 adds the home-directory window and shows page 0; 2 adds it and jumps to page 1
		// after a delay; 3 adds the custom directory and jumps after a delay; any other value
		// leaves only the home window. Adding a window moves windowPosition to it, so case 1
		// resets it to 0.
		if (settings.显示界面 == 1) {
			addMainDir();
			setPositionNoScroll(0);
		}else if (settings.显示界面 == 2) {
			addMainDir();
			delayedJump();
		}else if (settings.显示界面 == 3) {
			addCustomDir();
			delayedJump();
		}
	}

	/**
	 * Waits 200 ms on a pool thread, then posts to the main-thread handler to show page 1. The
	 * switch happens only if the pager has more than one child, so when the directory window was
	 * skipped because it was missing or empty, the home page stays.
	 */
	void delayedJump() {
		ThreadPool.执行线程(new Runnable() {
			@Override
			public void run() {
				try {
					Thread.sleep(200);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				handler.post(new Runnable() {
					@Override
					public void run() {
						if (myViewPager.getChildCount() > 1) {
							setPositionNoScroll(1);
						}
					}
				});
			}
		});
	}
	private void addCustomDir(){
		File customFile = new File(settings.打开自定义目录路径);
		// A window is added only when the path exists and lists at least one entry; list() returns
		// null for a non-directory or an unreadable path.
		if(customFile.exists()){
			String[] nameList = customFile.list();
			if(nameList != null && nameList.length > 0 ) {
				添加文件列表窗口不滑动(customFile);
			}
		}
	}
	private void addMainDir() {
		// /sdcard is tried first, and sdCardPath is used only when /sdcard does not exist; an
		// existing but empty /sdcard adds no window and does not fall back.
		File sdcard_file = new File("/sdcard");
		if (sdcard_file.exists()) {
			String[] nameList = sdcard_file.list();
			if(nameList != null && nameList.length > 0 ) {
				添加文件列表窗口不滑动(sdcard_file);
			}
		} else {
			File sd_card_file = new File(sdCardPath);
			String[] nameList = sd_card_file.list();
			if(nameList != null && nameList.length > 0 ) {
				添加文件列表窗口不滑动(sd_card_file);
			}
		}
	}

	@SuppressWarnings("unchecked")
	@Override
	public <T extends View> T id(int viewId) {
		return (T) findViewById(viewId);
	}

	ServiceConnection connection = new ServiceConnection() {
		@Override
		public void onServiceConnected(ComponentName name, IBinder service) {
			// Casts the binder to WJService.ServiceBinder to reach the instance;
			// onServiceDisconnected leaves 进程 unchanged.
			MainActivity.进程 = ((WJService.ServiceBinder) service).getService();
		}
		@Override
		public void onServiceDisconnected(ComponentName name) {
		}
	};

	public void 添加文件列表窗口(ArrayList<File> folders) {
		// This overload fixes 界面类型 to 1, and the next one takes it from the caller; both cast 当前界面
		// to WindowPageParams.
		FileWindow window = new FileWindow(this, folders);
		((WindowPageParams) window.当前界面).界面类型 = 1;
		viewpager添加窗口(window);
	}

	public void 添加文件列表窗口(ArrayList<File> folders, int viewType) {
		FileWindow window = new FileWindow(this, folders);
		((WindowPageParams) window.当前界面).界面类型 = viewType;
		viewpager添加窗口(window);
	}

	/**
	 * 扫描大文件的窗口
	 */
	public void 添加扫描大文件窗口(String dirPath) {
		FileWindow fileWindow = new FileWindow(this, dirPath);

		// The scan is set up with 50 and dirPath before the window's view is added to the pager.
		ActivityContextSingleton.单例.扫描大文件界面(fileWindow, 50, dirPath);
		viewpager添加窗口(fileWindow);
	}

	public void 添加文件列表窗口(String dirPath) {
		FileWindow window = new FileWindow(this, dirPath);
		viewpager添加窗口(window);
	}

	public void 添加文件列表窗口不滑动(File dirPath) {
		FileWindow window = new FileWindow(this, dirPath);
		viewpager添加窗口不滑动(window);
	}
	
	public void 添加文件列表窗口(File dirPath) {
		FileWindow window = new FileWindow(this, dirPath);
		viewpager添加窗口(window);
	}

	/**
	 * 文件搜索结果
	 */
	public void 添加文件搜索窗口(String dirPath, String keyword, boolean osCommand) {
		添加文件搜索窗口(new File(dirPath), keyword, osCommand);
	}

	/**
	 * 文件搜索结果
	 */
	public void 添加文件搜索窗口(File dirPath, String keyword, boolean osCommand) {
		// A search window starts with an empty folder list and window type 2; 添加搜索界面 then fills it
		// from dirPath and keyword.
		FileWindow window = new FileWindow(this, new ArrayList<File>());
		window.窗口类型 = 2;
		window.添加搜索界面(dirPath, keyword, osCommand);
		viewpager添加窗口(window);
	}

	public void viewpager添加窗口(BaseViewPagerWindow window) {
		viewpager添加窗口(window, true);
	}
	public void viewpager添加窗口不滑动(BaseViewPagerWindow window) {
		viewpager添加窗口(window, false);
	}

	/**
	 * 添加子页面
	 */
	public void viewpager添加窗口(BaseViewPagerWindow window, boolean smoothScroll) {
		
		// Clears the old highlight, then inflates the new window's tab and appends it, so tabs
		// stay in the same order as pages.
		if(lastHighlightView != null) {
			lastHighlightView.setBackgroundColor(getResources().getColor(R.color.顶部导航不选中));
		}
		topHighlightView = LayoutInflater.from(this).inflate(R.layout.main_db_dh, navScrollView, false);
		顶部导航点.addView(topHighlightView);
		
		topHighlightView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The tab finds its own index by identity at click time, so it still switches to
				// the right page after earlier tabs have been removed.
				int childCount = 顶部导航点.getChildCount();

				for (int i = 0; i < childCount; i++) {
					if (v == 顶部导航点.getChildAt(i)) {
						myViewPager.切换界面滑动(i);
					}
				}

			}
		});
		lastHighlightView = topHighlightView;
		
		// The child count is read before the root view is added, so it equals the new window's
		// index. With the home and one directory window present, the new window gets 2, and
		// windowPosition moves to it even when adding without scrolling.
		window.显示位置 = windowPosition = myViewPager.getChildCount();
		
		if(smoothScroll) {
			myViewPager.addView(window.根view);
		}else {
			myViewPager.添加控件不滑动(window.根view);
		}
		
		// Appended after its view so that the list index matches the pager index.
		viewpager窗口集合.add(window);

		topHighlightView.setOnLongClickListener(new View.OnLongClickListener() {

			@Override
			public boolean onLongClick(View v) {
				// menuCallback is one shared object; each long press stores this window and the
				// tab's current index in it, so the menu's close actions apply to the pressed tab.
				长按导航按钮弹出菜单 menu = new 长按导航按钮弹出菜单(MainActivity.this);
				menu.显示(v);
				 
				menuCallback.baseViewpager窗口管理 = window;
				menuCallback.窗口位置 = 顶部导航点.indexOfChild(v);
				menu.设置回调(menuCallback);
				return false;
			}
		});

	}

	public void 添加扫描重复文件界面(File dir) {
		// Defaults the sort mode to 1.
		添加扫描重复文件界面(dir, 1);
	}

	public void 添加扫描重复文件界面(File dir, int sortMode) {
		重复文件窗口 window = new 重复文件窗口(this);
		window.排序方式 = sortMode;
		window.扫描目录(dir);
		viewpager添加窗口(window);
	}

	public void 添加安装包界面() {
		viewpager添加窗口(new 安装包界面(this));
	}

	public void 添加文件列表窗口(安装包界面 apkView) {
		viewpager添加窗口(apkView);
	}

	public void 更换底部菜单(View view) {
		// Replaces whatever the container held with the single given view.
		ll_main底部长按按钮出现.removeAllViews();
		ll_main底部长按按钮出现.addView(view);
	}

	长按导航按钮弹出菜单.u56deu8c03 menuCallback = new 长按导航按钮弹出菜单.u56deu8c03() {
		
		@Override
		public void 点击关闭当前窗口() {
			
			// The home window is refused. After any close request the target is cleared, so a
			// repeated close does nothing until the next long press.
			if (baseViewpager窗口管理 != null) {
				if (baseViewpager窗口管理 instanceof MainWindow) {
					log.ts(MainActivity.this,"暂不给你删除主窗口");
				}else {
					删除viewpager和导航页面(baseViewpager窗口管理);
				}
				baseViewpager窗口管理 = null;
			}
			
			
		}
		
		@Override
		public void 点击关闭其它窗口() {
			// Removes from the last index down to just after the pressed one, then from just
			// before it down to 1, so removal never shifts an index still to be visited and index
			// 0 survives. With 5 windows and 2 pressed: 4 and 3 are removed, then 1, leaving
			// windows 0 and 2.
			for (int i = viewpager窗口集合.size() -1 ; i > 窗口位置; i--) {
				删除viewpager和导航页面(i);
			}
			for (int i = 窗口位置 - 1; i > 0; i--) {
				删除viewpager和导航页面(i);
			}
			
		}
	};

	int itemWidth;
	/**
	 * A no-argument Handler binds to the creating thread's looper, here the main thread. A message
	 * with what 0 scrolls the tab strip to x = arg1.
	 */
	public Handler handler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			if (msg.what == 0) {
				navScrollView.smoothScrollTo(msg.arg1, 0);
			}
		};
	};
	
	boolean widthReady = false;

	/**
	 * 顶部导航栏目
	 */
	protected void setNavBar(int position) {

		// itemWidth is taken once from the first tab's measured height, and retried on each call
		// until it is positive. The scroll target is itemWidth × position, so 60 and position 3
		// give 180.
		if (!widthReady && 顶部导航点.getChildCount() > 0) {
			View view = 顶部导航点.getChildAt(0);
			itemWidth = view.getMeasuredHeight();
			if(itemWidth > 0 ) {
				widthReady =  true;
			}
		}
		Message msg = Message.obtain();
		msg.what = 0;
		msg.arg1 = itemWidth * position;
		handler.sendMessage(msg);

		// Requires position to be a valid tab index; getChildAt returns null otherwise.
		lastHighlightView.setBackgroundColor(getResources().getColor(R.color.顶部导航不选中));
		View view = 顶部导航点.getChildAt(position);
		view.setBackgroundColor(getResources().getColor(R.color.顶部导航选中));
		lastHighlightView = view;

		clickedTopIndex = position;
	}

	@Override
	public void onBackPressed() {
		int size = viewpager窗口集合.size();
		// On any page but 0, and with more than the home window, the window decides through 点击返回键.
		// True closes it: its tab at the same index, its root view and its list entry are all
		// removed. The event is consumed either way; page 0 falls through to the default back
		// behaviour. windowPosition is not changed here.
		if (size > 1 && windowPosition < size && windowPosition != 0) {
			BaseViewPagerWindow window = viewpager窗口集合.get(windowPosition);

			if (window.点击返回键()) {
				顶部导航点.removeView(顶部导航点.getChildAt(windowPosition));
				myViewPager.removeView(window.根view);
				window.根view = null;
				viewpager窗口集合.remove(window);
			}
			return;
		}
		super.onBackPressed();
	}

	public void 删除viewpager和导航页面(BaseViewPagerWindow pageWindow) {
		// The index is looked up before the list removal, so the tab removed is the one matching
		// this window.
		顶部导航点.removeView(顶部导航点.getChildAt(viewpager窗口集合.indexOf(pageWindow)));
		myViewPager.removeView(pageWindow.根view);
		viewpager窗口集合.remove(pageWindow);

	}

	@Deprecated
	public void 删除viewpager和导航页面(int index) {
		顶部导航点.removeView(顶部导航点.getChildAt(index));
		myViewPager.removeView(viewpager窗口集合.get(index).根view);
		viewpager窗口集合.remove(index);
		
		
		// Renumbers 显示位置 for every window after the removed one, so each again equals its list
		// index.
		for(int i =index ; i  <viewpager窗口集合.size();i++){
			viewpager窗口集合.get(i).显示位置 = i;
		}
	}
	/**
	 * 打开第index个窗口（从0开始）
	 */
	@Deprecated
	public void 切换窗口(int index) {
		// Sets windowPosition directly as well as moving the pager.
		myViewPager.sctollToPager(index);
		windowPosition = index;
	}
	
	/**
	 * 切换到最新窗口
	 */
	public void 切换窗口() {
		// The newest window is the pager's last child.
		myViewPager.sctollToPager(myViewPager.getChildCount() - 1);
	}

	@Override
	public void onClick(View v) {
		// IDs that do not need a window are handled first; every remaining ID falls to the last
		// branch, which acts on the window at windowPosition.
		int id = v.getId();
		if (id == R.id.根主界面左侧菜单声音播放器) {
			startActivity(new Intent(this, AudioPlayerActivity.class));
		}
		else if (id == R.id.根主界面左侧菜单删除当前路径下大学为0文件) {
			删除占用为0的文件();
		}else if (id == R.id.根主界面左侧菜单显示操作文件进度) {
			startActivity(new Intent(this, wnczztActivity.class));
		}else if (id == R.id.根主界面左侧菜单删除当前目录下的空目录) {
			deleteCurrentEmptyDirs();
			
		}else if (id == R.id.根主界面左侧菜单分析文件类型) {
			analyzeFileTypeView();
			
		}else if (id == R.id.根主界面左侧菜单显示旋转视频) {
			startActivity(new Intent(MainActivity.this, XuanZhuanSP.class));
		}
		else if (id == R.id.ll_顶部导航) {
			切换窗口(0);
			clickedTopIndex = 0;
			
		}else if (id == R.id.根主界面左侧vaid关闭按钮) {
			mainDrawer.关闭();
		}else if (id == R.id.iv侧滑选项菜单) {
			mainDrawer.打开();
			
		}else if (id == R.id.iv搜索) {
			搜索按钮();
			
		}

			else if (id ==  R.id.btn_dialog_text确定) {
				
			}else if (id == R.id.btn_main底部粘贴) {
				// Both bottom bars are hidden before the current window handles the paste.
				ll复制文件操作的按钮.setVisibility(View.GONE);
				ll_main底部长按按钮出现.setVisibility(View.GONE);
				pasteFile();
				
			}else if (id == R.id.btn_main底部新建) {
				ts("暂没时间做");
				
			}else if (id == R.id.btn_main底部取消) {
				// Cancel empties the shared clipboard list and refreshes the current file view, if
				// the current page has one.
				FileOperation.操作.粘贴板.clear();
				FileBrowserView currentFileView = 获取当前文件界面();
				if(currentFileView!=null) {
					currentFileView.刷新按钮点击();
				}
			}else {
				BaseViewPagerWindow window = viewpager窗口集合.get(windowPosition);
				if (id == R.id.btn_main底部复制) {
					// Stores the pending mode in shared FileOperation state before the window
					// handles the click, and swaps the bottom bar for the paste bar.
					FileOperation.常量 = Constants.复制文件;
					ll_main底部长按按钮出现.setVisibility(View.GONE);
					ll复制文件操作的按钮.setVisibility(View.VISIBLE);
					window.MainActivity复制按钮点击();
				}else if (id == R.id.btn_main_底部移动) {
					FileOperation.常量 = Constants.移动文件;
					ll_main底部长按按钮出现.setVisibility(View.GONE);
					ll复制文件操作的按钮.setVisibility(View.VISIBLE);
					window.MainActivity移动文件按钮点击();
					
				}else if (id == R.id.btn_main底部删除) {
					ll复制文件操作的按钮.setVisibility(View.GONE);
					window.MainActivity删除文件按钮点击();
					
				}else if (id == R.id.btn_main底部重命名) {
					window.MainActivity重命名按钮点击();
					
				}else if (id == R.id.btn_main底部详细) {
					window.MainActivity详细按钮点击();
					
				}else if (id == R.id.btn_main底部菜单) {
					// The window may return null, in which case nothing is shown.
					PopupWindow popupWindow = window.MainActivity更多按钮点击();
					if(popupWindow!= null) {
						popupWindow.showAsDropDown(v);												
					}
				}
				else if (id == R.id.btn_main底部创建快捷) {
					// Shortcut creation applies only to FileWindow pages; other windows ignore the
					// button.
					if(window instanceof FileWindow) {
						((FileWindow) window).当前界面.创建文件快捷按钮点击();
					}		
				}
				else if (id == R.id.btn_main底部新窗打开) {
					FileBrowserView currentFileView = 获取当前文件界面();
					if(currentFileView != null) {
						currentFileView.新窗口打开选择文件();
					}
				}
			}
	}

	/**
	 * 删除大小为0B的文件
	 */
	public void 删除占用为0的文件() {
		// Does nothing unless the current page is a file window.
		File currentDir =  getCurrentDisplayDir();
		if (currentDir == null) {
			return;
		}
		
		sdCardManager = new SdCardFileManager(this);

		FileHandler fileHandler = new FileHandler();
		fileHandler.搜索(currentDir.toString(), new FileHandler.TraverseListener() {
			
			@Override
			public void file(File file) {
				// fileHandler.目录 is read to skip directories; every zero-length non-directory
				// under the current directory is deleted.
				if(!fileHandler.目录) {//如果不是目录
					if(file.length() == 0) {
						sdCardManager.删除文件(file);
					}
				}
				
			}
		});
	}
	private void deleteCurrentEmptyDirs() {
		File currentDir = getCurrentDisplayDir();
		if (currentDir == null) {
			return;
		}
		// The toast is posted to the UI thread only after the recursive deletion has returned.
		删除空目录(currentDir.toString());
		runOnUiThread(()-> {ts("删除空目录完成了");
		});
		
	}

	/**
	 * Set true whenever a pass actually removes an empty directory; it drives the repeat in 删除空目录.
	 */
	volatile boolean emptyDirDeleted = true;//递归标记（是否有删除空文件夹）
	/**
	 * 删除空的目录
	 */
	public void 删除空目录(String dirPath) {
		// Each pass deletes directories that have no children at the moment they are visited. If
		// any went, their parents may now be empty, so the whole tree is walked again until a pass
		// deletes nothing. Example: a holding only an empty b; a pass that checks a before
		// deleting b keeps a, and the next pass finds a empty.
		emptyDirDeleted = false;
		sdCardManager = new SdCardFileManager(this);
		FileHandler fileHandler = new FileHandler();
		fileHandler.搜索(dirPath, new FileHandler.TraverseListener() {
			
			@Override
			public void file(File file) {
				if(fileHandler.目录) {
					File[] children = file.listFiles();
					if(children != null && children.length == 0) {
						sdCardManager.删除文件(file);
						if(!file.exists()) {
							emptyDirDeleted = true;
						}
					}
				}
			}
		});
		//如果删除过空目录，可能产生新的空目录，再次删除
		if(emptyDirDeleted) {
			删除空目录(dirPath);
		}
	}
	
	private void analyzeFileTypeView() {
		// The directory is handed over through a static field, not the Intent; only a file window
		// gives one, so from other windows the scan is not started.
		WjFxActivity.扫描目录 = getCurrentDisplayDir();
		if (WjFxActivity.扫描目录 == null) {
			ts("请到文件窗口再点此按钮");
			return;
		}
		startActivity(new Intent(this, WjFxActivity.class));
	}
	
	/**
	 * 窗口对象是文件窗口才有意义，否则返回空对象
	 */
	private File getCurrentDisplayDir() {
		// windowPosition must be a valid index; non-file windows give null, which callers treat as
		// "nothing to do".
		BaseViewPagerWindow baseViewPageWindow = viewpager窗口集合.get(windowPosition);
		if(baseViewPageWindow instanceof FileWindow) {
			FileWindow fileWindow = (FileWindow) baseViewPageWindow;
			return fileWindow.当前界面.当前目录;
			
			
		}
		return null;
	}
	
	/**
	 * 窗口对象是文件窗口才有意义，否则返回空对象
	 */
	public FileBrowserView 获取当前文件界面() {
		BaseViewPagerWindow baseViewPageWindow = viewpager窗口集合.get(windowPosition);
		if(baseViewPageWindow instanceof FileWindow) {
			FileWindow fileWindow = (FileWindow) baseViewPageWindow;
			if(fileWindow.当前界面 instanceof FileBrowserView) {
				return (FileBrowserView) fileWindow.当前界面;
			}
			// A file window whose 当前界面 is not a FileBrowserView shows a toast and still returns
			// null.
			ts("暂时没做");		
		}
		return null;
	}
	
	/**
	 * 粘贴文件（将剪切板的文件粘贴至当前路径）
	 */
	private void pasteFile() {
		// Paste is delegated entirely to the window at windowPosition.
		viewpager窗口集合.get(windowPosition).mainactivity粘贴按钮点击();
	}
	
	/**
	 * 显示当前窗口的搜索弹窗
	 */
	public void 搜索按钮() {
		// A window that returns no dialog gets a toast instead.
		Dialog dialog = viewpager窗口集合.get(windowPosition).弹窗();
		if (dialog != null) {
			dialog.show();
		}else {
			ts("开发中");
		}
	}
	
	/**
	 * 打开哪个窗口的菜单由MainActivity直接管理
	 */
	public void 打开菜单(View view) {
		// The menu comes from the current window; null means that window has no menu.
		PopupWindow menu = viewpager窗口集合.get(windowPosition).菜单();
		if (menu != null) {
			menu.showAsDropDown(view);
		}else {
			ts("请到文件窗口再点此按钮");
		}
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Clears the activity singleton set up in initData.
		ActivityContextSingleton.销毁();
	}
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent resultData) {
		super.onActivityResult(requestCode, resultCode, resultData);
		switch (requestCode) {
		case 8000:
			// Request 8000: saves the tree URI under sdCardPath, grants and persists read and
			// write access, rebuilds sdCardManager, then rescans media if page 0 is the home
			// window.
			if (resultData != null && resultData.getData() != null)  {
				ts("权限申请成功");
				Uri treeUri = resultData.getData();
				DocumentsUtils.saveTreeUri(MainActivity.this,sdCardPath, treeUri);

				DocumentFile documentFile = DocumentFile.fromTreeUri(MainActivity.this, treeUri);
				grantUriPermission(getPackageName(), treeUri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
				ContentResolver resolver = MainActivity.this.getContentResolver();
				int flags = Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION;
				resolver.takePersistableUriPermission(treeUri, flags);
				documentFile.findFile("YourAudioFileNameGoesHere");
				sdCardManager = new SdCardFileManager(this);
				BaseViewPagerWindow baseViewPageWindow = viewpager窗口集合.get(0);
				if(baseViewPageWindow instanceof MainWindow) {
					((MainWindow) baseViewPageWindow).扫描媒体文件();
				}
			}
			break;
		case 11:
			if (resultData != null) {
				Uri tuiUri = resultData.getData();
				if (null != tuiUri) {
					log.输出("授权成功：");
					ContentResolver resolver = this.getContentResolver();
					final int takeFlags = Intent.FLAG_GRANT_READ_URI_PERMISSION
							| Intent.FLAG_GRANT_WRITE_URI_PERMISSION;
					// 持久授权
					resolver.takePersistableUriPermission(tuiUri, takeFlags);
					// This break skips the failure log below; a missing result or URI falls
					// through to it.
					break;
				}
			}
			log.输出("授权失败");
			break;
		case 2296:{
			// Request 2296 only rescans media on the home window, without reading the result.
			BaseViewPagerWindow baseViewPageWindow = viewpager窗口集合.get(0);
			if(baseViewPageWindow instanceof MainWindow) {
				((MainWindow) baseViewPageWindow).扫描媒体文件();
			}
		}
			break;
		case 140:
			if (resultData != null) {
				Uri uri = resultData.getData();
				if (null != uri) {
					log.输出("授权成功");
					// Request 140 refreshes the current file view before persisting the grant; a
					// missing URI logs failure instead.
					FileBrowserView fileView = 获取当前文件界面();
					if(fileView != null) {
						fileView.刷新();
					}
					ContentResolver resolver = this.getContentResolver();
					final int takeFlags = Intent.FLAG_GRANT_READ_URI_PERMISSION
							| Intent.FLAG_GRANT_WRITE_URI_PERMISSION;
					// 持久授权
					resolver.takePersistableUriPermission(uri, takeFlags);
					break;
				}
			}
			log.输出("授权失败");
			break;
		}

	}
	
}
