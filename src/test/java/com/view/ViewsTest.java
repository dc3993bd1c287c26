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

    @Test public void pagerAddsSwitchesAndReports() {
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

    @Test public void olderPagerSettlesAfterARelease() {
        MyViewPager_1 p = new MyViewPager_1(a, null);
        for (int i = 0; i < 3; i++) p.addView(new View(a));
        lay(p, 100, 50);
        drag(p, 90, 10, 20, 10); // no page-change listener is set
        for (int i = 0; i < 100 && p.getScrollX() != 100; i++) advance(10);
        assertEquals(100, p.getScrollX());
        touch(p, MotionEvent.ACTION_DOWN, 80, 10);
        touch(p, MotionEvent.ACTION_MOVE, 40, 10);
        touch(p, MotionEvent.ACTION_CANCEL, 40, 10); // a parent takes the gesture over
        for (int i = 0; i < 100 && p.getScrollX() != 100; i++) advance(10);
        advance(20);
        p.sctollToPager(0, 0);
        for (int i = 0; i < 100 && p.getScrollX() != 0; i++) advance(10);
        assertEquals(0, p.getScrollX());
        drag(p, 90, 10, 20, 10); // settles on toward page 1 from 70
        List<Integer> xs = new ArrayList<>();
        p.setOnScrollChangeListener((v, x, y, ox, oy) -> xs.add(x));
        drag(p, 20, 10, 80, 10); // caught at 70 and dragged back to 10, it settles on to page 0 from there
        for (int i = 0; i < 100 && p.getScrollX() != 0; i++) advance(10);
        assertEquals(0, p.getScrollX());
        assertEquals(10, (int) java.util.Collections.max(xs));
    }

    @Test public void drawerDialogAndPopupBases() throws Exception {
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

    @Test public void textEditViews() {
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

    @Test public void editableGridWithLines() {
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

    @Test public void smallControls() {
        FlowLayout flow = new FlowLayout(a);
        List<View> kids = new ArrayList<>();
        for (int i = 0; i < 3; i++) { View v = new View(a); flow.addView(v, new ViewGroup.MarginLayoutParams(100, 20)); kids.add(v); }
        lay(flow, 250, 100);
        assertEquals(100, kids.get(1).getLeft());
        assertEquals(20, kids.get(2).getTop()); // the third does not fit and wraps
        int[] clicks = {0};
        flow.set点击(v -> clicks[0]++);
        kids.get(2).performClick();
        assertEquals(1, clicks[0]);

        RoundProgress ring = lay(new RoundProgress(a, Robolectric.buildAttributeSet().addAttribute(R.attr.roundWidth, "10dp").build()), 100, 100);
        org.robolectric.shadows.ShadowCanvas rc = shadowOf(draw(ring));
        assertEquals(40, rc.getDrawnCircle(0).radius, 0.01); // 50 less the 10dp ring width
        assertEquals(288, rc.getDrawnArc(0).sweepAngle, 0.01);

        ProgressView bar = lay(new ProgressView(a, Robolectric.buildAttributeSet().addAttribute(R.attr.进度, "25").build()), 200, 10);
        assertEquals(50, shadowOf(draw(bar)).getLastDrawnRect().rect.right, 0.01);

        u6e38u6807u9009u62e9 slider = new u6e38u6807u9009u62e9(a);
        FrameLayout holder = new FrameLayout(a);
        holder.addView(slider);
        slider.设置横竖(slider.横向);
        lay(slider, 300, 40);
        float[] at = {-1};
        slider.setOn游标监听(p -> at[0] = p);
        touch(slider, MotionEvent.ACTION_DOWN, 150, 20);
        assertEquals(60, at[0], 0.01);
        assertEquals(150, slider.游标, 0.01);
        draw(slider);

        View moved = new View(a);
        holder.addView(moved, new FrameLayout.LayoutParams(50, 50));
        lay(holder, 300, 300);
        View变换 t = new View变换(moved);
        MotionEvent down = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0), move = MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 40, 20, 0);
        t.事件(down);
        t.事件(move);
        assertEquals(30, moved.getLeft());
        assertEquals(10, moved.getTop());
        t.重置();
        assertEquals(0, moved.getLeft());
    }

    @Test public void chartsAndWaveforms() {
        u6ce2u5f62u56fe wave = lay(new u6ce2u5f62u56fe(a, null), 400, 300);
        org.robolectric.shadows.ShadowCanvas c1 = shadowOf(draw(wave));
        assertTrue(c1.getPathPaintHistoryCount() > 0);
        float knob = c1.getDrawnLine(c1.getLinePaintHistoryCount() - 1).startX;
        drag(wave, 300, 100, 100, 100); // pans the waveform left; the progress knob moves right
        org.robolectric.shadows.ShadowCanvas c2 = shadowOf(draw(wave));
        assertTrue(c2.getDrawnLine(c2.getLinePaintHistoryCount() - 1).startX > knob);

        u6ce2u5f62u56fe2 wave2 = new u6ce2u5f62u56fe2(a);
        wave2.设置数据大小(5);
        wave2.设置数据(new short[]{5, 8, 12, 9, 3}, 5);
        lay(wave2, 400, 300);
        assertTrue(shadowOf(draw(wave2)).getLinePaintHistoryCount() > 0);

        com.telvadex.activity.meiti.video.VolumeWaveView vol = lay(new com.telvadex.activity.meiti.video.VolumeWaveView(a), 400, 300);
        vol.设置波形图数据(new int[]{1, 5, 3, 9, 2, 7}, 1000);
        assertTrue(shadowOf(draw(vol)).getLinePaintHistoryCount() > 0);
        drag(vol, 200, 100, 150, 100);
        assertEquals(-50, vol.坐标轴.x轴平移参数);

        Canvas c = new Canvas(Bitmap.createBitmap(500, 500, Bitmap.Config.ARGB_8888));
        com.工具.绘图.绘制坐标刻度 axes = new com.工具.绘图.绘制坐标刻度(a, 500, 500);
        axes.绘制坐标(c);
        axes.坐标轴滑动偏移_原点控制(MotionEvent.obtain(0, 0, 0, 10, 10, 0), MotionEvent.ACTION_DOWN);
        axes.坐标轴滑动偏移_原点控制(MotionEvent.obtain(0, 0, 2, 30, 0, 0), MotionEvent.ACTION_MOVE);
        assertEquals(520, axes.原点位置x);
        com.工具.绘图.绘制折线 line = new com.工具.绘图.绘制折线(a, 500, 500);
        line.设置绘制数据(new int[]{3, 1, 4, 1, 5});
        line.绘制普通波形图(c);
        com.工具.绘图.波形图_旋转 rot = new com.工具.绘图.波形图_旋转(a, 500, 500);
        rot.设置字节数据(new int[]{3, 1, 4, 1, 5});
        rot.绘制普通波形图(c);
        new com.工具.绘图.绘制坐标刻度_旋转版(a, 500, 500).绘制坐标(c);
        com.lantetec.u7ed8u56fe.u7ed8u5236u6298u7ebf2 line2 = new com.lantetec.u7ed8u56fe.u7ed8u5236u6298u7ebf2(a, 500, 500);
        line2.数据 = new int[]{3, 1, 4, 1, 5};
        line2.绘制普通波形图(c);
        line2.设置绘制数据(new ArrayList<>(Arrays.asList(3, 1, 4, 1, 5)));
        assertEquals(5 * line2.x轴向数据单位密度, line2.x轴向总像素, 1e-9); // as wide as the points drawn
        assertTrue(shadowOf(c).getLinePaintHistoryCount() > 10);
    }

    @Test public void otherViews() throws Exception {
        FrameLayout root = new FrameLayout(a);
        a.setContentView(root);
        ImageZoomView zoom = new ImageZoomView(a);
        root.addView(zoom, new FrameLayout.LayoutParams(100, 100));
        lay(root, 400, 400);
        zoom.onTouchEventACTIVITY(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 50, 50, 0));
        zoom.onTouchEventACTIVITY(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 70, 60, 0));
        assertEquals(20, zoom.getLeft());

        FloatingWindowLayout floating = new FloatingWindowLayout(a);
        View main = new View(a), win = new View(a);
        win.setMinimumWidth(50);
        win.setMinimumHeight(50);
        floating.addView(main, new FrameLayout.LayoutParams(400, 400));
        floating.addView(win, new FrameLayout.LayoutParams(50, 50));
        lay(floating, 400, 400);
        assertSame(win, floating.悬浮窗);
        touch(floating, MotionEvent.ACTION_DOWN, 10, 10);
        for (int i = 1; i <= 20; i++) touch(floating, MotionEvent.ACTION_MOVE, 10 + 5 * i, 10 + 2.5f * i); // the finger stays on the window
        assertEquals(100, win.getLeft());
        assertEquals(50, win.getTop());

        PageContainer pages = new PageContainer(a);
        View p1 = new View(a), p2 = new View(a);
        pages.显示的 = p1;
        pages.addView(p1);
        pages.addView(p2);
        pages.views.addAll(Arrays.asList(p1, p2));
        pages.显示(0);
        assertEquals(View.VISIBLE, p1.getVisibility());
        assertEquals(View.GONE, p2.getVisibility());

        com.view.webview.Webview修改 web = new com.view.webview.Webview修改(a);
        web.loadUrl("http://127.0.0.1/x.html");
        assertEquals("http://127.0.0.1/x.html", shadowOf(web).getLastLoadedUrl());

        TriangleView tri = lay(new TriangleView(a), 20, 20);
        tri.setColor(0xFF123456);
        assertEquals(0xFF123456, shadowOf(draw(tri)).getDrawnPathPaint(0).getColor());

        图片旋转 spin = new 图片旋转(a);
        spin.setBitmap(Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888));
        root.addView(spin);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(250));
        assertEquals(45, spin.旋转角度);
        draw(spin);
        spin.setImageBitmap(Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888));
        lay(spin, 10, 10);
        List<String> order = new ArrayList<>();
        spin.draw(new Canvas(Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888)) {
            @Override public void rotate(float degrees) { order.add("rotate"); super.rotate(degrees); }
            @Override public void drawBitmap(Bitmap b, float x, float y, android.graphics.Paint p) { order.add("image"); super.drawBitmap(b, x, y, p); }
        });
        assertEquals(Arrays.asList("rotate", "image"), order); // the image is drawn rotated

        com.lantetec.u56feu7247u5de5u5177u96c6.colorpixel.ColorPalette palette = lay(new com.lantetec.u56feu7247u5de5u5177u96c6.colorpixel.ColorPalette(a), 300, 300);
        palette.加载数据();
        assertTrue(shadowOf(draw(palette)).getDescription().contains("Bitmap"));

        TableControl table = new TableControl(a, null);
        TableLayout grid = table.findViewById(R.id.表格布局);
        ((TableRow) grid.getChildAt(2)).getChildAt(3).performClick();
        assertEquals("《第2行3列》", ShadowToast.getTextOfLatestToast());

        com.view.inputbox.输入框自定义 box = new com.view.inputbox.输入框自定义(a);
        java.lang.reflect.Field f = box.getClass().getDeclaredField("主界面");
        f.setAccessible(true);
        View boxView = (View) f.get(box); // the box keeps its view to itself; a caller reaches it the same way the screen would
        EditText boxText = boxView.findViewById(R.id.文本框);
        boxText.setText("abc");
        boxText.getText().append("de");
        assertEquals("字数：5", ((TextView) boxView.findViewById(R.id.显示字数)).getText().toString());
        ((ImageButton) boxView.findViewById(R.id.文本撤回)).performClick();
        assertEquals("abc", boxText.getText().toString());
        boxText.getText().replace(1, 2, "X"); // an edit after an undo is recorded, and a replace is undone
        ((ImageButton) boxView.findViewById(R.id.文本撤回)).performClick();
        assertEquals("abc", boxText.getText().toString());

        ReusableView rv = new ReusableView(a);
        rv.setContextView(R.layout.ym_cdym1);
        assertNotNull(rv.id(R.id.button));
        assertNotNull(new DataAdapter() {
            public int getCount() { return 0; }
            public Object getItem(int i) { return null; }
            public long getItemId(int i) { return 0; }
            public View getView(int i, View v, ViewGroup g) { return null; }
        }.加载布局(a, R.layout.ym_cdym2).findViewById(R.id.button2));

        com.brinolin.customview.AntiMisTouchHorizontalScrollView hs = new com.brinolin.customview.AntiMisTouchHorizontalScrollView(a);
        LinearLayoutWide wide = new LinearLayoutWide(a);
        hs.addView(wide);
        lay(hs, 100, 50);
        drag(hs, 90, 10, 20, 10);
        assertTrue(hs.getScrollX() > 0);
    }

    static class LinearLayoutWide extends View {
        LinearLayoutWide(android.content.Context c) { super(c); }
        @Override protected void onMeasure(int w, int h) { setMeasuredDimension(1000, 50); }
    }
}
