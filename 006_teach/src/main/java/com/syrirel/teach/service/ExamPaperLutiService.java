package com.syrirel.teach.service;

import com.syrirel.teach.commons.util.RestResponse;
import com.syrirel.teach.model.request.ExamPaperLutiListReq;
import com.syrirel.teach.model.vo.ExamPaperLutiListVO;
import com.syrirel.teach.repository.model.dto.knowledge.ChapterDto;
import com.syrirel.teach.repository.model.dto.knowledge.DictionaryDto;
import com.syrirel.teach.repository.model.dto.knowledge.KnowledgeDto;
import com.syrirel.teach.repository.model.dto.knowledge.QuestionTemplateDto;
import com.syrirel.teach.repository.model.dto.knowledge.feign.QuestionTypeFeignDto;
import com.syrirel.teach.repository.model.dto.knowledge.feign.TextBookBaseFeignDto;
import com.syrirel.teach.repository.model.dto.knowledge.feign.VolumeFeignDto;
import com.syrirel.teach.repository.model.vo.knowledge.KnowledgeVo;
import com.syrirel.teach.repository.model.vo.knowledge.feign.QuestionTypeVo;
import com.syrirel.teach.repository.model.vo.knowledge.StageVo;
import com.syrirel.teach.repository.model.vo.knowledge.feign.TextBookFeignVo;
import com.syrirel.teach.repository.model.vo.knowledge.TextBookVo;
import com.syrirel.teach.repository.model.vo.knowledge.feign.VolumeFeignVo;
import com.syrirel.teach.repository.model.request.QuestionAddRequest;
import com.syrirel.teach.repository.model.vo.QuestionDetailResponseVO;

import java.util.List;

import org.springframework.web.multipart.MultipartFile;

/**
 * receiveExamPaper and questionUpdate return raw responses with no body
 * type. listDictionary and listQuestionTemplate both return lists of TextBookVo.
 */
public interface ExamPaperLutiService {
    /**
     * 录题列表
     *
     * @param listReq
     * @return
     */
    RestResponse<List<ExamPaperLutiListVO>> listExamPaperLuti(ExamPaperLutiListReq listReq);

    /**
     * 领取试卷
     * @param paperId
     * @return
     */
    RestResponse receiveExamPaper(Long paperId);


    /**
     * 获取上传地址
     * @return
     */
    com.syrirel.teach.commons.util.RestResponse getSplitUploadUrl();


    /**
     * 录题提交
     * @param questionAddRequest 录题相关信息
     * @return
     */
    RestResponse questionUpdate(QuestionAddRequest questionAddRequest);

    /**
     * 获取试题详情
     * @param questionId 试题ID
     */
    com.syrirel.teach.commons.util.RestResponse<QuestionDetailResponseVO> questionDetail(Long questionId);

    /**
     * 录题上传附件
     * @param file 文件
     */
    com.syrirel.teach.commons.util.RestResponse questionAddFile(MultipartFile file);

    /**
     * 获取学段学科树
     * @return
     */
    com.syrirel.teach.commons.util.RestResponse<List<StageVo>> listXueduanSubject(KnowledgeDto knowledgeDto);

    /**
     * 获取课本
     * @return
     */
    com.syrirel.teach.commons.util.RestResponse<List<TextBookFeignVo>> listTextBook(TextBookBaseFeignDto textBookBaseDto);

    /**
     * 获取章节知识点
     * @param chapterDto
     * @return
     */
    com.syrirel.teach.commons.util.RestResponse<List<KnowledgeVo>> listTkChapter(ChapterDto chapterDto);

    /**
     * 获取册别
     * @param volumeDto
     * @return
     */
    com.syrirel.teach.commons.util.RestResponse<List<VolumeFeignVo>> listTkVolume(VolumeFeignDto volumeDto);

    /**
     * 获取字典项
     * @param dictionaryDto
     * @return
     */
    com.syrirel.teach.commons.util.RestResponse<List<TextBookVo>> listDictionary(DictionaryDto dictionaryDto);

    /**
     * 获取考察模板
     * @param questionTemplateDto
     * @return
     */
    com.syrirel.teach.commons.util.RestResponse<List<TextBookVo>> listQuestionTemplate(QuestionTemplateDto questionTemplateDto);

    /**
     * 题型列表接口
     * @param questionTypeDto
     * @return
     */
    com.syrirel.teach.commons.util.RestResponse<List<QuestionTypeVo>> listQuestionType(QuestionTypeFeignDto questionTypeDto);
}
