/*
 * Loads app preferences from the 设置.xml store through Sp文件格式存储 into public fields, and each setter
 * updates its field and writes its own key back to that store. 初始赋值 must run before anything else:
 * it keeps the Application as the static context and creates the single instance sz, whose
 * constructor reads every key and falls back to false or 1 when a value is absent. The stored
 * folder colour also drives a tinted folder bitmap that is rebuilt whenever the colour changes.
 */
package com.brinolin.logic;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import com.brinolin.ui.R;
import com.文件.Sp文件格式存储;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class Settings2 {
    public static final int 主界面 = 1;
    public static final int 文件列表 = 2;
    public static final int 打开自定义目录 = 3;
    public static final String  搜索目录新界面显示 = "搜索目录新界面显示";                   
	public static final String 一个目录继续打开 = "1";	
	private static String 设置文件 = "设置.xml";
    
	static Context context;	
	
	/**设置-单目录打开*/
	public Boolean 单目录打开 = false;
	/**设置-搜索目录显示新界面显示*/
	public Boolean 用新搜索界面 = false;

	public static Settings2 sz;
	
	/**
	 * The context is replaced on every call, but settings are read only on the first call; later
	 * calls return the same sz without reloading.
	 */
	public static Settings2 初始赋值(Application ctx) {
		context = ctx;
		if(sz == null) {
			sz = new Settings2();
		}
		return sz;
	}
	
	/**
	 * The key-name fields that 初始 reads are instance initializers, which Java runs before this
	 * constructor body, so they are already set when 初始 uses them.
	 */
	private Settings2 () {
		初始();
	}
	
	private void 初始() {
		设置数据 = Sp文件格式存储.取数据(context, 设置文件);
		// Key "1" is the same key that 设置单目录情况 writes.
		单目录打开 = (Boolean) 设置数据.get("1");
		if(单目录打开 == null) {
			单目录打开 = false;
		}
		用新搜索界面 = (Boolean) 设置数据.get(搜索目录新界面显示);
		if(用新搜索界面 == null) {
			用新搜索界面 = false;
		}
		Integer 界面显示布局 = (Integer) 设置数据.get("窗口界面显示布局");
		if(界面显示布局 == null) {
			窗口界面显示布局 = 列表布局1;
		} else {
			窗口界面显示布局  = 界面显示布局;
		}
		删除文件放到回收目录 = (Boolean) 设置数据.get(删除文件放到回收目录存取);
		if(删除文件放到回收目录 == null) {
			删除文件放到回收目录 = false;
		}
		Integer 显示窗口 = (Integer) 设置数据.get(启动显示界面);
		if(显示窗口 == null) {
			显示界面 = 1;
		} else {
			显示界面 = 显示窗口;
			// Value 3 is 打开自定义目录, and it is kept only if a stored path still exists; for example,
			// a deleted folder makes startup fall back to 主界面 (1).
			if(显示界面 == 3) {
				String 目录名字路径 = (String) 设置数据.get(只定义路径键);
				if(目录名字路径 != null && new File(目录名字路径).exists()) {
					打开自定义目录路径 = 目录名字路径;
				} else {
					//不能将当前目录归类为显示指定目录
					显示界面 = 1;
				}
			}
		}
		Integer 字体大小 = (Integer) 设置数据.get(文本编辑字体大小);
		// A missing value or -1 leaves 输入框文字大小 at its initial -1; any other stored size is copied
		// into it.
		if(字体大小 == null || 字体大小 == -1) {
            字体大小 = -1;
		} else {
			输入框文字大小 = 字体大小;
		}
		记录文本文件上次打开位置 = (Boolean) 设置数据.get(记录文本文件上次打开位置键);
		if(记录文本文件上次打开位置 == null) {
			记录文本文件上次打开位置 = false;
		}
		复制中断继续 = (Boolean) 设置数据.get(复制中断继续键);
		if(复制中断继续 == null) {
			复制中断继续 = false;
		}
		开启极速搜索 = (Boolean) 设置数据.get(开启极速搜索键);
		if(开启极速搜索 == null) {
			开启极速搜索 = false;
		}
		系统记录文件新界面显示 = (Boolean) 设置数据.get(系统记录文件新界面显示键);
		if(系统记录文件新界面显示 == null) {
			系统记录文件新界面显示 = false;
		}
		// A missing colour passes null, which leaves the icon untinted.
		生成文件夹图标((Integer) 设置数据.get(文件夹颜色键));
		
	}

	/**设置-文本文档记录编辑位置*/
	public Boolean 记录文本文件上次打开位置 = false;
    String 记录文本文件上次打开位置键 = "记录文本文件上次打开位置";
	public void 设置_记录文本文件上次打开位置(Boolean 是否记录) {
        记录文本文件上次打开位置 = 是否记录;
        // Each setter builds a map that holds only its own key and passes it to 存数据.
        Map<String,Object> 设为否 = new HashMap<>();
	    设为否.put(记录文本文件上次打开位置键, 记录文本文件上次打开位置);
		Sp文件格式存储.存数据(context, 设置文件, 设为否);
	}
	
	/**设置这个变量来统一管理文件列表的显示布局，
	 * 取值为列表布局1、三列表格布局、设置二列布局、设置一列布局
	 */
	public  int 窗口界面显示布局 = 列表布局1;
	public static final int 列表布局1 = 1;
	public static final int 三列表格布局 = 2;
    /**文件显示二列布局*/                   
	public static final int 设置二列布局 = 3;
    /**文件显示一列布局*/                     
	public static final int 设置一列布局 = 4;
    /**文件移到回收站*/                   
	String 删除文件放到回收目录存取 = "删除文件放到回收目录";
	public  Boolean 删除文件放到回收目录;

	/**启动后显示的目录路径*/
	public String 打开自定义目录路径 = "";
	/**启动后显示的界面*/
    String 启动显示界面 = "启动显示界面";
    String 只定义路径键 = "只定义路径键";
	public Map<String,Object> 设置数据;
	

	public void 设置放到回收目录(boolean 设置为否) {
		删除文件放到回收目录 = 设置为否;
        Map<String,Object> 设为否 = new HashMap<>();
		设为否.put(删除文件放到回收目录存取, 删除文件放到回收目录);
		Sp文件格式存储.存数据(context, 设置文件, 设为否);
	}


	/**设置-单目录打开*/
	public void 设置单目录情况(boolean 设置为否) {
        Map<String,Object> 设为否 = new HashMap<>();
		设为否.put("1", 设置为否);
		Sp文件格式存储.存数据(context, 设置文件, 设为否);
		单目录打开 = 设置为否;
	}
	
	/**设置-搜索目录显示新界面显示*/
	public void 设置搜索文件用新界面显示(boolean 设置为否) {
        Map<String,Object> 设为否 = new HashMap<>();
		设为否.put(搜索目录新界面显示, 设置为否);
		Sp文件格式存储.存数据(context, 设置文件, 设为否);
		用新搜索界面 = 设置为否;
	}
	
	public void 设置文件界面布局方式(int 布局类型) {
        窗口界面显示布局 = 布局类型;
        Map<String,Object> 设为否 = new HashMap<>();
		设为否.put("窗口界面显示布局", 窗口界面显示布局);
		Sp文件格式存储.存数据(context, 设置文件, 设为否);
    }
	
	/**
	 * 设置开机启动后显示哪个界面
	 * @param 窗口类型 Settings2类下常量
	 */
	public void 设置启动显示的界面(int 窗口类型) {
        显示界面 = 窗口类型;
        Map<String,Object> 设为否 = new HashMap<>();
		设为否.put(启动显示界面, 显示界面);
		Sp文件格式存储.存数据(context, 设置文件, 设为否);
	}
	/**设置开机启动后显示哪个界面*/
	public void 设置启动显示的界面(int 窗口类型, String 自定义启动目录) {
		显示界面 = 窗口类型;
        Map<String,Object> 设为否 = new HashMap<>();
        // The custom path goes into the map only for type 3; for other types, only the window type
        // is written.
        if(窗口类型 == 3) {
        	设为否.put(只定义路径键, 自定义启动目录);
        }
		设为否.put(启动显示界面, 显示界面);
		Sp文件格式存储.存数据(context, 设置文件, 设为否);
	}
	
	/**开机启动后显示哪个界面*/
	public int 显示界面 = 主界面;
	
	/**EditText文件编辑控件当中设置的文字大小*/
    String 文本编辑字体大小 = "文本编辑字体大小";
	int 输入框文字大小 = -1;

	/**设置-复制文件中断继续*/
	public Boolean 复制中断继续 = false;
	String 复制中断继续键 = "复制中断继续";
	public void 开启复制中断继续(boolean 设置为否) {
		复制中断继续 = 设置为否;
		Map<String,Object> 设为否 = new HashMap<>();
		设为否.put(复制中断继续键, 设置为否);
		Sp文件格式存储.存数据(context, 设置文件, 设为否);
	}

	/**设置-开启极速搜索文件*/
	public Boolean 开启极速搜索 = false;
	String 开启极速搜索键 = "开启极速搜索";
	public void 设置开启极速搜索(boolean 设置为否) {
		开启极速搜索 = 设置为否;
		Map<String,Object> 设为否 = new HashMap<>();
		设为否.put(开启极速搜索键, 设置为否);
		Sp文件格式存储.存数据(context, 设置文件, 设为否);
	}

	/**设置-系统记录文件新界面显示*/
	public Boolean 系统记录文件新界面显示 = false;
	String 系统记录文件新界面显示键 = "系统记录文件新界面显示";
	public void 设置_系统记录文件新界面显示(boolean 设置为否) {
		系统记录文件新界面显示 = 设置为否;
		Map<String,Object> 设为否 = new HashMap<>();
		设为否.put(系统记录文件新界面显示键, 设置为否);
		Sp文件格式存储.存数据(context, 设置文件, 设为否);
	}

	/**文件夹图标，按设置的颜色着色*/
	public Bitmap 文件夹图标;
	String 文件夹颜色键 = "文件夹颜色";
	/**设置文件夹颜色，重新生成文件夹图标*/
	public void 设置显示最新文件(int 颜色) {
		Map<String,Object> 设为否 = new HashMap<>();
		设为否.put(文件夹颜色键, 颜色);
		Sp文件格式存储.存数据(context, 设置文件, 设为否);
		// Rebuilds 文件夹图标 immediately so the new colour shows without reloading settings.
		生成文件夹图标(颜色);
	}

	private void 生成文件夹图标(Integer 颜色) {
		// mutate gives this drawable its own state, so the tint does not carry over to other uses
		// of the same resource.
		Drawable 图标 = context.getDrawable(R.drawable.ic_baseline_folder_24).mutate();
		if(颜色 != null) {
			图标.setTint(颜色);
		}
		// The bitmap matches the drawable's intrinsic size, and the bounds are set to that size
		// before drawing so the icon fills the whole bitmap.
		文件夹图标 = Bitmap.createBitmap(图标.getIntrinsicWidth(), 图标.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
		图标.setBounds(0, 0, 文件夹图标.getWidth(), 文件夹图标.getHeight());
		图标.draw(new Canvas(文件夹图标));
	}
	
}
