// Stands in for com.download.library's DownloadException: a failed or paused download, with its code.
package com.download.library;

public class DownloadException extends Exception {
    public static final int PAUSED = 1028, TIME_OVER = 1027, IO_ERROR = 1033, NOT_FOUND = 1040, SERVICE_UNAVAILABLE = 1283;
    private final int mCode;

    public DownloadException(int code, String message) {
        super(message);
        mCode = code;
    }

    public int getCode() {
        return mCode;
    }
}
