/*
 * Export row that repeats the fields of a SchoolImport row and adds an error message column, so a
 * rejected row can be written back to a sheet with its error beside it. Lombok's equals ignores
 * the inherited fields.
 */
package com.syrirel.teach.provider.org.model.excel;

import com.alibaba.excel.annotation.ExcelProperty;
import com.alibaba.excel.annotation.write.style.ColumnWidth;
import com.alibaba.excel.annotation.write.style.HeadFontStyle;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 学校错误数据导出
 */
@EqualsAndHashCode(callSuper = false)
@Data
public class SchoolErrorDataExport extends SchoolImport {
    /**
     * The subclass declares its own serialVersionUID because it is serializable through its
     * parent.
     */
    private static final long serialVersionUID = 4645719845474024638L;
    /**
     * Index 11 is the twelfth column. The two-element head makes a two-row header, with the notes
     * text in the first row and "错误信息" in the second.
     */
    @ExcelProperty(value = {"备注： \n" +
            "1.学校名称：请填写学校全称\n" +
            "2.学段:目前支持小学、初中、高中信息的录入\n" +
            "3.学年:请按照学校的实际学年信息选择\n" +
            "4.学校年级：请填写一年级、二年级、三年级、四年级、五年级、\n" +
            "六年级、初一、初二、初三、高一、高二、高三的其中一个；学校包含多个年级重启一行\n" +
            "5.班级类型：只能选择行政班/教学班\n" +
            "6.学校班级：相同班级类型可以写在一行用英文逗号隔开；不同班级类型需要重启一行\n" +
            "7.科目:行政班/教学班都需要填写科目；多个用英文逗号隔开，跟学校班级对应用'/'分隔开\n" +
            "8.是否为行政班生成教学班；只有行政班需要选择\n" +
            "5.重复数据处理结果：若有重复数据需要删除，可填写删除",
            "错误信息"}, index = 11)
    @HeadFontStyle(color = 10, fontHeightInPoints = 11)
    @ColumnWidth(50)
    private String errorInfo;

}
