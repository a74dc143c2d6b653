/*
 * Holds one name in three languages; any unset language stays null.
 */
package com.syrirel.teach.pub.api.model.vo;

import lombok.Data;

@Data
public class I18nNameVo {
    /**
     * 语言为中文
     */
    private String zhCn;
    /**
     * 语言为日语
     */
    private String jaJp;
    /**
     * 语言为英语
     */
    private String enUs;
}
