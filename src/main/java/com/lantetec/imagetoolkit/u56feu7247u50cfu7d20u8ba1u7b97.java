/*
 * Counts how many pixels of each exact ARGB color a Bitmap holds, reading every pixel row by row.
 * On API 24 and above it also stores each color's share of the whole area in a second map kept on
 * the instance. The returned map is the same object held in the field, so the next call empties
 * it.
 */
package com.lantetec.imagetoolkit;

import android.graphics.Bitmap;
import android.os.Build;

import java.util.HashMap;
import java.util.function.BiConsumer;

/**
 *
 * @描述: 图片象素计算
 */
public class u56feu7247u50cfu7d20u8ba1u7b97
{
    HashMap<Integer, Integer> 统计 = new HashMap<>();
    HashMap<Integer, Double> 颜色占用比例 = new HashMap<>();

    /**
     *
     * @方法描述: 计算 图片中色素颜色代码,占用面积
     */
    public HashMap<Integer, Integer> 计算组成图片的颜色种类以及数量(Bitmap bitmap)
    {
        // Both the count map and the ratio map are reset on each call.
        统计.clear();
        颜色占用比例.clear();
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // Worked case: a 100×50 bitmap gives 5000, so a color found on 1250 pixels gets a ratio of
        // 0.25.
        int 总面积 = width * height;
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int pixel = bitmap.getPixel(x, y);
                Integer count = 统计.get(Integer.valueOf(pixel));
                if (count == null) {
                    count = Integer.valueOf(0);
                }
                count = Integer.valueOf(count.intValue() + 1);
                统计.put(Integer.valueOf(pixel), count);
            }
        }
        // Below API 24 the ratio map stays empty after the clear above, and only the counts are
        // filled.
        if (Build.VERSION.SDK_INT >= 24)
            统计.forEach(new BiConsumer<Integer, Integer>()
            {
                @Override
                public void accept(Integer key, Integer value)
                {
                    // Casting to double before dividing matters, because integer division would
                    // give 0 for any color that does not cover the whole image.
                    double 占用比例 = ((double) value.intValue() / 总面积);
                    颜色占用比例.put(key, 占用比例);
                }
            });
        return 统计;
    }

}
