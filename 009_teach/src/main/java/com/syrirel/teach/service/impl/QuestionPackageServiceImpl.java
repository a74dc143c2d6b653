/*
 * Manages question packages from creation to grouping. It creates or edits packages with their
 * areas and a package progress row, checks and uploads PDFs, turns PDFs into page images through a
 * download-center client, and downloads stored files. Page templates are split evenly into groups,
 * and each question group is saved with its answer group. Answer templates are filed under the
 * question group's number, and each new question group gets a progress row, a group task and an
 * unstarted cut task. Read methods rebuild group details, group progress and paged package lists,
 * with names from the knowledge graph and a user cache. `getPackage` guards most package-specific
 * entry points by throwing when the package does not exist.
 */
package com.syrirel.teach.service.impl;

import com.alibaba.fastjson.JSON;
import com.syrirel.teach.commons.enums.DeleteFlagEnum;
import com.syrirel.teach.commons.enums.GroupTypeEnum;
import com.syrirel.teach.commons.enums.KnowledgeGraphErrorCode;
import com.syrirel.teach.commons.enums.QuestionPackageStatusEnum;
import com.syrirel.teach.commons.enums.QuestionPackageTypeEnum;
import com.syrirel.teach.commons.enums.TaskStatusEnum;
import com.syrirel.teach.commons.enums.TaskTypeEnum;
import com.syrirel.teach.commons.enums.TemplateTypeEnum;
import com.syrirel.teach.commons.errorcode.QuestionErrorCode;
import com.syrirel.teach.commons.errorcode.QuestionPackageErrorCode;
import com.syrirel.teach.commons.exception.BusinessException;
import com.syrirel.teach.commons.model.Pager;
import com.syrirel.teach.commons.util.EmptyUtil;
import com.syrirel.teach.commons.util.PagerResult;
import com.syrirel.teach.commons.util.RestResponse;
import com.syrirel.teach.commons.util.SnowFlakeIDGenerator;
import com.syrirel.teach.commons.util.ThreadLocalHolder;
import com.syrirel.teach.config.FileServerConfig;
import com.syrirel.teach.provider.business.api.common.vo.BaseTree;
import com.syrirel.teach.provider.business.api.feign.UcAreaApi;
import com.syrirel.teach.provider.business.api.model.vo.UcUserResearcherLoginVo;
import com.syrirel.teach.repository.dao.questionPackage.GroupTaskRelateDaoImpl;
import com.syrirel.teach.repository.dao.questionPackage.PackageGroupDao;
import com.syrirel.teach.repository.dao.questionPackage.PackageTemplateDao;
import com.syrirel.teach.repository.dao.questionPackage.QuestionPackageDaoImpl;
import com.syrirel.teach.repository.dao.questionPackage.QuestionPackageStatusDaoImpl;
import com.syrirel.teach.repository.model.auto.TkPackageGroup;
import com.syrirel.teach.repository.model.auto.TkPackageTemplate;
import com.syrirel.teach.repository.model.auto.TkQuestionPackage;
import com.syrirel.teach.repository.model.auto.TkQuestionPackageStatus;
import com.syrirel.teach.repository.model.auto.TkTaskRelate;
import com.syrirel.teach.repository.model.dto.questionPackage.QuestionPackageDto;
import com.syrirel.teach.repository.model.dto.questionPackage.QuestionPackageStatusCountDto;
import com.syrirel.teach.repository.model.request.AddGroupParamRequest;
import com.syrirel.teach.repository.model.request.AddGroupRequest;
import com.syrirel.teach.repository.model.request.PackageCreateRequest;
import com.syrirel.teach.repository.model.request.PackageListRequest;
import com.syrirel.teach.repository.model.vo.knowledge.feign.BaseTypeVo;
import com.syrirel.teach.repository.model.vo.questionPackage.ComboxVO;
import com.syrirel.teach.repository.model.vo.questionPackage.ImagePathVo;
import com.syrirel.teach.repository.model.vo.questionPackage.ImagesVo;
import com.syrirel.teach.repository.model.vo.questionPackage.PackageAvaGroupVO;
import com.syrirel.teach.repository.model.vo.questionPackage.PackageBaseInfoVO;
import com.syrirel.teach.repository.model.vo.questionPackage.PackageGroupListVO;
import com.syrirel.teach.repository.model.vo.questionPackage.PackageListVo;
import com.syrirel.teach.repository.model.vo.questionPackage.PackageQueryPictureVO;
import com.syrirel.teach.service.KnowledgeGraphService;
import com.syrirel.teach.service.QuestionPackageService;
import com.syrirel.teach.service.login.biz.TeacherRedisService;
import com.syrirel.teach.service.resource.Zhldowncenter;
import com.syrirel.teach.util.oss.AliYunOssUtil;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletResponse;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.StreamUtils;
import org.springframework.web.multipart.MultipartFile;

/**
 * 题包管理：建包（适用地区、题包进度）、pdf 上传与转图片、页面图片、分组（分组进度、分组任务、裁切任务）、列表
 */
@Service
public class QuestionPackageServiceImpl implements QuestionPackageService {
    private static final Logger log = LoggerFactory.getLogger(QuestionPackageServiceImpl.class);

    @Resource
    private QuestionPackageDaoImpl questionPackageDao;
    @Resource
    private PackageGroupDao packageGroupDao;
    @Resource
    private PackageTemplateDao packageTemplateDao;
    @Resource
    private QuestionPackageStatusDaoImpl packageStatusDao;
    @Resource
    private GroupTaskRelateDaoImpl groupTaskRelateDao;
    @Resource
    private KnowledgeGraphService knowledgeGraphService;
    @Resource
    private TeacherRedisService teacherRedisService;
    /**
     * Remote area service; `area` filters its tree here in memory.
     */
    @Resource
    private UcAreaApi ucAreaApi;
    /**
     * Uploads PDFs and decides which URLs `downloadFile` may open.
     */
    @Resource
    private AliYunOssUtil aliYunOssUtil;
    /**
     * Customer id, key and host for the PDF-to-image client.
     */
    @Resource
    private FileServerConfig fileServerConfig;

    @Override
    public ComboxVO combox() {
        ComboxVO vo = new ComboxVO();
        // Creators come from the package list with an empty request. Each distinct non-null
        // creator id costs one cache lookup for the name.
        vo.setStageList(knowledgeGraphService.sysList());
        vo.setCreatorList(questionPackageDao.getList(new PackageListRequest()).stream().map(QuestionPackageDto::getCreatorId)
                .filter(Objects::nonNull).distinct().map(id -> {
                    BaseTypeVo creator = new BaseTypeVo();
                    creator.setCode(id);
                    creator.setName(userName(id));
                    return creator;
                }).collect(Collectors.toList()));
        return vo;
    }

    @Override
    public List<BaseTree> area(Integer grade, Long parentId) {
        // Without a grade, and with a missing or zero parent id, the full tree is returned. A
        // parent id of 0 counts as "any parent".
        List<BaseTree> tree = ucAreaApi.areaTree().getResult();
        boolean anyParent = parentId == null || parentId == 0L;
        if (grade == null && anyParent) {
            return tree;
        }
        List<BaseTree> found = new ArrayList<>();
        collectArea(tree, grade, anyParent ? null : parentId, found);
        return found;
    }

    /**
     * Depth-first, pre-order walk. A node that matches is still searched, so matches at every
     * depth are returned in tree order.
     */
    private static void collectArea(List<BaseTree> nodes, Integer grade, Long parentId, List<BaseTree> found) {
        if (nodes == null) {
            return;
        }
        for (BaseTree node : nodes) {
            if ((grade == null || grade.equals(node.getGrade())) && (parentId == null || parentId.equals(node.getParentId()))) {
                found.add(node);
            }
            collectArea(node.getChildren(), grade, parentId, found);
        }
    }

    @Override
    public PackageQueryPictureVO packageQueeryPicture(Long packageNumber, Integer templateType) {
        TkQuestionPackage questionPackage = getPackage(packageNumber);
        boolean question = TemplateTypeEnum.QUESTION.getCode().equals(templateType);
        PackageQueryPictureVO vo = new PackageQueryPictureVO();
        vo.setPicturePage(question ? questionPackage.getQuestionFilePicturePage() : questionPackage.getAnswerFilePicturePage());
        vo.setQuestionFilePage(question ? questionPackage.getQuestionFilePage() : questionPackage.getAnswerFilePage());
        List<TkPackageTemplate> templates = templates(packageNumber, templateType);
        List<PackageQueryPictureVO.Picture> pictures = new ArrayList<>();
        for (int i = 0; i < templates.size(); i++) {
            PackageQueryPictureVO.Picture picture = new PackageQueryPictureVO.Picture();
            picture.setFilePath(templates.get(i).getFilePath());
            // The picture serial is the 1-based position in id order, not the template's stored
            // serial number.
            picture.setSerialNumber(i + 1);
            picture.setPageNumber(templates.get(i).getPageNumber());
            pictures.add(picture);
        }
        vo.setPackageInfos(pictures);
        return vo;
    }

    @Override
    public List<PackageAvaGroupVO> packageAverageGroup(Long packageNumber, Integer groupNumber) {
        getPackage(packageNumber);
        List<TkPackageTemplate> questions = templates(packageNumber, TemplateTypeEnum.QUESTION.getCode());
        List<TkPackageTemplate> answers = templates(packageNumber, TemplateTypeEnum.ANSWER.getCode());
        if (groupNumber == null || groupNumber <= 0) {
            throw BusinessException.of(QuestionErrorCode.PARAMETER_IS_NULL);
        }
        // No more groups than question pages, so every group gets at least one question page.
        if (groupNumber > questions.size()) {
            throw BusinessException.of(QuestionErrorCode.MORE_QUESTION_COUNT);
        }
        List<PackageAvaGroupVO> groups = new ArrayList<>();
        for (int g = 0; g < groupNumber; g++) {
            PackageAvaGroupVO vo = new PackageAvaGroupVO();
            vo.setGroupNo(g + 1);
            List<PackageAvaGroupVO.PageNumber> infos = new ArrayList<>();
            infos.add(pageNumber(share(questions, g, groupNumber), GroupTypeEnum.QUESTION));
            List<TkPackageTemplate> answerShare = share(answers, g, groupNumber);
            // There may be fewer answer pages than groups. A group whose answer share is empty
            // gets no answer entry.
            if (!answerShare.isEmpty()) {
                infos.add(pageNumber(answerShare, GroupTypeEnum.ANSWER));
            }
            vo.setPackageInfos(infos);
            groups.add(vo);
        }
        return groups;
    }

    /**
     * 第 g 组（共 count 组）的模版：平均分，余数分给前面的组
     */
    private static List<TkPackageTemplate> share(List<TkPackageTemplate> templates, int g, int count) {
        int base = templates.size() / count, extra = templates.size() % count;
        int from = g * base + Math.min(g, extra);
        return templates.subList(from, from + base + (g < extra ? 1 : 0));
    }

    private static PackageAvaGroupVO.PageNumber pageNumber(List<TkPackageTemplate> templates, GroupTypeEnum type) {
        PackageAvaGroupVO.PageNumber pageNumber = new PackageAvaGroupVO.PageNumber();
        pageNumber.setGroupType(type.getCode());
        pageNumber.setPageNumberRange(pageRange(templates));
        List<PackageAvaGroupVO.PageNumber.Template> list = new ArrayList<>();
        for (int i = 0; i < templates.size(); i++) {
            PackageAvaGroupVO.PageNumber.Template template = new PackageAvaGroupVO.PageNumber.Template();
            template.setTemplateNumber(templates.get(i).getTemplateNumber());
            // Serial numbers restart at 1 in each group.
            template.setSerialNumber(i + 1);
            list.add(template);
        }
        pageNumber.setTemplateList(list);
        return pageNumber;
    }

    /**
     * 模版页码（"3,4"）首尾相连的范围，如 "1-4"；只有一页时为 "1"
     */
    private static String pageRange(List<TkPackageTemplate> templates) {
        if (templates.isEmpty()) {
            return "";
        }
        // The range runs from the first page of the first template to the last page of the last
        // template. Pages "1,2" and "5" give "1-5".
        String first = templates.get(0).getPageNumber().split(",")[0];
        String[] lastPages = templates.get(templates.size() - 1).getPageNumber().split(",");
        String last = lastPages[lastPages.length - 1];
        return first.equals(last) ? first : first + "-" + last;
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void questionAddGroup(AddGroupRequest dto) {
        Long packageNumber = dto.getPackageNumber();
        getPackage(packageNumber);
        if (EmptyUtil.isEmpty(dto.getGroupDetails())) {
            throw BusinessException.of(QuestionErrorCode.PARAMETER_IS_NULL);
        }
        // Templates of every type are loaded once and shared by all `saveGroup` calls. When a
        // template number repeats, the first row is kept.
        Map<Long, TkPackageTemplate> templates = packageTemplateDao.getTemplateByPackageNumberAndType(packageNumber, null).stream()
                .collect(Collectors.toMap(TkPackageTemplate::getTemplateNumber, Function.identity(), (a, b) -> a));
        List<Long> newGroups = new ArrayList<>();
        for (AddGroupRequest.GroupDetail detail : dto.getGroupDetails()) {
            // The question group is saved first so that its number can be passed to the answer
            // group. The answer templates are then filed under the question group.
            Long questionGroup = saveGroup(packageNumber, detail.getSerialNumber(), GroupTypeEnum.QUESTION, detail.getQuestionParam(), templates,
                    null, newGroups);
            saveGroup(packageNumber, detail.getSerialNumber(), GroupTypeEnum.ANSWER, detail.getAnwserParam(), templates, questionGroup, newGroups);
        }
        // When only existing groups were edited, no progress rows or tasks are added.
        if (newGroups.isEmpty()) {
            return;
        }
        // 新的题目分组：分组模版化进度（待处理）、组任务、裁切任务（未开始）
        Long userId = userId();
        // New question groups get a group progress row, a group task and a NOT_BEGIN cut task
        // each. The cut task uses template 0 and operator 0.
        packageStatusDao.insertBatchPackageStatus(newGroups, packageNumber, userId, QuestionPackageTypeEnum.GROUP.getCode());
        groupTaskRelateDao.insertBatchTaskRelate(newGroups, packageNumber, userId);
        packageTemplateDao.addTaskRelates(newGroups.stream().map(groupNumber -> TkTaskRelate.builder()
                .taskNumber(SnowFlakeIDGenerator.nextNumber()).packageNumber(packageNumber).groupNumber(groupNumber).templateNumber(0L)
                .coordinateNumber(0L).taskType(TaskTypeEnum.CUT_TASK.getCode()).taskStatus(TaskStatusEnum.NOT_BEGIN.getCode())
                .creatorId(userId).operatorUserId(0L).rejectReason("").createTime(new Date()).updateTime(new Date())
                .deleteFlag(DeleteFlagEnum.FALSE.getCode()).build()).collect(Collectors.toList()));
    }

    /**
     * 新建（无组编号）或修改一个分组，其模版按序号排列，归入 templateGroup（答案页归入同组题目分组，模版 one 按它找答案），
     * 没有时归入该组；新建的题目分组记入 newGroups；返回分组编号
     */
    private Long saveGroup(Long packageNumber, Integer serialNumber, GroupTypeEnum type, AddGroupParamRequest param,
                           Map<Long, TkPackageTemplate> templates, Long templateGroup, List<Long> newGroups) {
        if (param == null) {
            return null;
        }
        List<AddGroupParamRequest.TemplateInfo> templateList = param.getTemplateList() == null ? Collections.emptyList() : param.getTemplateList();
        // The group stores its templates as comma-joined numbers, which `getGroupDetail` and
        // `packageQueryGroup` split again.
        String templateNumbers = templateList.stream().map(t -> String.valueOf(t.getTemplateNumber())).collect(Collectors.joining(","));
        boolean created = param.getGroupNumber() == null;
        Long groupNumber = created ? SnowFlakeIDGenerator.nextNumber() : param.getGroupNumber();
        if (created) {
            packageGroupDao.insertGroup(groupNumber, packageNumber, param.getPageNumberRange(), serialNumber, type.getCode(), templateNumbers);
        } else {
            packageGroupDao.update(groupNumber, param.getPageNumberRange(), packageNumber, serialNumber, type.getCode(), templateNumbers);
        }
        for (AddGroupParamRequest.TemplateInfo info : templateList) {
            TkPackageTemplate template = templates.get(info.getTemplateNumber());
            if (template == null) {
                // An unknown template stops the save; in `questionAddGroup` this rolls back the
                // transaction.
                throw new BusinessException(KnowledgeGraphErrorCode.NO_TEMPLATE);
            }
            // The map entries are changed in place, so a template saved twice in one request keeps
            // the values from its last save.
            template.setGroupNumber(templateGroup == null ? groupNumber : templateGroup);
            template.setSerialNumber(info.getSerialNumber());
            template.setUpdateTime(new Date());
            packageTemplateDao.updateTemplate(template);
            // Only question groups move the template progress rows to the new group number.
            if (type == GroupTypeEnum.QUESTION) {
                packageStatusDao.updateGroupNumberByPackageAndTempNumber(packageNumber, groupNumber, info.getTemplateNumber(),
                        QuestionPackageTypeEnum.TEMPLATE.getCode());
            }
        }
        // Only newly created question groups are recorded, so edited groups do not get a second
        // set of tasks.
        if (created && type == GroupTypeEnum.QUESTION) {
            newGroups.add(groupNumber);
        }
        return groupNumber;
    }

    @Override
    public AddGroupRequest getGroupDetail(Long packageNumber) {
        List<TkPackageGroup> groups = packageGroupDao.getGroupListByPackageNumber(packageNumber);
        // 答案页与同组题目页同一组编号，分组的模版按其模版编号列表取
        Map<Long, TkPackageTemplate> templates = packageTemplateDao.getTemplateByPackageNumberAndType(packageNumber, null).stream()
                .collect(Collectors.toMap(TkPackageTemplate::getTemplateNumber, Function.identity(), (a, b) -> a));
        Map<Integer, AddGroupRequest.GroupDetail> details = new HashMap<>();
        for (TkPackageGroup group : groups) {
            // Question and answer groups that share a serial number merge into one detail.
            AddGroupRequest.GroupDetail detail = details.computeIfAbsent(group.getSerialNumber(), serial -> {
                AddGroupRequest.GroupDetail d = new AddGroupRequest.GroupDetail();
                d.setSerialNumber(serial);
                return d;
            });
            AddGroupParamRequest param = new AddGroupParamRequest();
            param.setGroupNumber(group.getGroupNumber());
            param.setPageNumberRange(group.getPageNumber());
            // Numbers that match no template of the package are dropped. Text that is not a number
            // makes `Long.valueOf` throw.
            param.setTemplateList(Arrays.stream(EmptyUtil.isEmpty(group.getTemplateNumbers()) ? new String[0] : group.getTemplateNumbers().split(","))
                    .map(n -> templates.get(Long.valueOf(n))).filter(Objects::nonNull)
                    .sorted(Comparator.comparing(TkPackageTemplate::getSerialNumber, Comparator.nullsLast(Comparator.naturalOrder())))
                    .map(t -> {
                        AddGroupParamRequest.TemplateInfo info = new AddGroupParamRequest.TemplateInfo();
                        info.setTemplateNumber(t.getTemplateNumber());
                        info.setSerialNumber(t.getSerialNumber());
                        return info;
                    }).collect(Collectors.toList()));
            // Any group type other than ANSWER fills the question side.
            if (GroupTypeEnum.ANSWER.getCode().equals(group.getGroupType())) {
                detail.setAnwserParam(param);
            } else {
                detail.setQuestionParam(param);
            }
        }
        AddGroupRequest request = new AddGroupRequest();
        request.setPackageNumber(packageNumber);
        request.setGroupDetails(details.values().stream()
                .sorted(Comparator.comparing(AddGroupRequest.GroupDetail::getSerialNumber, Comparator.nullsLast(Comparator.naturalOrder())))
                .collect(Collectors.toList()));
        // The group count is the number of distinct serial numbers.
        request.setGroupCount(request.getGroupDetails().size());
        return request;
    }

    @Override
    public List<PackageGroupListVO> packageQueryGroup(Long packageNumber) {
        TkQuestionPackage questionPackage = getPackage(packageNumber);
        // All status rows of the package are read once and then filtered in memory for each group.
        List<TkQuestionPackageStatus> statuses = packageStatusDao.getStatusByPackageNumber(packageNumber);
        return packageGroupDao.getGroupListByGroupType(packageNumber).stream()
                .sorted(Comparator.comparing(TkPackageGroup::getSerialNumber, Comparator.nullsLast(Comparator.naturalOrder())))
                .map(group -> {
                    PackageGroupListVO vo = new PackageGroupListVO();
                    vo.setGroupNumber(group.getGroupNumber());
                    vo.setSerialNumber(group.getSerialNumber());
                    vo.setGroupName("第" + group.getSerialNumber() + "组");
                    vo.setPageNumbeRange(group.getPageNumber());
                    vo.setTotalPages(EmptyUtil.isEmpty(group.getTemplateNumbers()) ? 0 : group.getTemplateNumbers().split(",").length);
                    // The first GROUP status row for the group wins. With none, the group is shown
                    // as PENDING.
                    vo.setTemplatizeSchedule(statuses.stream().filter(s -> QuestionPackageTypeEnum.GROUP.getCode().equals(s.getType())
                            && group.getGroupNumber().equals(s.getGroupNumber())).map(TkQuestionPackageStatus::getStatus).findFirst()
                            .orElse(QuestionPackageStatusEnum.PENDING.getCode()));
                    // Counts the finished TEMPLATE rows of this group and returns the count as
                    // text.
                    vo.setFinalAuditPages(String.valueOf(statuses.stream().filter(s -> QuestionPackageTypeEnum.TEMPLATE.getCode().equals(s.getType())
                            && group.getGroupNumber().equals(s.getGroupNumber())
                            && QuestionPackageStatusEnum.FINISH.getCode().equals(s.getStatus())).count()));
                    vo.setPaveState(group.getPaveStatus());
                    vo.setPavePath(group.getPavePath());
                    vo.setStartPath(questionPackage.getStartPath());
                    return vo;
                }).collect(Collectors.toList());
    }

    @Override
    public RestResponse<List<Long>> packageQueryGroupDetail(Long packageNumber, Long groupNumber, Integer current) {
        List<Long> groupNumbers = Collections.singletonList(groupNumber);
        Integer type = TemplateTypeEnum.QUESTION.getCode();
        int total = packageTemplateDao.getTemplateByPackageAndGroupNumbers(groupNumbers, packageNumber, type, null).size();
        List<Long> page = packageTemplateDao.getTemplateByPackageAndGroupNumbers(groupNumbers, packageNumber, type, current).stream()
                .map(TkPackageTemplate::getTemplateNumber).collect(Collectors.toList());
        Pager pager = new Pager();
        pager.setCurrent(current);
        pager.setPageSize(1);
        pager.setTotal(total);
        return RestResponse.success(page, pager);
    }

    @Override
    public Map<String, Object> packagePdfUploading(MultipartFile file) {
        Map<String, Object> map = new HashMap<>();
        // Loading the PDF checks that it parses and counts its pages before upload. Both streams
        // are closed even if the upload fails.
        try (InputStream in = file.getInputStream(); PDDocument pdf = PDDocument.load(in)) {
            map.put("pageCount", pdf.getNumberOfPages());
            map.put("fileName", file.getOriginalFilename());
            map.put("url", aliYunOssUtil.fileUpload("PackagePdf", file));
        } catch (Exception e) {
            log.error("题包pdf上传失败：{}", e.getMessage());
            throw BusinessException.of(QuestionErrorCode.UPLOADING_FILES_FAILED);
        }
        return map;
    }

    @Override
    public void packageDelete(Long packageNumber) {
        questionPackageDao.packageDeleteByPackageNumber(packageNumber);
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public TkQuestionPackage packageCreate(PackageCreateRequest createRequest) {
        // A name already used by another package number is rejected. A match on the package being
        // edited passes.
        TkQuestionPackage byName = questionPackageDao.getQuestionPackageByPackageName(createRequest.getName());
        if (byName.getPackageNumber() != null && !byName.getPackageNumber().equals(createRequest.getPackageNumber())) {
            throw BusinessException.of(QuestionErrorCode.PACKAGE_NAME_EXIST);
        }
        // ISBN uniqueness is checked only when an ISBN is given, with the same rule as the name.
        if (!EmptyUtil.isEmpty(createRequest.getIsbnCode())) {
            TkQuestionPackage byIsbn = questionPackageDao.getQuestionPackageByISBN(createRequest.getIsbnCode());
            if (byIsbn.getPackageNumber() != null && !byIsbn.getPackageNumber().equals(createRequest.getPackageNumber())) {
                throw BusinessException.of(QuestionErrorCode.ISBN_EXIST);
            }
        }
        // Editing a package: it must exist. Picture page counts, creator and create time stay as
        // stored, and the areas are replaced through the DAO.
        if (createRequest.getPackageNumber() != null) {
            TkQuestionPackage questionPackage = getPackage(createRequest.getPackageNumber());
            fill(questionPackage, createRequest);
            questionPackageDao.updateQuestionPackage(questionPackage);
            questionPackageDao.updateArea(questionPackage.getPackageNumber(), createRequest.getApplyArea());
            return questionPackage;
        }
        Long userId = userId();
        TkQuestionPackage questionPackage = new TkQuestionPackage();
        questionPackage.setPackageNumber(SnowFlakeIDGenerator.nextNumber());
        fill(questionPackage, createRequest);
        // A new package starts with zero picture pages for both files.
        questionPackage.setQuestionFilePicturePage(0);
        questionPackage.setAnswerFilePicturePage(0);
        questionPackage.setCreatorId(userId);
        questionPackage.setCreateTime(new Date());
        questionPackage.setDeleteFlag(DeleteFlagEnum.FALSE.getCode());
        questionPackageDao.insertQuestionPackage(questionPackage);
        questionPackageDao.insertArea(questionPackage.getPackageNumber(), createRequest.getApplyArea());
        // 题包模版化进度：待处理
        packageStatusDao.insertBatchPackageStatus(Collections.singletonList(0L), questionPackage.getPackageNumber(), userId,
                QuestionPackageTypeEnum.PACKAGE.getCode());
        return questionPackage;
    }

    /**
     * Shared by create and edit, so both paths set the same fields and refresh the update time.
     */
    private static void fill(TkQuestionPackage questionPackage, PackageCreateRequest createRequest) {
        questionPackage.setPackageName(createRequest.getName());
        questionPackage.setIsbnCode(createRequest.getIsbnCode());
        questionPackage.setQuestionFile(createRequest.getQuestionFile());
        questionPackage.setTermId(createRequest.getTermId());
        questionPackage.setGradeId(createRequest.getGradeId());
        questionPackage.setSubjectId(createRequest.getSubjectId());
        questionPackage.setUpdateTime(new Date());
    }

    @Override
    public PackageBaseInfoVO packageBaseInfo(Long packageId) {
        TkQuestionPackage questionPackage = getPackage(packageId);
        PackageBaseInfoVO vo = new PackageBaseInfoVO();
        vo.setPackageNumber(questionPackage.getPackageNumber());
        vo.setPackageName(questionPackage.getPackageName());
        vo.setIsbnCode(questionPackage.getIsbnCode());
        vo.setTermId(questionPackage.getTermId());
        vo.setSubjectId(questionPackage.getSubjectId());
        vo.setQuestionFilePage(questionPackage.getQuestionFilePage());
        vo.setQuestionFilePicturePage(questionPackage.getQuestionFilePicturePage());
        vo.setAnswerFilePage(questionPackage.getAnswerFilePage());
        vo.setAnswerFilePicturePage(questionPackage.getAnswerFilePicturePage());
        return vo;
    }

    @Override
    public List<String> pdfToPicture(String fileUrl) {
        ImagesVo images = pdfToPictureV2(fileUrl);
        // Only code "0" with at least one image counts as success. Anything else raises the
        // conversion error.
        if (!"0".equals(images.getCode()) || EmptyUtil.isEmpty(images.getImageFile())) {
            throw new BusinessException(QuestionPackageErrorCode.PDFTOPIC_FILE);
        }
        return images.getImageFile().stream().map(ImagePathVo::getImagePath).collect(Collectors.toList());
    }

    @Override
    public ImagesVo pdfToPictureV2(String fileUrl) {
        String answer = new Zhldowncenter(fileServerConfig.getCustomerId(), fileServerConfig.getCustomerKey(), fileServerConfig.getHost())
                .GetPdfToPictureString(fileUrl);
        // An empty reply from the download center is treated as a failed conversion before JSON
        // parsing.
        if (EmptyUtil.isEmpty(answer)) {
            throw new BusinessException(QuestionPackageErrorCode.PDFTOPIC_FILE);
        }
        return JSON.parseObject(answer, ImagesVo.class);
    }

    @Override
    public void downloadFile(String urlStr, String fileName, HttpServletResponse response) throws IOException {
        // The URL is checked before any connection is opened, and the input stream is closed after
        // copying.
        try (InputStream in = storedFileUrl(urlStr).openStream()) {
            response.setContentType("application/octet-stream");
            // The file name is URL-encoded as UTF-8, so spaces become "+".
            response.setHeader("Content-Disposition", "attachment;filename=" + URLEncoder.encode(fileName, "UTF-8"));
            OutputStream out = response.getOutputStream();
            StreamUtils.copy(in, out);
            out.flush();
        } catch (IOException e) {
            log.error("下载文件失败：{}", e.getMessage());
            throw new BusinessException(QuestionPackageErrorCode.DOWN_ERROR);
        }
    }

    /**
     * 只下载文件存储上的文件：地址须与 OSS 代理地址 base.core.aliyun-oss.proxy-url（上传返回的地址以它开头）同协议、同主机端口
     */
    private URL storedFileUrl(String urlStr) throws IOException {
        // A malformed address throws MalformedURLException, which is an IOException.
        URL url = new URL(urlStr);
        if (!aliYunOssUtil.isStoredFileUrl(url)) {
            throw new IOException("not a file of the file storage: " + urlStr);
        }
        return url;
    }

    @Override
    public PagerResult<PackageListVo> getList(PackageListRequest request) {
        // 状态 1 进行中（未开始、进行中），2 已完成
        if (request.getStatus() != null && EmptyUtil.isEmpty(request.getTemplateStatusList())) {
            request.setTemplateStatusList(request.getStatus() == 2 ? Collections.singletonList(QuestionPackageStatusEnum.FINISH.getCode())
                    : Arrays.asList(QuestionPackageStatusEnum.PENDING.getCode(), QuestionPackageStatusEnum.BEING_PROCESSED.getCode()));
        }
        // The total comes from a separate count query with the same request.
        int total = questionPackageDao.getListCount(request);
        List<QuestionPackageDto> packages = questionPackageDao.getList(request);
        List<Long> packageNumbers = packages.stream().map(QuestionPackageDto::getPackageNumber).collect(Collectors.toList());
        // The finished-group count query is skipped on an empty page. When a package appears
        // twice, the first count is kept.
        Map<Long, Integer> finishedGroups = packageNumbers.isEmpty() ? Collections.emptyMap()
                : packageStatusDao.getCountByTypeAndStatus(QuestionPackageStatusEnum.FINISH.getCode(), packageNumbers).stream()
                .collect(Collectors.toMap(QuestionPackageStatusCountDto::getPackageNumber, QuestionPackageStatusCountDto::getGroupCount, (a, b) -> a));
        Map<Integer, Map<Long, String>> baseMap = knowledgeGraphService.getStageAndGradeAndSubjectMap();
        List<PackageListVo> list = packages.stream().map(dto -> {
            PackageListVo vo = new PackageListVo();
            vo.setPackageNumber(dto.getPackageNumber());
            vo.setPackageName(dto.getPackageName());
            vo.setSubjectCode(dto.getSubjectCode());
            vo.setTermCode(dto.getTermCode());
            vo.setSubjectName(baseName(baseMap, "2", dto.getSubjectCode()));
            vo.setTermName(baseName(baseMap, "0", dto.getTermCode()));
            vo.setTemplateStatus(dto.getTemplateStatus());
            QuestionPackageStatusEnum status = QuestionPackageStatusEnum.fromType(dto.getTemplateStatus());
            vo.setTemplateStatusName(status == null ? null : status.getMsg());
            // A package with no finished groups shows "0".
            vo.setTemplateFinishGroupCount(String.valueOf(finishedGroups.getOrDefault(dto.getPackageNumber(), 0)));
            vo.setQuestionFilePage(dto.getQuestionFilePage());
            vo.setCreatorId(dto.getCreatorId());
            vo.setCreateName(userName(dto.getCreatorId()));
            vo.setCreateTime(dto.getCreateTime());
            return vo;
        }).collect(Collectors.toList());
        Pager pager = new Pager();
        pager.setCurrent(request.getCurrent());
        pager.setPageSize(request.getPageSize());
        pager.setTotal(total);
        return PagerResult.of(list, pager);
    }

    /**
     * 学段（"0"）、学科（"2"）名称：缓存的名称表以 id 的文本为键
     */
    static String baseName(Map<Integer, Map<Long, String>> baseMap, String level, Long id) {
        Map<?, ?> names = baseMap == null ? null : (Map<?, ?>) ((Map<?, ?>) baseMap).get(level);
        return names == null || id == null ? null : (String) names.get(String.valueOf(id));
    }

    private String userName(Long userId) {
        // Returns null for a null id or for a user that is not in the cache.
        UcUserResearcherLoginVo user = userId == null ? null : teacherRedisService.getUserLoginVOByUserId(userId);
        return user == null ? null : user.getName();
    }

    private static Long userId() {
        // Without a user bound to the current thread, records are written with user 0.
        UcUserResearcherLoginVo user = ThreadLocalHolder.getUserResearcherLoginVo();
        return user == null ? 0L : user.getUserId();
    }

    /**
     * Turns both a null package number and a missing row into PACKAGE_NOT_EXIST.
     */
    private TkQuestionPackage getPackage(Long packageNumber) {
        TkQuestionPackage questionPackage = packageNumber == null ? null : questionPackageDao.getQuestionPackageByPackageNumber(packageNumber);
        if (questionPackage == null) {
            throw BusinessException.of(QuestionErrorCode.PACKAGE_NOT_EXIST);
        }
        return questionPackage;
    }

    /**
     * 题包下某类型的模版，按标注（插入）顺序
     */
    private List<TkPackageTemplate> templates(Long packageNumber, Integer templateType) {
        // Sorted by id ascending. Positions in this order become page serials in
        // `packageQueeryPicture` and decide how `share` splits groups.
        return packageTemplateDao.getTemplateByPackageNumberAndType(packageNumber, templateType).stream()
                .sorted(Comparator.comparing(TkPackageTemplate::getId)).collect(Collectors.toList());
    }
}
