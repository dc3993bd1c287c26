package com.example.app_data_sd;

public final class R {
    private R() {
    }

    public static final class attr {
        public static final int max = 2130771985;
        public static final int progress = 2130771986;
        public static final int roundColor = 2130771987;
        public static final int roundColorProgressColor = 2130771988;
        public static final int roundWidth = 2130771989;
        public static final int textColor = 2130771991;
        public static final int textSize = 2130771992;
        public static final int 背景颜色 = 2130771993;
        public static final int 边框颜色 = 2130771994;
        public static final int 进度 = 2130771995;
        public static final int 进度颜色 = 2130771996;

        private attr() {
        }
    }

    public static final class color {
        public static final int colorAccent = 2130903041;
        public static final int colorPrimaryDark = 2130903043;
        public static final int divider_line = 2130903044;
        public static final int home_back_selected = 2130903045;
        public static final int home_back_selected01 = 2130903046;
        public static final int home_back_unselected = 2130903047;
        public static final int more_text = 2130903048;
        public static final int product_detail_common = 2130903051;
        public static final int product_red_common = 2130903052;
        public static final int text_progress = 2130903060;
        public static final int title_back = 2130903061;
        public static final int title_text = 2130903062;
        public static final int white = 2130903063;
        public static final int 浅蓝 = 2130903064;
        public static final int 淡蓝 = 2130903065;
        public static final int 红色 = 2130903066;
        public static final int 绿色 = 2130903067;
        public static final int 蓝色 = 2130903068;

        private color() {
        }
    }

    public static final class drawable {
        public static final int audio_seek_thumb = 2131034114;
        public static final int baseline_pause_24 = 2131034121;
        public static final int baseline_skip_next_24 = 2131034122;
        public static final int baseline_skip_previous_24 = 2131034123;
        public static final int bottom_textcolor_drawable_selector = 2131034127;
        public static final int btn_audeo_playmode_normal_selector = 2131034128;
        public static final int btn_audeo_playmode_single_selector = 2131034129;
        public static final int btn_default_screen_normal = 2131034130;
        public static final int btn_default_screen_pressed = 2131034131;
        public static final int btn_full_screen_normal = 2131034132;
        public static final int btn_full_screen_pressed = 2131034133;
        public static final int btn_lyrc_selector = 2131034134;
        public static final int btn_lyrics2 = 2131034135;
        public static final int btn_lyrics_pressed2 = 2131034136;
        public static final int btn_now_playing_normal_order = 2131034137;
        public static final int btn_now_playing_normal_order_pressed = 2131034138;
        public static final int btn_now_playing_pause = 2131034139;
        public static final int btn_now_playing_play_all_repeat = 2131034140;
        public static final int btn_now_playing_play_all_repeat_pressed = 2131034141;
        public static final int btn_switch_screen_default_selecto = 2131034142;
        public static final int btn_switch_screen_full_selecto = 2131034143;
        public static final int do_game = 2131034144;
        public static final int ic_baseline_arrow_back_24 = 2131034149;
        public static final int ic_baseline_folder_24 = 2131034157;
        public static final int ic_baseline_folder_open_24 = 2131034158;
        public static final int ic_baseline_insert_drive_file_24 = 2131034162;
        public static final int ic_baseline_volume_up_24 = 2131034174;
        public static final int jindutiao = 2131034181;
        public static final int progress_horizontal = 2131034197;
        public static final int progress_normal = 2131034198;
        public static final int searche_bg_normal = 2131034199;
        public static final int searche_bg_pressed = 2131034200;
        public static final int searche_bg_selector = 2131034201;
        public static final int seekbar_bg = 2131034202;
        public static final int seekbar_progress = 2131034203;
        public static final int text_color_selector = 2131034204;

        private drawable() {
        }
    }

    public static final class id {
        public static final int bottom = 2131099657;
        public static final int btn_audeo_playmode = 2131099658;
        public static final int btn_audeo_pre = 2131099659;
        public static final int btn_audeo_start_pause = 2131099660;
        public static final int btn_audio_next = 2131099661;
        public static final int btn_lyrc = 2131099670;
        public static final int btn_video_exit = 2131099682;
        public static final int btn_video_next = 2131099683;
        public static final int btn_video_pre = 2131099684;
        public static final int btn_video_start_pause = 2131099685;
        public static final int btn_video_switch_scree = 2131099686;
        public static final int iv_image_item = 2131099740;
        public static final int iv_ku_图片浏览 = 2131099741;
        public static final int ll_bottom = 2131099760;
        public static final int ll_image_图片设置 = 2131099762;
        public static final int ll_top = 2131099772;
        public static final int pg_loading = 2131099800;
        public static final int rl_controller = 2131099815;
        public static final int rl_loading = 2131099816;
        public static final int sb_audio = 2131099819;
        public static final int sb_video = 2131099820;
        public static final int top = 2131099829;
        public static final int tv_artist = 2131099831;
        public static final int tv_current_time = 2131099832;
        public static final int tv_duration = 2131099842;
        public static final int tv_ku_图片名称 = 2131099847;
        public static final int tv_name = 2131099866;
        public static final int tv_netspeed = 2131099867;
        public static final int tv_time = 2131099868;
        public static final int vv = 2131099892;
        public static final int 保存文件按钮 = 2131099905;
        public static final int 列表文件名 = 2131099912;
        public static final int 图片浏览界面放大操作 = 2131099939;
        public static final int 图片浏览界面缩小操作 = 2131099940;
        public static final int 图片详细信息显示 = 2131099941;
        public static final int 垃圾谷歌显示大文本卡顿 = 2131099942;
        public static final int 声音播放界面歌词显示1 = 2131099944;
        public static final int 文件浏览界面长按出现 = 2131099990;
        public static final int 文件适配显示表名 = 2131100000;
        public static final int 文件选择不选 = 2131100001;
        public static final int 文件选择浏览多选模式显示 = 2131100002;
        public static final int 文件选择界面的列表 = 2131100004;
        public static final int 文件选择选中 = 2131100005;
        public static final int 文本前进 = 2131100009;
        public static final int 文本撤回 = 2131100010;
        public static final int 文本框 = 2131100011;
        public static final int 显示图片详细信息布局 = 2131100022;
        public static final int 显示图片详细信息按钮 = 2131100023;
        public static final int 显示字数 = 2131100024;
        public static final int 显示当前页和总页数 = 2131100028;
        public static final int 显示数据库所有表 = 2131100035;
        public static final int 查看dataapp = 2131100058;
        public static final int 查看datadata = 2131100059;
        public static final int 查看sdcardAndroid = 2131100060;
        public static final int 查看撤回按钮 = 2131100063;
        public static final int 浏览图片其它控件 = 2131100074;
        public static final int 浏览图片界面点击隐藏显示 = 2131100075;
        public static final int 点击返回推测图片浏览 = 2131100082;
        public static final int 系统播放控件截图按钮 = 2131100094;
        public static final int 表格布局 = 2131100097;
        public static final int 表格数据显示控件 = 2131100099;
        public static final int 视频播放右边显示音量值 = 2131100103;
        public static final int 视频播放左边显示亮度 = 2131100104;
        public static final int 跳转上一页文本 = 2131100118;
        public static final int 跳转下一页文本 = 2131100119;
        public static final int 跳转指定页面 = 2131100123;
        public static final int 选择文件ac全不选 = 2131100132;
        public static final int 选择文件ac全选 = 2131100133;
        public static final int 选择文件删除选中 = 2131100136;
        public static final int 选择文件取消多选 = 2131100137;
        public static final int 选择文件界面目录文件标记 = 2131100139;

        private id() {
        }
    }

    public static final class layout {
        public static final int activity_audio_player = 2131230720;
        public static final int activity_dkxsssjk = 2131230725;
        public static final int activity_imageliulanqi = 2131230727;
        public static final int activity_jzdwbwj = 2131230729;
        public static final int activity_llwjxzwj33 = 2131230731;
        public static final int activity_main = 2131230732;
        public static final int activity_system_video = 2131230735;
        public static final int activity_xsbjm1 = 2131230739;
        public static final int activity_xxczym = 2131230740;
        public static final int item_image_recycler = 2131230774;
        public static final int kj_jdbg = 2131230777;
        public static final int lb_xsjkbm = 2131230786;
        public static final int loading = 2131230789;
        public static final int media_controller = 2131230794;
        public static final int tz_yybfq = 2131230818;
        public static final int xxxlb_wjll = 2131230820;
        public static final int ym1_srkym1 = 2131230821;
        public static final int zdy_srkzjm = 2131230828;

        private layout() {
        }
    }

    public static final class string {
        public static final int app_name = 2131361792;

        private string() {
        }
    }

    public static final class style {
        public static final int 弹窗提示横线 = 2131427341;
        public static final int 弹窗提示选择类型 = 2131427342;
        public static final int 文本默认参数设置 = 2131427343;

        private style() {
        }
    }

    public static final class styleable {
        public static final int RoundProgress_max = 0;
        public static final int RoundProgress_progress = 1;
        public static final int RoundProgress_roundColor = 2;
        public static final int RoundProgress_roundColorProgressColor = 3;
        public static final int RoundProgress_roundWidth = 4;
        public static final int RoundProgress_textColor = 5;
        public static final int RoundProgress_textSize = 6;
        public static final int 进度条属性_背景颜色 = 0;
        public static final int 进度条属性_边框颜色 = 1;
        public static final int 进度条属性_进度 = 2;
        public static final int 进度条属性_进度颜色 = 3;
        public static final int[] RoundProgress = {2130771985, 2130771986, 2130771987, 2130771988, 2130771989, 2130771991, 2130771992};
        public static final int[] 进度条属性 = {2130771993, 2130771994, 2130771995, 2130771996};

        private styleable() {
        }
    }
}
