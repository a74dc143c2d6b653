/*
 * Codes file kinds as bytes 1 to 5 with labels, and adds static helpers that test a code or look
 * up its label.
 */
package com.syrirel.teach.commons.enums;

public enum FileType {
    ORIGIN_FILE((byte) 1, "原卷"),
    ANSWER_FILE((byte) 2, "答案"),
    OTHER_FILE((byte) 3, "其他文件"),
    HUICE_PAPER( (byte)4, "回测卷"),
    HUICE_ANSWER((byte) 5, "回测答案");
    private byte code;
    private String desc;

    /**
     * Returns true only for codes 1 and 2, and a null argument throws NullPointerException.
     */
    public static boolean checkFileType(Byte fileType) {
        return (fileType.equals(ORIGIN_FILE.getCode()) || fileType.equals(ANSWER_FILE.getCode()));
    }

    /**
     * Scans values() in order, so 4 returns the retest-paper label and an unknown code returns
     * null.
     */
    public static String getFileTypeDesc(Byte fileType) {
        for (FileType value : FileType.values()) {
            if (fileType.equals(value.getCode())) {
                return value.getDesc();
            }
        }
        return null;
    }

    FileType(byte code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    FileType() {
    }

    public byte getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }
}
