/*
 * Rotates a point about a center and turns a pair of side lengths into an angle on a full turn.
 * 旋转后坐标_角度 converts degrees to radians for 旋转后坐标, which finds the point's distance and angle from
 * the center, adds the rotation and rebuilds the point.
 */
package 通用.数据处理.工具.坐标点旋转;

import 通用.复用;

public class 直线坐标轴旋转公式 {

    public static class 点 {
        public double x, y;
    }

    /*
        center 中心点
        point 旋转点
        degree 角度
     */
    public static 点 旋转后坐标_角度(点 center, 点 point, double degree) {
        return 旋转后坐标(center, point, Math.toRadians(degree));
    }


    /*
      center 中心点
      point 旋转点
      radian 弧度
    */
    public static 点 旋转后坐标(点 center, 点 point, double radian) {
        double x0 = center.x;
        double y0 = center.y;

        double x1 = point.x;
        double y1 = point.y;

        double x = x1 - x0;
        double y = y1 - y0;

        double z = Math.sqrt((x * x + y * y));

        //角度
        double i = z == 0 ? 0 : Math.asin(y / z);
        // asin only gives −π/2..π/2, so the sign of x picks the quadrant. When x<0, i becomes π−i;
        // otherwise a non-positive i gets 2π added. The angle then lies in (0, 2π].
        if (i > 0) {
            if (x < 0) {
                i = Math.PI - i;
            }
        } else {
            if (x < 0) {
                i = Math.PI - i;
            } else {
                i = i + (2 * Math.PI);
            }
        }

        double 新角度 = i + radian;

        double cosI = Math.cos(新角度);
        double sinI = Math.sin(新角度);

        double newX = x0 + (z * cosI);
        double newY = y0 + (z * sinI);
        点 re = new 点();
        re.x = newX;
        re.y = newY;
        return re;
    }


    public static double 坐标对边邻边算弧度(int 对边, int 邻边) {
        // A zero adjacent side returns 0 whatever the opposite side is. This also keeps the
        // division below from dividing by zero.
        if (邻边 == 0) {
            return 0;
        }
        double re = Math.atan((double) 对边 / 邻边);
        // atan only gives −π/2..π/2, so the sign of 对边 picks the quadrant. For example, 对边 −1 and
        // 邻边 −1 give atan(1) = π/4, which moves to 5π/4.
        if (re > 0) {
            if (对边 > 0) {

            } else {
                re = Math.PI + re;
            }
        } else {
            if (对边 > 0) {
                re = Math.PI + re;
            } else {
                re = (2 * Math.PI) + re;
            }
        }
        return re;
    }


    public static void main(String[] args) {
        计算1();
    }

    private static void 计算1() {
        System.out.println(Math.cos(0));

        点 原点 = new 点();
        原点.x = 800;
        原点.y = 800;

        点 一点 = new 点();
        一点.x = 600;
        一点.y = 600;


        System.out.println(" y0:" + 原点.y);

        // Trace: the offset is (−200, −200) and z ≈ 282.84. asin gives −π/4, which is adjusted to
        // 5π/4. Adding −π/2 gives 3π/4, so the printed point is about (600, 1000).
        点 新点 = 旋转后坐标_角度(原点, 一点, -90);


        System.out.println("x：" + 新点.x + " y:" + 新点.y);

    }

    private static void 反正弦函数角度弧度() {
        double re = Math.asin(-1);
        re = Math.toDegrees(re);
        System.out.println("角度：" + re + "，胡度" + Math.asin(-1));
        复用.sc(Math.toRadians(720));
    }


}
