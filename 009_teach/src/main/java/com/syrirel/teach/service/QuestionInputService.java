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
     * add takes no user, while addV2 receives the logged-in user explicitly.
     */
    RestResponse add(QuestionAddRequest questionAddRequest);

    RestResponse getQuestionDuplicateChecking(String content, Long packageId, int pageNum, int pageSize);

    RestResponse addFile(MultipartFile file);

    RestResponse getRejectReason(Long questionId, Long packageId);

    /**
     * xIndex and yIndex travel with the split image file.
     */
    String uploadSplitFile(String fileName, Integer xIndex, Integer yIndex, File splitImage);

    /**
     * Page position and split results are passed in separately, as urlList and split.
     */
    List<SplitQuestionVo> saveSplit(Long id, String fileUrl, Long packageId, Long packageTemplateId, Integer questionNumber, Integer sequenceNum, List<String> urlList, List<QuestionSplitDto> split);

    RestResponse addV2(QuestionAddRequest questionAddRequest, UcUserResearcherLoginVo user);
}
