package com.syrirel.teach.commons.util;

/**
 * HTML 文本处理
 */
public class HtmlUtil {

    /**
     * 去掉 HTML 标签，返回其中的文本；null 返回 null
     */
    public static String getTextByHtml(String html) {
        if (html == null) {
            return null;
        }
        return cn.hutool.http.HtmlUtil.cleanHtmlTag(html).replace("&nbsp;", " ").trim();
    }
}
