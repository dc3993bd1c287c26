package jalratia.example.com.gongjubao2;

public final class R {
	private R() {}

	public static final class attr {
		private attr() {}

		public static final int max = 0x7f010011;
		public static final int progress = 0x7f010012;
		public static final int roundColor = 0x7f010013;
		public static final int roundColorProgressColor = 0x7f010014;
		public static final int roundWidth = 0x7f010015;
		public static final int textColor = 0x7f010017;
		public static final int textSize = 0x7f010018;
		public static final int 背景颜色 = 0x7f010019;
		public static final int 边框颜色 = 0x7f01001a;
		public static final int 进度 = 0x7f01001b;
		public static final int 进度颜色 = 0x7f01001c;
	}

	public static final class color {
		private color() {}

		public static final int colorAccent = 0x7f030001;
		public static final int colorPrimaryDark = 0x7f030003;
		public static final int divider_line = 0x7f030004;
		public static final int home_back_selected = 0x7f030005;
		public static final int home_back_selected01 = 0x7f030006;
		public static final int home_back_unselected = 0x7f030007;
		public static final int more_text = 0x7f030008;
		public static final int product_detail_common = 0x7f03000b;
		public static final int product_red_common = 0x7f03000c;
		public static final int text_progress = 0x7f030014;
		public static final int title_back = 0x7f030015;
		public static final int title_text = 0x7f030016;
		public static final int white = 0x7f030017;
		public static final int 浅蓝 = 0x7f030018;
		public static final int 淡蓝 = 0x7f030019;
		public static final int 红色 = 0x7f03001a;
		public static final int 绿色 = 0x7f03001b;
		public static final int 蓝色 = 0x7f03001c;
	}

	public static final class drawable {
		private drawable() {}

		public static final int audio_seek_thumb = 0x7f050002;
		public static final int baseline_pause_24 = 0x7f050009;
		public static final int baseline_skip_next_24 = 0x7f05000a;
		public static final int baseline_skip_previous_24 = 0x7f05000b;
		public static final int bottom_textcolor_drawable_selector = 0x7f05000f;
		public static final int btn_audeo_playmode_normal_selector = 0x7f050010;
		public static final int btn_audeo_playmode_single_selector = 0x7f050011;
		public static final int btn_default_screen_normal = 0x7f050012;
		public static final int btn_default_screen_pressed = 0x7f050013;
		public static final int btn_full_screen_normal = 0x7f050014;
		public static final int btn_full_screen_pressed = 0x7f050015;
		public static final int btn_lyrc_selector = 0x7f050016;
		public static final int btn_lyrics2 = 0x7f050017;
		public static final int btn_lyrics_pressed2 = 0x7f050018;
		public static final int btn_now_playing_normal_order = 0x7f050019;
		public static final int btn_now_playing_normal_order_pressed = 0x7f05001a;
		public static final int btn_now_playing_pause = 0x7f05001b;
		public static final int btn_now_playing_play_all_repeat = 0x7f05001c;
		public static final int btn_now_playing_play_all_repeat_pressed = 0x7f05001d;
		public static final int btn_switch_screen_default_selecto = 0x7f05001e;
		public static final int btn_switch_screen_full_selecto = 0x7f05001f;
		public static final int do_game = 0x7f050020;
		public static final int ic_baseline_arrow_back_24 = 0x7f050025;
		public static final int ic_baseline_folder_open_24 = 0x7f05002e;
		public static final int ic_baseline_volume_up_24 = 0x7f05003e;
		public static final int jindutiao = 0x7f050045;
		public static final int progress_horizontal = 0x7f050055;
		public static final int progress_normal = 0x7f050056;
		public static final int searche_bg_normal = 0x7f050057;
		public static final int searche_bg_pressed = 0x7f050058;
		public static final int searche_bg_selector = 0x7f050059;
		public static final int seekbar_bg = 0x7f05005a;
		public static final int seekbar_progress = 0x7f05005b;
		public static final int text_color_selector = 0x7f05005c;
	}

	public static final class id {
		private id() {}

		public static final int 右旋图片 = 0x7f060225;
		public static final int 左旋图片 = 0x7f060226;
		public static final int 跳转显示文件列表 = 0x7f060227;
		public static final int bottom = 0x7f060009;
		public static final int btn_audeo_playmode = 0x7f06000a;
		public static final int btn_audeo_pre = 0x7f06000b;
		public static final int btn_audeo_start_pause = 0x7f06000c;
		public static final int btn_audio_next = 0x7f06000d;
		public static final int btn_lyrc = 0x7f060016;
		public static final int btn_video_exit = 0x7f060022;
		public static final int btn_video_next = 0x7f060023;
		public static final int btn_video_pre = 0x7f060024;
		public static final int btn_video_start_pause = 0x7f060025;
		public static final int btn_video_switch_scree = 0x7f060026;
		public static final int iv_image_item = 0x7f06005c;
		public static final int iv_ku_图片浏览 = 0x7f06005d;
		public static final int ll_bottom = 0x7f060070;
		public static final int ll_image_图片设置 = 0x7f060072;
		public static final int ll_top = 0x7f06007c;
		public static final int pg_loading = 0x7f060098;
		public static final int rl_controller = 0x7f0600a7;
		public static final int rl_loading = 0x7f0600a8;
		public static final int sb_audio = 0x7f0600ab;
		public static final int sb_video = 0x7f0600ac;
		public static final int top = 0x7f0600b5;
		public static final int tv_artist = 0x7f0600b7;
		public static final int tv_current_time = 0x7f0600b8;
		public static final int tv_duration = 0x7f0600c2;
		public static final int tv_ku_图片名称 = 0x7f0600c7;
		public static final int tv_name = 0x7f0600da;
		public static final int tv_netspeed = 0x7f0600db;
		public static final int tv_time = 0x7f0600dc;
		public static final int vv = 0x7f0600f4;
		public static final int 保存文件按钮 = 0x7f060101;
		public static final int 图片浏览界面放大操作 = 0x7f060123;
		public static final int 图片浏览界面缩小操作 = 0x7f060124;
		public static final int 图片详细信息显示 = 0x7f060125;
		public static final int 垃圾谷歌显示大文本卡顿 = 0x7f060126;
		public static final int 声音播放界面歌词显示1 = 0x7f060128;
		public static final int 文本前进 = 0x7f060169;
		public static final int 文本撤回 = 0x7f06016a;
		public static final int 文本框 = 0x7f06016b;
		public static final int 显示图片详细信息布局 = 0x7f060176;
		public static final int 显示图片详细信息按钮 = 0x7f060177;
		public static final int 显示字数 = 0x7f060178;
		public static final int 显示当前页和总页数 = 0x7f06017c;
		public static final int 查看撤回按钮 = 0x7f06019f;
		public static final int 浏览图片其它控件 = 0x7f0601aa;
		public static final int 浏览图片界面点击隐藏显示 = 0x7f0601ab;
		public static final int 点击返回推测图片浏览 = 0x7f0601b2;
		public static final int 系统播放控件截图按钮 = 0x7f0601be;
		public static final int 表格布局 = 0x7f0601c1;
		public static final int 视频播放右边显示音量值 = 0x7f0601c7;
		public static final int 视频播放左边显示亮度 = 0x7f0601c8;
		public static final int 跳转上一页文本 = 0x7f0601d6;
		public static final int 跳转下一页文本 = 0x7f0601d7;
		public static final int 跳转指定页面 = 0x7f0601db;
	}

	public static final class layout {
		private layout() {}

		public static final int activity_audio_player = 0x7f080000;
		public static final int activity_imageliulanqi = 0x7f080007;
		public static final int activity_jzdwbwj = 0x7f080009;
		public static final int activity_main = 0x7f08000c;
		public static final int activity_system_video = 0x7f08000f;
		public static final int item_image_recycler = 0x7f080036;
		public static final int kj_jdbg = 0x7f080039;
		public static final int loading = 0x7f080045;
		public static final int media_controller = 0x7f08004a;
		public static final int tz_yybfq = 0x7f080062;
		public static final int ym1_srkym1 = 0x7f080065;
		public static final int zdy_srkzjm = 0x7f08006c;
	}

	public static final class string {
		private string() {}

		public static final int app_name = 0x7f0a0000;
	}

	public static final class style {
		private style() {}

		public static final int 弹窗提示横线 = 0x7f0b000d;
		public static final int 弹窗提示选择类型 = 0x7f0b000e;
		public static final int 文本默认参数设置 = 0x7f0b000f;
	}

	public static final class styleable {
		private styleable() {}

		public static final int[] RoundProgress = { 0x7f010011, 0x7f010012, 0x7f010013, 0x7f010014, 0x7f010015, 0x7f010017, 0x7f010018 };
		public static final int RoundProgress_max = 0;
		public static final int RoundProgress_progress = 1;
		public static final int RoundProgress_roundColor = 2;
		public static final int RoundProgress_roundColorProgressColor = 3;
		public static final int RoundProgress_roundWidth = 4;
		public static final int RoundProgress_textColor = 5;
		public static final int RoundProgress_textSize = 6;
		public static final int[] 进度条属性 = { 0x7f010019, 0x7f01001a, 0x7f01001b, 0x7f01001c };
		public static final int 进度条属性_背景颜色 = 0;
		public static final int 进度条属性_边框颜色 = 1;
		public static final int 进度条属性_进度 = 2;
		public static final int 进度条属性_进度颜色 = 3;
	}
}
