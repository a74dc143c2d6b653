/*
 * Declares how exam paper files move through the service. An upload takes a stream, a name and a
 * file type and returns upload details. A file id can then be attached to several paper ids. Files
 * are read back by file id, by paper id or by batches of paper ids.
 */
package com.syrirel.teach.service;

import com.syrirel.teach.commons.util.RestResponse;
import com.syrirel.teach.model.vo.ExamPaperFileUploadVO;
import com.syrirel.teach.model.vo.ExamPaperFileVO;
import com.syrirel.teach.repository.model.biz.ExamPaperFileBiz;

import java.io.InputStream;
import java.util.List;
import java.util.Map;

public interface ExamPaperFileService {

    RestResponse<ExamPaperFileUploadVO> uploadPaperFile(InputStream fileStream, String filename, Byte fileType);

    RestResponse<List<ExamPaperFileVO>> packageDownload(Long paperId);

    /**
     * One file id is linked to every paper id in the list, so a single upload can be shared by
     * several papers.
     */
    void saveExamPaperFile(List<Long> paperIds, Long fileId);

    String getFileName(Long fileId);

    /**
     * Keyed by String, while listExamPaperFileBizByPaperIds below is keyed by Long, so callers
     * must not mix the two maps' keys.
     */
    Map<String,List<ExamPaperFileVO>> getExamPaperFileMap(List<Long> paperIds);

    RestResponse<InputStream> getFileInputStream(Long fileId);

    List<ExamPaperFileBiz> listExamPaperFileBizByPaperId(Long paperId);

    Map<Long, List<ExamPaperFileBiz>> listExamPaperFileBizByPaperIds(List<Long> paperIds);
}
