package com.alvolio.waiterhd.print.utils;

/**
 * ESC/POS 指令，通过 sendRAWData 发送给打印机
 */
public class ESCUtil {

    public static final byte ESC = 0x1B;
    public static final byte GS = 0x1D;

    //对齐方式 ESC a n
    public static byte[] alignLeft() {
        return new byte[]{ESC, 'a', 0};
    }

    public static byte[] alignCenter() {
        return new byte[]{ESC, 'a', 1};
    }

    public static byte[] alignRight() {
        return new byte[]{ESC, 'a', 2};
    }

    //加粗 ESC E n
    public static byte[] boldOn() {
        return new byte[]{ESC, 'E', 1};
    }

    public static byte[] boldOff() {
        return new byte[]{ESC, 'E', 0};
    }

    //下划线 ESC - n
    public static byte[] underlineWithOneDotWidthOn() {
        return new byte[]{ESC, '-', 1};
    }

    public static byte[] underlineOff() {
        return new byte[]{ESC, '-', 0};
    }

    //倍高 GS ! n
    public static byte[] doubleHeightOn() {
        return new byte[]{GS, '!', 0x01};
    }

    public static byte[] doubleHeightOff() {
        return new byte[]{GS, '!', 0x00};
    }

    //钱箱脉冲 ESC p m t1 t2
    public static byte[] openCashDrawer() {
        return new byte[]{ESC, 'p', 0, 0x19, (byte) 0xFA};
    }

    /**
     * 打印浓度 GS ( E pL pH fn a nL nH，fn=5 a=5；value 高字节为 nL，低字节为 nH
     * （0x0600 为 6，0xffff 为 -1）
     */
    public static byte[] setPrinterDarkness(int value) {
        return new byte[]{GS, '(', 'E', 4, 0, 5, 5, (byte) (value >> 8), (byte) value};
    }
}
