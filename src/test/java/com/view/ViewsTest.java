package com.view;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.text.Editable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import com.brinolin.ui.R;
import com.example.util.EditorView;
import com.telvadex.view.control.*;
import com.view.layout.*;
import com.view.table.EnhancedEditText;
import com.view.table.TableView;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ViewsTest {
    Activity a;
    @Before public void setUp() { a = Robolectric.buildActivity(Activity.class).setup().get(); }

    static <V extends View> V lay(V v, int w, int h) {
        v.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, w, h);
        return v;
    }
    static Canvas draw(View v) {
        Canvas c = new Canvas(Bitmap.createBitmap(Math.max(1, v.getWidth()), Math.max(1, v.getHeight()), Bitmap.Config.ARGB_8888));
        v.draw(c);
        return c;
    }
    static void touch(View v, int action, float x, float y) {
        MotionEvent e = MotionEvent.obtain(0, 0, action, x, y, 0);
        v.dispatchTouchEvent(e);
        e.recycle();
    }
    static void drag(View v, float x0, float y0, float x1, float y1) {
        touch(v, MotionEvent.ACTION_DOWN, x0, y0);
        touch(v, MotionEvent.ACTION_MOVE, x1, y1);
        touch(v, MotionEvent.ACTION_UP, x1, y1);
    }
    static void advance(long ms) { try { Thread.sleep(ms); } catch (InterruptedException e) { throw new AssertionError(e); } shadowOf(Looper.getMainLooper()).idle(); }
    TextView text(String s) { TextView t = new TextView(a); t.setText(s); return t; }

    @Test public void h1PagerAddsSwitchesAndReports() {
        MyViewPager p = new MyViewPager(a, null);
        List<Integer> selected = new ArrayList<>();
        p.addOnPageChangeListener(new MyViewPager.OnPageChangeListener() {
            public void onPageScrollStateChanged(int s) {}
            public void onPageScrolled(int i, float f, int j) {}
            public void onPageSelected(int i) { selected.add(i); }
        });
        TextView last = text("3");
        for (View v : Arrays.asList(text("1"), text("2"), last)) p.添加控件不滑动(v);
        lay(p, 100, 50);
        p.setCurrentItem(2);
        assertEquals(200, p.getScrollX());
        assertEquals(200, last.getLeft());
        p.切换界面滑动(0);
        advance(300);
        p.computeScroll();
        p.computeScroll();
        assertEquals(0, p.getScrollX());
        drag(p, 90, 10, 20, 10); // a swipe left past 30% of the width moves one page on
        advance(300);
        p.computeScroll();
        p.computeScroll();
        assertEquals(100, p.getScrollX());
        assertEquals(Arrays.asList(0, 1), selected);
        p.removeView(last);
        assertEquals(2, p.getChildCount());
    }

    @Test public void h2DrawerDialogAndPopupBases() throws Exception {
        LeftDrawerMenu d = new LeftDrawerMenu(a);
        View content = new View(a), menu = text("菜单菜单菜单");
        d.addView(content);
        d.addView(menu);
        lay(d, 300, 200);
        d.打开();
        for (int i = 0; i < 200 && !d.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_CANCEL, 0, 0, 0)); i++) advance(20);
        d.computeScroll();
        assertEquals(0, menu.getLeft());
        assertTrue(menu.getRight() > 0);

        PopupDialog dialog = new PopupDialog(a) { protected int 布局文件() { return R.layout.ym_cdym1; } };
        dialog.show();
        assertSame(dialog, ShadowDialog.getLatestDialog());
        assertNotNull(dialog.id(R.id.button));
        dialog.onBackPressed();
        assertFalse(dialog.isShowing());

        InitialDialog init = new InitialDialog(a, R.layout.ym_cdym2);
        assertNotNull(init.findViewById(R.id.button2));

        MenuPopupWindow popup = new MenuPopupWindow(a) { public Integer 设置布局() { return R.layout.ym_cdym3; } };
        View anchor = new View(a);
        ((ViewGroup) a.findViewById(android.R.id.content)).addView(anchor);
        popup.显示(anchor);
        assertTrue(popup.isShowing());
        touch(popup.getContentView(), MotionEvent.ACTION_DOWN, 1, 1);
        assertFalse(popup.isShowing());
    }

    @Test public void h3TextEditViews() {
        VerticalScrollBar bar = lay(new VerticalScrollBar(a), 20, 450);
        double[] got = {-1};
        bar.hd = v -> got[0] = v;
        draw(bar);
        touch(bar, MotionEvent.ACTION_DOWN, 5, 220);
        assertEquals(50, got[0], 0.001);

        CursorEditText et = lay(new CursorEditText(a), 200, 50);
        int[] taps = {0};
        drag(et, 10, 10, 12, 15); // warms up the EditText's touch path, so the timed tap below is quick
        et.设置回调(() -> taps[0]++);
        touch(et, MotionEvent.ACTION_DOWN, 10, 10);
        touch(et, MotionEvent.ACTION_UP, 12, 15);
        assertEquals(1, taps[0]);

        EditorView ev = lay(new EditorView(a), 300, 300);
        ev.设置文本("ab\ncd");
        draw(ev);
        touch(ev, MotionEvent.ACTION_DOWN, 250, 35); // a tap right of the second line's end puts the cursor there
        touch(ev, MotionEvent.ACTION_UP, 250, 35);
        draw(ev);
        ev.onCreateInputConnection(new EditorInfo()).commitText("e", 1);
        assertEquals("ab\ncde", ev.获取文本(null));
    }

    @Test public void h4EditableGridWithLines() {
        TableView t = new TableView(a);
        ArrayList<ArrayList<String>> data = new ArrayList<>();
        for (int r = 0; r < 4; r++) { ArrayList<String> row = new ArrayList<>(); for (int c = 0; c < 5; c++) row.add(r + "," + c); data.add(row); }
        t.设置数据量(data);
        t.设置数据适配(new TableView.DataAdapterCallback() {
            public void 赋值(int x, int y, View v) { if (y < data.size() && x < data.get(y).size()) ((EditText) v).setText(data.get(y).get(x)); }
        });
        List<String> edits = new ArrayList<>();
        t.设置文本框输入监听(new EnhancedEditText.TextChangeListener() {
            public void 文本变化(Editable e, EnhancedEditText v) { edits.add(v.x + "," + v.y + "=" + e); }
        });
        lay(t, 700, 250);
        lay(t, 700, 250);
        EditText first = (EditText) t.getChildAt(0), second = (EditText) t.getChildAt(1);
        assertEquals("0,0", first.getText().toString());
        assertEquals("0,1", second.getText().toString());
        assertEquals(300, second.getLeft());
        assertTrue(shadowOf(draw(t)).getLinePaintHistoryCount() > 0);
        second.setText("新");
        assertEquals("1,0=新", edits.get(edits.size() - 1));
        drag(t, 600, 100, 400, 100);
        lay(t, 700, 250);
        assertEquals(-200, first.getLeft());
    }
}
