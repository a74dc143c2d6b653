/*
 * Lists scheme event types, each with a byte code, a description and a message template with two
 * %s placeholders. The static lookups map a stored code back to its description or template.
 */
package com.syrirel.teach.enums;

/**
 *
 * @Classname EventType
 **/
public enum EventType {

    /**
     * The codes are 1, 2, 3 and 5, and no constant has code 4, so lookups for 4 return an empty
     * string.
     */
    OFF_SHELF((byte) 1, "下架训考体系", "【%s】训考体系“%s”下架。"),

    CHANGE_XUNKUN_DATETIME((byte) 2, "变更训考节奏", "【%s】部分考试时间发生变更，请及时调整：原体系原%s的考试发生了变更。"),

    CHANGE_PAPER((byte) 3, "变更试卷", "【%s】部分考试试卷已更新，请及时查看：本校%s的考试试卷已变更。"),

    ON_SHELF((byte) 5, "上架训考体系", "【%s】训考体系“%s”上架。")

    ;

    private Byte code;

    private String desc;

    private String template;

    /**
     * A linear scan that compares with Byte.equals, so a null code matches nothing and yields an
     * empty string rather than null.
     */
    public static String getDesc(Byte code) {
        for (EventType eventType : EventType.values()) {
            if (eventType.getCode().equals(code)) {
                return eventType.getDesc();
            }
        }
        return "";
    }

    public static String getTemplate(Byte code) {
        for (EventType eventType : EventType.values()) {
            if (eventType.getCode().equals(code)) {
                return eventType.getTemplate();
            }
        }
        return "";
    }

    EventType() {
    }

    EventType(Byte code, String desc, String template) {
        this.code = code;
        this.desc = desc;
        this.template = template;
    }

    public Byte getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }

    public String getTemplate() {
        return template;
    }
}
