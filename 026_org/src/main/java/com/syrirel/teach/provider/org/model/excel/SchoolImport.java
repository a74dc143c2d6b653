/*
 * Describes one row of the school-import spreadsheet for EasyExcel: eleven string columns fixed at
 * indexes 0 to 10, each under a two-level header whose shared top level is the bigTitle
 * instruction text. schoolId stays off the sheet. getHeadHeight sizes the header from the
 * instruction text's line breaks.
 */
package com.syrirel.teach.provider.org.model.excel;

import com.alibaba.excel.annotation.ExcelIgnore;
import com.alibaba.excel.annotation.ExcelProperty;
import com.alibaba.excel.annotation.write.style.ColumnWidth;
import com.alibaba.excel.annotation.write.style.HeadFontStyle;
import com.syrirel.teach.common.dto.BaseExcelDto;
import com.syrirel.teach.util.PubUtils;
import lombok.Data;

import java.io.Serializable;

/**
 * @description: 学校导入
 **/
@ColumnWidth(25)
@HeadFontStyle(fontHeightInPoints = 11)
@Data
public class SchoolImport extends BaseExcelDto implements Serializable {

    private static final long serialVersionUID = 593527177628171235L;

    /**
     * Every column's header starts with this same text, so EasyExcel's default head merging shows
     * it as one banner across all columns above the column names.
     */
    public static final String bigTitle = "备注： \n" +
            "1.学校名称：请填写学校全称\n" +
            "2.学段:目前支持小学、初中、高中信息的录入\n" +
            "3.学年:请按照学校的实际学年信息选择\n" +
            "4.学校年级：请填写一年级、二年级、三年级、四年级、五年级、\n" +
            "六年级、初一、初二、初三、高一、高二、高三的其中一个；学校包含多个年级重启一行\n" +
            "5.班级类型：只能选择行政班/教学班\n" +
            "6.学校班级：相同班级类型可以写在一行用英文逗号隔开；不同班级类型需要重启一行\n" +
            "7.科目:行政班/教学班都需要填写科目；多个用英文逗号隔开，跟学校班级对应用'/'分隔开\n" +
            "8.是否为行政班生成教学班；只有行政班需要选择\n" +
            "5.重复数据处理结果：若有重复数据需要删除，可填写删除";

    /**
     * The explicit index fixes each field's column position for both reading and writing,
     * independent of the order in which fields are declared.
     */
    @ExcelProperty(value = {bigTitle, "学校名称"}, index = 0)
    @HeadFontStyle(color = 10,fontHeightInPoints = 11)
    private String name;
    @ExcelProperty(value = {bigTitle, "学段"}, index = 1)
    @HeadFontStyle(color = 10,fontHeightInPoints = 11)
    private String stages;
    @ExcelProperty(value = {bigTitle, "学年"}, index = 2)
    @HeadFontStyle(color = 10,fontHeightInPoints = 11)
    private String schoolYear;
    @ExcelProperty(value = {bigTitle, "学校年级"}, index = 3)
    @HeadFontStyle(color = 10,fontHeightInPoints = 11)
    private String schoolGrade;
    @ExcelProperty(value = {bigTitle, "班级类型"}, index = 4)
    @HeadFontStyle(color = 10,fontHeightInPoints = 11)
    private String classesType;
    @ExcelProperty(value = {bigTitle, "学校班级"}, index = 5)
    @HeadFontStyle(color = 10,fontHeightInPoints = 11)
    private String schoolClass;
    @ExcelProperty(value = {bigTitle, "科目"}, index = 6)
    @HeadFontStyle(color = 10,fontHeightInPoints = 11)
    private String subjectName;
    @ExcelProperty(value = {bigTitle, "学校简称"}, index = 7)
    @HeadFontStyle(color = 10,fontHeightInPoints = 11)
    private String alias;
    @ExcelProperty(value = {bigTitle, "所在地区，用'/'分隔开"}, index = 8)
    @HeadFontStyle(color = 10,fontHeightInPoints = 11)
    private String region;
    @ExcelProperty(value = {bigTitle, "学校logo"}, index = 9)
    @HeadFontStyle(color = 10,fontHeightInPoints = 11)
    private String logoPath;
    @ExcelProperty(value = {bigTitle, "重复数据处理结果"}, index = 10)
    @HeadFontStyle(color = 10,fontHeightInPoints = 11)
    private String handleResult;

    /**
     * Excluded from the sheet, so it is neither read from nor written to any column and is kept
     * only on the object.
     */
    @ExcelIgnore
    private Long schoolId;


    /**
     * Adds 2 to PubUtils.getCharCounts(bigTitle, "\n") and multiplies by 25; if that call returns
     * the 10 line breaks in bigTitle, the height is (10 + 2) * 25 = 300.
     */
    public static int getHeadHeight() {
        return (PubUtils.getCharCounts(bigTitle, "\n") + 2) * 25;
    }
}
