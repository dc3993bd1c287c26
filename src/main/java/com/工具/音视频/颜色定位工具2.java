/*
 * Scans a bitmap row by row and, from every pixel not yet claimed, grows an 8-connected region of
 * pixels whose color exactly equals the start pixel's color. Candidates are appended to a work
 * list while it is scanned; a per-region set prevents duplicate queuing and a shared visited set
 * marks pixels already claimed. Regions of at least 10 pixels are appended to the public 像素连续记录
 * list with their coordinates and bounding box, and the bitmap is returned unchanged.
 */
package com.工具.音视频;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.lantetec.u5176u5b83.log;
import com.lantetec.imagetoolkit.u56feu7247u5de5u5177;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * 方向 从左上开始遍历图片，
 * 相同颜色的连续区域达到一定数量就记录下来
 */
public class 颜色定位工具2
{

    Bitmap   bitmap;
    Canvas   canvas;
    /**
     * Pixels claimed by a region or tried as a start, keyed as y*宽+x.
     */
    HashSet<Integer>           遍历过的坐标点       = new HashSet<>();
    /**
     * Positions queued for the current region, so a neighbor is queued only once per region even
     * while it stays unmarked in 遍历过的坐标点.
     */
    HashSet<Integer>           当前递归元素       = new HashSet<>();
    List<颜色>                   标记当前递归元素  = new ArrayList<>(2000);
    int      宽;
    int      高;
    Paint    paint                    = new Paint();
    /**
     * Results accumulate across calls; the list is not cleared when a new scan starts.
     */
    public ArrayList<像素连续>      像素连续记录  = new ArrayList<>();
    u56feu7247u5de5u5177     tpgj               = new u56feu7247u5de5u5177();
    int      通过数量                     = 0;

    public Bitmap 图片相同颜色区域画框框(Bitmap bitmap, Context context)
    {
        遍历过的坐标点.clear();
        标记当前递归元素.clear();
        当前递归元素.clear();

        this.bitmap = bitmap;
        this.宽 = bitmap.getWidth();
        this.高 = bitmap.getHeight();

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2);

        bitmap.getPixel(0, 0);

        for (int 高坐标 = 0; 高坐标 < 高; 高坐标++)
        {
            for (int 宽坐标 = 0; 宽坐标 < 宽; 宽坐标++)
            {
                int 当前方格位置 = 高坐标 * 宽 + 宽坐标;
                if (遍历过的坐标点.add(当前方格位置))
                {
                    int 当前颜色值 = bitmap.getPixel(宽坐标, 高坐标);

                    颜色 当前颜色元素 = new 颜色();
                    当前颜色元素.x = 宽坐标;
                    当前颜色元素.y = 高坐标;
                    当前颜色元素.方格位置 = 当前方格位置;
                    标记当前递归元素.add(当前颜色元素);
                    // The start goes into both the visited set and the per-region set, so neither
                    // path queues it again.
                    当前递归元素.add(当前方格位置);

                    像素连续 像素连续记录 = new 像素连续();
                    像素连续记录.x.add(宽坐标);
                    像素连续记录.y.add(高坐标);
                    像素连续记录.方格位置.add(当前方格位置);

                    像素连续记录.像素 = 当前颜色值;
                    像素连续记录.左 = 宽坐标;
                    像素连续记录.右 = 宽坐标;
                    像素连续记录.上 = 高坐标;
                    像素连续记录.下 = 高坐标;

                    递归添加当前颜色值(宽坐标, 高坐标);
                    遍历临近颜色(像素连续记录);
                    绘制框框标记颜色(像素连续记录);
                    标记当前递归元素.clear();
                    // Both per-region structures are emptied, while the visited set is kept so
                    // claimed pixels never start a new region.
                    当前递归元素.clear();
                }
            }
        }
        log.输出("遍历完毕！！");

        return bitmap;
    }


    private void 绘制框框标记颜色(final 像素连续 像素连续记录)
    {
        // Regions under 10 pixels, counted by the entries in x, are not recorded.
        if (像素连续记录.x.size() < 10)
            return;

        this.像素连续记录.add(像素连续记录);

        通过数量++;
    }

    /**
     * Queues the in-bounds pixels among the eight around a pixel; at an edge pixel such as (5,0)
     * the three upper ones are skipped, leaving five.
     */
    private void 递归添加当前颜色值(int 宽坐标, int 高坐标)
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
     * Index 0 is the start and is skipped; the size is read on each pass, so neighbors queued by
     * 递归添加当前颜色值 inside the loop are checked too, forming a breadth-first flood fill.
     */
    private void 遍历临近颜色(像素连续 像素连续记录)
    {
        for (int i = 1; i < 标记当前递归元素.size(); i++)
        {
            颜色 当前元素 = 标记当前递归元素.get(i);
            // Requires exact equality with the start pixel's value; non-matching candidates stay
            // unclaimed and may later start or join another region.
            if (当前元素.颜色 == 像素连续记录.像素)
            {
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
                像素连续记录.x.add(当前元素.x);
                像素连续记录.y.add(当前元素.y);
                像素连续记录.方格位置.add(当前元素.方格位置);
                递归添加当前颜色值(当前元素.x, 当前元素.y);
            }
        }
    }

    private void 添加当前区域的坐标颜色(int x坐标, int y坐标, boolean 二个方向中的其中一个是否符合边界, boolean 另一个方向是否符合边界)
    {
        if (二个方向中的其中一个是否符合边界 && 另一个方向是否符合边界)
        {
            int point = 宽 * y坐标 + x坐标;
            //只检查是否已遍历过，不在这里标记
            if (遍历过的坐标点.add(point))
            {
                // Removed at once so a neighbor that later fails to match is not claimed; matched
                // pixels are marked in 遍历临近颜色.
                遍历过的坐标点.remove(point);
                if (!当前递归元素.add(point))
                {
                    return;
                }
                颜色 颜色 = new 颜色();
                颜色.x = x坐标;
                颜色.y = y坐标;
                颜色.方格位置 = point;
                颜色.颜色 = bitmap.getPixel(x坐标, y坐标);
                标记当前递归元素.add(颜色);
            }
        }
    }


    /**
     * Region record: x and y are parallel lists of member coordinates, 方格位置 holds their position
     * keys, and 左/右/上/下 are inclusive bounds.
     */
    public static class 像素连续
    {

        public ArrayList<Integer>          x     = new ArrayList<>();
        public ArrayList<Integer>          y     = new ArrayList<>();
        public HashSet<Integer>            方格位置    = new HashSet<>();
        public int      像素;
        public int      x1;
        public int      x2;
        public int      x3;
        public int      x4;
        public int      y1;
        public int      y2;
        public int      y3;
        public int      y4;
        public int      左;
        public int      右;
        public int      上;
        public int      下;

        /**
         * Derives four corners from the bounds, so it is meaningful only once the region is
         * complete. With 左=2, 右=5, 上=1, 下=4 it yields (x1,y1)=(2,1), (x2,y2)=(5,4), (x3,y3)=(2,4)
         * and (x4,y4)=(5,1).
         */
        public void 转换为矩形四点坐标()
        {
            x1 = 左;
            y1 = 上;
            x3 = 左;
            y3 = 下;

            x2 = 右;
            y2 = 下;
            x4 = 右;
            y4 = 上;
        }
    }

    /**
     * Queued candidate holding its coordinates, its position key and the pixel value read when it
     * was queued; the start element's 颜色 stays 0.
     */
    public static class 颜色
    {
        public int x;
        public int y;
        public int 颜色;
        public int 方格位置;
    }
}
