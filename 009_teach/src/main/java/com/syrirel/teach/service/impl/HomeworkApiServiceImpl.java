/*
 * Serves the homework v2 API by reading question packages, their page templates, the coordinate
 * regions marked on pages and the questions linked to them, then turning these into V2 view
 * objects. Lookups walk down by lists of numbers, from packages to templates, templates to
 * coordinates and coordinates to questions. Each level batch-queries its table once and joins the
 * results in memory through maps. Stage, grade and subject names come from one name map read
 * through QuestionPackageServiceImpl.baseName. getQuestionList first takes question numbers from
 * the search index and then loads them like any other number list.
 */
package com.syrirel.teach.service.impl;

import com.syrirel.teach.commons.enums.DeleteFlagEnum;
import com.syrirel.teach.commons.enums.QuestionContentEnum;
import com.syrirel.teach.commons.enums.TemplateTypeEnum;
import com.syrirel.teach.commons.model.Pager;
import com.syrirel.teach.commons.util.EmptyUtil;
import com.syrirel.teach.commons.util.ListPageUtil;
import com.syrirel.teach.commons.util.PagerResult;
import com.syrirel.teach.repository.dao.QuestionContentRelateDaoImpl;
import com.syrirel.teach.repository.dao.QuestionEsDaoImpl;
import com.syrirel.teach.repository.dao.TiKuManageDaoImpl;
import com.syrirel.teach.repository.mapper.auto.TkPackageTemplateMapper;
import com.syrirel.teach.repository.mapper.auto.TkQuestionCoordinateRelateMapper;
import com.syrirel.teach.repository.mapper.auto.TkQuestionMapper;
import com.syrirel.teach.repository.mapper.auto.TkQuestionPackageMapper;
import com.syrirel.teach.repository.mapper.biz.TkQuestionKnowledgeRelateBizMapper;
import com.syrirel.teach.repository.mapper.biz.TkQuestionPackageBizMapper;
import com.syrirel.teach.repository.model.auto.TkBaseQuestionTemplate;
import com.syrirel.teach.repository.model.auto.TkBaseQuestionType;
import com.syrirel.teach.repository.model.auto.TkPackageTemplate;
import com.syrirel.teach.repository.model.auto.TkPackageTemplateExample;
import com.syrirel.teach.repository.model.auto.TkQuestion;
import com.syrirel.teach.repository.model.auto.TkQuestionContentRelate;
import com.syrirel.teach.repository.model.auto.TkQuestionCoordinateRelate;
import com.syrirel.teach.repository.model.auto.TkQuestionCoordinateRelateExample;
import com.syrirel.teach.repository.model.auto.TkQuestionExample;
import com.syrirel.teach.repository.model.auto.TkQuestionPackage;
import com.syrirel.teach.repository.model.auto.TkQuestionPackageExample;
import com.syrirel.teach.repository.model.es.entity.QuestionEsEntity;
import com.syrirel.teach.repository.model.request.homeworkV2Request.RequestPackageV2Info;
import com.syrirel.teach.repository.model.request.homeworkV2Request.RequestQuestionV2Info;
import com.syrirel.teach.repository.model.vo.homeworkVo.KnowledgeInfoVo;
import com.syrirel.teach.repository.model.vo.homeworkVo.QuestionContentInfoVo;
import com.syrirel.teach.repository.model.vo.homeworkV2Vo.CoordinateV2InfoVo;
import com.syrirel.teach.repository.model.vo.homeworkV2Vo.KnowledgeV2InfoVo;
import com.syrirel.teach.repository.model.vo.homeworkV2Vo.PackageV2InfoVo;
import com.syrirel.teach.repository.model.vo.homeworkV2Vo.QuestionV2InfoVo;
import com.syrirel.teach.repository.model.vo.homeworkV2Vo.TemplateV2InfoVo;
import com.syrirel.teach.service.HomeworkApiService;
import com.syrirel.teach.service.KnowledgeGraphService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * 智慧作业接口 v2：题包、模版（页）、坐标和试题，取自题包表和题库
 */
@Service
public class HomeworkApiServiceImpl implements HomeworkApiService {

    /**
     * Custom mapper, used only for the filtered package list. The generated mapper below handles
     * lookups by package number.
     */
    @Resource
    private TkQuestionPackageBizMapper questionPackageBizMapper;
    @Resource
    private TkQuestionPackageMapper questionPackageMapper;
    @Resource
    private TkPackageTemplateMapper packageTemplateMapper;
    @Resource
    private TkQuestionCoordinateRelateMapper coordinateRelateMapper;
    @Resource
    private TkQuestionMapper questionMapper;
    @Resource
    private QuestionContentRelateDaoImpl questionContentRelateDao;
    /**
     * Returns knowledge rows already shaped as KnowledgeV2InfoVo, each carrying its question
     * number for grouping.
     */
    @Resource
    private TkQuestionKnowledgeRelateBizMapper questionKnowledgeRelateBizMapper;
    @Resource
    private QuestionEsDaoImpl questionEsDao;
    @Resource
    private TiKuManageDaoImpl tiKuManageDao;
    @Resource
    private KnowledgeGraphService knowledgeGraphService;

    @Override
    public PagerResult<PackageV2InfoVo> getPackages(RequestPackageV2Info request) {
        // Loaded once per call and shared by every package mapped below.
        Map<Integer, Map<Long, String>> names = knowledgeGraphService.getStageAndGradeAndSubjectMap();
        // Every matching package is read and converted first, then paged in memory, so the total
        // is the full match count.
        List<PackageV2InfoVo> packages = questionPackageBizMapper.getList(request.getPackageName(), request.getTermId(), request.getGradeId(),
                request.getSubjectId()).stream().map(p -> packageVo(p, names)).collect(Collectors.toList());
        // The request's pager is modified in place. If it is missing, or lacks current or
        // pageSize, everything comes back as one page: current 1 and pageSize equal to the match
        // count, kept at least 1 so that an empty result still has a valid size. For example, 23
        // matches give page 1 of size 23.
        Pager pager = request.getPager() != null ? request.getPager() : new Pager();
        if (pager.getCurrent() == null || pager.getPageSize() == null) {
            pager.setCurrent(1);
            pager.setPageSize(Math.max(packages.size(), 1));
        }
        pager.setTotal(packages.size());
        // A page starting past the end returns an empty list without calling startPage. For
        // example, with 23 rows and pageSize 10, page 3 starts at row 20 and gets 3 rows, while
        // page 4 starts at 30, which is not below 23, so it gets none.
        List<PackageV2InfoVo> page = packages.size() > (pager.getCurrent() - 1) * pager.getPageSize()
                ? ListPageUtil.startPage(packages, pager.getCurrent(), pager.getPageSize()) : new ArrayList<>();
        return PagerResult.of(page, pager);
    }

    /**
     * 题包的学段、年级、学科名称取自学段年级学科表（names 的 "0"、"1"、"2"）
     */
    private static PackageV2InfoVo packageVo(TkQuestionPackage questionPackage, Map<Integer, Map<Long, String>> names) {
        PackageV2InfoVo vo = new PackageV2InfoVo();
        vo.setPackageNumber(questionPackage.getPackageNumber());
        vo.setPackageName(questionPackage.getPackageName());
        vo.setTermName(QuestionPackageServiceImpl.baseName(names, "0", questionPackage.getTermId()));
        vo.setGradeName(QuestionPackageServiceImpl.baseName(names, "1", questionPackage.getGradeId()));
        vo.setSubjectName(QuestionPackageServiceImpl.baseName(names, "2", questionPackage.getSubjectId()));
        vo.setQuestionFilePath(questionPackage.getQuestionFile());
        // The same questionFilePicturePage value feeds both the question file page count and the
        // overall page count.
        vo.setQuestionFilePageCount(questionPackage.getQuestionFilePicturePage());
        vo.setPageCount(questionPackage.getQuestionFilePicturePage());
        vo.setIsbnCode(questionPackage.getIsbnCode());
        return vo;
    }

    @Override
    public List<PackageV2InfoVo> getPackagesByNumbers(List<Long> packageNumbers) {
        // An empty input returns at once, so no query runs with an empty IN list.
        if (EmptyUtil.isEmpty(packageNumbers)) {
            return new ArrayList<>();
        }
        TkQuestionPackageExample example = new TkQuestionPackageExample();
        // No order clause is set, so the result follows the database's order, not the order of
        // packageNumbers.
        example.createCriteria().andPackageNumberIn(packageNumbers).andDeleteFlagEqualTo(DeleteFlagEnum.FALSE.getCode());
        List<TkQuestionPackage> packages = questionPackageMapper.selectByExample(example);
        TkPackageTemplateExample templateExample = new TkPackageTemplateExample();
        // Only QUESTION-type templates that are not deleted are attached; templates of other types
        // are left out.
        templateExample.createCriteria().andPackageNumberIn(packageNumbers).andTemplateTypeEqualTo(TemplateTypeEnum.QUESTION.getCode())
                .andDeleteFlagEqualTo(DeleteFlagEnum.FALSE.getCode());
        // 模版按页序（标页时依次插入）
        templateExample.setOrderByClause("id");
        // groupingBy keeps the encounter order, so each package's list stays in id order.
        Map<Long, List<TkPackageTemplate>> templates = packageTemplateMapper.selectByExample(templateExample).stream()
                .collect(Collectors.groupingBy(TkPackageTemplate::getPackageNumber));
        Map<Integer, Map<Long, String>> names = knowledgeGraphService.getStageAndGradeAndSubjectMap();
        return packages.stream().map(p -> {
            PackageV2InfoVo vo = packageVo(p, names);
            // Templates are passed with null coordinates, so coordinateInfoVoList stays unset
            // rather than empty. A package without templates gets an empty list.
            vo.setTemplateInfoVoList(templates.getOrDefault(p.getPackageNumber(), new ArrayList<>()).stream()
                    .map(t -> templateVo(t, null)).collect(Collectors.toList()));
            return vo;
        }).collect(Collectors.toList());
    }

    /**
     * Returns templates only; getTemplatesByNumbers returns the same templates with their
     * coordinates.
     */
    @Override
    public List<TemplateV2InfoVo> getTemplates(List<Long> templateNumbers) {
        return templatesByNumbers(templateNumbers).stream().map(t -> templateVo(t, null)).collect(Collectors.toList());
    }

    /**
     * Returns templates in id order, each with its undeleted coordinates. Every coordinate carries
     * only a stub with its question number, or no question at all when that number is missing or
     * 0.
     */
    @Override
    public List<TemplateV2InfoVo> getTemplatesByNumbers(List<Long> templateNumbers) {
        List<TkPackageTemplate> templates = templatesByNumbers(templateNumbers);
        // Stopping here means the coordinate query is never built with an empty template list.
        if (templates.isEmpty()) {
            return new ArrayList<>();
        }
        TkQuestionCoordinateRelateExample example = new TkQuestionCoordinateRelateExample();
        example.createCriteria().andTemplateNumberIn(templates.stream().map(TkPackageTemplate::getTemplateNumber).collect(Collectors.toList()))
                .andDeleteFlagEqualTo(DeleteFlagEnum.FALSE.getCode());
        // Templates without coordinates get an empty list. packageName stays null because no
        // package is passed to coordinateVo, but templatePage is filled from the template itself.
        Map<Long, List<TkQuestionCoordinateRelate>> coordinates = coordinateRelateMapper.selectByExample(example).stream()
                .collect(Collectors.groupingBy(TkQuestionCoordinateRelate::getTemplateNumber));
        // 坐标只带关联的题号
        return templates.stream().map(t -> templateVo(t, coordinates.getOrDefault(t.getTemplateNumber(), new ArrayList<>()).stream()
                .map(c -> coordinateVo(c, null, t, questionNumberOnly(c.getQuestionNumber()))).collect(Collectors.toList())))
                .collect(Collectors.toList());
    }

    /**
     * Shared lookup of undeleted templates by template number, ordered by id. Because it is an IN
     * filter, repeated input numbers do not repeat rows, and an empty input returns an empty list
     * without querying.
     */
    private List<TkPackageTemplate> templatesByNumbers(List<Long> templateNumbers) {
        if (EmptyUtil.isEmpty(templateNumbers)) {
            return new ArrayList<>();
        }
        TkPackageTemplateExample example = new TkPackageTemplateExample();
        example.createCriteria().andTemplateNumberIn(templateNumbers).andDeleteFlagEqualTo(DeleteFlagEnum.FALSE.getCode());
        example.setOrderByClause("id");
        return packageTemplateMapper.selectByExample(example);
    }

    /**
     * The display name is built from the page number, so page 3 gives 第3页. Coordinates are copied
     * into a new list, and null leaves the field unset.
     */
    private static TemplateV2InfoVo templateVo(TkPackageTemplate template, List<CoordinateV2InfoVo> coordinates) {
        TemplateV2InfoVo vo = new TemplateV2InfoVo();
        vo.setTemplateNumber(template.getTemplateNumber());
        vo.setTemplateName("第" + template.getPageNumber() + "页");
        vo.setFilePath(template.getFilePath());
        vo.setPageNumber(template.getPageNumber());
        if (coordinates != null) {
            vo.setCoordinateInfoVoList(new ArrayList<>(coordinates));
        }
        return vo;
    }

    /**
     * A number EmptyUtil treats as empty, or 0, means the coordinate has no linked question, so
     * null is returned. Any other number gets a stub that carries only the number.
     */
    private static QuestionV2InfoVo questionNumberOnly(Long questionNumber) {
        if (EmptyUtil.isEmpty(questionNumber) || questionNumber == 0L) {
            return null;
        }
        QuestionV2InfoVo vo = new QuestionV2InfoVo();
        vo.setQuestionNumber(questionNumber);
        return vo;
    }

    /**
     * Package and template may be null, in which case packageName and templatePage come out null.
     * packageNumber and templateNumber are still read from the coordinate row.
     */
    private static CoordinateV2InfoVo coordinateVo(TkQuestionCoordinateRelate c, TkQuestionPackage questionPackage, TkPackageTemplate template,
                                                   QuestionV2InfoVo question) {
        CoordinateV2InfoVo vo = new CoordinateV2InfoVo();
        vo.setCoordinateNumber(c.getCoordinateNumber());
        vo.setPackageNumber(c.getPackageNumber());
        vo.setPackageName(questionPackage == null ? null : questionPackage.getPackageName());
        vo.setTemplateNumber(c.getTemplateNumber());
        vo.setTemplatePage(template == null ? null : template.getPageNumber());
        vo.setTemplateQuestionNum(c.getTemplateQuestionNumber());
        vo.setCoordinate(c.getCoordinate());
        vo.setType(c.getCoordinateType());
        vo.setQuestionInfoVo(question);
        return vo;
    }

    /**
     * Resolves each coordinate's template, package and full question details with one batch query
     * per kind. The output follows the order returned by the coordinate query.
     */
    @Override
    public List<CoordinateV2InfoVo> getCoordinateList(List<Long> coordinateNumbers) {
        if (EmptyUtil.isEmpty(coordinateNumbers)) {
            return new ArrayList<>();
        }
        TkQuestionCoordinateRelateExample example = new TkQuestionCoordinateRelateExample();
        example.createCriteria().andCoordinateNumberIn(coordinateNumbers).andDeleteFlagEqualTo(DeleteFlagEnum.FALSE.getCode());
        List<TkQuestionCoordinateRelate> coordinates = coordinateRelateMapper.selectByExample(example);
        if (coordinates.isEmpty()) {
            return new ArrayList<>();
        }
        // Templates go through templatesByNumbers, so a deleted template leaves that coordinate's
        // templatePage null.
        Map<Long, TkPackageTemplate> templates = templatesByNumbers(coordinates.stream().map(TkQuestionCoordinateRelate::getTemplateNumber)
                .distinct().collect(Collectors.toList())).stream().collect(Collectors.toMap(TkPackageTemplate::getTemplateNumber, Function.identity(), (a, b) -> a));
        TkQuestionPackageExample packageExample = new TkQuestionPackageExample();
        // This package query, unlike the other lookups here, has no delete-flag condition.
        packageExample.createCriteria().andPackageNumberIn(coordinates.stream().map(TkQuestionCoordinateRelate::getPackageNumber).distinct()
                .collect(Collectors.toList()));
        Map<Long, TkQuestionPackage> packages = questionPackageMapper.selectByExample(packageExample).stream()
                .collect(Collectors.toMap(TkQuestionPackage::getPackageNumber, Function.identity(), (a, b) -> a));
        // Null and 0 question numbers are filtered out before loading, matching
        // questionNumberOnly. Those coordinates, and any whose question is missing or deleted, get
        // a null questionInfoVo.
        Map<Long, QuestionV2InfoVo> questions = getQuestionsByNumbers(coordinates.stream().map(TkQuestionCoordinateRelate::getQuestionNumber)
                .filter(n -> n != null && n != 0L).distinct().collect(Collectors.toList())).stream()
                .collect(Collectors.toMap(QuestionV2InfoVo::getQuestionNumber, Function.identity(), (a, b) -> a));
        return coordinates.stream().map(c -> coordinateVo(c, packages.get(c.getPackageNumber()), templates.get(c.getTemplateNumber()),
                questions.get(c.getQuestionNumber()))).collect(Collectors.toList());
    }

    /**
     * Output order follows questionNumbers. Numbers with no undeleted question row are skipped,
     * and repeated numbers produce repeated entries.
     */
    @Override
    public List<QuestionV2InfoVo> getQuestionsByNumbers(List<Long> questionNumbers) {
        if (EmptyUtil.isEmpty(questionNumbers)) {
            return new ArrayList<>();
        }
        TkQuestionExample example = new TkQuestionExample();
        example.createCriteria().andQuestionNumberIn(questionNumbers).andDeleteFlagEqualTo(DeleteFlagEnum.FALSE.getCode());
        Map<Long, TkQuestion> questions = questionMapper.selectByExample(example).stream()
                .collect(Collectors.toMap(TkQuestion::getQuestionNumber, Function.identity(), (a, b) -> a));
        // Returning here skips the content, knowledge, name, type and template queries when
        // nothing matched.
        if (questions.isEmpty()) {
            return new ArrayList<>();
        }
        // Content and knowledge rows are fetched for every requested number, and rows belonging to
        // skipped questions are simply never read.
        Map<Long, List<TkQuestionContentRelate>> contents = questionContentRelateDao.queryByQuestionNumberList(questionNumbers).stream()
                .collect(Collectors.groupingBy(TkQuestionContentRelate::getQuestionNumber));
        Map<Long, List<KnowledgeV2InfoVo>> knowledges = questionKnowledgeRelateBizMapper.selectByQuestionNumbers(questionNumbers).stream()
                .collect(Collectors.groupingBy(KnowledgeV2InfoVo::getQuestionNumber));
        Map<Integer, Map<Long, String>> names = knowledgeGraphService.getStageAndGradeAndSubjectMap();
        // Type and template names are looked up once, for the distinct codes of the questions
        // actually found.
        Map<Long, TkBaseQuestionType> types = tiKuManageDao.getLongTkBaseQuestionTypeMap(questions.values().stream()
                .map(TkQuestion::getQuestionTypeCode).distinct().collect(Collectors.toList()));
        Map<Long, TkBaseQuestionTemplate> templates = tiKuManageDao.getLongTkBaseQuestionTemplateMap(questions.values().stream()
                .map(TkQuestion::getQuestionTemplateCode).distinct().collect(Collectors.toList()));
        List<QuestionV2InfoVo> result = new ArrayList<>();
        for (Long questionNumber : questionNumbers) {
            TkQuestion question = questions.get(questionNumber);
            if (question == null) {
                continue;
            }
            QuestionV2InfoVo vo = new QuestionV2InfoVo();
            vo.setQuestionNumber(questionNumber);
            vo.setParentNumbere(question.getParentQuestionNumber());
            vo.setAscription(question.getAscription());
            vo.setCompositeFlag(question.getCompositeFlag());
            // Term and subject names use keys "0" and "2" of the name map, as in packageVo. No
            // grade name is set on questions.
            vo.setTermName(QuestionPackageServiceImpl.baseName(names, "0", question.getTermCode()));
            vo.setSubjectName(QuestionPackageServiceImpl.baseName(names, "2", question.getSubjectCode()));
            TkBaseQuestionType questionType = types.get(question.getQuestionTypeCode());
            vo.setQuestionType(questionType == null ? null : questionType.getQuestionName());
            TkBaseQuestionTemplate template = templates.get(question.getQuestionTemplateCode());
            vo.setQuestionTemplate(template == null ? null : template.getTemplateName());
            // A null difficulty stays null; otherwise the value is narrowed with intValue.
            vo.setDifficultyCode(question.getDifficultyCode() == null ? null : question.getDifficultyCode().intValue());
            vo.setEntryMode(question.getInputMode());
            vo.setTeacherId(question.getCreateId());
            // 内容类型：1题干、2选项内容、3答案、4解析、5分析、6点睛（QuestionContentEnum 的顺序）
            vo.setContents(contents.getOrDefault(questionNumber, Collections.emptyList()).stream().map(content -> {
                // The number sent is the enum constant's position plus one, so the third constant
                // gives 3. A code that fromType does not recognise gives a null type while still
                // keeping the content.
                QuestionContentEnum type = QuestionContentEnum.fromType(content.getContentTypeCode());
                // Only Boolean.TRUE gives 1; null and false both give 0.
                return new QuestionContentInfoVo(type == null ? null : type.ordinal() + 1, content.getContent(),
                        Boolean.TRUE.equals(content.getPictureFlag()) ? 1 : 0);
            }).collect(Collectors.toList()));
            // Each entry is rebuilt from its code, parent code and name, and a question without
            // knowledge gets an empty list.
            vo.setKnowledgeInfoVos(knowledges.getOrDefault(questionNumber, Collections.emptyList()).stream()
                    .map(k -> new KnowledgeInfoVo(k.getCode(), k.getParentCode(), k.getKnowledgeName())).collect(Collectors.toList()));
            result.add(vo);
        }
        return result;
    }

    @Override
    public List<QuestionV2InfoVo> getQuestionList(RequestQuestionV2Info request) {
        // A missing limit, or one below 1, becomes 10 and is written back into the request before
        // the index query reads it.
        if (EmptyUtil.isEmpty(request.getLimit()) || request.getLimit() < 1) {
            request.setLimit(10L);
        }
        // Numbers arrive in the search index's order. The database load then drops any that no
        // longer exist or are deleted, so fewer than limit may come back.
        List<Long> questionNumbers = questionEsDao.getEsQuestionNumberList(request).getContent().stream()
                .map(QuestionEsEntity::getQuestionNumber).collect(Collectors.toList());
        return getQuestionsByNumbers(questionNumbers);
    }
}
