/*
 * Maps each row of the permission-point import sheet to this object through EasyExcel annotations.
 * Each column has a two-level header, with the shared notes text as the top cell above the
 * column's own name. getHeadHeight sizes the header row from the line count of that notes text.
 */
package com.syrirel.teach.provider.business.model.excel;

import com.alibaba.excel.annotation.ExcelIgnore;
import com.alibaba.excel.annotation.ExcelProperty;
import com.alibaba.excel.annotation.write.style.ColumnWidth;
import com.alibaba.excel.annotation.write.style.HeadFontStyle;
import com.syrirel.teach.common.dto.BaseExcelDto;
import com.syrirel.teach.util.PubUtils;
import lombok.Data;

import java.io.Serializable;

/**
 * @Description 权限点
 */
@ColumnWidth(25)
@HeadFontStyle(fontHeightInPoints = 11)
@Data
public class PermissionPointImport extends BaseExcelDto implements Serializable {
    private static final long serialVersionUID = -1605982261020460341L;

    /*
    备注：
            1.业务系统：请填写业务系统全称，不要写简称
            2.权限名称：同一业务系统下权限名称不能重复
            3.权限tag：同一业务系统下权限tag不能重复，建议使用英文
            5.重复数据处理结果：若有重复数据需要覆盖，可填写覆盖数据
    */
    public static final String bigTitle = "备注： \n" +
            "1.业务系统：请填写业务系统全称，不要写简称" +
            "\n2.权限名称：同一业务系统下权限名称不能重复" +
            "\n3.权限tag：同一业务系统下权限tag不能重复，建议使用英文" +
            "\n5.重复数据处理结果：若有重复数据需要覆盖，可填写覆盖数据";

    // 表头提示
    @ExcelProperty(value = {bigTitle, "业务系统"}, index = 0)
    @HeadFontStyle(color = 10, fontHeightInPoints = 11)
    private String platformCode;

    /**
     * Sharing the same bigTitle string in every column's first header level lets EasyExcel merge
     * those top cells into one notes banner.
     */
    @ExcelProperty(value = {bigTitle, "权限名称"}, index = 1)
    @HeadFontStyle(color = 10, fontHeightInPoints = 11)
    private String name;

    @ExcelProperty(value = {bigTitle, "权限tag"}, index = 2)
    @HeadFontStyle(color = 10, fontHeightInPoints = 11)
    private String tag;

    @ExcelProperty(value = {bigTitle, "备注"}, index = 3)
    @HeadFontStyle(color = 10, fontHeightInPoints = 11)
    private String remark;

    /**
     * Without its own HeadFontStyle, this header uses only the class-level font size.
     */
    @ExcelProperty(value = {bigTitle, "重复数据处理结果"}, index = 4)
    private String handleResult;

    /**
     * Never read from or written to the sheet.
     */
    @ExcelIgnore
    private Long id;

    /**
     * If getCharCounts finds the four newlines in bigTitle, this gives (4 + 2) * 25 = 150.
     */
    public static int getHeadHeight() {
        return (PubUtils.getCharCounts(bigTitle, "\n") + 2) * 25;
    }

}
