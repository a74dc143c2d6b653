/*
 * Groups the application's coded constants as nested enums, most pairing a (mostly Chinese) label
 * constant with the code stored or exchanged for it, read through getValue or getCode. Several
 * enums also fill public static lookup collections in a static block that runs once the constants
 * exist. The direction of these lookups differs per enum: some are keyed by label or constant
 * name, others by code, so check which one before calling get. Codes carry no shared convention:
 * "0" is enabled in STATUS while "1" is yes in IS_ENABLE_FLAG, so a code is only meaningful
 * against its own enum's getValue.
 */
package com.syrirel.teach.common.enums;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 全局 枚举 类
 */
public class GlobalEnum {



    /**
     * Deletion markers, "0" for 正常 and "1" for 删除, held as strings, so a match needs equals on
     * getValue rather than a numeric comparison.
     */
    public enum DEL_FLAG {
        正常("0"),
        删除("1");

        private String value;

        public String getValue() {
            return value;
        }

        DEL_FLAG(String value) {
            this.value = value;
        }
    }

    /**
     * Yes is "1" here, the opposite of STATUS, where 启用 is "0", so codes from one flag enum cannot
     * be reused for another.
     */
    public enum IS_ENABLE_FLAG {
        是("1"),
        否("0");

        private String value;

        public String getValue() {
            return value;
        }

        IS_ENABLE_FLAG(String value) {
            this.value = value;
        }
    }

    /**
     * Carries both a code and a display label: getName() returns "是" for YES, while the inherited
     * name() still returns "YES".
     */
    public enum WHETHER {
        YES("1", "是"),
        NO("0", "否");

        private String value;
        private String name;
        /**
         * Labels in declaration order, filled by the static block below: ["是", "否"].
         */
        public static List<String> list = new ArrayList<>();
        /**
         * Keyed by the label, not the code: get("是") gives "1", while get("1") returns null.
         */
        public static Map<String, String> map = new HashMap<>();

        static {
            // Enum static initialisers run in text order after the constants are built, so this
            // block sees the constants and the two collections declared above; placed before those
            // declarations, it would meet null collections.
            for (WHETHER whether : WHETHER.values()) {
                map.put(whether.name, whether.value);
                list.add(whether.name);
            }
        }

        public String getValue() {
            return value;
        }

        public String getName() {
            return name;
        }

        WHETHER(String value, String name) {
            this.value = value;
            this.name = name;
        }
    }

    /**
     * Administrative levels whose codes shrink by a factor of ten, from COUNTRY 100000 to CAMPUS
     * 1. The code is an Integer, so lookups in map need an Integer key, such as 1000 for CITY.
     */
    public enum AREA_RANK {
        COUNTRY(100000, "国家"),
        PROVINCE(10000, "省/直辖市"),
        CITY(1000, "地市"),
        DISTRICT(100, "区县"),
        SCHOOL(10, "学校"),
        CAMPUS(1, "校区");

        private Integer code;
        private String name;
        /**
         * Maps code to label, e.g. 10 → "学校". As a HashMap, its iteration order does not follow
         * the rank order.
         */
        public static Map<Integer, String> map = new HashMap<>();

        static { // 自定义的静态代码块
            for (AREA_RANK areaRank : AREA_RANK.values()) {
                map.put(areaRank.code, areaRank.name);

            }
        }

        public Integer getCode() {
            return code;
        }

        public String getName() {
            return name;
        }

        AREA_RANK(Integer code, String name) {
            this.code = code;
            this.name = name;
        }

    }


    /**
     * Carries no code, so name() and ordinal() are the only identifiers it offers; renaming or
     * reordering constants changes them.
     */
    public enum SCHOOL_TYPE {
        SCHOOL, CAMPUS
    }

    public enum SEMESTER_LEVEL {
        SCHOOL, SYSTEM
    }

    public enum SEMESTER_TERM {

        /**
         * The two terms carry the labels "上" and "下".
         */
        FIRST("上"), SECOND("下");

        private String value;
        /**
         * LinkedHashMap, so iteration yields FIRST then SECOND. Keys are constant names, e.g.
         * "SECOND" → "下".
         */
        public static Map<String, String> map = new LinkedHashMap<>();

        static {
            for (SEMESTER_TERM term : SEMESTER_TERM.values()) {
                map.put(term.name(), term.value);
            }
        }

        public String getValue() {
            return value;
        }

        SEMESTER_TERM(String value) {
            this.value = value;
        }
    }


    public enum IS_TREE_ROOT {
        是("1"),
        否("0");

        private String value;

        public String getValue() {
            return value;
        }

        IS_TREE_ROOT(String value) {
            this.value = value;
        }

    }

    public enum USER_ACCOUNT_STATUS {
        启用("1"),
        停用("2"),
        锁定("3");

        private String value;
        /**
         * The reverse of WHETHER's map: keyed by code and returning the constant name, e.g. "3" →
         * "锁定". The result can be turned back into the constant with valueOf.
         */
        public static Map<String, String> map = new HashMap<>();

        static {
            for (USER_ACCOUNT_STATUS userAccountStatus : USER_ACCOUNT_STATUS.values()) {
                map.put(userAccountStatus.getValue(), userAccountStatus.name());
            }
        }

        public String getValue() {
            return value;
        }

        USER_ACCOUNT_STATUS(String value) {
            this.value = value;
        }
    }

    /**
     * @Description: 应用授权状态
     */
    public enum AUTHORIZE_STATUS {
        已授权("true"),
        未授权("false");

        private String value;

        public String getValue() {
            return value;
        }

        AUTHORIZE_STATUS(String value) {
            this.value = value;
        }
    }

    public enum NAVIGATION_TYPE {
        导航("1"),
        三方链接("2");

        private String value;

        public String getValue() {
            return value;
        }

        NAVIGATION_TYPE(String value) {
            this.value = value;
        }
    }

    /**
     * "0" is enabled and "1" disabled here, inverted from IS_ENABLE_FLAG.
     */
    public enum STATUS {
        启用("0"),
        停用("1");

        private String value;

        public String getValue() {
            return value;
        }

        STATUS(String value) {
            this.value = value;
        }
    }

    public enum METHOD_TYPE {
        增加("0"),
        删除("1"),
        修改("2"),
        查询("3"),
        导入("4"),
        导出("5");

        private String value;

        public String getValue() {
            return value;
        }

        METHOD_TYPE(String value) {
            this.value = value;
        }
    }

    public enum MENU_TYPE {
        链接("0"),
        按钮("1");

        private String value;

        public String getValue() {
            return value;
        }

        MENU_TYPE(String value) {
            this.value = value;
        }
    }

    /**
     * Codes run from "1" to "10" as strings, so they compare by text, not by number. AREA is the
     * one constant with a Latin name.
     */
    public enum USER_TYPE {
        学生("1"),
        教职工("2"),
        家长("3"),
        其他人员("4"),
        平台行政人员("5"),
        超级管理员("6"),
        运营人员("7"),
        平台人员("8"),
        教研("9"),
        AREA("10");

        private String value;
        /**
         * Maps code to constant name, e.g. "10" → "AREA" and "6" → "超级管理员".
         */
        public static Map<String, String> userTypeMap = new HashMap<>();

        static {
            for (USER_TYPE userType : USER_TYPE.values()) {
                userTypeMap.put(userType.getValue(), userType.name());
            }
        }

        public String getValue() {
            return value;
        }

        USER_TYPE(String value) {
            this.value = value;
        }
    }

    public enum MESSAGE_TYPE {
        公告("Announce"),
        提醒("Remind"),
        消息("Message");

        private String value;

        public String getValue() {
            return value;
        }

        MESSAGE_TYPE(String value) {
            this.value = value;
        }

    }

    public enum NOTICE_MESSAGE_STATUS {
        草稿("1"),
        发布("2");

        private String value;

        public String getValue() {
            return value;
        }

        NOTICE_MESSAGE_STATUS(String value) {
            this.value = value;
        }

    }

    /**
     * 已读 is "0" and 未读 is "1", so a zero code means read here.
     */
    public enum READED {
        已读("0"),
        未读("1");

        private String value;

        public String getValue() {
            return value;
        }

        READED(String value) {
            this.value = value;
        }
    }

    public enum DATAS_ORIGIN {
        本地("1"),
        远程导入("2"),
        未知("3"),
        批量导入("4");

        private String value;

        public String getValue() {
            return value;
        }

        DATAS_ORIGIN(String value) {
            this.value = value;
        }
    }

    public enum APP_STATUS {
        上架("1"),
        下架("2");

        private String value;

        public String getValue() {
            return value;
        }

        APP_STATUS(String value) {
            this.value = value;
        }
    }

    public enum APP_TYPE {
        单点登录("1"),
        超链接("2"),
        Oauth应用("3"),
        COAP应用("4");

        private String value;

        public String getValue() {
            return value;
        }

        APP_TYPE(String value) {
            this.value = value;
        }
    }

    public enum FORM_CONTENT_TYPE {
        单选框("radio"),
        多选框("checkbox"),
        输入框("input"),
        下拉框("select"),
        日期("date");

        private String value;

        public String getValue() {
            return value;
        }

        FORM_CONTENT_TYPE(String value) {
            this.value = value;
        }

    }

    public enum EXTEND_PROPERTY_STATE {
        显示("0"),
        隐藏("1");

        private String value;

        public String getValue() {
            return value;
        }

        EXTEND_PROPERTY_STATE(String value) {
            this.value = value;
        }
    }


    public enum APP_AUTHORIZE_TYPE {
        访问权限("access"),
        授权权限("authorize"),
        管理权限("edit");

        private String value;

        public String getValue() {
            return value;
        }

        APP_AUTHORIZE_TYPE(String value) {
            this.value = value;
        }

    }

    /**
     * 男 is "0" and 女 is "1". The codes match declaration order, so they equal ordinal() as text.
     */
    public enum SEX {
        男("0"),
        女("1");

        private String value;

        public String getValue() {
            return value;
        }

        SEX(String value) {
            this.value = value;
        }

    }

    public enum PWD_IS_EXPIRY {
        正常("0"),
        失效("1");

        private String value;

        public String getValue() {
            return value;
        }

        PWD_IS_EXPIRY(String value) {
            this.value = value;
        }

    }

    public enum DATA_SYNCHRO_TYPE {
        用户同步("0"),
        部门同步("1");

        private String value;

        public String getValue() {
            return value;
        }

        DATA_SYNCHRO_TYPE(String value) {
            this.value = value;
        }

    }

    public enum JOB_STATUS {
        正常("0"),
        停止("1");

        private String value;

        public String getValue() {
            return value;
        }

        JOB_STATUS(String value) {
            this.value = value;
        }

    }

    /**
     * Each constant's name is identical to its value, so valueOf on an attribute string and
     * getValue round-trip. The match is case-sensitive: a differently cased string such as "Mail"
     * makes valueOf throw IllegalArgumentException.
     */
    public enum LDAP_ATTRIBUTE {
        givenName("givenName"),
        sn("sn"),
        cn("cn"),
        uid("uid"),
        telephoneNumber("telephoneNumber"),
        otherTelephone("otherTelephone"),
        mobile("mobile"),
        otherMobile("otherMobile"),
        facsimileTelephoneNumber("facsimileTelephoneNumber"),
        mail("mail"),
        initials("initials"),
        description("description"),
        physicalDeliveryOfficeName("physicalDeliveryOfficeName"),
        userPrincipalName("userPrincipalName"),
        sAMAccountname("sAMAccountname"),
        logonHours("logonHours"),
        logonWorkstation("logonWorkstation"),
        userAccountControl("userAccountControl"),
        pwdLastSet("pwdLastSet"),
        streetAddress("streetAddress"),
        postOfficeBox("postOfficeBox"),
        l("l"),
        st("st"),
        postalCode("postalCode"),
        memberOf("memberOf"),
        primaryGroupID("primaryGroupID"),
        title("title"),
        department("department"),
        company("company"),
        manager("manager"),
        directReports("directReports");


        private String value;

        public String getValue() {
            return value;
        }

        LDAP_ATTRIBUTE(String value) {
            this.value = value;
        }
    }

    /**
     * Maps each label to a field key for a staff user. The blank lines split basic profile fields,
     * membership collections, and the origin/status pair.
     */
    public enum TEACHER_USER_BASE_INFO {
        头像("avatar"),
        账号("account"),
        别名("alias"),
        姓名("name"),
        性别("sex"),
        手机号("phone"),
        邮箱("email"),
        教工号("code"),
        昵称("nickname"),
        身份证号("idcard"),

        角色("roles"),
        用户组("groups"),
        岗位("posts"),
        部门("departments"),

        数据来源("dataorigin"),
        账号状态("status");


        private String value;

        public String getValue() {
            return value;
        }

        TEACHER_USER_BASE_INFO(String value) {
            this.value = value;
        }
    }

    /**
     * Shares every key with TEACHER_USER_BASE_INFO except "departments", which is replaced by
     * "stuorgs" here. Both enums map their staff or student number label to "code".
     */
    public enum STUDENT_USER_BASE_INFO {
        头像("avatar"),
        账号("account"),
        别名("alias"),
        姓名("name"),
        性别("sex"),
        手机号("phone"),
        邮箱("email"),
        学号("code"),
        昵称("nickname"),
        身份证号("idcard"),

        角色("roles"),
        用户组("groups"),
        岗位("posts"),
        学生机构("stuorgs"),

        数据来源("dataorigin"),
        账号状态("status");

        private String value;

        public String getValue() {
            return value;
        }

        STUDENT_USER_BASE_INFO(String value) {
            this.value = value;
        }
    }


    /**
     * 密码生成规则:
     * 账号后六位
     * 身份证后六位
     * 职工号或学号后六位
     * 同账号
     * 同身份证
     * 同职工号或者学号
     */
    public enum PASSWORD_RULES {
        /**
         * Codes run from "1" to "6" in the order of the list above.
         */
        账号后六位("1"),
        身份证后六位("2"),
        职工号或学号后六位("3"),
        同账号("4"),
        同身份证("5"),
        同职工号或学号("6");

        private String value;

        public String getValue() {
            return value;
        }

        PASSWORD_RULES(String value) {
            this.value = value;
        }
    }

    public enum LOCATION_TABLE_TYPE {
        基础用户表("0"),
        用户扩展表("1");

        private String value;

        public String getValue() {
            return value;
        }

        LOCATION_TABLE_TYPE(String value) {
            this.value = value;
        }
    }


    /**
     * 是 is "0" here, as in ALLOW_MODIFY and IS_ENABLED_SSL, whereas TRUE_FALSE and IS_ENABLE_FLAG
     * use "1" for yes.
     */
    public enum IS_DISPLIAY {
        是("0"),
        否("1");

        private String value;

        public String getValue() {
            return value;
        }

        IS_DISPLIAY(String value) {
            this.value = value;
        }
    }


    public enum ALLOW_MODIFY {
        是("0"),
        否("1");

        private String value;

        public String getValue() {
            return value;
        }

        ALLOW_MODIFY(String value) {
            this.value = value;
        }
    }


    /**
     * 登录/退出
     */
    public enum LOGIN_LOG_TYPE {
        /**
         * The value repeats the constant name, so getValue() and name() return the same text;
         * LOGIN_RESULT does the same.
         */
        登录("登录"),
        退出("退出");

        private String value;

        public String getValue() {
            return value;
        }

        LOGIN_LOG_TYPE(String value) {
            this.value = value;
        }
    }


    /**
     * 登录结果
     */
    public enum LOGIN_RESULT {
        成功("成功"),
        失败("失败");

        private String value;

        public String getValue() {
            return value;
        }

        LOGIN_RESULT(String value) {
            this.value = value;
        }
    }

    /**
     * 邮箱是否启用SSL
     */
    public enum IS_ENABLED_SSL {
        是("0"),
        否("1");

        private String value;

        public String getValue() {
            return value;
        }

        IS_ENABLED_SSL(String value) {
            this.value = value;
        }
    }

    /**
     * LDAP服务类型
     */
    public enum LDAP_SERVICE_TYPE {
        AD域("0"),
        Ldap("1");

        private String value;

        public String getValue() {
            return value;
        }

        LDAP_SERVICE_TYPE(String value) {
            this.value = value;
        }
    }

    /**
     * @Description:唯一性属性
     */
    public enum UNIQUENESS_ATTRIBUTE {
        部门名称("0"),
        部门代码("1");

        private String value;

        public String getValue() {
            return value;
        }

        UNIQUENESS_ATTRIBUTE(String value) {
            this.value = value;
        }
    }

    /**
     * @Description:短信类型
     */
    public enum SMS_TYPE {
        阿里云短信("alibaba"),
        腾讯云短信("tencent"),
        百度云短信("baidu"),
        华为云短信("huawei");

        private String value;

        public String getValue() {
            return value;
        }

        SMS_TYPE(String value) {
            this.value = value;
        }
    }

    /**
     * @Description:归属主体
     */
    public enum AFFILIATION_TYPE {
        国家教育部直属("1"),
        省属("2"),
        市属("3"),
        中科院("4"),
        侨务办("5");

        private String value;

        public String getValue() {
            return value;
        }

        AFFILIATION_TYPE(String value) {
            this.value = value;
        }
    }

    /**
     * Values are comparison operator text rather than codes. "not like" contains a space, and "!="
     * is two symbols.
     */
    public enum ADVANCED_SEARCH_TYPE {
        包含("like"),
        不包含("not like"),
        等于("="),
        不等于("!=");

        private String value;

        public String getValue() {
            return value;
        }

        ADVANCED_SEARCH_TYPE(String value) {
            this.value = value;
        }
    }

    /**
     * Uses the same codes as SCHOOL_STAGE, without 幼儿园 "110000", and the same numbers GradeEnum
     * holds as an Integer stageId: 初中 "130000" matches 初一 to 初三. Because the types differ, compare
     * with String.valueOf(stageId).
     */
    public enum STAGE_TYPE {
        小学("120000"),
        初中("130000"),
        高中("140000");

        private String value;

        public String getValue() {
            return value;
        }

        STAGE_TYPE(String value) {
            this.value = value;
        }
    }

    /**
     * @Description:IP认证
     */
    public enum IP_TYPE {
        黑名单("0"),
        白名单("1");

        private String value;

        public String getValue() {
            return value;
        }

        IP_TYPE(String value) {
            this.value = value;
        }
    }

    public enum IP_ADDRESS_TYPE {
        地址("0"),
        地址段("1");

        private String value;

        public String getValue() {
            return value;
        }

        IP_ADDRESS_TYPE(String value) {
            this.value = value;
        }
    }

    /**
     * 否 is declared first, so ordinal 0 is no and ordinal 1 is yes, matching the codes;
     * IS_ENABLE_FLAG declares the same codes in the opposite order.
     */
    public enum TRUE_FALSE {
        否("0"),
        是("1");

        private String value;

        public String getValue() {
            return value;
        }

        TRUE_FALSE(String value) {
            this.value = value;
        }
    }

    public enum CLASSROOM_TYPE {
        普通教室("0"),
        研讨教室("1"),
        阶梯教室("2"),
        多媒体教室("3");

        private String value;

        public String getValue() {
            return value;
        }

        CLASSROOM_TYPE(String value) {
            this.value = value;
        }
    }

    public enum CLASSROOM_STATUS {
        空闲("0"),
        已预约("1"),
        使用中("2");

        private String value;

        public String getValue() {
            return value;
        }

        CLASSROOM_STATUS(String value) {
            this.value = value;
        }
    }


    public enum CARD_TYPE {
        新卡("1"),
        复用卡("2");

        private String value;

        public String getValue() {
            return value;
        }

        CARD_TYPE(String value) {
            this.value = value;
        }

        /**
         * Declared after the constructor, but still initialised after the constants and before the
         * static block, which therefore sees both collections. Maps name to code, e.g. "新卡" → "1".
         */
        public static Map<String, String> map = new HashMap<>();
        public static List<String> list = new ArrayList<>();

        static {
            for (CARD_TYPE cardType : CARD_TYPE.values()) {
                map.put(cardType.name(), cardType.value);
                list.add(cardType.name());
            }
        }
    }

    public enum MACHINE_TYPE {
        考勤设备("1"),
        轨迹设备("2");

        private String value;

        public String getValue() {
            return value;
        }

        MACHINE_TYPE(String value) {
            this.value = value;
        }

        /**
         * Same shape as CARD_TYPE: maps name to code, e.g. "轨迹设备" → "2", plus a list of names in
         * declaration order.
         */
        public static Map<String, String> map = new HashMap<>();
        public static List<String> list = new ArrayList<>();

        static {
            for (MACHINE_TYPE machineType : MACHINE_TYPE.values()) {
                map.put(machineType.name(), machineType.value);
                list.add(machineType.name());
            }
        }
    }

    public enum MACHINE_STATUS {
        在线("1"),
        离线("2");

        private String value;

        public String getValue() {
            return value;
        }

        MACHINE_STATUS(String value) {
            this.value = value;
        }

        /**
         * Maps name to code, e.g. "离线" → "2"; the list holds ["在线", "离线"].
         */
        public static Map<String, String> map = new HashMap<>();
        public static List<String> list = new ArrayList<>();

        static {
            for (MACHINE_STATUS machineStatus : MACHINE_STATUS.values()) {
                map.put(machineStatus.name(), machineStatus.value);
                list.add(machineStatus.name());
            }
        }
    }


    /**
     * @Description: 数据导入类型
     */
    public enum DATA_IMPORT_TYPE {
        覆盖数据("1"),
        跳过数据("2");

        /**
         * Holds only the names ["覆盖数据", "跳过数据"]; this enum builds no code lookup.
         */
        public static List<String> list = new ArrayList<>();
        private String value;

        static {
            for (DATA_IMPORT_TYPE dataImportType : DATA_IMPORT_TYPE.values()) {
                list.add(dataImportType.name());
            }
        }

        public String getValue() {
            return value;
        }

        DATA_IMPORT_TYPE(String value) {
            this.value = value;
        }
    }


    /**
     * 定义api管理->响应学科
     */
    public enum API_SYSTEM_ENUM {
        /**
         * Codes 0 to 5 currently equal ordinal(), but getCode keeps its number if constants are
         * reordered, while ordinal() does not.
         */
        全部学科(0),
        作业采集学科(1),
        布置作业(2),
        错题本学科(3),
        题库学科(4),
        资源学科(5);

        private int code;

        public int getCode() {
            return code;
        }

        API_SYSTEM_ENUM(int code) {
            this.code = code;
        }
    }


    /**
     * @description: 枚举-操作用户类型
     */
    public enum OPERATION_USER_TYPE {
        教育局端("1"),
        校端("2"),
        平台端("3"),
        机构端("4");

        private String value;

        public String getValue() {
            return value;
        }

        OPERATION_USER_TYPE(String value) {
            this.value = value;
        }

        public static Map<String, String> map = new HashMap<>();

        static {
            // The loop variable is named value, so value.value is that constant's code field. Maps
            // code to name, e.g. "4" → "机构端".
            for (OPERATION_USER_TYPE value : OPERATION_USER_TYPE.values()) {
                map.put(value.value, value.name());
            }
        }
    }

    /**
     * @description: 枚举-学校性质
     */
    public enum SCHOOL_NATURE {
        /**
         * Two-digit codes keep the leading zero, so "1" does not match "01"; CONTRACT_TYPE uses
         * the same form.
         */
        公办("01"),
        集体("02"),
        民办("03");

        private String value;

        public String getValue() {
            return value;
        }

        SCHOOL_NATURE(String value) {
            this.value = value;
        }
    }

    /**
     * @description: 枚举-学校学段
     */
    public enum SCHOOL_STAGE {
        幼儿园("110000"),
        小学("120000"),
        初中("130000"),
        高中("140000");

        private String value;

        public String getValue() {
            return value;
        }

        SCHOOL_STAGE(String value) {
            this.value = value;
        }
    }

    /**
     * @description: 枚举-是否示范校
     */
    public enum IS_DEMONSTRATE {
        非示范校("0"),
        示范校("1");

        private String value;

        public String getValue() {
            return value;
        }

        IS_DEMONSTRATE(String value) {
            this.value = value;
        }

        /**
         * Holds both directions in one map, four entries: "非示范校"→"0", "0"→"非示范校", "示范校"→"1",
         * "1"→"示范校". Labels and digit codes never collide as keys, so no put overwrites another.
         */
        public static Map<String, String> map = new HashMap<>();

        public static List<String> list = new ArrayList<>();

        //为map赋值
        static {
            for (IS_DEMONSTRATE value : IS_DEMONSTRATE.values()) {
                GlobalEnum.IS_DEMONSTRATE.map.put(value.name(), value.value);
                GlobalEnum.IS_DEMONSTRATE.list.add(value.name());
                GlobalEnum.IS_DEMONSTRATE.map.put(value.value, value.name());
            }
        }
    }

    /**
     * @description: 枚举-合同类型
     */
    public enum CONTRACT_TYPE {
        全职("01"),
        兼职("02");

        private String value;

        public String getValue() {
            return value;
        }

        CONTRACT_TYPE(String value) {
            this.value = value;
        }
    }

    /**
     * Description 星期的枚举类型
     */
    public enum WEEK_ENUM {

        /**
         * Codes run from "1" for Monday to "7" for Sunday, the same numbering as
         * java.time.DayOfWeek.getValue(). getName returns the Chinese day, while name() returns
         * e.g. "MONDAY".
         */
        MONDAY("1", "星期一"),
        TUESDAY("2", "星期二"),
        WEDNESDAY("3", "星期三"),
        THURSDAY("4", "星期四"),
        FRIDAY("5", "星期五"),
        SATURDAY("6", "星期六"),
        SUNDAY("7", "星期日");


        private String code;

        private String name;

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }

        WEEK_ENUM(String code, String name) {
            this.code = code;
            this.name = name;
        }

        /**
         * Maps code to Chinese day, e.g. "7" → "星期日".
         */
        public static Map<String, String> map = new HashMap<>();

        static {
            for (WEEK_ENUM value : WEEK_ENUM.values()) {
                map.put(value.code, value.name);
            }
        }
    }

    /**
     * 执行状态
     */
    public enum EXECUTE_STATE_FLAG {
        执行中("1"),
        已完成("2");

        private String value;

        EXECUTE_STATE_FLAG(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }

        /**
         * Maps code to constant name, e.g. "2" → "已完成".
         */
        public static Map<String, String> map = new HashMap<>();

        static {
            for (EXECUTE_STATE_FLAG value : EXECUTE_STATE_FLAG.values()) {
                map.put(value.getValue(), value.name());
            }
        }
    }


    /**
     * 执行结果
     */
    public enum EXECUTE_RESULT_FLAG {
        成功("1"),
        失败("2"),
        部分成功("3");

        private String value;

        EXECUTE_RESULT_FLAG(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }

        /**
         * Maps code to constant name, e.g. "3" → "部分成功".
         */
        public static Map<String, String> map = new HashMap<>();

        static {
            for (EXECUTE_RESULT_FLAG value : EXECUTE_RESULT_FLAG.values()) {
                map.put(value.getValue(), value.name());
            }
        }
    }


    /**
     * 平台角色权限状态
     */
    public enum PLATFORM_ROLE_PERMISSION_STATUS {
        开启("0"),
        关闭("1");

        private String value;

        PLATFORM_ROLE_PERMISSION_STATUS(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }

        /**
         * Maps code to constant name: "0" → "开启" and "1" → "关闭".
         */
        public static Map<String, String> map = new HashMap<>();

        static {
            for (PLATFORM_ROLE_PERMISSION_STATUS value : PLATFORM_ROLE_PERMISSION_STATUS.values()) {
                map.put(value.getValue(), value.name());
            }
        }
    }


    /**
     * Codes differ from USER_TYPE for the same labels: 教研 is "4" here but "9" there, and 平台人员 is
     * "5" versus "8", so a code cannot be passed between the two. Constants are declared out of
     * code order, and roleTypeMap is a HashMap, so its iteration follows neither order.
     */
    public enum ROLE_TYPE {
        教师("2"),
        学生("1"),
        家长("3"),
        教研("4"),
        平台人员("5");
        private String value;

        public static Map<String, String> roleTypeMap = new HashMap<>();

        static {
            for (ROLE_TYPE roleType : ROLE_TYPE.values()) {
                roleTypeMap.put(roleType.getValue(), roleType.name());
            }
        }

        public String getValue() {
            return value;
        }

        ROLE_TYPE(String value) {
            this.value = value;
        }
    }

    /**
     * Integer values 1 and 0, unlike the string codes in most enums here, so compare against
     * numbers rather than "1" or "0" strings.
     */
    public enum IS_ORG_ADMIN {
        IS(1),
        NOT(0);

        private Integer value;

        public Integer getValue() {
            return value;
        }

        IS_ORG_ADMIN(Integer value) {
            this.value = value;
        }
    }


}
