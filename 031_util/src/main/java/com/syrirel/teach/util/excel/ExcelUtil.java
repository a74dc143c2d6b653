/*
 * Writes a list of rows to one sheet with EasyExcel, either streamed into an HTTP download or
 * saved to a local file. Both public entry points build a sheet writer and hand it to write, which
 * registers the handlers and substitutes an empty list for null data.
 */
package com.syrirel.teach.util.excel;

import com.alibaba.excel.EasyExcel;
import com.alibaba.excel.support.ExcelTypeEnum;
import com.alibaba.excel.write.builder.ExcelWriterSheetBuilder;
import com.alibaba.excel.write.handler.WriteHandler;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import javax.servlet.http.HttpServletResponse;

/**
 * Excel 写出：写到下载响应或写到本地文件。数据为 null 时只写表头（导入模板）。
 */
public class ExcelUtil {

    private ExcelUtil() {
    }

    /**
     * 写到下载响应，文件名为 fileName.xlsx
     */
    public static void writeExcel(HttpServletResponse response, List<?> data, String fileName, String sheetName,
                                  Class<?> clazz, WriteHandler... writeHandlers) {
        response.setContentType("application/vnd.openxmlformats-officedocument.spreadsheetml.sheet");
        response.setCharacterEncoding("utf-8");
        try {
            // URLEncoder encodes spaces as "+", which browsers do not decode in filename*, so they
            // become "%20". For example, "a b" turns into "a%20b".
            String encodedName = URLEncoder.encode(fileName, StandardCharsets.UTF_8.name()).replaceAll("\\+", "%20");
            // The RFC 5987 filename* form carries the UTF-8 name, and ExcelTypeEnum.XLSX adds the
            // .xlsx suffix.
            response.setHeader("Content-disposition", "attachment;filename*=utf-8''" + encodedName + ExcelTypeEnum.XLSX.getValue());
            ExcelWriterSheetBuilder sheet = EasyExcel.write(response.getOutputStream(), clazz).sheet(sheetName);
            write(sheet, data, writeHandlers);
        } catch (IOException e) {
            // getOutputStream can throw IOException; it is rethrown unchecked so callers need no
            // throws clause.
            throw new UncheckedIOException(e);
        }
    }

    /**
     * 写到本地文件 filePath + fileName；excludeColumns 为不写出的属性名
     */
    public static void writeExcel(List<?> data, String fileName, String filePath, String sheetName, Class<?> clazz,
                                  Set<String> excludeColumns, WriteHandler writeHandler) {
        // The path is built by plain string concatenation, so filePath must end with a separator:
        // "/tmp/" plus "a.xlsx".
        ExcelWriterSheetBuilder sheet = EasyExcel.write(filePath + fileName, clazz).sheet(sheetName);
        if (excludeColumns != null) {
            sheet.excludeColumnFiledNames(excludeColumns);
        }
        write(sheet, data, writeHandler);
    }

    private static void write(ExcelWriterSheetBuilder sheet, List<?> data, WriteHandler... writeHandlers) {
        // Both a null varargs array and null elements are skipped, which lets the local-file
        // overload pass a null handler.
        if (writeHandlers != null) {
            for (WriteHandler writeHandler : writeHandlers) {
                if (writeHandler != null) {
                    sheet.registerWriteHandler(writeHandler);
                }
            }
        }
        sheet.doWrite(data == null ? Collections.emptyList() : data);
    }
}
