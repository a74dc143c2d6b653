/*
 * Empty base class for EasyExcel row models that carries only class-level styles: column width 26,
 * a 12-point header font and a solid header fill using colour index 9.
 */
package com.syrirel.teach.common.dto;

import com.alibaba.excel.annotation.write.style.ColumnWidth;
import com.alibaba.excel.annotation.write.style.HeadFontStyle;
import com.alibaba.excel.annotation.write.style.HeadStyle;
import lombok.Data;

import org.apache.poi.ss.usermodel.FillPatternType;

@Data
@ColumnWidth(26)
@HeadFontStyle(fontHeightInPoints = 12)
@HeadStyle(fillPatternType = FillPatternType.SOLID_FOREGROUND,fillForegroundColor = 9)
public class BaseExcelDto {

}
