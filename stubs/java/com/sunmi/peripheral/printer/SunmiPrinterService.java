// Stand-in for the Sunmi inner printer service: a virtual 80mm printer that appends what it prints
// (text, table rows, "[bitmap WxH]", raw commands by short name, a mode only when it changes) to
// the file outputFile() names.
package com.sunmi.peripheral.printer;

import android.graphics.Bitmap;
import android.os.RemoteException;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class SunmiPrinterService {

    private static final Map<String, String> COMMANDS = new HashMap<>();
    private static final String MODES = "bold underline align size";

    private final Map<String, String> modes = new HashMap<>();

    static {
        COMMANDS.put("1b40", "init");
        COMMANDS.put("1b45", "bold");
        COMMANDS.put("1b2d", "underline");
        COMMANDS.put("1b61", "align");
        COMMANDS.put("1b64", "feed");
        COMMANDS.put("1b70", "drawer");
        COMMANDS.put("1d21", "size");
        COMMANDS.put("1d28", "setting");
        COMMANDS.put("1d56", "cut");
    }

    SunmiPrinterService() {
    }

    /**
     * The file the virtual printer appends to: System property "sunmi.printer.out", else
     * target/sunmi-printer.txt.
     */
    public static File outputFile() {
        String path = System.getProperty("sunmi.printer.out");
        return path != null ? new File(path) : new File("target/sunmi-printer.txt");
    }

    /**
     * Every call reports success to onRunResult on the calling thread before returning. The Sunmi
     * service answers through the callback asynchronously and can report failure.
     */
    private static synchronized void write(String text, InnerResultCallback callback) throws RemoteException {
        if (!text.isEmpty()) {
            append(text);
        }
        if (callback != null) {
            callback.onRunResult(true);
        }
    }

    private static void append(String text) throws RemoteException {
        File file = outputFile();
        if (file.getParentFile() != null) {
            file.getParentFile().mkdirs();
        }
        try (Writer writer = new OutputStreamWriter(new FileOutputStream(file, true), StandardCharsets.UTF_8)) {
            writer.write(text);
        } catch (IOException e) {
            throw new RemoteException(e.toString());
        }
    }

    private static String spaces(int n) {
        return new String(new char[Math.max(n, 0)]).replace('\0', ' ');
    }

    public void printerInit(InnerResultCallback callback) throws RemoteException {
        write("", callback);
    }

    public void printerSelfChecking(InnerResultCallback callback) throws RemoteException {
        write("[self check]\n", callback);
    }

    /**
     * Fixed identity values, where the Sunmi service reads them from the device's printer.
     */
    public String getPrinterSerialNo() throws RemoteException {
        return "VIRTUAL-0001";
    }

    public String getPrinterModal() throws RemoteException {
        return "Virtual printer";
    }

    public String getPrinterVersion() throws RemoteException {
        return "1.0";
    }

    public String getServiceVersion() throws RemoteException {
        return "1.0";
    }

    /**
     * 0 is 80mm paper.
     */
    public int getPrinterPaper() throws RemoteException {
        return 0;
    }

    /**
     * Always reports a printed length of "0" in this stub.
     */
    public void getPrintedLength(InnerResultCallback callback) throws RemoteException {
        if (callback != null) {
            callback.onReturnString("0");
        }
    }

    public void sendRAWData(byte[] data, InnerResultCallback callback) throws RemoteException {
        if (data == null || data.length == 0) {
            write("", callback);
            return;
        }
        int first = data[0] & 0xff;
        if (first >= 0x20 || first == '\n' || first == '\r' || first == '\t') {
            write(new String(data, StandardCharsets.UTF_8), callback);
            return;
        }
        StringBuilder hex = new StringBuilder();
        for (byte b : data) {
            hex.append(String.format("%02x", b & 0xff));
        }
        String name = data.length > 1 ? COMMANDS.get(hex.substring(0, 4)) : null;
        StringBuilder command = new StringBuilder("[").append(name != null ? name : "raw " + hex);
        for (int i = 2; name != null && i < data.length; i++) {
            command.append(' ').append(data[i] & 0xff);
        }
        command.append(']');
        boolean unchanged = name != null && MODES.contains(name) && command.toString().equals(modes.put(name, command.toString()));
        write(unchanged ? "" : command.toString(), callback);
    }

    /**
     * Alignment and font size are ignored here, whereas the Sunmi service applies them to the text
     * printed after.
     */
    public void setAlignment(int alignment, InnerResultCallback callback) throws RemoteException {
        write("", callback);
    }

    public void setFontSize(float fontSize, InnerResultCallback callback) throws RemoteException {
        write("", callback);
    }

    public void printText(String text, InnerResultCallback callback) throws RemoteException {
        write(text == null ? "" : text, callback);
    }

    /**
     * The typeface and size are dropped, and only the text is recorded.
     */
    public void printTextWithFont(String text, String typeface, float fontSize, InnerResultCallback callback) throws RemoteException {
        printText(text, callback);
    }

    /**
     * One row: each cell padded to its width by its alignment (0 left, 1 centre, 2 right), cells
     * joined by a space.
     */
    public void printColumnsText(String[] texts, int[] widths, int[] aligns, InnerResultCallback callback) throws RemoteException {
        StringBuilder row = new StringBuilder();
        for (int i = 0; i < texts.length; i++) {
            String text = texts[i] == null ? "" : texts[i];
            int pad = (i < widths.length ? widths[i] : 0) - text.length();
            int align = i < aligns.length ? aligns[i] : 0;
            int left = align == 2 ? pad : align == 1 ? pad / 2 : 0;
            row.append(i > 0 ? " " : "").append(spaces(left)).append(text).append(spaces(pad - left));
        }
        write(row.toString().replaceAll("\\s+$", "") + "\n", callback);
    }

    public void printColumnsString(String[] texts, int[] widths, int[] aligns, InnerResultCallback callback) throws RemoteException {
        printColumnsText(texts, widths, aligns, callback);
    }

    public void printBitmap(Bitmap bitmap, InnerResultCallback callback) throws RemoteException {
        write(bitmap == null ? "[bitmap]\n" : "[bitmap " + bitmap.getWidth() + "x" + bitmap.getHeight() + "]\n", callback);
    }

    /**
     * Module size and error level are ignored, and only the data is recorded.
     */
    public void printQRCode(String data, int moduleSize, int errorLevel, InnerResultCallback callback) throws RemoteException {
        write("[qr " + data + "]\n", callback);
    }

    /**
     * Symbology, height, width and text position are ignored here, and only the data is recorded.
     */
    public void printBarCode(String data, int symbology, int height, int width, int textPosition, InnerResultCallback callback) throws RemoteException {
        write("[barcode " + data + "]\n", callback);
    }

    public void lineWrap(int lines, InnerResultCallback callback) throws RemoteException {
        write(spaces(lines).replace(' ', '\n'), callback);
    }

    public void cutPaper(InnerResultCallback callback) throws RemoteException {
        write("[cut]\n", callback);
    }
}
