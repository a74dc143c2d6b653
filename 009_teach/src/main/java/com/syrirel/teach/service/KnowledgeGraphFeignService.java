package com.syrirel.teach.service;

import com.syrirel.teach.excel.pojo.KnowledgeImport;
import com.syrirel.teach.repository.model.dto.knowledge.KnowledgeDto;
import com.syrirel.teach.repository.model.dto.knowledge.KnowledgeGraphDto;
import com.syrirel.teach.repository.model.dto.knowledge.feign.ExamTypeFeignDto;
import com.syrirel.teach.repository.model.dto.knowledge.feign.QuestionTypeFeignDto;
import com.syrirel.teach.repository.model.dto.knowledge.feign.TextBookFeignDto;
import com.syrirel.teach.repository.model.dto.knowledge.feign.VolumeFeignDto;
import com.syrirel.teach.repository.model.vo.knowledge.ChapterOneVo;
import com.syrirel.teach.repository.model.vo.knowledge.KnowledgeOneVo;
import com.syrirel.teach.repository.model.vo.knowledge.KnowledgeVo;
import com.syrirel.teach.repository.model.vo.knowledge.StageVo;
import com.syrirel.teach.repository.model.vo.knowledge.TextBookVo;
import com.syrirel.teach.repository.model.vo.knowledge.feign.ExamTypeVo;
import com.syrirel.teach.repository.model.vo.knowledge.feign.QuestionTypeVo;
import com.syrirel.teach.repository.model.vo.knowledge.feign.TextBookFeignVo;
import com.syrirel.teach.repository.model.vo.knowledge.feign.VolumeFeignVo;

import java.util.List;
import java.util.Map;

import org.springframework.web.multipart.MultipartFile;

/**
 * 知识点图谱业务服务类
 */
public interface KnowledgeGraphFeignService {

    /**
     * 考试类型 三级联动
     *
     * @param request 入参
     * @return 考试类型列表
     */
    List<ExamTypeVo> examTypeList(ExamTypeFeignDto request);

    /**
     * 获取题型三级联动
     *
     * @param request 入参
     * @return 题型列表
     */
    List<QuestionTypeVo> questionTypeList(QuestionTypeFeignDto request);

    /**
     * 获取教材版本列表
     *
     * @param requestList 入参
     * @return
     */
    List<TextBookFeignVo> textBookList(List<TextBookFeignDto> requestList);

    /**
     * 获取卷子列表
     *
     * @param request 入参
     * @return 卷子列表
     */
    List<VolumeFeignVo> tkVolumeList(VolumeFeignDto request);

    /**
     * 获取学段 年级 学科数据
     *
     * @return map
     */
    Map<Integer, Map<Long, String>> getStageAndGradeAndSubjectMap();

    /**
     * 学段数据
     */
    List<StageVo> sysList();

    /**
     * 获取父级的章节名称
     *
     * @param ids chapterIdList
     * @return List
     */
    List<ChapterOneVo> getChapterParent(List<Long> ids);

    /**
     * 获取父级的知识点名称
     *
     * @param ids knowledgeIdList
     * @return List
     */
    List<KnowledgeOneVo> getKnowledgeParent(List<Long> ids);

    /**
     * 获取教材版本对应的所有知识点列表
     *
     * @param request 入参
     * @return 知识点列表
     */
    TextBookVo list(KnowledgeGraphDto request);

    /**
     * 英语字典
     *
     * @param request 入参
     * @return 英语字典列表
     */
    List<TextBookVo> dictionaryList(KnowledgeGraphDto request);

    /**
     * 获取高中学科素养列表
     *
     * @param request 入参
     * @return 素养析出列表
     */
    List<TextBookVo> subjectQualityList(KnowledgeGraphDto request);

    /**
     * 题型模板列表
     *
     * @param request 入参
     * @return 题型模板列表
     */
    List<TextBookVo> questionTemplateList(KnowledgeGraphDto request);

    /**
     * 知识点查看
     *
     * @param request 入参
     * @return 知识点列表！
     */
    List<KnowledgeVo> knowledgeList(KnowledgeDto request);

    /**
     * 获取卷子的课标 章节列表
     *
     * @param request 入参
     * @return 章节列表
     */
    List<KnowledgeVo> tkChapterList(KnowledgeGraphDto request);
    /**
     * 导入数据
     *
     * @param multipartFile
     * @return
     */
    List<String> importKnowledge(MultipartFile multipartFile);

    /**
     * This takes a batch of parsed Excel rows, as KnowledgeGraphService.checkData does. Unlike
     * that service, textBookList here takes a list of requests, and several lookups use
     * feign-specific DTO and VO types.
     */
    void checkData(List<KnowledgeImport> dataImportList);
}
