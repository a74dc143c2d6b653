/*
 * Holds fixed code sets as nested enums, most pairing a numeric or string code with a text label
 * that callers read through getters. SUBJECT_CODE adds a lazily built map for turning a code back
 * into its constant. JyCoreEnum, JsCoreEnum, RadarEnum and StorageEnum instead scan their
 * constants by code and throw BusinessException when nothing matches. PERIOD and StorageEnum
 * expose setters that change the constants themselves, so a change made by one caller is seen by
 * every later caller, including the lookup in StorageEnum.findByIndexCode.
 */
package com.syrirel.teach.enums;

import com.syrirel.teach.commons.exception.BusinessException;
import com.syrirel.teach.commons.interfaces.ErrorCode;

import java.util.Arrays;
import java.util.Map;
import java.util.Optional;
import java.util.function.Function;
import java.util.stream.Collectors;

/**
 * Has no fields or methods of its own; it only groups the enums, which are referenced as
 * GlobalEnum.SUBJECT_CODE.MATH and so on.
 */
public class GlobalEnum {

    /** 大屏-考试详情中的核心指标可选枚举 */
    public enum Exam_Core_ZB {
        /**
         * Codes run 1 to 9 as Long values; this enum has no lookup from code to constant, so
         * callers holding a code must compare it against getValue themselves.
         */
        TOTAL_ARRANGEMENT(1L, "作业布置量"),
        TOTAL_QUEST(2L, "出题量"),
        TOTAL_HOMEWORK_CHECK(3L, "作业批改量"),
        AVG_CORRECT_RATE(4L, "平均正答率"),
        STUDENT_COVERED_RATE(5L, "学生覆盖度"),
        CLASS_COVERED_RATE(6L, "班级覆盖度"),
        TEACHER_COVERED_RATE(7L, "老师覆盖度"),
        TOTAL_ANSWER_CORRECT(8L, "答题正确数量"),
        TOTAL_ANSWER_PERSONS(9L, "答题总人数");

        private Long value;
        private String desc;

        public Long getValue() {
            return value;
        }

        public String getDesc() {
            return desc;
        }

        Exam_Core_ZB(Long value, String desc) {
            this.value = value;
            this.desc = desc;
        }

    }

    /** 大屏-考试作业融合的学情诊断可选枚举 */
    public enum EXAM_ALERT_ZY {
        /**
         * These constants reuse names and codes 1 to 3 from Exam_Core_ZB but carry different
         * labels, so a code only has meaning together with the enum it came from.
         */
        TOTAL_ARRANGEMENT(1L, "作业落实"),
        TOTAL_QUEST(2L, "作业效果"),
        TOTAL_HOMEWORK_CHECK(3L, "错题巩固");

        private Long value;
        private String desc;

        public Long getValue() {
            return value;
        }

        public String getDesc() {
            return desc;
        }

        EXAM_ALERT_ZY (Long value, String desc) {
            this.value = value;
            this.desc = desc;
        }

    }
    /**
     * 教研核心枚举
     */
    public enum JY_CORE_ZB {
        /**
         * Covers the same five measures with the same codes 1 to 5 as JyCoreEnum, but stores the
         * codes as Long and offers no lookup.
         */
        TOTAL_RESOURCE(1L, "上架资源量"),
        TOTAL_SKIM(2L, "浏览总量"),
        TOTAL_COLLECT(3L, "收藏总量"),
        NATIVE_DOWNLOAD(4L, "本校下载量"),
        OTHER_DOWNLOAD(5L, "外校下载量");

        private Long value;
        private String desc;

        public Long getValue() {
            return value;
        }

        public String getDesc() {
            return desc;
        }


        JY_CORE_ZB(Long value, String desc) {
            this.value = value;
            this.desc = desc;
        }
    }


    /**
     * 教师发展核心枚举
     */
    public enum TEACHER_DEVELOP_COUNT {
        /**
         * Codes 1 to 5 name the same measures as JsCoreEnum's codes; here they are Long instead of
         * int.
         */
        TEACHER(1L, "教师数量"),
        AVG_AGE(2L, "平均年龄"),
        TEACHER_STUDENT_RATIO(3L, "师生比"),
        PROFESSIONAL_TEACHER(4L, "特级教师"),
        STUDENT(5L, "学生数量");

        private Long value;
        private String desc;

        public Long getValue() {
            return value;
        }

        public String getDesc() {
            return desc;
        }


        TEACHER_DEVELOP_COUNT(Long value, String desc) {
            this.value = value;
            this.desc = desc;
        }
    }

    /**
     * 体系上线率
     */
    public enum KNOWLEDGE_SYSTEM {
        QB_ONLINE_RATE(1, "清北平均上线率"),
        YB_ONLINE_RATE(2, "一本平均上线率"),
        BK_ONLINE_RATE(3, "本科平均上线率");

        private Integer value;
        private String desc;

        public Integer getValue() {
            return value;
        }

        public String getDesc() {
            return desc;
        }


        KNOWLEDGE_SYSTEM(Integer value, String desc) {
            this.value = value;
            this.desc = desc;
        }
    }

    /**
     * 题目来源枚举
     */
    public enum SUB_SOURCE {
        /**
         * Each value string equals its constant name, so valueOf(getValue()) returns the same
         * constant. QUEST_RESOURCE lists the same four labels under different strings (TEXTBOOK
         * here, JFCOLLECT there), so converting between the two has to go through the label or an
         * explicit mapping.
         */
        SELF("SELF", "自主命题"),
        TEXTBOOK("TEXTBOOK", "教辅采集"),
        EXAM("EXAM", "试卷采集"),
        OTHER("OTHER", "其他");

        private String value;
        private String desc;

        public String getValue() {
            return value;
        }

        public String getDesc() {
            return desc;
        }


        SUB_SOURCE(String value, String desc) {
            this.value = value;
            this.desc = desc;
        }
    }

    /**
     * 考试类型枚举
     */
    public enum EXAM_TYPE {
        /**
         * As in SUB_SOURCE, each value equals the constant name, so valueOf accepts the stored
         * value directly.
         */
        ORDINARY("ORDINARY", "微测"),
        WEEK("WEEK", "周考"),
        MONTH("MONTH", "月考");

        private String value;
        private String desc;

        public String getValue() {
            return value;
        }

        public String getDesc() {
            return desc;
        }


        EXAM_TYPE(String value, String desc) {
            this.value = value;
            this.desc = desc;
        }
    }

    /**
     * 科目文理类型枚举
     */
    public enum SUBJECT_TYPE {
        /**
         * Zero is a real code here (NONE), so a 0 read from data stands for this constant and not
         * for a missing value.
         */
        NONE(0, "不分"),
        SCIENCE(1, "理科"),
        ARTS(2, "文科");

        private Integer value;
        private String desc;

        public Integer getValue() {
            return value;
        }

        public String getDesc() {
            return desc;
        }


        SUBJECT_TYPE(Integer value, String desc) {
            this.value = value;
            this.desc = desc;
        }
    }

    /**
    * 题目类型枚举
    */
    public enum QUEST_TYPE{
        /**
         * The value strings match the constant names exactly, spelling included, so
         * valueOf(getValue()) round-trips for all three.
         */
        NOMAL("NOMAL", "普通题库"),
        TOP("TOP", "精品题库"),
        TEACHER("TEACHER", "老师自主录入题库");

        private String value;
        private String desc;

        public String getValue() {
            return value;
        }

        public String getDesc() {
            return desc;
        }


        QUEST_TYPE(String value, String desc) {
            this.value = value;
            this.desc = desc;
        }
    }


    public enum Exam_Query_Type {
        CLASS(1, "班级"),
        SUBJECT(2, "学科"),
        ;

        private Integer value;
        private String desc;

        public Integer getValue() {
            return value;
        }

        public String getDesc() {
            return desc;
        }


        Exam_Query_Type(Integer value, String desc) {
            this.value = value;
            this.desc = desc;
        }
    }

    /**
     * 考试查询时间段
     */
    public enum EXAM_QUERY_PERIOD {
        /**
         * Uses the same codes for the same labels as PERIOD: 1 this week, 2 this month, 3 last
         * week, 4 last month.
         */
        WEEK(1, "本周"),
        MONTH(2, "本月"),
        LAST_WEEK(3, "上周"),
        LAST_MONTH(4, "上月"),
        ;
        private Integer value;
        private String desc;

        public Integer getValue() {
            return value;
        }

        public String getDesc() {
            return desc;
        }


        EXAM_QUERY_PERIOD(Integer value, String desc) {
            this.value = value;
            this.desc = desc;
        }
    }

    /**
     * 科目类型枚举
     */
    public enum SUBJECT_CODE {
        /**
         * Codes are not contiguous: 100001 to 100008, then ENGLISH at 100016. Derive nothing from
         * ordinal(); ENGLISH has ordinal 8 but code 100016.
         */
        CHINESE(100001, "语文"),
        MATH(100002, "数学"),
        PHYSICS(100003, "物理"),
        CHEMISTRY(100004, "化学"),
        BIOLOGY(100005, "生物"),
        HISTORY(100006, "历史"),
        POLITICS(100007, "政治"),
        GEOGRAPHY(100008, "地理"),
        ENGLISH(100016, "英语");

        private Integer value;
        private String desc;

        public Integer getValue() {
            return value;
        }

        public String getDesc() {
            return desc;
        }

        SUBJECT_CODE(Integer value, String desc) {
            this.value = value;
            this.desc = desc;
        }

        /**
         * The JVM initializes Holder once, on the first call to fromType, so the map is built
         * lazily and shared afterwards. Collectors.toMap throws on a duplicate key, so if two
         * constants ever shared a code, class initialization would fail on that first call.
         */
        private static final class Holder {
            private static final Map<Integer, SUBJECT_CODE> MAP = Arrays.stream(SUBJECT_CODE.values())
                    .collect(Collectors.toMap(SUBJECT_CODE::getValue, Function.identity()));
        }

        /**
         * Unknown codes give null, not an exception: fromType(100016) returns ENGLISH, while
         * fromType(100009) returns null because the codes skip from 100008 to 100016.
         */
        public static SUBJECT_CODE fromType(Integer value) {
            return Holder.MAP.get(value);
        }

    }

    /**
     * Codes 10, 11 and 12 for the three grades; there is no reverse lookup.
     */
    public enum GRADE_ENUM{
        GAOONE(10,"高一"),
        GAOTWO(11,"高二"),
        GAOTHREE(12,"高三");

        private Integer value;
        private String desc;

        public Integer getValue() {
            return value;
        }

        public String getDesc() {
            return desc;
        }

        GRADE_ENUM(Integer value, String desc) {
            this.value = value;
            this.desc = desc;
        }

    }

    /**
     * Declaration order does not follow the codes (1, 3, 2, 4), so ordinal() and values() order
     * differ from getCode(): LAST_WEEK has ordinal 1 but code 3. desc is stored but has no getter.
     */
    public enum PERIOD{
        CURRENT_WEEK(1,"本周"),
        LAST_WEEK(3,"上周"),
        CURRENT_MONTH(2,"本月"),
        LAST_MONTH(4,"上月"),
        ;

        private Integer code;

        private String desc;

        PERIOD(Integer code, String desc){
            this.code = code;
            this.desc = desc;
        }

        public Integer getCode() {
            return code;
        }

        /**
         * Enum constants are single JVM-wide instances, so this replaces the code for every
         * caller; later getCode calls on that constant return the new number.
         */
        public void setCode(Integer code) {
            this.code = code;
        }
    }

    /**
     * value is the string form of code (ABLE is 1 and "1", ENABLE is 0 and "0"), for callers that
     * compare flags stored as text.
     */
    public enum ENABLE_CONFIG {
        ABLE(1, "1"),
        ENABLE(0, "0");
        private int code;
        private String value;

        ENABLE_CONFIG(int code, String value){
            this.code=code;
            this.value=value;
        }
        public int getCode() {
            return code;
        }

        public String getValue() {
            return value;
        }
    }

    /**
     * 题目来源
     */
    public enum QUEST_RESOURCE {
        /**
         * Here the key is in code and the label in value, the reverse of SUB_SOURCE, where value
         * is the key and desc the label.
         */
        JFCOLLECT("JFCOLLECT", "教辅采集"),
        ZZQUEST("ZZQUEST", "自主命题"),
        PAPERCOLLECT("PAPERCOLLECT", "试卷采集"),
        OTHER("OTHER", "其他");
        private String code;
        private String value;

        QUEST_RESOURCE(String code, String value) {
            this.code = code;
            this.value = value;
        }

        public String getCode() {
            return code;
        }

        public String getValue() {
            return value;
        }
    }

    /**
     * Each constant carries an int code, a label in title and an uppercase key in en;
     * findByIndexCode is the only way provided to go from a code to a constant.
     */
    public enum JyCoreEnum {
        UPLOAD_RESOURCES(1, "上架资源数量","UPLOAD"),
        BROWSE_RESOURCES(2, "浏览总量","BROWSE"),
        COLLECT_RESOURCES(3, "收藏总量","COLLECT"),
        NATIVE_DOWNLOAD_RESOURCES(4, "本校下载量","NATIVE"),
        OUT_SIDE_DOWNLOAD_RESOURCES(5, "外校下载量","OUTSIDE"),
        ;

        JyCoreEnum(int code, String title, String en) {
            this.code = code;

            this.title = title;

            this.en=en;
        }

        private String en;

        private int code;

        private String title;

        public String getEn() {
            return en;
        }

        public int getCode() {
            return code;
        }

        public String getTitle() {
            return title;
        }

        /**
         * The comparison unboxes the Long and compares numbers, so 4L matches
         * NATIVE_DOWNLOAD_RESOURCES. A null argument throws NullPointerException during unboxing.
         * Codes are distinct, so findAny yields at most one match.
         */
        public static JyCoreEnum findByIndexCode(Long indexCode) {
            Optional<JyCoreEnum> optional = Arrays.stream(JyCoreEnum.values())
                    .filter(jyCoreEnum -> jyCoreEnum.code == indexCode).findAny();

            // The supplier runs only when nothing matched; the anonymous ErrorCode gives module
            // code 0 and a message with the number, e.g. 6L yields "-> 6", and inherits everything
            // else from the interface defaults.
            return optional.orElseThrow(() -> BusinessException.of(new ErrorCode() {
                public int getModuleErrorCode() {
                    return 0;
                }

                @Override
                public String getErrorMsg() {
                    return String.format("JyCoreEnum 没有查询到对应的枚举信息 -> %d", indexCode);
                }
            }));
        }
    }

    /**
     * 教师发展
     */
    public enum JsCoreEnum {
        /**
         * Follows the JyCoreEnum pattern: int code 1 to 5, a label, and an uppercase key in en.
         */
        TEACHER_NUM(1, "教师数量","AMOUNT"),
        AVG_AGE(2, "平均年龄","AGE"),
        STU_TEA_RATIO(3, "师生比","RATIO"),
        SPECIAL_TEACHER(4, "特级教师","SPECIAL"),
        STUDENT_NUM(5, "学生数量","STUDENTS"),
        ;

        JsCoreEnum(int code, String title, String en) {
            this.code = code;

            this.title = title;

            this.en=en;
        }

        private String en;
        private int code;

        private String title;

        public String getEn() {
            return en;
        }

        public int getCode() {
            return code;
        }

        public String getTitle() {
            return title;
        }

        /**
         * Works like JyCoreEnum.findByIndexCode: 3L returns STU_TEA_RATIO, 0L or 6L throws
         * BusinessException, and null throws NullPointerException.
         */
        public static JsCoreEnum findByIndexCode(Long indexCode) {
            Optional<JsCoreEnum> optional = Arrays.stream(JsCoreEnum.values())
                    .filter(jsCoreEnum -> jsCoreEnum.code == indexCode).findAny();

            return optional.orElseThrow(() -> BusinessException.of(new ErrorCode() {
                public int getModuleErrorCode() {
                    return 0;
                }

                @Override
                public String getErrorMsg() {
                    return String.format("JsCoreEnum 没有查询到对应的枚举信息 -> %d", indexCode);
                }
            }));
        }
    }

    /**
     * Here en holds a counting-unit string, one of 次, 节, 篇 or 个, not an uppercase key as in
     * JyCoreEnum and JsCoreEnum.
     */
    public enum RadarEnum{
        CONTINUING_EDUCATION(1,"继续教育","次"),
        PUBLIC_CLASS(2,"公开课/示范课","节"),
        CLASS_AWARD(3,"赛课获奖","次"),
        PAPER_PUBLISHED(4,"论文发表","篇"),
        EDU_TEA_ACHIEVEMENTS(5,"教育教学成果","个"),
        SUBJECT_RESEARCH(6,"课题研究","个"),
        TRAINING_YOUNG_TEACHERS(7,"培养青年教师","个"),
        TEACHING_RESEARCH_LECTURES(8,"教研讲座","次"),
        ;

        RadarEnum(int code, String title, String en) {
            this.code = code;

            this.title = title;

            this.en=en;
        }

        private String en;

        private int code;

        private String title;

        public String getEn() {
            return en;
        }

        public int getCode() {
            return code;
        }

        public String getTitle() {
            return title;
        }

        /**
         * Codes run 1 to 8: 8L returns TEACHING_RESEARCH_LECTURES, any other number throws
         * BusinessException, and null throws NullPointerException.
         */
        public static RadarEnum findByIndexCode(Long indexCode) {
            Optional<RadarEnum> optional = Arrays.stream(RadarEnum.values())
                    .filter(radarEnum -> radarEnum.code == indexCode).findAny();

            return optional.orElseThrow(() -> BusinessException.of(new ErrorCode() {
                public int getModuleErrorCode() {
                    return 0;
                }

                @Override
                public String getErrorMsg() {
                    return String.format("RadarEnum 没有查询到对应的枚举信息 -> %d", indexCode);
                }
            }));
        }

    }

    /**
     * en is a Long that starts at 0L for each constant. The setters change the shared constant and
     * return it for chaining: TEACHER_COUNT.setEn(30L).getEn() returns 30, and so does every later
     * caller's getEn on TEACHER_COUNT.
     */
    public enum StorageEnum{
        TEACHER_COUNT(1,"教师总人数",0L),
        STORAGE_COUNT(2,"入库人数",0L),
        COMPLETE_INFORMATION(3,"信息完整人数",0L)
            ;

        StorageEnum(int code, String title, Long en) {
            this.code = code;

            this.title = title;

            this.en=en;
        }

        private int code;

        private String title;

        private Long en;

        public int getCode() {
            return code;
        }

        public String getTitle() {
            return title;
        }

        public Long getEn() {
            return en;
        }

        /**
         * Changing the code changes what findByIndexCode matches: after STORAGE_COUNT.setCode(7),
         * findByIndexCode(7L) returns STORAGE_COUNT and findByIndexCode(2L) throws.
         */
        public StorageEnum setCode(int code) {
            this.code = code;
            return this;
        }

        public StorageEnum setTitle(String title) {
            this.title = title;
            return this;
        }

        /**
         * Writes the count straight into the constant; no copy is kept, so the previous value is
         * lost for all callers.
         */
        public StorageEnum setEn(Long en) {
            this.en = en;
            return this;
        }

        /**
         * Matches against the current, possibly reassigned codes. If setters gave two constants
         * the same code, findAny could return either one.
         */
        public static StorageEnum findByIndexCode(Long indexCode) {
            Optional<StorageEnum> optional = Arrays.stream(StorageEnum.values())
                    .filter(storageEnum -> storageEnum.code == indexCode).findAny();

            return optional.orElseThrow(() -> BusinessException.of(new ErrorCode() {
                public int getModuleErrorCode() {
                    return 0;
                }

                @Override
                public String getErrorMsg() {
                    return String.format("RadarEnum 没有查询到对应的枚举信息 -> %d", indexCode);
                }
            }));
        }

    }


}
