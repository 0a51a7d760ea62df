package com.alvolio.waiterhd.util;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 日志用 JSON 格式化
 */
public class JsonUtil {
    private static final Pattern UNICODE = Pattern.compile("\\\\u([0-9a-fA-F]{4})");

    /**
     * Indents by four spaces per level and puts each member on its own line; text inside strings
     * is left as it is.
     */
    public static String formatJson(String json) {
        StringBuilder sb = new StringBuilder();
        int level = 0;
        boolean inString = false;
        boolean escaped = false;
        for (int i = 0; i < json.length(); i++) {
            char c = json.charAt(i);
            // A quote flips string state only when not escaped, so \" inside a string does not end
            // it.
            if (c == '"' && !escaped) {
                inString = !inString;
            }
            // True only right after a lone backslash in a string; a second backslash clears it, so
            // in \\" the quote does end the string.
            escaped = inString && c == '\\' && !escaped;
            if (inString) {
                sb.append(c);
                continue;
            }
            // Whitespace outside strings falls to default and is copied, so already indented input
            // keeps its old blanks too.
            switch (c) {
                case '{':
                case '[':
                    sb.append(c).append('\n');
                    indent(sb, ++level);
                    break;
                case '}':
                case ']':
                    // Nothing checks for an empty container, so {} becomes an opening line, an
                    // indented blank line and the closer.
                    sb.append('\n');
                    indent(sb, --level);
                    sb.append(c);
                    break;
                case ',':
                    sb.append(c).append('\n');
                    indent(sb, level);
                    break;
                default:
                    sb.append(c);
            }
        }
        return sb.toString();
    }

    /**
     * A level of zero or below writes no spaces.
     */
    private static void indent(StringBuilder sb, int level) {
        for (int i = 0; i < level; i++) {
            sb.append("    ");
        }
    }

    /**
     * Turns each unicode escape (backslash, u, four hex digits) into its character.
     */
    public static String decodeUnicode(String text) {
        Matcher matcher = UNICODE.matcher(text);
        StringBuffer sb = new StringBuffer();
        while (matcher.find()) {
            matcher.appendReplacement(sb, Matcher.quoteReplacement(String.valueOf((char) Integer.parseInt(matcher.group(1), 16))));
        }
        matcher.appendTail(sb);
        return sb.toString();
    }
}
