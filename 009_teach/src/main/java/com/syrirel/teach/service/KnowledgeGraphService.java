package com.syrirel.teach.service;

import com.syrirel.teach.excel.pojo.KnowledgeImport;
import com.syrirel.teach.repository.model.dto.knowledge.KnowledgeDto;
import com.syrirel.teach.repository.model.dto.knowledge.KnowledgeGraphDto;
import com.syrirel.teach.repository.model.vo.knowledge.ChapterOneVo;
import com.syrirel.teach.repository.model.vo.knowledge.KnowledgeOneVo;
import com.syrirel.teach.repository.model.vo.knowledge.KnowledgeVo;
import com.syrirel.teach.repository.model.vo.knowledge.StageVo;
import com.syrirel.teach.repository.model.vo.knowledge.TextBookVo;

import java.util.List;
import java.util.Map;

import org.springframework.web.multipart.MultipartFile;

/**
 * 知识点图谱业务服务类
 */
public interface KnowledgeGraphService {


    /**
     * 考试类型 三级联动
     * @param request
     * @return
     */
    List<TextBookVo> examTypeList(KnowledgeGraphDto request);

    /**
     * 获取教材列表
     *
     * @param request 入参
     * @return 教材列表
     */
    List<TextBookVo> textBookList(KnowledgeGraphDto request);

    /**
     * 获取卷子列表
     *
     * @param request 入参
     * @return 卷子列表
     */
    List<TextBookVo> tkVolumeList(KnowledgeGraphDto request);

    /**
     * 获取题型三级联动
     * @param request
     * @return
     */
    List<TextBookVo> questionTypeList(KnowledgeGraphDto request);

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
     * @param request 入参
     * @return 英语字典列表
     */
    List<TextBookVo> dictionaryList(KnowledgeGraphDto request);

    /**
     * 获取高中学科素养列表
     * @param request 入参
     * @return 素养析出列表
     */
    List<TextBookVo> subjectQualityList(KnowledgeGraphDto request);

    /**
     * 题型模板列表
     * @param request 入参
     * @return 题型模板列表
     */
    List<TextBookVo> questionTemplateList(KnowledgeGraphDto request);


    /**
     * 知识点查看
     * @param request 入参
     * @return 知识点列表！
     */
    List<KnowledgeVo> knowledgeList(KnowledgeDto request);

    /**
     * 获取卷子的课标 章节列表
     * @param request 入参
     * @return 章节列表
     */
    List<KnowledgeVo>   tkChapterList(KnowledgeGraphDto request);


    /**
     * 批量导入数据
     * @return
     */
    List<String> importKnowledge(MultipartFile multipartFile);

    /**
     * This receives each batch from KnowledgeImportListener: up to 10000 rows per call, then one
     * final call with the remainder, which may be empty. The listener clears the list after each
     * call returns, so an implementation must copy anything it keeps. It runs on the thread that
     * parses the file.
     */
    void checkData(List<KnowledgeImport> dataImportList);
}
