/*
 * Row model for exporting schools to a spreadsheet with EasyExcel. Each field declared here
 * becomes one column, placed by its index from 0 to 6 under the Chinese header text. Every field
 * declared here is a String, so ids and stage values are written as text. Lombok generates the
 * accessors.
 */
package com.syrirel.teach.provider.org.model.excel;

import com.alibaba.excel.annotation.ExcelProperty;
import com.alibaba.excel.annotation.write.style.ColumnWidth;
import com.alibaba.excel.annotation.write.style.HeadFontStyle;
import com.syrirel.teach.common.dto.BaseExcelDto;
import lombok.Data;

import java.io.Serializable;

/**
 * Class-level styling gives every column a width of 25 and an 11-point header font. The header
 * style on each field repeats that size alongside a color index.
 */
@ColumnWidth(25)
@HeadFontStyle(fontHeightInPoints = 11)
@Data
public class SchoolExport extends BaseExcelDto implements Serializable {

    /**
     * A fixed serial version keeps Java serialization from deriving one from the class structure.
     */
    private static final long serialVersionUID = -1219127222482253901L;

    /**
     * 学校编号
     */
    @ExcelProperty(value = "学校编号", index = 0)
    @HeadFontStyle(color = 10,fontHeightInPoints = 11)
    private String id;

    /**
     * 学校名称
     */
    @ExcelProperty(value = "学校名称", index = 1)
    @HeadFontStyle(color = 10,fontHeightInPoints = 11)
    private String name;

    /**
     * 学段
     */
    @ExcelProperty(value = "学段", index = 2)
    @HeadFontStyle(color = 10,fontHeightInPoints = 11)
    private String stages;

    /**
     * 学校年级
     */
    @ExcelProperty(value = "学校年级", index = 3)
    @HeadFontStyle(color = 10,fontHeightInPoints = 11)
    private String schoolGrade;

    /**
     * 学校班级
     */
    @ExcelProperty(value = "学校班级", index = 4)
    @HeadFontStyle(color = 10,fontHeightInPoints = 11)
    private String schoolClass;

    /**
     * 学校logo
     */
    @ExcelProperty(value = "学校logo", index = 5)
    @HeadFontStyle(color = 10,fontHeightInPoints = 11)
    private String logoPath;


    /**
     * 所在地区
     */
    @ExcelProperty(value = "所在地区", index = 6)
    @HeadFontStyle(color = 10,fontHeightInPoints = 11)
    private String regionFullName;

}
