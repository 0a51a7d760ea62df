/*
 * Gathers OkHttp log lines per thread into one block and prints the block when a response ends.
 * Lines that look like a JSON object or array get their unicode escapes decoded and are
 * pretty-printed before they are added.
 */
package com.alvolio.waiterhd.net;

import com.orhanobut.logger.Logger;
import com.alvolio.waiterhd.util.JsonUtil;

import okhttp3.logging.HttpLoggingInterceptor;

public class HttpLogger implements HttpLoggingInterceptor.Logger {
    private StringBuilder mMessage = new StringBuilder();
    private final ThreadLocal<StringBuilder> mThreadMessage = new ThreadLocal<StringBuilder>() {
        @Override
        protected StringBuilder initialValue() {
            return new StringBuilder();
        }
    };

    /** One logger serves every request of its client, and requests run at once on several threads. */
    @Override
    public synchronized void log(String message) {
        // Each thread keeps its own buffer, so lines from requests running at once on other
        // threads are not mixed into this one.
        StringBuilder mMessage = mThreadMessage.get();
        //请求或者响应开始
        if (message.startsWith("--> POST")) {
            // The buffer is cleared only when a POST request line arrives.
            mMessage.setLength(0);
        }
        //以{}或者[]形式的说明是响应结果的json数据，需要进行格式化
        if ((message.startsWith("{") && message.endsWith("}"))
                || (message.startsWith("[") && message.endsWith("]"))) {
            message = JsonUtil.decodeUnicode(message);
            message = JsonUtil.formatJson(message);
        }
        mMessage.append(message.concat("\n"));
        // The end marker is appended first, so the printed block includes it.
        if (message.startsWith("<-- END HTTP")) { //请求或者响应结束，打印整条日志
            Logger.d(mMessage.toString());
        }
    }
}
