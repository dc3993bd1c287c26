/*
 * Scans a bitmap row by row and grows a region from each qualifying start pixel, keeping the
 * region's pixel count and bounding box. The region holds nearby pixels whose color lies close to
 * the start pixel's color. Neighbor-collecting methods append candidates to a shared work list,
 * and the growing loop keeps appending neighbors of each match to that same list until none
 * remain. A shared set of visited keys stops pixels from being queued twice. Regions of at least
 * 6000 pixels get a stroked rectangle in a random color on a copy of the bitmap, and the view is
 * refreshed through a handler.
 */
package com.工具.音视频;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Handler;
import android.widget.ImageView;

import com.lantetec.u5176u5b83.log;
import com.lantetec.imagetoolkit.u56feu7247u5de5u5177;
import com.lantetec.u56feu7247u5de5u5177u96c6.datastructure.Rect2;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * 方向 从左上开始遍历图片，
 * 如果是比较空就跳过，
 * 如果统计某一个颜色的数量很大就标记出来
 */
public class 颜色定位工具
{

    /**
     * Source image for the current scan; the neighbor-collecting methods read pixels from it, so
     * it must be set before they run.
     */
    Bitmap   bitmap;
    /**
     * Copy of the source that rectangles are drawn onto; a new one is created at the start of each
     * scan.
     */
    Bitmap   bitmap2;
    Canvas   canvas;
    /**
     * Created without a looper argument, so it posts to the looper of the thread that constructs
     * this object; view updates run on that thread.
     */
    Handler  handler                  = new Handler();
    /**
     * Keys already taken; pixel positions are stored as y*宽+x, so (3,2) in a 100-wide image is
     * 203.
     */
    HashSet<Integer> 遍历过的坐标点       = new HashSet<>();
    /**
     * Work list for the region being grown: index 0 is the start pixel and later entries are
     * candidates appended while the list is scanned; it is cleared after each region.
     */
    List<颜色>         标记当前递归元素      = new ArrayList<>(2000);
    int      宽;
    int      高;
    Paint    paint                    = new Paint();
    u56feu7247u5de5u5177     tpgj               = new u56feu7247u5de5u5177();
    /**
     * Counts drawn rectangles and is not reset between scans.
     */
    int      通过数量                     = 0;
    /**
     * Must be set through 设置控件 before a large region is found, because the posted update calls
     * setImageBitmap on it.
     */
    ImageView imageView;

    public void 设置控件(ImageView imageView)
    {
        this.imageView = imageView;
    }

    /**
     * 渐进效果
     */
    public void 框出同颜色区域(Bitmap bitmap, int 颜色, int 差值, int 判断范围)
    {
        // Unlike the method below, this scan adds the pixel's color value to the visited set
        // rather than its position. A start is therefore tried only at the first pixel of each
        // distinct color value, and only when its distance to 颜色 is within 差值.
        this.bitmap = bitmap;
        this.宽 = bitmap.getWidth() ;
        this.高 = bitmap.getHeight();

        遍历过的坐标点.clear();
        标记当前递归元素.clear();

        new Rect2();

        bitmap2 = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), bitmap.getConfig());
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(10);

        this.canvas = new Canvas(bitmap2);
        // Copies the source into bitmap2 so the boxes appear over the original picture.
        canvas.drawBitmap(bitmap, 0, 0, paint);

        for (int 高坐标 = 0; 高坐标 < 高; 高坐标++)
        {
            for (int 宽坐标 = 0; 宽坐标 < 宽; 宽坐标++)
            {
                int 当前颜色值 = bitmap.getPixel(宽坐标, 高坐标);
                if (遍历过的坐标点.add(当前颜色值))
                {
                    double diff = tpgj.计算两个像素颜色距离ARGB(当前颜色值, 颜色);
                    if (diff <= 差值)
                    {
                        颜色 当前颜色元素 = new 颜色();
                        当前颜色元素.x = 宽坐标;
                        当前颜色元素.y = 高坐标;
                        // The start element's 像素 is left at 0, but it sits at index 0, which the
                        // growing loop skips.
                        标记当前递归元素.add(当前颜色元素);

                        像素连续 像素连续记录 = new 像素连续();
                        像素连续记录.添加颜色数量++;
                        像素连续记录.像素 = 当前颜色值;
                        像素连续记录.左 = 宽坐标;
                        像素连续记录.右 = 宽坐标;
                        像素连续记录.上 = 高坐标;
                        像素连续记录.下 = 高坐标;

                        // Seeds candidates from a square window around the start rather than from
                        // its eight neighbors; later growth uses eight neighbors only.
                        递归添加当前颜色值2(宽坐标, 高坐标, this.宽, this.高, 判断范围);
                        遍历临近颜色(像素连续记录);
                        绘制框框标记颜色(像素连续记录);
                        // Cleared so the next start begins with an empty work list, while visited
                        // keys are kept.
                        标记当前递归元素.clear();
                    }
                }
            }
        }
    }

    public Bitmap 图片相同颜色区域画框框(Bitmap bitmap, Context context)
    {
        遍历过的坐标点.clear();
        标记当前递归元素.clear();

        this.bitmap = bitmap;
        this.宽 = bitmap.getWidth();
        this.高 = bitmap.getHeight();

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(10);

        bitmap2 = Bitmap.createBitmap(宽, 高, bitmap.getConfig());
        canvas = new Canvas(bitmap2);
        canvas.drawBitmap(bitmap, 0, 0, paint);

        bitmap.getPixel(0, 0);

        for (int 高坐标 = 0; 高坐标 < 高; 高坐标++)
        {
            for (int 宽坐标 = 0; 宽坐标 < 宽; 宽坐标++)
            {
                // Keyed by position here, so every pixel not absorbed by an earlier region is
                // tried as a start.
                if (遍历过的坐标点.add(高坐标 * 宽 + 宽坐标))
                {
                    int 当前颜色值 = bitmap.getPixel(宽坐标, 高坐标);

                    // Pixels whose value is -1 never start a region, and 遍历临近颜色 also excludes them
                    // from matching.
                    if (当前颜色值 != -1)
                    {
                        颜色 当前颜色元素 = new 颜色();
                        当前颜色元素.x = 宽坐标;
                        当前颜色元素.y = 高坐标;
                        标记当前递归元素.add(当前颜色元素);

                        像素连续 像素连续记录 = new 像素连续();
                        像素连续记录.添加颜色数量++;
                        像素连续记录.像素 = 当前颜色值;
                        像素连续记录.左 = 宽坐标;
                        像素连续记录.右 = 宽坐标;
                        像素连续记录.上 = 高坐标;
                        像素连续记录.下 = 高坐标;

                        递归添加当前颜色值(宽坐标, 高坐标);
                        遍历临近颜色(像素连续记录);
                        绘制框框标记颜色(像素连续记录);
                        标记当前递归元素.clear();
                    }
                }
            }
        }
        log.输出("遍历完毕！！");
        // Returns the annotated copy; the source bitmap is not drawn on.
        return bitmap2;
    }

    //渐进效果
    private void 绘制框框标记颜色(final 像素连续 像素连续记录)
    {
        // Regions under 6000 pixels are dropped without drawing; the bounds come from the
        // inclusive pixel coordinates in the record.
        if (像素连续记录.添加颜色数量 < 6000)
            return;

        通过数量++;
        Rect rect = new Rect();
        rect.top = 像素连续记录.上;
        rect.bottom = 像素连续记录.下;
        rect.left = 像素连续记录.左;
        rect.right = 像素连续记录.右;

        paint.setColor(tpgj.生成随机颜色());
        canvas.drawRect(rect, paint);

        // Posted rather than set directly so the view update runs on the handler's thread; the
        // whole copy is shown again after each box, which gives the progressive effect.
        handler.post(new Runnable()
        {
            @Override public void run()
            {
                imageView.setImageBitmap(bitmap2);
            }
        });
    }

    /**
     * Clips the window to the image with exclusive upper bounds. For 判断范围 3 around (1,1) in a
     * 100x100 image, left -2 becomes 0, right is 4, top 0 and bottom 4, so columns and rows 0..3
     * are queued, 16 positions.
     */
    private void 递归添加当前颜色值2(int 宽坐标, int 高坐标, int 宽, int 高, int 判断范围)
    {
        int left = 宽坐标 - 判断范围, right = 宽坐标 + 判断范围, top = 高坐标 - 判断范围, bottom = 高坐标 + 判断范围;
        if (left < 0)
        {
            left = 0;
        }
        if (right > 宽)
        {
            right = 宽;
        }
        if (top < 0)
        {
            top = 0;
        }
        if (bottom > 高)
        {
            bottom = 高;
        }

        for (int y坐标 = top; y坐标 < bottom; y坐标++)
        {
            for (int x坐标 = left; x坐标 < right; x坐标++)
            {
                添加当前区域的坐标颜色2(x坐标, y坐标);
            }
        }
    }

    /**
     * Queues up to eight neighbors of a pixel; each flag is true when that neighbor's coordinate
     * lies inside the image, and true is passed for an axis that keeps the current coordinate. At
     * the corner (0,0) only three neighbors pass.
     */
    @Deprecated private void 递归添加当前颜色值(int 宽坐标, int 高坐标)
    {
        int x坐标 = 宽坐标 - 1;
        int y坐标 = 高坐标 - 1;
        int y坐标2 = 高坐标 + 1;
        int x坐标2 = 宽坐标 + 1;
        boolean 达到左边界 = x坐标 >= 0;
        boolean 达到上边界 = y坐标 >= 0;
        boolean 达到下边界 = y坐标2 < 高;
        boolean 达到右边界 = x坐标2 < 宽;

        添加当前区域的坐标颜色(x坐标, y坐标, 达到左边界, 达到上边界);
        添加当前区域的坐标颜色(宽坐标, y坐标, true, 达到上边界);
        添加当前区域的坐标颜色(x坐标2, y坐标, 达到右边界, 达到上边界);
        添加当前区域的坐标颜色(x坐标, 高坐标, 达到左边界, true);

        添加当前区域的坐标颜色(x坐标2, 高坐标, 达到右边界, true);
        添加当前区域的坐标颜色(x坐标, y坐标2, 达到左边界, 达到下边界);
        添加当前区域的坐标颜色(宽坐标, y坐标2, true, 达到下边界);
        添加当前区域的坐标颜色(x坐标2, y坐标2, 达到右边界, 达到下边界);
    }

    /**
     * Starts at index 1 to skip the start pixel and reads the size on every pass, so neighbors
     * appended by 递归添加当前颜色值 during the loop are examined too; the list works as a breadth-first
     * flood fill.
     */
    private void 遍历临近颜色(像素连续 像素连续记录)
    {
        for (int i = 1; i < 标记当前递归元素.size(); i++)
        {
            颜色 当前元素 = 标记当前递归元素.get(i);
            if (当前元素.像素 != -1 && 像素连续记录.像素 != -1)
            {
                // Each candidate is compared with the start pixel's color, not with the neighbor
                // that queued it, so the region cannot drift gradually away from the start color.
                double err值 = tpgj.计算两个像素颜色距离ARGB(当前元素.像素, 像素连续记录.像素);
                if (err值 < 15)
                {
                    像素连续记录.添加颜色数量++;
                    遍历过的坐标点.add(当前元素.x + 当前元素.y * 宽);
                    if (像素连续记录.左 > 当前元素.x)
                    {
                        像素连续记录.左 = 当前元素.x;
                    }
                    if (像素连续记录.右 < 当前元素.x)
                    {
                        像素连续记录.右 = 当前元素.x;
                    }
                    if (像素连续记录.上 > 当前元素.y)
                    {
                        像素连续记录.上 = 当前元素.y;
                    }
                    if (像素连续记录.下 < 当前元素.y)
                    {
                        像素连续记录.下 = 当前元素.y;
                    }
                    // Only matched pixels extend the search, so growth stops at pixels whose
                    // distance is 15 or more.
                    递归添加当前颜色值(当前元素.x, 当前元素.y);
                }
                else
                {
                    // Unmatched candidates lose their visited mark so a later start or another
                    // region can still take them.
                    遍历过的坐标点.remove(当前元素.x + 当前元素.y * 宽);
                }
            }
        }
    }

    private void 添加当前区域的坐标颜色2(int x坐标, int y坐标)
    {
        int point = 宽 * y坐标 + x坐标;
        // Visited marks of matched pixels persist across regions, so a pixel belongs to at most
        // one region.
        if (!遍历过的坐标点.add(point))
        {
            return;
        }

        颜色 颜色 = new 颜色();
        颜色.x = x坐标;
        颜色.y = y坐标;
        颜色.像素 = bitmap.getPixel(x坐标, y坐标);
        标记当前递归元素.add(颜色);
    }

    private void 添加当前区域的坐标颜色(int x坐标, int y坐标, boolean 二个方向中的其中一个是否符合边界, boolean 另一个方向是否符合边界)
    {
        if (二个方向中的其中一个是否符合边界 && 另一个方向是否符合边界)
        {
            int point = 宽 * y坐标 + x坐标;
            if (!遍历过的坐标点.add(point))
            {
                return;
            }

            颜色 颜色 = new 颜色();
            颜色.x = x坐标;
            颜色.y = y坐标;
            颜色.像素 = bitmap.getPixel(x坐标, y坐标);
            标记当前递归元素.add(颜色);
        }
    }

    public static class 像素连续
    {

        int 像素;
        int 左;
        int 右;
        int 上;
        int 下;
        public int 添加颜色数量 = 0;

    }

    public static class 颜色
    {
        public int x;
        public int y;
        public int 像素;
    }
}
