/*
 * Implements a scrollable plain-text editor view that stores its text as a list of characters and
 * lays it out itself, one character at a time. onDraw walks the list, wrapping at the measured
 * width and at newline characters. It draws a red cursor line either at the index held in 光标位置 or,
 * after a tap, at the character under the tap point, and in that case writes the found index back
 * into 光标位置. onTouchEvent turns drags into a vertical offset, and turns short still touches into
 * taps that also request focus and the soft keyboard. Typed text arrives through
 * EditorInputConnection.commitText and is inserted at 光标位置, while delete and enter arrive through
 * onKeyDown; each edit ends in invalidate, so the next draw lays out all text again.
 */
package com.example.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Message;
import android.text.InputType;
import android.util.AttributeSet;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.BaseInputConnection;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputMethodManager;

import java.util.ArrayList;

public class EditorView extends View {

    float 滑动距离x;
    float 滑动距离y;
    float 记录滑动y;


    public boolean 自动换行 = false;

    String 文字="";
    /**
     * The editable text, one Character per entry; layout, edits and cursor indices all refer to
     * positions in this list.
     */
    ArrayList<Character> 文字2=new ArrayList<>();
    int 文字大小 = 60;
    int 文字间隔 = 2;
    int 文字行间隔 = 2;
    int 光标y绘制矫正=1;
    int 绘制最左边文字距离间隔 = 1;
    /**
     * Insertion index into 文字2: 0 puts the cursor before the first character, 文字2.size() after the
     * last.
     */
    int 光标位置 = 0;
    int 文字颜色 = Color.BLACK;
    int 背景颜色 = Color.WHITE;
    public int 绘制位置宽 = 0;
    public int 绘制位置高 = 0;
    public long 光标在文字位置 = 0;
    /**
     * Vertical scroll offset in pixels added to every baseline; a positive value moves the text
     * down.
     */
    long 上滑偏移y = 0;
    long 上滑偏移x = 0;

    u5c4fu5e55u9002u914d screenAdapter;
    Paint paint = new Paint();
    Paint 光标画笔 = new Paint();


    /**
     * Any message sent here only triggers a redraw.
     */
    Handler handler = new Handler() {
        @SuppressLint("HandlerLeak")
        @Override
        public void handleMessage(Message msg) {
            invalidate();
        }
    };
    public boolean 可以编辑 = true;

    Context context;

    long 文字x = 绘制最左边文字距离间隔;
    long 文字y = 文字大小;
    long 绘制当前文字y位置 = 0;
    long 光标y位置抽取 = 0;
    String 单个文字 = "";
    int 文字宽 = 0;

    boolean 绘制过光标 = false;
    boolean 没有绘制光标就绘制在末尾 = false;
    // true: the cursor position is taken from the last tap; false: drawn at 光标位置
    boolean 通过点击绘制光标 = false;

    public EditorView(Context context) {
        this(context, null);
    }

    public EditorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The context is cast to Activity for u5c4fu5e55u9002u914d, so this view needs an Activity
     * context or the cast throws ClassCastException; sizes come from u5c4fu5e55u9002u914d.dp2px
     * results.
     */
    public EditorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        paint.setTextSize(文字颜色);
        screenAdapter = new u5c4fu5e55u9002u914d((Activity) context);
        文字大小 = u5c4fu5e55u9002u914d.dp2px((Activity) context, 20);
        // Added below each baseline so the cursor line reaches a little under the glyphs.
        光标y绘制矫正=u5c4fu5e55u9002u914d.dp2px((Activity) context,3)+文字行间隔;
        绘制最左边文字距离间隔 = u5c4fu5e55u9002u914d.dp2px((Activity) context,2);
        paint.setTextSize(文字大小);
        光标画笔.setStrokeWidth(4);
        光标画笔.setColor(Color.RED);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Layout state is rebuilt on each draw: the pen starts at the left margin, with the first
        // baseline one text size down.
        文字x = 绘制最左边文字距离间隔;
        文字y = 文字大小;
        单个文字 = "";
        文字宽 = 0;
        绘制当前文字y位置 = 0;
        光标减去绘制文字x=0;
        绘制过光标 = false;
        没有绘制光标就绘制在末尾 = false;
        光标y位置抽取 = 0;



        for (int i=0;i<文字2.size();){

            单字 = 文字2.get(i);
            // A newline draws nothing but may hold the cursor at the end of its line before the
            // pen moves down.
            if(单字=='\n'){
                long y位置抽取=文字y + 上滑偏移y;
                if(通过点击绘制光标){
                    // The tap hits this line when its y lies between the baseline and one line
                    // height above it; with text size 60, spacing 2 and baseline 122, that is 60
                    // to 122.
                    if(认为是点击不是滑动y <= y位置抽取 && 认为是点击不是滑动y>=y位置抽取-(文字行间隔+文字大小)){
                        光标减去绘制文字x=文字x-认为是点击不是滑动x;
                        // A negative difference means the tap is right of where the line ends, so
                        // the cursor takes the newline's index, the end of that line.
                        if(光标减去绘制文字x<0){
                            光标y位置抽取 = y位置抽取 + 光标y绘制矫正;
                            canvas.drawLine(文字x, 光标y位置抽取 - 文字大小, 文字x,
                                    光标y位置抽取, 光标画笔);
                            绘制过光标 = true;
                            没有绘制光标就绘制在末尾 = true;
                            光标位置=i;
                        }
                    }
                }else{
                    if (光标位置 == i) {
                        光标y位置抽取 = 文字y + 上滑偏移y + 光标y绘制矫正;
                        canvas.drawLine(文字x, 光标y位置抽取 - 文字大小, 文字x,
                                光标y位置抽取, 光标画笔);
                        绘制过光标 = true;
                        没有绘制光标就绘制在末尾 = true;
                    }
                }
                绘制换行();
                ++i;
            }else{

                计算位置文字y位置和测量文字宽();

                // Characters whose baseline is scrolled to 0 or above are not drawn but still
                // advance the pen, so the lines below keep their positions.
                if (绘制当前文字y位置>0) {
                    canvas.drawText(单个文字, 文字x, 绘制当前文字y位置, paint);

                    if(通过点击绘制光标){
                        if(认为是点击不是滑动y <= 绘制当前文字y位置 && 认为是点击不是滑动y>=绘制当前文字y位置-(文字行间隔+文字大小)){
                            // The distance from the tap to the character's right edge lies in
                            // 0..文字宽 only when the tap is inside the character's box.
                            光标减去绘制文字x=文字x+文字宽-认为是点击不是滑动x;
                            if(光标减去绘制文字x>=0 && 光标减去绘制文字x<=文字宽){
                                光标y位置抽取 = 绘制当前文字y位置+ 光标y绘制矫正;
                                // The left half puts the cursor before the character (i) and the
                                // right half after it (i+1); for a character at x 10 with width
                                // 30, a tap at 20 is left of 25 and gives i.
                                if(认为是点击不是滑动x<文字x+文字宽/2){
                                    canvas.drawLine(文字x, 光标y位置抽取 - 文字大小, 文字x,
                                            光标y位置抽取, 光标画笔);
                                    光标位置=i;
                                }else{
                                    canvas.drawLine(文字x+文字宽, 光标y位置抽取 - 文字大小, 文字x+文字宽,
                                            光标y位置抽取, 光标画笔);
                                    光标位置=i+1;
                                }
                                绘制过光标 = true;
                                没有绘制光标就绘制在末尾 = true;
                            }
                        }
                    }else {
                        if (光标位置 == i) {
                            光标y位置抽取 = 绘制当前文字y位置 + 光标y绘制矫正;
                            canvas.drawLine(文字x, 光标y位置抽取 - 文字大小, 文字x,
                                    光标y位置抽取, 光标画笔);
                            绘制过光标 = true;
                            没有绘制光标就绘制在末尾 = true;
                        }
                    }
                }
                文字x = 文字x + 文字宽+文字间隔;
                // Only this width wrap checks the bottom: drawing stops once the next baseline is
                // below the view, so later text and the end-of-text cursor are not drawn.
                if(文字x> 控件宽){
                    绘制换行();
                    if(文字y + 上滑偏移y>控件高){
                        return;
                    }
                }
                ++i;
            }
        }

        // After the loop the pen sits just after the last character; the cursor is drawn there
        // when it is at the end, or when nothing in the loop drew it, such as a tap below all
        // text, which also moves the index to the end.
        if(光标位置==文字2.size()) {
            canvas.drawLine(文字x, 文字y+ 上滑偏移y+ 光标y绘制矫正-文字大小, 文字x, 文字y+ 上滑偏移y+ 光标y绘制矫正, 光标画笔);
            光标位置=文字2.size();
        }else{
            if(!没有绘制光标就绘制在末尾) {
                canvas.drawLine(文字x, 文字y + 上滑偏移y + 光标y绘制矫正 - 文字大小, 文字x, 文字y + 上滑偏移y + 光标y绘制矫正, 光标画笔);
                光标位置=文字2.size();
            }
        }

    }

    /**
     * Sets the current character's baseline from the scrolled line position and measures its width
     * with the text paint.
     */
    private void 计算位置文字y位置和测量文字宽() {
        绘制当前文字y位置 = 文字y + 上滑偏移y;

        单个文字 = 单字 + "";
        文字宽 = (int) paint.measureText(单个文字);
    }

    /**
     * Moves the pen to the left margin of the next line, one text size plus the line spacing
     * lower.
     */
    private void 绘制换行() {
        文字x = 绘制最左边文字距离间隔;
        文字y = 文字y + 文字大小 + 文字行间隔;
    }

    /**
     * Used as an insertion index into 文字2, so the value must lie between 0 and 文字2.size().
     */
    public void 设置光标在文字中位置(int position) {
        光标位置 = position;
    }

    public void setText(String s) {
        设置文本(s);
    }

    /**
     * Controls whether the view reports itself as a text editor and whether taps move the cursor;
     * commitText refuses input while it is false.
     */
    public void 设置可以编辑(boolean 是否可以编辑) {
        可以编辑 = 是否可以编辑;
        invalidate();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Delete removes the character before the cursor and steps back, doing nothing at index 0;
        // clearing the tap flag makes the next draw use 光标位置 instead of the old tap.
        if (keyCode == KeyEvent.KEYCODE_DEL) {
            通过触摸计算光标位置 = false;
            if (光标位置 > 0) {
                通过点击绘制光标 = false;
                --光标位置;
                文字2.remove(光标位置);
                invalidate();
            }

        }else if(keyCode==KeyEvent.KEYCODE_ENTER){
            // Inserts a newline at the cursor and moves the cursor past it.
            文字2.add(光标位置,'\n');
            ++光标位置;
            通过点击绘制光标 = false;
            invalidate();
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onCheckIsTextEditor() {
        return 可以编辑;
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo Info) {
        // Turns off the full-screen extract UI and uses TYPE_NULL; a new connection is created and
        // kept on each call.
        Info.imeOptions = EditorInfo.IME_FLAG_NO_EXTRACT_UI;
        Info.inputType = InputType.TYPE_NULL;
        inputConnection = new EditorInputConnection(this, true);
        return inputConnection;
    }

    float 手点击x = 0;
    float 手点击y;
    long 时间戳1 = 0;

    volatile boolean 通过触摸计算光标位置 = true;

    /**
     * Replaces the whole list with the characters of s, leaving 光标位置 unchanged; an empty string
     * empties the list.
     */
    public void 设置文字(String s) {
        文字2.clear();
        chars = s.toCharArray();
        for(int i=0;i<chars.length;++i){
            文字2.add(chars[i]);
        }
        invalidate();
    }

    public void 设置文本(String s) {
        设置文字(s);
    }

    /**
     * Appends each stored Character in order; title does not affect the result.
     */
    public String 获取文本(String title) {
        Character[] 文字3 = 文字2.toArray(new Character[0]);
        StringBuilder s = new StringBuilder();
        for(int i=0;i<文字3.length;++i){
            s.append(文字3[i]);
        }
        return s.toString();
    }

    EditorView.EditorInputConnection inputConnection;
    InputMethodManager inputMethodManager;
    char 单字 = '0';
    char[] chars = new char[1];
    float x=0;
    float y=0;

    float 点x=0;
    float 点y=0;


    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        final int action = event.getAction();
        x = event.getX();
        y = event.getY();

        // Down records the start point and current offset and clears the tap flag, so a drag draws
        // the cursor at the stored index.
        if (action == MotionEvent.ACTION_DOWN) {
            手点击x=点x=x;
            手点击y=点y=y;
            记录滑动y=上滑偏移y;
            通过点击绘制光标=false;
            时间戳1= System.currentTimeMillis();

            invalidate();
        }else if(action==MotionEvent.ACTION_MOVE){
            // Start offset plus vertical movement since down; dragging up 50 px from offset 0
            // gives -50 and moves the text up.
            滑动距离y=y-点y;
            上滑偏移y=(long)(记录滑动y+滑动距离y);
            invalidate();
        }else if(action==MotionEvent.ACTION_UP){
            // Now the touch duration in ms; for example, 200 ms with 12 px of movement counts as a
            // tap.
            时间戳1=System.currentTimeMillis()-时间戳1;
            滑动距离y=y-点y;

            if(可以编辑){
                // a short touch with little vertical movement counts as a tap, not a scroll
                if(时间戳1<380 && (滑动距离y<0?-滑动距离y:滑动距离y)<20) {
                    通过点击绘制光标=true;
                    通过触摸计算光标位置 = true;
                    // Stored for onDraw, which finds the character under this point and sets 光标位置
                    // during the redraw.
                    认为是点击不是滑动x=x;
                    认为是点击不是滑动y=y;

                    setFocusable(true);
                    setFocusableInTouchMode(true);
                    setFocusable(true);

                    this.requestFocus();
                    inputMethodManager.showSoftInput(this, InputMethodManager.SHOW_FORCED);
                    // Restarting input makes the IME fetch a fresh connection from
                    // onCreateInputConnection.
                    inputMethodManager.restartInput(this);

                }else{
                    通过触摸计算光标位置 = false;
                }
                invalidate();
            }else{
                通过触摸计算光标位置 = false;
                invalidate();
            }
        }
        // Returning true consumes the event, so the view keeps receiving move and up events for
        // this gesture.
        super.onTouchEvent(event);
        return true;
    }


    float 认为是点击不是滑动x = 0;
    float 认为是点击不是滑动y = 0;

    /**
     * Connects the soft keyboard to 文字2, working directly on the outer view's fields.
     */
    public class EditorInputConnection extends BaseInputConnection {
        public EditorInputConnection(View targetView, boolean fullEditor) {
            super(targetView, fullEditor);
        }

        @Override
        public boolean commitText(CharSequence text, int newCursorPosition) {
            if (!可以编辑) {
                return false;
            }
            通过点击绘制光标=false;
            char[] committed = text.toString().toCharArray();
            // Each character is inserted at the cursor, which then moves past it: "ab" at index 3
            // puts a at 3 and b at 4, leaving the cursor at 5.
            for(int i=0;i<committed.length;++i){
                文字2.add(光标位置,committed[i]);
                光标位置++;
            }
            通过触摸计算光标位置 = false;

            invalidate();
            return super.commitText(text, newCursorPosition);
        }

        @Override
        public boolean deleteSurroundingText(int beforeLength, int afterLength) {
            // Only clears the tap flag and reports success; no text in 文字2 changes here.
            Log.d("bbbbn", "点击删除按键");
            通过点击绘制光标=false;
            return true;
        }

    }

    int 控件宽;
    int 控件高;

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Stored for line wrapping and the bottom cutoff in onDraw.
        控件宽 = MeasureSpec.getSize(widthMeasureSpec);
        控件高 = MeasureSpec.getSize(heightMeasureSpec);
    }


    /**
     * Signed distance between the tap and the character edge or line end being tested; its sign
     * and range decide a hit.
     */
    float 光标减去绘制文字x;

}
