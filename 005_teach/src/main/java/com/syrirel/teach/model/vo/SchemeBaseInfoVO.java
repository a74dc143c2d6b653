/*
 * Jackson-mapped view of a scheme's basic settings: stage and grade names and codes, term,
 * academic year, term start and end dates, and a list of subject code and name pairs held in the
 * nested type.
 */
package com.syrirel.teach.model.vo;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The empty-list initializer on kemuList applies only through the no-args constructor; Lombok's
 * builder leaves it null unless kemuList is set.
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
@Builder
public class SchemeBaseInfoVO {

    /**
     * 雷达名称
     */
    @JsonProperty("schemeName")
    private String schemeName;

    /**
     *  学期
     */
    @JsonProperty("termCode")
    private Byte termCode;

    /**
     * 学年
     */
    @JsonProperty("academicYear")
    private String academicYear;

    /**
     * 年级编码
     */
    @JsonProperty("gradeCode")
    private String gradeCode;

    /**
     * 学段编码
     */
    @JsonProperty("xueduanCode")
    private String xueduanCode;

    /**
     * 科目编码列表
     */
    @JsonProperty("kemuList")
    private List<KemuNamesDTO> kemuList = new ArrayList<>();

    /**
     * 	学段名称
     */
    @JsonProperty("xueduanName")
    private String xueduanName;
    /**
     * 年级名称
     */
    @JsonProperty("gradeName")
    private String gradeName;
    /**
     * 开学时间
     */
    @JsonProperty("termStartDate")
    private Date termStartDate;
    /**
     * 结束时间
     */
    @JsonProperty("termEndDate")
    private Date termEndDate;

    private Byte shangjiaState;

    /**
     * Each kemuList element, mapped to kemuCode and kemuName.
     */
    @Data
    @AllArgsConstructor
    @NoArgsConstructor
    @Builder
    public static class KemuNamesDTO {
        /**
         * 科目编码
         */
        @JsonProperty("kemuCode")
        private String kemuCode;

        /**
         * 科目名称
         */
        @JsonProperty("kemuName")
        private String kemuName;
    }

}
