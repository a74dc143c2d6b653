/*
 * A serializable value object that carries one school's profile for list results: names and codes,
 * contact details, address and area data, coordinates, coded status flags stored as strings, and a
 * nested list of stage and grade entries. Lombok generates its accessors, so callers fill and read
 * it field by field, and any field left unset stays null.
 */
package com.syrirel.teach.provider.business.api.model.vo;

import com.syrirel.teach.provider.business.api.common.vo.BaseVo;
import lombok.Data;

import java.io.Serializable;
import java.time.LocalDate;
import java.util.List;

/**
 * Lombok generates getters, setters, equals, hashCode and toString here; by default equals and
 * hashCode compare only the fields declared in this class and not the state inherited from BaseVo.
 */
@Data
public class UcListBusinessSchoolVo extends BaseVo implements Serializable {

    /**
     * A fixed serialVersionUID keeps the serialized form stable across recompiles; changing it
     * makes earlier serialized instances fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 8967660111565058976L;

    /**
     * 名称
     */
    private String name;

    /**
     * 代码
     */
    private String code;

    /**
     * 英文名称
     */
    private String englishName;

    /**
     * 简称
     */
    private String alias;

    /**
     * 校徽路径
     */
    private String logoPath;

    /**
     * 校园照片路径
     */
    private String picturePath;

    /**
     * 校队名称
     */
    private String logoName;

    /**
     * 网址
     */
    private String website;

    /**
     * 学段
     */
    private Long eduDurationId;

    /**
     * 学校性质
     */
    private String schoolNature;

    /**
     * 学校座右铭
     */
    private String metto;

    /**
     * 学校荣誉
     */
    private String honor;

    /**
     * 校长
     */
    private String headLeader;

    /**
     * 联系人
     */
    private String contact;

    /**
     * 邮箱
     */
    private String email;

    /**
     * 电话
     */
    private String telephone;

    /**
     * 邮编
     */
    private String postCode;

    /**
     * 建校时间
     */
    private LocalDate buildTime;

    /**
     * 地址区域
     */
    private Long areaId;

    /**
     * 详细地址
     */
    private String address;

    /**
     * 学区
     */
    private Long districtId;

    /**
     * 学校级别 1幼儿园、2小学、3初中、4高中、5九年制小学、6九年制初中、7十二年制
     */
    private Integer rankCode;


    /**
     * Unlike rankCode above, whose values 1 to 7 are documented, this field has no documented
     * value set; as a boxed Integer it stays null until set.
     */
    private Integer schoolRank;

    /**
     * 学校简介
     */
    private String introduction;

    /**
     * 法人姓名
     */
    private String legalPerson;

    /**
     * 法人证件号码
     */
    private String legalCertificateNo;

    /**
     * 传真
     */
    private String fax;

    /**
     * 地区ids
     */
    private Long[] areaParentIds;


    /**
     * 校区数量
     */
    private Long campusCount;
    /**
     * 经度
     */
    private Double longitude;
    /**
     * 纬度
     */
    private Double latitude;

    /**
     * 地区编码
     */
    private String areaCode;

    /**
     * 学段名称
     */
    private String stageNames;

    /**
     * 学段编码
     */
    private String stageCodes;

    /**
     * 是否为学校
     */
    private String isSchool;

    /**
     * 学校属性编号【1:公办】【2:民办】【3:个人独资】【4:股份团体】
     */
    private String properties;

    /**
     * 学段
     */
    private String stageId;

    /**
     * 学校范围【1:城市】 【2:农村】
     */
    private String schoolRange;

    /**
     * 地区
     */
    private String region;

    /**
     * 学校状态【0:正常】【1:新建】【2:撤销】【3:筹办】
     */
    private String state;

    /**
     * 学校类型【9000:普通】【9001:完全中学】
     */
    private String schoolType;

    /**
     * 是否虚拟学校【0:否】【1:是】
     */
    private String isVirtualSchool;

    /**
     * 是否示范校【0:否】【1:是】
     */
    private String isDemonstrate;

    /**
     * 年级
     */
    private String schoolGrade;

    /**
     * 班级
     */
    private String schoolClass;

    /**
     * 学校隶属关系
     */
    private String ascription;
    /**
     * 学段年级
     */
    private List<UcBusinessSchoolGradeVo> businessSchoolGradeVoList;
}
