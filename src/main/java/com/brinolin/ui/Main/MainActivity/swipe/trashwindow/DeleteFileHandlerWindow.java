/*
 * Shows the trash as a page in a swiping window pager, listing the trash entries loaded by
 * TrashManager and acting on them. A plain tap opens a dialog for one entry: preview, permanent
 * delete or restore. A long tap turns on multi-select, where taps toggle entries and a bottom menu
 * deletes, restores, shows details or toggles select-all for the marked entries. The window and
 * DeleteFileWindowListAdapter share the adapter's 选中 array, which lines up by index with the
 * adapter's 查临时目录文件 list. 刷新列表 reloads that list and always leaves multi-select, so each action
 * ends by calling it.
 */
package com.brinolin.ui.Main.MainActivity.swipe.trashwindow;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.dorrora.storage.DocumentsUtils;
import com.dorrora.storage.StorageManager2;
import com.brinolin.Application.ActivityContextSingleton;
import com.brinolin.Application.MyApplication;
import com.brinolin.base.BaseViewPagerWindow;
import common.thread.ThreadPool;
import com.brinolin.dataadapter.DeleteFileWindowListAdapter;
import com.brinolin.model.TrashEntry;
import com.brinolin.logic.TrashManager;
import com.brinolin.logic.LogicSingletonManager;
import com.brinolin.ui.Main.MainActivity.MainActivity;
import com.brinolin.ui.R;
import com.brinolin.ui.dialog.DialogManager;
import com.brinolin.ui.dialog.DeletePreviewRestoreDialog;
import com.brinolin.ui.dialog.FileDetailDialog;
import com.brinolin.ui.dialog.TrashFileTipDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class DeleteFileHandlerWindow extends BaseViewPagerWindow implements View.OnClickListener {
  ListView lv删除文件弹窗列表;
  DeleteFileWindowListAdapter 列表适配;
  List<TrashEntry> 查临时目录文件;

  DeletePreviewRestoreDialog 提示弹窗;

  TrashManager 删除处理;

  Button 全部恢复还原, 清空;
  TrashFileTipDialog 清空文件提示, 删除选中文件弹窗;

  LinearLayout ll删除窗口底部菜单;

  TextView btn删除窗口底部菜单删除, btn删除窗口底部菜单恢复还原, btn删除窗口底部菜单详细, btn删除窗口底部菜单全选;

  TrashEntry 文件;
  /**
   * 多选状态 switches item taps from opening the detail dialog to toggling selection.
   */
  boolean 多选状态 = false;
  /**
   * 选中数量 is kept equal to the number of true entries in the adapter's 选中 array; select-all reads
   * it to choose between marking all and clearing all.
   */
  int 选中数量 = 0;


  public DeleteFileHandlerWindow(Context context) {
    super(context);
    lv删除文件弹窗列表 = findViewById(R.id.lv删除文件弹窗列表);
    全部恢复还原 = findViewById(R.id.btn删除文件窗口全部还原);
    清空 = findViewById(R.id.btn删除文件窗口清空);
    删除处理 = LogicSingletonManager.lj.删除文件处理();
    列表适配 = new DeleteFileWindowListAdapter();
    列表适配.文件窗口 = this;
    lv删除文件弹窗列表.setAdapter(列表适配);
    提示弹窗 = ActivityContextSingleton.单例.提示删除预览还原文件弹窗();
    清空文件提示 = DialogManager.弹窗管理.清空垃圾桶文件提示();
    // This dialog belongs only to this window, so its title can be changed without touching the
    // shared 清空文件提示 dialog.
    删除选中文件弹窗 = new TrashFileTipDialog(context);
    删除选中文件弹窗.标题.setText("确认要删除选中文件？");
    // initview must run before any listener can call 刷新列表, which hides ll删除窗口底部菜单.
    initview();
    事件();
  }


  private void initview() {
    ll删除窗口底部菜单 = findViewById(R.id.ll删除窗口底部菜单);
    btn删除窗口底部菜单删除 = findViewById(R.id.btn删除窗口底部菜单删除);
    btn删除窗口底部菜单恢复还原 = findViewById(R.id.btn删除窗口底部菜单恢复还原);
    btn删除窗口底部菜单详细 = findViewById(R.id.btn删除窗口底部菜单详细);
    btn删除窗口底部菜单全选 = findViewById(R.id.btn删除窗口底部菜单全选);

    btn删除窗口底部菜单删除.setOnClickListener(this);
    btn删除窗口底部菜单恢复还原.setOnClickListener(this);
    btn删除窗口底部菜单详细.setOnClickListener(this);
    btn删除窗口底部菜单全选.setOnClickListener(this);
  }

  private void 事件() {
    清空文件提示.清空.setOnClickListener((v) -> {
      删除处理.deleteAll();
      刷新列表();
      清空文件提示.dismiss();
    });

    全部恢复还原.setOnClickListener(v -> {
      删除处理.restoreAll();
      刷新列表();
    });
    清空.setOnClickListener(v -> {
      清空文件提示.show();
    });

    lv删除文件弹窗列表.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (多选状态) {
          列表适配.选中[position] = !列表适配.选中[position];
          // Moves the count by one in step with the toggle; from 2 selected, unmarking an entry
          // leaves 1.
          选中数量 += 列表适配.选中[position] ? 1 : -1;
          列表适配.多选状态选中(position, view);
          return;
        }
        // Remembers the tapped entry in 文件, which the preview, delete and restore buttons of 提示弹窗
        // read later.
        文件 = 列表适配.查临时目录文件.get(position);
        提示弹窗.文件详细(文件);
        提示弹窗.show();
      }
    });
    lv删除文件弹窗列表.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
      @Override
      public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        多选状态 = true;

        // Counts the entry only if it was not already marked, so a long tap on a selected entry
        // does not count it twice.
        if (!列表适配.选中[position]) {
          选中数量 += 1;
        }
        列表适配.选中[position] = true;
        列表适配.多选状态(true);
        ll删除窗口底部菜单.setVisibility(View.VISIBLE);

        return true;
      }
    });
    提示弹窗.dialog垃圾桶文件预览.setOnClickListener((v) -> {
      // Only directories open in a file list window on MainActivity; anything else shows a toast.
      if (new File(文件.临时地址).isDirectory()) {
        ((MainActivity) ActivityContextSingleton.单例.context).添加文件列表窗口(文件.临时地址);
      } else {
        Toast.makeText(context, "目录支持预览，但文件预览功能开发中..", Toast.LENGTH_LONG).show();
      }
      提示弹窗.dismiss();
    });
    提示弹窗.dialog垃圾桶文件测底删除.setOnClickListener((v) -> {
      File file = new File(文件.临时地址);
      // Paths containing StorageManager2.内存卡路径 are deleted through DocumentsUtils, others with
      // File.delete; the record is removed from the trash even if the file delete fails.
      boolean is = 文件.临时地址.contains(StorageManager2.内存卡路径) ? DocumentsUtils.delete(context, file) : file.delete();
      if (!删除处理.deleteFromTrash(文件)) {
        ts("删文件已经删除，从数据库删除失败");
      }
      if (is) {
        ts("删除成功");
      } else {
        ts("删除失败");
      }
      刷新列表();
      提示弹窗.dismiss();

    });

    提示弹窗.dialog垃圾桶文件恢复还原.setOnClickListener((v) -> {
      File file = new File(文件.临时地址);
      //移动到真实文件路径
      File restore = new File(文件.还原地址);
      //如果存在，重命名
      int renamecount = 0;
      // A taken name gets the counter put in front of it, built on the last tried name: a.txt
      // becomes 0a.txt, then 10a.txt, then 210a.txt.
      while (restore.exists()) {
        restore = new File(restore.getParent(), renamecount + (restore.getName()));
        renamecount++;
      }
      boolean is = 文件.临时地址.contains(StorageManager2.内存卡路径) ? DocumentsUtils.renameTo(context, file, restore) : file.renameTo(restore);
      if (is == true) {
        Toast.makeText(context, "还原恢复成功（刷新才能看到还原文件）", Toast.LENGTH_LONG).show();
      } else {
        Toast.makeText(context, "还原恢复失败", Toast.LENGTH_LONG).show();
      }
      // The trash record is dropped only after a successful move, so a failed restore stays
      // listed.
      if (is) {
        删除处理.deleteFromTrash(文件);
      }
      刷新列表();
      提示弹窗.dismiss();

    });

  }

  private void 全选列表() {
    for (int i = 0; i < 列表适配.选中.length; i++) {
      列表适配.选中[i] = true;
    }
    列表适配.notifyDataSetChanged();
  }

  private void 取消全选列表() {
    for (int i = 0; i < 列表适配.选中.length; i++) {
      列表适配.选中[i] = false;
    }
    列表适配.notifyDataSetChanged();
  }


  /**
   * Also leaves multi-select and hides the bottom menu, because the reloaded list can differ in
   * size and order from the old selection.
   */
  public void 刷新列表() {
    查临时目录文件 = 删除处理.loadTrashFiles();
    列表适配.设置数据(查临时目录文件);
    多选状态 = false;
    选中数量 = 0;
    列表适配.多选状态(false);
    ll删除窗口底部菜单.setVisibility(View.GONE);
  }

  @Override
  public boolean 点击返回键() {
    // Returns false when the back press only leaves multi-select, and true when multi-select is
    // off.
    if (多选状态 == true) {
      选中数量 = 0;
      列表适配.多选状态(false);
      ll删除窗口底部菜单.setVisibility(View.GONE);
      多选状态 = false;
      return false;
    }
    return true;
  }

  @Override
  public void onClick(View v) {
    if (v == btn删除窗口底部菜单删除) {
      删除选中文件弹窗.show();
      // The listener is set again on each press and replaces the one set on the previous press.
      删除选中文件弹窗.清空.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          // Records are removed on a ThreadPool thread; the refresh, toast and dismiss are posted
          // to MyApplication.handler because Android views may only be touched on the main thread.
          ThreadPool.执行线程(new Runnable() {
            @Override
            public void run() {
              boolean[] 选中 = 列表适配.选中;
              for (int i = 0; i < 选中.length; i++) {
                if (选中[i]) {
                  删除处理.deleteFromTrash(列表适配.查临时目录文件.get(i));
                }
              }
              MyApplication.handler.post(new Runnable() {
                @Override
                public void run() {
                  刷新列表();
                  ts("删除完成");
                  删除选中文件弹窗.dismiss();
                }
              });

            }
          });
        }
      });

    } else if (v == btn删除窗口底部菜单恢复还原) {
      ThreadPool.执行线程(new Runnable() {
        @Override
        public void run() {
          boolean[] 选中 = 列表适配.选中;
          for (int i = 0; i < 选中.length; i++) {
            if (选中[i]) {
              // Each marked entry is restored through TrashManager.restoreFile, by index into the
              // adapter's list.
              删除处理.restoreFile(列表适配.查临时目录文件.get(i));
            }
          }
          MyApplication.handler.post(new Runnable() {
            @Override
            public void run() {
              刷新列表();
              ts("还原文件完成完成");
            }
          });
        }
      });
    } else if (v == btn删除窗口底部菜单详细) {
      FileDetailDialog 文件详细弹窗 = DialogManager.弹窗管理.文件详细弹窗(mainActivity);
      ThreadPool.执行线程(new Runnable() {
        @Override
        public void run() {
          List<File> files = new ArrayList<>();
          boolean[] 选中 = 列表适配.选中;
          for (int i = 0; i < 选中.length; i++) {
            if (选中[i]) {
              // Builds one File per marked entry from its 临时地址 and passes the list to the detail
              // dialog on the main thread.
              files.add(new File(列表适配.查临时目录文件.get(i).临时地址));
            }
          }
          MyApplication.handler.post(new Runnable() {
            @Override
            public void run() {
              文件详细弹窗.详细信息(files);
            }
          });
        }
      });
    } else if (v == btn删除窗口底部菜单全选) {
      ThreadPool.执行线程(new Runnable() {
        @Override
        public void run() {
          boolean[] 选中 = 列表适配.选中;
          // 未全部选中时全选，否则全部取消
          boolean 选中状态 = 选中数量 < 列表适配.选中.length;
          选中数量 = 选中状态 == true ? 列表适配.选中.length : 0;
          for (int i = 0; i < 选中.length; i++) {
            选中[i] = 选中状态;
          }
          MyApplication.handler.post(new Runnable() {
            @Override
            public void run() {
              列表适配.notifyDataSetChanged();
            }
          });
        }
      });

    }

  }

  @Override
  public void ViewPager移动滑动窗口到屏幕() {
    // The list is reloaded each time the pager brings this page on screen.
    刷新列表();
  }

  public void ts(String text) {
    Toast.makeText(context, text, Toast.LENGTH_LONG).show();
  }

  @Override
  public int 加载布局() {
    return R.layout.wjck_scwjcl;
  }

  @Override
  public PopupWindow 菜单() {
    // This window supplies no popup menu and no dialog to the base class.
    return null;
  }

  @Override
  public Dialog 弹窗() {
    return null;
  }

}
