/*
 * One constant whose code is a boxed Long; compare codes with equals, since == compares Long
 * references.
 */
package com.syrirel.teach.enums;

/**
 * 科目标注任务的认领状态（exam_kemu_draw.draw_status）
 */
public enum Claim {
    UN_CLAIM(0L, "未认领");

    private Long type;
    private String desc;

    Claim(Long type, String desc) {
        this.type = type;
        this.desc = desc;
    }

    public Long getType() {
        return this.type;
    }

    public String getDesc() {
        return this.desc;
    }
}
