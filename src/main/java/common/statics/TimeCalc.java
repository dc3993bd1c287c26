package common.statics;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 时间计算
 */
public class TimeCalc {
    private static final long 秒 = 1000L;
    private static final long 分 = 60 * 秒;
    private static final long 时 = 60 * 分;
    private static final long 天 = 24 * 时;
    /**
     * 大于这个毫秒数当作日期（1970年起的毫秒），否则当作时长
     */
    private static final long 日期界限 = 3650 * 天;

    /**
     * 时长时是天数，日期时是当月的日
     */
    public static long 日;
    /**
     * 毫秒数一共多少天
     */
    public static long 总天;

    /**
     * 时长显示为 多少天多少时多少分多少秒，日期显示为 年-月-日 时:分:秒
     */
    public static String 计算时间(long ms) {
        总天 = ms / 天;
        if (ms > 日期界限) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(ms);
            日 = calendar.get(Calendar.DAY_OF_MONTH);
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(ms));
        }
        日 = 总天;
        String 符号 = ms < 0 ? "-" : "";
        long t = Math.abs(ms);
        long d = t / 天;
        long h = t % 天 / 时;
        long m = t % 时 / 分;
        long s = t % 分 / 秒;
        if (d > 0) {
            return 符号 + d + "天" + h + "时" + m + "分" + s + "秒";
        }
        if (h > 0) {
            return 符号 + h + "时" + m + "分" + s + "秒";
        }
        if (m > 0) {
            return 符号 + m + "分" + s + "秒";
        }
        return 符号 + s + "秒";
    }

    /**
     * 日期只显示 年-月-日
     */
    public static String 计算时间2不显示时分秒(long ms) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(ms));
    }
}
