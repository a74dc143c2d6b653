/*
 * Groups subject codes into nine nested enums by category, each constant carrying a six-digit code
 * string, and resolves a code back to its subject name with getSubjectNameByValue. The general
 * subjects use codes 100001 to 100017. The other eight enums share one sequence from 200001 to
 * 200021 with no gaps or repeats, so every shown code belongs to exactly one constant.
 */
package com.syrirel.teach.common.enums;

import java.util.Objects;

public class SubjectEnum {

    /**
     * StudentSubjectEnum strings these codes together in its combinations, e.g. 100005 for 生物.
     */
    public enum BASE_SUBJECT {
        语文("100001"),
        数学("100002"),
        物理("100003"),
        化学("100004"),
        生物("100005"),
        历史("100006"),
        政治("100007"),
        地理("100008"),
        音乐("100009"),
        美术("100010"),
        信息技术("100011"),
        思想品德("100012"),
        历史与社会("100013"),
        道德与法治("100014"),
        品德与社会("100015"),
        英语("100016"),
        科学("100017"),
        ;
        private String value;

        public String getValue() {
            return value;
        }

        BASE_SUBJECT(String value) {
            this.value = value;
        }
    }

    /**
     * The 2000xx sequence starts here and continues through each following enum in declaration
     * order.
     */
    public enum SPORTS_SUBJECT {
        足球("200001"),
        排球("200002"),
        围棋("200003"),
        ;
        private String value;

        public String getValue() {
            return value;
        }

        SPORTS_SUBJECT(String value) {
            this.value = value;
        }
    }

    public enum ART_SUBJECT {
        绘画("200004"),
        ;
        private String value;

        public String getValue() {
            return value;
        }

        ART_SUBJECT(String value) {
            this.value = value;
        }
    }

    /**
     * 音乐 and 美术 also appear in BASE_SUBJECT with codes 100009 and 100010, so a name alone does not
     * identify a code; 200005 and 100009 both resolve to 音乐.
     */
    public enum CRAFT_SUBJECT {
        音乐("200005"),
        美术("200006"),
        舞蹈("200007"),
        书法("200008"),
        戏剧("200009"),
        戏曲("200010"),
        国艺("200011"),
        ;
        private String value;

        public String getValue() {
            return value;
        }

        CRAFT_SUBJECT(String value) {
            this.value = value;
        }
    }

    public enum SCIENCE_SUBJECT {
        编程("200012"),
        科学素养("200013"),
        创客教育("200014"),
        机器人教育("200015"),
        ;
        private String value;

        public String getValue() {
            return value;
        }

        SCIENCE_SUBJECT(String value) {
            this.value = value;
        }
    }

    public enum LOGIC_SUBJECT {
        数学思维("200016"),
        ;
        private String value;

        public String getValue() {
            return value;
        }

        LOGIC_SUBJECT(String value) {
            this.value = value;
        }
    }

    public enum TRUSTEESHIP_SUBJECT {
        基础托管("200017"),
        ;
        private String value;

        public String getValue() {
            return value;
        }

        TRUSTEESHIP_SUBJECT(String value) {
            this.value = value;
        }
    }

    public enum LANGUAGE_SUBJECT {
        英语素养("200018"),
        语文素养("200019"),
        ;
        private String value;

        public String getValue() {
            return value;
        }

        LANGUAGE_SUBJECT(String value) {
            this.value = value;
        }
    }

    public enum OUTDOORS_SUBJECT {
        游学("200020"),
        营地("200021"),
        ;
        private String value;

        public String getValue() {
            return value;
        }

        OUTDOORS_SUBJECT(String value) {
            this.value = value;
        }
    }

    /**
     * Scans the enums one after another, BASE_SUBJECT first and OUTDOORS_SUBJECT last, and returns
     * the constant name of the first code equal to value. Because the shown codes never repeat,
     * the scan order does not change the result; it only decides how many comparisons run, up to
     * 38 for an unmatched code.
     */
    public static String getSubjectNameByValue(String value) {
        for (BASE_SUBJECT subject : BASE_SUBJECT.values()) {
            // Objects.equals accepts a null value, which matches no code and so falls through
            // every loop.
            if (Objects.equals(value, subject.getValue())) {
                return subject.name();
            }
        }
        for (SPORTS_SUBJECT subject : SPORTS_SUBJECT.values()) {
            if (Objects.equals(value, subject.getValue())) {
                return subject.name();
            }
        }
        for (ART_SUBJECT subject : ART_SUBJECT.values()) {
            if (Objects.equals(value, subject.getValue())) {
                return subject.name();
            }
        }
        for (CRAFT_SUBJECT subject : CRAFT_SUBJECT.values()) {
            if (Objects.equals(value, subject.getValue())) {
                return subject.name();
            }
        }
        for (SCIENCE_SUBJECT subject : SCIENCE_SUBJECT.values()) {
            if (Objects.equals(value, subject.getValue())) {
                return subject.name();
            }
        }
        for (LOGIC_SUBJECT subject : LOGIC_SUBJECT.values()) {
            if (Objects.equals(value, subject.getValue())) {
                return subject.name();
            }
        }
        for (TRUSTEESHIP_SUBJECT subject : TRUSTEESHIP_SUBJECT.values()) {
            if (Objects.equals(value, subject.getValue())) {
                return subject.name();
            }
        }
        for (LANGUAGE_SUBJECT subject : LANGUAGE_SUBJECT.values()) {
            if (Objects.equals(value, subject.getValue())) {
                return subject.name();
            }
        }
        for (OUTDOORS_SUBJECT subject : OUTDOORS_SUBJECT.values()) {
            if (Objects.equals(value, subject.getValue())) {
                return subject.name();
            }
        }
        // Unmatched and null codes both end here with an empty string, not null;
        // getSubjectNameByValue("300000") returns "".
        return "";
    }

}
