/*
 * Groups the application's coded constants as nested enums, each pairing a readable constant,
 * mostly in Chinese, with a string or number code returned by getValue() or getCode(). Nothing
 * here calls other code. The only shared state is the public static maps and lists that some enums
 * fill in static blocks after all their constants exist. These give lookups from code to name,
 * from name to code, or a list of names in declaration order. Code polarity differs between enums:
 * "0" means yes or enabled in some and no in others, so each field must be read with its own enum.
 */
package com.syrirel.teach.provider.business.api.common.enums;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * @ClassName: UcGlobalEnum
 * @Description: 全局枚举类
 */
public class UcGlobalEnum {

    /**
     * @Description: 数据删除标识
     */
    public enum DEL_FLAG {
        /**
         * 数据是否删除标识
         */
        正常("0"),
        /**
         * 删除 ("1") marks a deleted record and 正常 ("0") a normal one. Codes are strings, so compare
         * with getValue().equals(...) rather than against the numbers 0 or 1.
         */
        删除("1"),
        ;
        /**
         * Only the constructor sets this field and there is no setter, so each constant's code
         * stays as declared; the same pattern repeats in every enum below.
         */
        private String value;

        public String getValue() {
            return value;
        }

        DEL_FLAG(String value) {
            this.value = value;
        }
    }

    /**
     * @description 数据是否启用标识
     */
    public enum IS_ENABLE_FLAG {
        /**
         * 数据是否有效标识
         */
        是("1"),
        /**
         * Here 是 is "1" and 否 is "0". STATUS, IS_DISPLIAY, ALLOW_MODIFY and IS_ENABLED_SSL reverse
         * this, with the affirmative constant coded "0".
         */
        否("0"),
        ;
        private String value;

        public String getValue() {
            return value;
        }

        IS_ENABLE_FLAG(String value) {
            this.value = value;
        }
    }

    /**
     * 参数是否标识
     */
    public enum WHETHER {
        /**
         * 是或否
         */
        YES("1", "是"),
        /**
         * Each constant carries a code and a Chinese display name. getName() returns that display
         * name, not the identifier YES or NO that name() returns.
         */
        NO("0", "否"),
        ;

        private String value;
        private String name;
        /**
         * Both collections are filled in the static block rather than in the constructor, because
         * enum constants are built before static fields are set, so a constructor would find them
         * null. list ends up holding "是" then "否".
         */
        public static List<String> list = new ArrayList<>();
        public static Map<String, String> map = new HashMap<>();

        static {
            for (WHETHER item : values()) {
                // map is keyed by display name and yields the code, so map.get("是") returns "1". A
                // display name that is not listed returns null.
                map.put(item.name, item.value);
                list.add(item.name);
            }
        }

        public String getValue() {
            return this.value;
        }

        public String getName() {
            return this.name;
        }

        WHETHER(String value, String name) {
            this.value = value;
            this.name = name;
        }
    }

    /**
     * 地区等级
     */
    public enum AREA_RANK {

        /**
         *
         * 国家
         */
        COUNTRY(100000, "国家"),

        /**
         * 省/直辖市
         */
        PROVINCE(10000, "省/直辖市"),

        /**
         * 地市
         */
        CITY(1000, "地市"),

        /**
         * 区县
         */
        DISTRICT(100, "区县"),

        /**
         * 学校
         */
        SCHOOL(10, "学校"),

        /**
         * 校区
         */
        CAMPUS(1, "校区"),
        ;

        /**
         * Codes fall by a factor of ten from COUNTRY (100000) to CAMPUS (1). Among these six
         * constants, a wider level therefore has the larger code, and codes descend in declaration
         * order.
         */
        private Integer code;
        private String name;
        public static Map<Integer, String> map = new HashMap<>();

        static {
            for (AREA_RANK item : values()) {
                // map turns a code into its display name, e.g. map.get(1000) returns "地市". Keys
                // are Integer, so an int argument autoboxes and matches, while a Long key of the
                // same number would not be equal and returns null.
                map.put(item.code, item.name);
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
     * 学校和校区的类型
     */
    public enum SCHOOL_TYPE {
        /**
         * 学校
         */
        SCHOOL,

        /**
         * 校区
         */
        CAMPUS
    }

    /**
     *
     * 学段级别
     */
    public enum SEMESTER_LEVEL {

        /**
         *
         * 学校独有
         */
        SCHOOL,

        /**
         * 系统级别
         */
        SYSTEM
    }

    /**
     * 学期: 上、下
     */
    public enum SEMESTER_TERM {

        /**
         * The values are the single characters 上 and 下. The constant identifiers are English, so
         * name() gives "FIRST" or "SECOND".
         */
        FIRST("上"),
        SECOND("下"),
        ;
        private String value;
        /**
         * A LinkedHashMap keeps FIRST before SECOND when iterated. Keys are the constant
         * identifiers, e.g. "FIRST" maps to "上", not the values.
         */
        public static Map<String, String> map = new LinkedHashMap<>();

        static {
            for (SEMESTER_TERM item : values()) {
                map.put(item.name(), item.getValue());
            }
        }

        public String getValue() {
            return value;
        }

        SEMESTER_TERM(String value) {
            this.value = value;
        }
    }

    /**
     * 是否顶级节点
     */
    public enum IS_TREE_ROOT {
        /**
         * 是 is "1" here, matching IS_ENABLE_FLAG and TRUE_FALSE.
         */
        是("1"),
        否("0"),
        ;

        private String value;

        public String getValue() {
            return value;
        }

        IS_TREE_ROOT(String value) {
            this.value = value;
        }
    }

    /**
     * 用户账户状态 1:启用 2:停用 3:锁定
     */
    public enum USER_ACCOUNT_STATUS {
        /**
         * Account status codes start at "1", so "0" matches none of the three states, unlike most
         * two-state enums here that start at "0".
         */
        启用("1"),
        停用("2"),
        锁定("3"),
        ;
        private String value;
        public static Map<String, String> map = new HashMap<>();

        static {
            for (USER_ACCOUNT_STATUS item : values()) {
                // This map is keyed the other way from WHETHER's: it goes from code to constant
                // name, so map.get("3") returns "锁定".
                map.put(item.getValue(), item.name());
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
     * @Description: 授权标识
     */
    public enum AUTHORIZE_STATUS {
        /**
         * The values are the text "true" and "false", not booleans. String.valueOf(boolean) yields
         * exactly these strings, so a boolean can be matched with
         * getValue().equals(String.valueOf(b)).
         */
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


    /**
     * @Description: 导航类型标识
     */
    public enum NAVIGATION_TYPE {
        /**
         * 导航 is "1" and 三方链接 is "2", with no "0".
         */
        导航("1"),
        三方链接("2"),
        ;

        private String value;

        public String getValue() {
            return value;
        }

        NAVIGATION_TYPE(String value) {
            this.value = value;
        }
    }

    /**
     * @Description: 启用标识
     */
    public enum STATUS {
        /**
         * Here 启用 is "0" and 停用 is "1". Reading an enabled flag with IS_ENABLE_FLAG, where "1"
         * means enabled, would therefore flip its meaning.
         */
        启用("0"),
        停用("1"),
        ;

        private String value;

        public String getValue() {
            return value;
        }

        STATUS(String value) {
            this.value = value;
        }
    }

    /**
     * @Description: 方法类型标识
     */
    public enum METHOD_TYPE {
        /**
         * Six operation codes run from "0" to "5" in declaration order, so each code equals the
         * string form of the constant's ordinal(). Inserting a constant in the middle would break
         * that match.
         */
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

    /**
     * @Description: 菜单类型标识
     */
    public enum MENU_TYPE {
        /**
         * 链接 is "0" and 按钮 is "1".
         */
        链接("0"),
        按钮("1"),
        ;

        private String value;

        public String getValue() {
            return value;
        }

        MENU_TYPE(String value) {
            this.value = value;
        }
    }

    /**
     * @Description: 用户类型标识
     */
    public enum USER_TYPE {
        /**
         * Eight user types are coded "1" to "8" in declaration order, so no type uses "0".
         */
        学生("1"),
        教职工("2"),
        家长("3"),
        其他人员("4"),
        平台行政人员("5"),
        超级管理员("6"),
        运营人员("7"),
        平台人员("8"),
        ;

        private String value;
        /**
         * userTypeMap maps code to constant name, e.g. "6" to "超级管理员". Unlike most enums here,
         * this field is not called map.
         */
        public static Map<String, String> userTypeMap = new HashMap<>();

        static {
            for (USER_TYPE item : values()) {
                userTypeMap.put(item.getValue(), item.name());
            }
        }

        public String getValue() {
            return value;
        }

        USER_TYPE(String value) {
            this.value = value;
        }
    }

    /**
     * @Description: 消息类型标识
     */
    public enum MESSAGE_TYPE {
        /**
         * The values are English words rather than digits. String equals is case-sensitive, so
         * "announce" matches no constant.
         */
        公告("Announce"),
        提醒("Remind"),
        消息("Message"),
        ;

        private String value;

        public String getValue() {
            return value;
        }

        MESSAGE_TYPE(String value) {
            this.value = value;
        }
    }

    /**
     * @Description: 消息状态标识
     */
    public enum NOTICE_MESSAGE_STATUS {
        /**
         * 草稿 is "1" and 发布 is "2"; no status uses "0".
         */
        草稿("1"),
        发布("2"),
        ;

        private String value;

        public String getValue() {
            return value;
        }

        NOTICE_MESSAGE_STATUS(String value) {
            this.value = value;
        }
    }

    /**
     * @Description: 已读标识
     */
    public enum READED {
        /**
         * 已读 is "0" and 未读 is "1", the reverse of the yes-is-"1" convention of TRUE_FALSE.
         */
        已读("0"),
        未读("1"),
        ;

        private String value;

        public String getValue() {
            return value;
        }

        READED(String value) {
            this.value = value;
        }
    }

    /**
     * @Description: 数据来源标识
     */
    public enum DATAS_ORIGIN {
        /**
         * 未知 ("3") sits between the two import codes, so the codes are not grouped by kind. 批量导入
         * is "4".
         */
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

    /**
     * @Description: app应用状态标识
     */
    public enum APP_STATUS {
        /**
         * 上架 is "1" and 下架 is "2".
         */
        上架("1"),
        下架("2"),
        ;

        private String value;

        public String getValue() {
            return value;
        }

        APP_STATUS(String value) {
            this.value = value;
        }
    }

    /**
     * @Description: app应用类型标识
     */
    public enum APP_TYPE {
        /**
         * Four app kinds are coded "1" to "4". The constant names Oauth应用 and COAP应用 mix Latin
         * letters with Chinese and must be written exactly for valueOf.
         */
        单点登录("1"),
        超链接("2"),
        Oauth应用("3"),
        COAP应用("4"),
        ;

        private String value;

        public String getValue() {
            return value;
        }

        APP_TYPE(String value) {
            this.value = value;
        }
    }

    /**
     * @Description: 表单组件类型标识
     */
    public enum FORM_CONTENT_TYPE {
        /**
         * The values are lowercase control names such as "radio", "checkbox" and "date" rather
         * than numeric codes.
         */
        单选框("radio"),
        多选框("checkbox"),
        输入框("input"),
        下拉框("select"),
        日期("date"),
        ;

        private String value;

        public String getValue() {
            return value;
        }

        FORM_CONTENT_TYPE(String value) {
            this.value = value;
        }
    }

    /**
     * @Description: 扩展属性显示状态标识
     */
    public enum EXTEND_PROPERTY_STATE {
        /**
         * 显示 is "0" and 隐藏 is "1".
         */
        显示("0"),
        隐藏("1"),
        ;

        private String value;

        public String getValue() {
            return value;
        }

        EXTEND_PROPERTY_STATE(String value) {
            this.value = value;
        }
    }

    /**
     * @Description: app应用授权权限标识
     */
    public enum APP_AUTHORIZE_TYPE {
        /**
         * The values are lowercase words. 管理权限 uses "edit", which is not a translation of its
         * constant name.
         */
        访问权限("access"),
        授权权限("authorize"),
        管理权限("edit"),
        ;

        private String value;

        public String getValue() {
            return value;
        }

        APP_AUTHORIZE_TYPE(String value) {
            this.value = value;
        }
    }

    /**
     * @Description: 性别标识
     */
    public enum SEX {
        /**
         * 男 is "0" and 女 is "1".
         */
        男("0"),
        女("1"),
        ;

        private String value;

        public String getValue() {
            return value;
        }

        SEX(String value) {
            this.value = value;
        }
    }

    /**
     * @Description: 用户密码是否过期标识
     */
    public enum PWD_IS_EXPIRY {
        /**
         * 正常 is "0" and 失效 is "1", the same pattern as DEL_FLAG and JOB_STATUS, where "0" is the
         * normal state.
         */
        正常("0"),
        失效("1"),
        ;

        private String value;

        public String getValue() {
            return value;
        }

        PWD_IS_EXPIRY(String value) {
            this.value = value;
        }

    }

    /**
     * @Description: 数据同步类型标识
     */
    public enum DATA_SYNCHRO_TYPE {
        /**
         * 用户同步 is "0" and 部门同步 is "1".
         */
        用户同步("0"),
        部门同步("1"),
        ;

        private String value;

        public String getValue() {
            return value;
        }

        DATA_SYNCHRO_TYPE(String value) {
            this.value = value;
        }

    }

    /**
     * @Description: job状态标识
     */
    public enum JOB_STATUS {
        /**
         * 正常 ("0") is the running state and 停止 ("1") the stopped one.
         */
        正常("0"),
        停止("1"),
        ;

        private String value;

        public String getValue() {
            return value;
        }

        JOB_STATUS(String value) {
            this.value = value;
        }

    }

    /**
     * @Description: ldap同步数据字段匹配标识
     */
    public enum LDAP_ATTRIBUTE {

        /**
         * Every value is spelled exactly as its constant name. valueOf on an attribute string
         * therefore finds the constant only when the case matches exactly, and throws
         * IllegalArgumentException for any other string.
         */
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
        l("l"),//市
        st("st"),//省
        postalCode("postalCode"),//邮政编码
        memberOf("memberOf"),//所在组织
        primaryGroupID("primaryGroupID"),//主组id
        title("title"),//title
        department("department"),//部门
        company("company"),//公司
        manager("manager"),//直接上级
        directReports("directReports"),//直接下级
        ;

        private String value;

        public String getValue() {
            return value;
        }

        LDAP_ATTRIBUTE(String value) {
            this.value = value;
        }
    }

    /**
     * @Description: 运营管理-字段匹配：教职工用户基本信息字段
     */
    public enum TEACHER_USER_BASE_INFO {
        /**
         * The values are lowercase field keys. 教工号 maps to "code", the same key
         * STUDENT_USER_BASE_INFO uses for 学号.
         */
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
        /**
         * 部门 uses "departments"; the student enum has 学生机构 ("stuorgs") in its place.
         */
        部门("departments"),
        数据来源("dataorigin"),
        账号状态("status"),
        ;

        private String value;

        public String getValue() {
            return value;
        }

        TEACHER_USER_BASE_INFO(String value) {
            this.value = value;
        }
    }

    /**
     * @Description: 运营管理-字段匹配：学生用户基本信息字段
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
        /**
         * 学生机构 ("stuorgs") replaces the staff 部门 entry. The other fifteen keys match
         * TEACHER_USER_BASE_INFO one for one.
         */
        学生机构("stuorgs"),
        数据来源("dataorigin"),
        账号状态("status"),
        ;


        private String value;

        public String getValue() {
            return value;
        }

        STUDENT_USER_BASE_INFO(String value) {
            this.value = value;
        }
    }

    /**
     * @Description: 账号密码规则：账号后六位，身份证后六位，职工号或者学号后六位，同账号, 同身份证, 同职工号或者学号
     */
    public enum PASSWORD_RULES {
        /**
         * Six password rules are coded "1" to "6". The first three take the last six characters of
         * a field, and the last three use the whole field.
         */
        账号后六位("1"),
        身份证后六位("2"),
        职工号或学号后六位("3"),
        同账号("4"),
        同身份证("5"),
        同职工号或学号("6"),
        ;


        private String value;

        public String getValue() {
            return value;
        }

        PASSWORD_RULES(String value) {
            this.value = value;
        }
    }

    /**
     * @Description: 字段所在的表类型枚举：基础用户表、用户扩展表
     */
    public enum LOCATION_TABLE_TYPE {
        /**
         * 基础用户表 is "0" and 用户扩展表 is "1".
         */
        基础用户表("0"),
        用户扩展表("1"),
        ;


        private String value;

        public String getValue() {
            return value;
        }

        LOCATION_TABLE_TYPE(String value) {
            this.value = value;
        }
    }

    /**
     * @Description: 字段是否显示标识：是 、否
     */
    public enum IS_DISPLIAY {
        /**
         * 是 is "0" and 否 is "1", the reverse of TRUE_FALSE and IS_ENABLE_FLAG.
         */
        是("0"),
        否("1"),
        ;

        private String value;

        public String getValue() {
            return value;
        }

        IS_DISPLIAY(String value) {
            this.value = value;
        }
    }

    /**
     * @Description: 是否允许修改标识：是 、否
     */
    public enum ALLOW_MODIFY {
        /**
         * Same polarity as IS_DISPLIAY: 是 is "0" and 否 is "1".
         */
        是("0"),
        否("1"),
        ;

        private String value;

        public String getValue() {
            return value;
        }

        ALLOW_MODIFY(String value) {
            this.value = value;
        }
    }


    /**
     * @Description: 登录日志类型：登录 、退出
     */
    public enum LOGIN_LOG_TYPE {
        /**
         * Each value equals its constant name, so getValue() and name() return the same text.
         */
        登录("登录"),
        退出("退出"),
        ;

        private String value;

        public String getValue() {
            return value;
        }

        LOGIN_LOG_TYPE(String value) {
            this.value = value;
        }
    }

    /**
     * @Description: 登录结果：成功 、失败
     */
    public enum LOGIN_RESULT {
        /**
         * As in LOGIN_LOG_TYPE, each value equals its constant name.
         */
        成功("成功"),
        失败("失败"),
        ;

        private String value;

        public String getValue() {
            return value;
        }

        LOGIN_RESULT(String value) {
            this.value = value;
        }
    }

    /**
     * @Description: 是否启用ssl协议：是 、否
     */
    public enum IS_ENABLED_SSL {
        /**
         * 是 is "0" here, so a "1" means SSL is off.
         */
        是("0"),
        否("1"),
        ;

        private String value;

        public String getValue() {
            return value;
        }

        IS_ENABLED_SSL(String value) {
            this.value = value;
        }
    }


    /**
     * @Description: LDAP服务类型：AD域、Ldap
     */
    public enum LDAP_SERVICE_TYPE {
        /**
         * AD域 is "0" and Ldap is "1". The constant name Ldap is mixed case and must be written
         * that way for valueOf.
         */
        AD域("0"),
        Ldap("1"),
        ;

        private String value;

        public String getValue() {
            return value;
        }

        LDAP_SERVICE_TYPE(String value) {
            this.value = value;
        }
    }

    /**
     * @Description: 部门同步配置：用于确定唯一性的参数：在部门名称 或者 部门代码中选择一方作为唯一标识
     */
    public enum UNIQUENESS_ATTRIBUTE {
        /**
         * Exactly one of these is chosen as the uniqueness key: 部门名称 is "0" and 部门代码 is "1".
         */
        部门名称("0"),
        部门代码("1"),
        ;

        private String value;

        public String getValue() {
            return value;
        }

        UNIQUENESS_ATTRIBUTE(String value) {
            this.value = value;
        }
    }

    /**
     * 短信分类
     */
    public enum SMS_TYPE {
        /**
         * The values are lowercase keys that differ from the constant names, so valueOf(value)
         * does not find them. Look them up by iterating values() and comparing getValue().
         */
        阿里云短信("alibaba"),
        腾讯云短信("tencent"),
        百度云短信("baidu"),
        华为云短信("huawei"),
        ;

        private String value;

        public String getValue() {
            return value;
        }

        SMS_TYPE(String value) {
            this.value = value;
        }
    }

    /**
     * 归属分类
     */
    public enum AFFILIATION_TYPE {
        /**
         * Five affiliation codes run from "1" to "5".
         */
        国家教育部直属("1"),
        省属("2"),
        市属("3"),
        中科院("4"),
        侨务办("5"),
        ;

        private String value;

        public String getValue() {
            return value;
        }

        AFFILIATION_TYPE(String value) {
            this.value = value;
        }
    }

    /**
     * 高级搜索类型
     */
    public enum ADVANCED_SEARCH_TYPE {
        /**
         * The values are SQL comparison operator text, including the space in "not like", rather
         * than numeric codes.
         */
        包含("like"),
        不包含("not like"),
        等于("="),
        不等于("!="),
        ;

        private String value;

        public String getValue() {
            return value;
        }

        ADVANCED_SEARCH_TYPE(String value) {
            this.value = value;
        }
    }

    /**
     * 学段类型
     */
    public enum STAGE_TYPE {

        /**
         * The codes are six-digit strings shared with SCHOOL_STAGE, which gives the same string
         * for 小学, 初中 and 高中 and adds 幼儿园.
         */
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
     * ip类型：黑名单、白名单
     */
    public enum IP_TYPE {
        /**
         * 黑名单 is "0" and 白名单 is "1".
         */
        黑名单("0"),
        白名单("1"),
        ;

        private String value;

        public String getValue() {
            return value;
        }

        IP_TYPE(String value) {
            this.value = value;
        }
    }

    /**
     * ip地址类型：地址、地址段
     */
    public enum IP_ADDRESS_TYPE {
        /**
         * 地址 is "0" and 地址段 is "1".
         */
        地址("0"),
        地址段("1"),
        ;

        private String value;

        public String getValue() {
            return value;
        }

        IP_ADDRESS_TYPE(String value) {
            this.value = value;
        }
    }

    /**
     * 逻辑值：是、否
     */
    public enum TRUE_FALSE {
        /**
         * 否 is declared first, so each constant's ordinal() equals its code number. Here 是 is "1",
         * unlike IS_DISPLIAY, ALLOW_MODIFY and IS_ENABLED_SSL.
         */
        否("0"),
        是("1"),
        ;

        private String value;

        public String getValue() {
            return value;
        }

        TRUE_FALSE(String value) {
            this.value = value;
        }
    }

    /**
     * 教室类型：普通教室、研讨教室、阶梯教室、多媒体教室
     */
    public enum CLASSROOM_TYPE {

        /**
         * Four classroom kinds are coded "0" to "3" in declaration order.
         */
        普通教室("0"),
        研讨教室("1"),
        阶梯教室("2"),
        多媒体教室("3"),
        ;

        private String value;

        public String getValue() {
            return value;
        }

        CLASSROOM_TYPE(String value) {
            this.value = value;
        }
    }

    /**
     * 教室状态：空闲、已预约、使用中
     */
    public enum CLASSROOM_STATUS {

        /**
         * Three states are coded "0" to "2" in declaration order.
         */
        空闲("0"),
        已预约("1"),
        使用中("2"),
        ;

        private String value;

        public String getValue() {
            return value;
        }

        CLASSROOM_STATUS(String value) {
            this.value = value;
        }
    }

    /**
     * 考勤卡类型
     */
    public enum CARD_TYPE {

        新卡("1"),
        复用卡("2"),
        ;

        private String value;

        /**
         * map is keyed by constant name and yields the code, e.g. map.get("复用卡") returns "2". list
         * holds the names in declaration order.
         */
        public static Map<String, String> map = new HashMap<>();
        public static List<String> list = new ArrayList<>();

        static {
            for (CARD_TYPE item : values()) {
                map.put(item.name(), item.value);
                list.add(item.name());
            }
        }

        public String getValue() {
            return value;
        }

        CARD_TYPE(String value) {
            this.value = value;
        }
    }

    /**
     * 设备类型
     */
    public enum MACHINE_TYPE {

        考勤设备("1"),
        轨迹设备("2"),
        ;

        private String value;
        /**
         * This is the same name-to-code map and name list as in CARD_TYPE, filled once in the
         * static block below.
         */
        public static Map<String, String> map = new HashMap<>();
        public static List<String> list = new ArrayList<>();

        static {
            for (MACHINE_TYPE item : values()) {
                map.put(item.name(), item.value);
                list.add(item.name());
            }
        }

        public String getValue() {
            return value;
        }

        MACHINE_TYPE(String value) {
            this.value = value;
        }
    }

    /**
     * 设备在线状态
     */
    public enum MACHINE_STATUS {
        在线("1"),
        离线("2"),
        ;

        private String value;
        /**
         * Name-to-code again, so map.get("离线") returns "2".
         */
        public static Map<String, String> map = new HashMap<>();
        public static List<String> list = new ArrayList<>();

        static {
            for (MACHINE_STATUS item : values()) {
                map.put(item.name(), item.value);
                list.add(item.name());
            }
        }

        public String getValue() {
            return value;
        }

        MACHINE_STATUS(String value) {
            this.value = value;
        }
    }

    /**
     * 导入类型
     */
    public enum DATA_IMPORT_TYPE {
        覆盖数据("1"),
        跳过数据("2"),
        ;

        /**
         * Only a name list here, with no map. It holds 覆盖数据 then 跳过数据.
         */
        public static List<String> list = new ArrayList<>();

        static {
            for (DATA_IMPORT_TYPE item : values()) {
                list.add(item.name());
            }
        }

        private String value;

        public String getValue() {
            return value;
        }

        DATA_IMPORT_TYPE(String value) {
            this.value = value;
        }
    }

    /**
     * 所属系统
     */
    public enum API_SYSTEM_ENUM {
        /**
         * The integer codes 0 to 5 equal each constant's ordinal(). getCode() returns a primitive
         * int, unlike AREA_RANK's Integer.
         */
        全部学科(0),
        作业采集学科(1),
        布置作业(2),
        错题本学科(3),
        题库学科(4),
        资源学科(5),
        ;

        private int code;

        public int getCode() {
            return code;
        }

        API_SYSTEM_ENUM(int code) {
            this.code = code;
        }
    }

    /**
     * Four operator sides are coded "1" to "4". map goes from code to constant name, e.g.
     * map.get("2") returns "校端".
     */
    public enum OPERATION_USER_TYPE {

        教育局端("1"),
        校端("2"),
        平台端("3"),
        机构端("4"),
        ;

        public static Map<String, String> map = new HashMap<>();

        static {
            for (OPERATION_USER_TYPE item : values()) {
                map.put(item.value, item.name());
            }
        }

        private String value;

        public String getValue() {
            return value;
        }

        OPERATION_USER_TYPE(String value) {
            this.value = value;
        }

    }

    /**
     * 学校性质
     */
    public enum SCHOOL_NATURE {
        /**
         * The codes are two-digit zero-padded strings, so "1" matches nothing; only "01" finds 公办.
         */
        公办("01"),
        集体("02"),
        民办("03"),
        ;
        private String value;

        public String getValue() {
            return value;
        }

        SCHOOL_NATURE(String value) {
            this.value = value;
        }
    }

    /**
     * 学校学段
     */
    public enum SCHOOL_STAGE {
        /**
         * These are the same six-digit codes as STAGE_TYPE, plus 幼儿园 as "110000".
         */
        幼儿园("110000"),
        小学("120000"),
        初中("130000"),
        高中("140000"),
        ;

        private String value;

        public String getValue() {
            return value;
        }

        SCHOOL_STAGE(String value) {
            this.value = value;
        }
    }

    /**
     * 是否示范
     */
    public enum IS_DEMONSTRATE {

        非示范校("0"),
        示范校("1"),
        ;

        private String value;
        /**
         * map holds both directions at once, name to code and code to name, giving four entries in
         * all.
         */
        public static Map<String, String> map = new HashMap<>();
        public static List<String> list = new ArrayList<>();

        static {
            for (IS_DEMONSTRATE item : values()) {
                map.put(item.name(), item.value);
                list.add(item.name());

                // This second put stores the reverse pair in the same map. Names and codes never
                // collide as keys here, so map.get("1") returns "示范校" and map.get("示范校") returns
                // "1".
                map.put(item.value, item.name());
            }
        }

        public String getValue() {
            return value;
        }

        IS_DEMONSTRATE(String value) {
            this.value = value;
        }
    }

    /**
     * 聘用类型：全职、兼职
     */
    public enum CONTRACT_TYPE {

        /**
         * Two-digit codes "01" and "02", as in SCHOOL_NATURE.
         */
        全职("01"),
        兼职("02"),
        ;

        private String value;

        public String getValue() {
            return value;
        }

        CONTRACT_TYPE(String value) {
            this.value = value;
        }
    }

    /**
     * 星期枚举类
     */
    public enum WEEK_ENUM {

        /**
         * Codes run from "1" for Monday to "7" for Sunday, the same numbering as
         * java.time.DayOfWeek.getValue().
         */
        MONDAY("1", "星期一"),
        TUESDAY("2", "星期二"),
        WEDNESDAY("3", "星期三"),
        THURSDAY("4", "星期四"),
        FRIDAY("5", "星期五"),
        SATURDAY("6", "星期六"),
        SUNDAY("7", "星期日"),
        ;

        private String code;
        private String name;
        /**
         * map turns a day code into its Chinese day name, e.g. "7" into "星期日". It is a HashMap, so
         * iteration order need not start at Monday.
         */
        public static Map<String, String> map = new HashMap<>();

        static {
            for (WEEK_ENUM item : values()) {
                map.put(item.code, item.name);
            }
        }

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
    }

    /**
     * 执行状态
     */
    public enum EXECUTE_STATE_FLAG {

        //1 执行中, 2 已完成
        执行中("1"),
        已完成("2"),
        ;

        private String value;
        /**
         * Code-to-name map, e.g. map.get("2") returns "已完成".
         */
        public static Map<String, String> map = new HashMap<>();

        static {
            for (EXECUTE_STATE_FLAG item : values()) {
                map.put(item.getValue(), item.name());
            }
        }

        public String getValue() {
            return value;
        }

        EXECUTE_STATE_FLAG(String value) {
            this.value = value;
        }
    }

    /**
     * 执行结果
     */
    public enum EXECUTE_RESULT_FLAG {

        //执行结果 , 1 成功, 2 失败 3 部分成功
        成功("1"),
        /**
         * 部分成功 is "3".
         */
        失败("2"),
        部分成功("3"),
        ;

        private String value;
        /**
         * Code-to-name map, so map.get("3") returns "部分成功".
         */
        public static Map<String, String> map = new HashMap<>();

        static {
            for (EXECUTE_RESULT_FLAG item : values()) {
                map.put(item.getValue(), item.name());
            }
        }

        public String getValue() {
            return value;
        }

        EXECUTE_RESULT_FLAG(String value) {
            this.value = value;
        }
    }

    /**
     * 平台角色权限操作是否开启标识
     */
    public enum PLATFORM_ROLE_PERMISSION_STATUS {

        //0 开启 1 关闭
        开启("0"),
        /**
         * 开启 is "0" and 关闭 is "1".
         */
        关闭("1"),
        ;

        private String value;
        /**
         * Code-to-name map, e.g. map.get("0") returns "开启".
         */
        public static Map<String, String> map = new HashMap<>();

        static {
            for (PLATFORM_ROLE_PERMISSION_STATUS item : values()) {
                map.put(item.getValue(), item.name());
            }
        }

        public String getValue() {
            return value;
        }

        PLATFORM_ROLE_PERMISSION_STATUS(String value) {
            this.value = value;
        }
    }
}
