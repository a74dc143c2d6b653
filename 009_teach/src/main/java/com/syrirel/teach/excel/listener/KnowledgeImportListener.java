/*
 * Collects spreadsheet rows as the reader emits them and passes them to the knowledge service in
 * batches of up to 10000. Any leftover rows get one final call once the sheet is done.
 * dataImportList is the buffer shared by invoke and doAfterAllAnalysed. Build the listener with
 * the service constructor, since the no-argument one leaves knowledgeGraphService null for
 * saveData.
 */
package com.syrirel.teach.excel.listener;

import com.alibaba.excel.context.AnalysisContext;
import com.alibaba.excel.event.AnalysisEventListener;
import com.syrirel.teach.excel.pojo.KnowledgeImport;
import com.syrirel.teach.service.KnowledgeGraphService;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class KnowledgeImportListener extends AnalysisEventListener<KnowledgeImport> {

    private static final Logger log = LoggerFactory.getLogger(KnowledgeImportListener.class);

    private KnowledgeGraphService knowledgeGraphService;
    /**
     * 用于保存数据
     */
    private List<KnowledgeImport> dataImportList = new ArrayList<>();

    private Long examId = 1000L;

    private Integer startIndex = 0;
    /**
     * 每批最大数目
     */
    private int BATCH_COUNTS = 10000;

    private String importType;

    public KnowledgeImportListener() {
    }

    public KnowledgeImportListener(KnowledgeGraphService examTeacherService) {
        this.knowledgeGraphService = examTeacherService;

    }

    @Override
    public void invoke(KnowledgeImport teacherImportBase, AnalysisContext analysisContext) {
        dataImportList.add(teacherImportBase);
        // 数量达到BATCH_COUNTS时保存一批数据并清空缓存
        if (dataImportList.size() >= BATCH_COUNTS) {
            saveData();
            // startIndex counts the rows already flushed, for example 20000 after two full
            // batches.
            startIndex += BATCH_COUNTS;
            // The list is cleared only after checkData returns, so the service sees the whole
            // batch. The same list object is reused for every batch.
            dataImportList.clear();
        }

    }

    @Override
    public void doAfterAllAnalysed(AnalysisContext analysisContext) {
        // The remainder is flushed unless it is empty (no rows, or an exact multiple of 10000).
        if (!dataImportList.isEmpty()) {
            saveData();
        }
        log.info("所有数据解析完成！");
    }

    private void saveData() {
        knowledgeGraphService.checkData(dataImportList);
    }


    Long getCode(Long start) {
        // Increments an unboxed copy, so the caller's value is unchanged. getCode(5L) returns 6,
        // and a null argument throws NullPointerException.
        return ++start;
    }

}
