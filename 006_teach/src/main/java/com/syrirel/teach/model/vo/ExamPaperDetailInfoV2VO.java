/*
 * Mutable Jackson-bound holder for an exam paper's details: names and codes for stage, grade and
 * subject, paper types, file references, shelf state, source and visible schools, textbooks, term,
 * areas and exam sources. Lombok generates the accessors that Jackson reads and writes, and the
 * nested static classes serve as list or field element types.
 */
package com.syrirel.teach.model.vo;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;
import lombok.ToString;

import java.util.ArrayList;
import java.util.List;

@Data
@ToString
public class ExamPaperDetailInfoV2VO {

    @JsonProperty("examPaperName")
    private String examPaperName;//试卷名称
    private String paperNameFullExternal;//外部试卷全称
    private String paperNameExternalAbbr;//外部试卷名称缩写
    @JsonProperty("xueduanName")
    private String xueduanName;//学段名称
    @JsonProperty("gradeName")
    private String gradeName;//年级名称
    @JsonProperty("kemuName")
    private String kemuName;//科目名称
    @JsonProperty("types")
    private List<TypesDTO> types;//试卷类型
    /**
     * Each file slot holds one name-and-id pair; otherFiles has no initializer, so it stays null
     * until set.
     */
    private FileDTO originFile;//原卷
    private FileDTO answerFile;//答案卷
    private List<FileDTO> otherFiles;//附属文件
    private FileDTO huiceFile;//讲解手册、讲解PPT
    private FileDTO huiceAnswer;//讲解手册、讲解PPT答案
    @JsonProperty("xueduanCode")
    private String xueduanCode;//学段编号
    @JsonProperty("gradeCode")
    private String gradeCode;//年级Code
    @JsonProperty("kemuCode")
    private String kemuCode;//科目Code
    @JsonProperty("shangjiaState")
    private Short shangjiaState;//上架状态
    @JsonProperty("applyYear")
    private String applyYear;//使用年份
    private SchoolListVO sourceSchool;//试卷来源学校
    /**
     * The empty-list initializers make a freshly built object serialize these as [] rather than
     * null, unless a setter later assigns null.
     */
    private List<SchoolListVO> visibleSchools = new ArrayList<>();//可见范围
    @JsonProperty("paperTextbooks")
    private List<TextbookVO> paperTextbooks = new ArrayList<>();//试卷下课本信息
    @JsonInclude
    private Byte termCode;//学期
    @JsonInclude
    private Long examGaokaoTypeId;//演练类型id
    @JsonInclude
    private String examGaokaoTypeName;//演练类型名称

    @JsonInclude
    private List<AreaVO> areaList = new ArrayList<>();//地区信息

    private List<ExamSourceDTO> examSourceList = new ArrayList<>();//考试来源

    private Short belongTiku;
    private Short visibleRange;
    private Short markTeam;



    /**
     * Pairs a file's display name with its numeric id.
     */
    @Data
    @ToString
    public static class FileDTO {
        private String fileName;//文件名称
        private Long fileId;//文件id
    }

    /**
     * Unlike FileDTO, the school id here is a String.
     */
    @Data
    @ToString
    public static class PaperSchoolsDTO {
        /**
         * 学校名称
         */
        @JsonProperty("schoolName")
        private String schoolName;
        /**
         * 学校编号
         */
        @JsonProperty("schoolId")
        private String schoolId;

    }

    /**
     * Element type of the types list, carrying both the name and the code of a paper type.
     */
    @Data
    @ToString
    public static class TypesDTO {
        /**
         * 试卷类型名称
         */
        @JsonProperty("typeName")
        private String typeName;
        /**
         * 试卷类型编号
         */
        @JsonProperty("typeCode")
        private String typeCode;
    }
}
