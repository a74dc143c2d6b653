/*
 * Lists six front-page operations, each tying a numeric code and a display name to a
 * DefaultModule. The four question entry, callout and review steps map to QUESTION, and the two
 * crop steps map to PACKAGE.
 */
package com.syrirel.teach.commons.enums;

public enum FrontPageOperateType {
    /**
     * 录入题目
     */
    IMPORT_QUESTION(202,"录入题目",DefaultModule.QUESTION),
    /**
     * 录题审核
     */
    QUESTION_CHECK(211,"录题审核",DefaultModule.QUESTION),
    /**
     * 题目标注
     */
    QUESTION_CALLOUT(206,"题目标注",DefaultModule.QUESTION),
    /**
     * 标注审核
     */
    CALLOUT_CHECK(207,"标注审核",DefaultModule.QUESTION),
    /**
     * 题目裁切
     */
    QUESTION_CROP(301,"题目裁切",DefaultModule.PACKAGE),
    /**
     * 裁切审核
     */
    CROP_CHECK(302,"裁切审核",DefaultModule.PACKAGE);

    FrontPageOperateType() {
    }

    FrontPageOperateType(Integer code, String name,DefaultModule model) {
        this.code = code;
        this.name = name;
        this.model = model;
    }

    /**
     * The codes are not contiguous (202, 211, 206, 207, 301, 302), so a lookup must match the
     * value itself rather than the ordinal.
     */
    private Integer code;

    private String name;

    private DefaultModule model;

    public Integer getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public DefaultModule getModel() {
        return model;
    }
}
