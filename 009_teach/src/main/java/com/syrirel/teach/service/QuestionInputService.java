/*
 * Declares question entry: listing records, adding questions in two versions, duplicate checking
 * by keyword, file upload and reading a rejection reason. It also splits a document into questions
 * by an upload followed by a save. Most methods wrap their result in RestResponse.
 */
package com.syrirel.teach.service;

import com.syrirel.teach.commons.util.PagerResult;
import com.syrirel.teach.commons.util.RestResponse;
import com.syrirel.teach.provider.business.api.model.vo.UcUserResearcherLoginVo;
import com.syrirel.teach.repository.model.dto.question.QuestionSplitDto;
import com.syrirel.teach.repository.model.request.QuestionAddRequest;
import com.syrirel.teach.repository.model.request.RecordListRequest;
import com.syrirel.teach.repository.model.vo.SplitQuestionVo;
import com.syrirel.teach.repository.model.vo.manage.RecordListVo;

import java.io.File;
import java.util.List;

import org.springframework.web.multipart.MultipartFile;

public interface QuestionInputService {
    RestResponse<PagerResult<RecordListVo>> getRecordList(RecordListRequest recordListRequest);

    /**
     * Takes only the request, while addV2 also receives the logged-in user.
     */
    RestResponse add(QuestionAddRequest questionAddRequest);

    /**
     * Paging is passed as current and pageSize alongside the search terms.
     */
    RestResponse getQuestionDuplicateChecking(String keyword, Long questionTypeCode, int current, int pageSize);

    RestResponse addFile(MultipartFile file);

    RestResponse getRejectReason(Long questionNumber, Long operateLogId);

    /**
     * Only the file is posted to uploadUrl; termId and subjectId are not sent.
     */
    String uploadSplitFile(String uploadUrl, Integer termId, Integer subjectId, File file);

    /**
     * termId and subjectId are Long here but Integer in uploadSplitFile.
     */
    List<SplitQuestionVo> saveSplit(Long userId, String userName, Long termId, Long subjectId, Integer questionSource, Integer questionClassification, List<String> yearList, List<QuestionSplitDto> questionSplitDtoList);

    RestResponse addV2(QuestionAddRequest questionAddRequest, UcUserResearcherLoginVo user);
}
