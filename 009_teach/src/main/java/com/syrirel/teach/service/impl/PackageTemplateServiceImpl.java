/*
 * Serves the question-package template screens: paged template listing, template detail, linking
 * template coordinates to questions, image and PDF uploads to Aliyun OSS, a spread-code MQ
 * message, and a zip download of a group's PDFs. list filters and pages templates in memory and
 * keeps the resulting Pager in a ThreadLocal, so getPage gives correct totals only when called on
 * the same thread after list. associateQuestion sends work to associate or disAssociate, and each
 * of them runs the same three steps in order: update the chosen coordinate, then its merged
 * coordinates, then composite sub-question and answer coordinates. The citation counter is then
 * adjusted on asyncServiceExecutor. Template uploads delete a package's existing templates of the
 * same type when its page count is positive, then insert new templates together with pending
 * status rows.
 */
package com.syrirel.teach.service.impl;

import cn.hutool.core.bean.BeanUtil;

import com.alibaba.fastjson.JSON;
import com.google.common.collect.Lists;
import com.itextpdf.text.Document;
import com.itextpdf.text.Image;
import com.itextpdf.text.PageSize;
import com.itextpdf.text.Rectangle;
import com.itextpdf.text.pdf.PdfWriter;
import com.syrirel.teach.commons.enums.DeleteFlagEnum;
import com.syrirel.teach.commons.enums.KnowledgeGraphErrorCode;
import com.syrirel.teach.commons.enums.PutawayStatusEnum;
import com.syrirel.teach.commons.enums.QuestionPackageStatusEnum;
import com.syrirel.teach.commons.enums.QuestionPackageTypeEnum;
import com.syrirel.teach.commons.enums.TaskStatusEnum;
import com.syrirel.teach.commons.enums.TaskTypeEnum;
import com.syrirel.teach.commons.enums.TemplateTypeEnum;
import com.syrirel.teach.commons.errorcode.QuestionPackageErrorCode;
import com.syrirel.teach.commons.exception.BusinessException;
import com.syrirel.teach.commons.model.Pager;
import com.syrirel.teach.util.oss.AliYunOssUtil;
import com.syrirel.teach.commons.util.Assert;
import com.syrirel.teach.commons.util.EmptyUtil;
import com.syrirel.teach.commons.util.SnowFlakeIDGenerator;
import com.syrirel.teach.commons.util.ThreadLocalHolder;
import com.syrirel.teach.config.MqTemplate;
import com.syrirel.teach.provider.business.api.model.vo.UcUserResearcherLoginVo;
import com.syrirel.teach.repository.dao.TiKuManageDaoImpl;
import com.syrirel.teach.repository.dao.TkQuestionDaoTwo;
import com.syrirel.teach.repository.dao.questionPackage.PackageCoordinateDaoImpl;
import com.syrirel.teach.repository.dao.questionPackage.PackageGroupDao;
import com.syrirel.teach.repository.dao.questionPackage.PackageTemplateDao;
import com.syrirel.teach.repository.dao.questionPackage.QuestionPackageDaoImpl;
import com.syrirel.teach.repository.dao.questionPackage.QuestionPackageStatusDaoImpl;
import com.syrirel.teach.repository.mapper.auto.TkTaskRelateMapper;
import com.syrirel.teach.repository.model.auto.TkPackageGroup;
import com.syrirel.teach.repository.model.auto.TkPackageTemplate;
import com.syrirel.teach.repository.model.auto.TkQuestion;
import com.syrirel.teach.repository.model.auto.TkQuestionCoordinateRelate;
import com.syrirel.teach.repository.model.auto.TkQuestionPackage;
import com.syrirel.teach.repository.model.auto.TkQuestionPackageStatus;
import com.syrirel.teach.repository.model.auto.TkTaskRelate;
import com.syrirel.teach.repository.model.auto.TkTaskRelateExample;
import com.syrirel.teach.repository.model.dto.template.TemplateAnswerDto;
import com.syrirel.teach.repository.model.dto.template.TemplateDto;
import com.syrirel.teach.repository.model.dto.template.TemplateEditDto;
import com.syrirel.teach.repository.model.dto.template.TemplateUpdateDto;
import com.syrirel.teach.repository.model.mq.SpreadTextPO;
import com.syrirel.teach.repository.model.request.TemplateRequestList;
import com.syrirel.teach.repository.model.vo.template.Coordinate;
import com.syrirel.teach.repository.model.vo.template.GroupVo;
import com.syrirel.teach.repository.model.vo.template.TemplateMsgVo;
import com.syrirel.teach.repository.model.vo.template.TemplateVo;
import com.syrirel.teach.service.KnowledgeGraphService;
import com.syrirel.teach.service.PackageTemplateService;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.stream.Collectors;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.mock.web.MockMultipartFile;
import org.springframework.scheduling.concurrent.ThreadPoolTaskExecutor;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;
import org.springframework.web.multipart.MultipartFile;

@Service
public class PackageTemplateServiceImpl implements PackageTemplateService {
    private static final Logger log = LoggerFactory.getLogger(PackageTemplateServiceImpl.class);

    /**
     * Set by list and read back by getPage on the same thread, so concurrent list calls keep
     * their own paging values; a thread that has not run list gets an empty Pager.
     */
    private final ThreadLocal<Pager> threadPager = ThreadLocal.withInitial(Pager::new);

    @Resource
    private PackageTemplateDao packageTemplateDao;

    @Resource
    QuestionPackageDaoImpl questionPackageDao;

    @Resource
    private KnowledgeGraphService knowledgeGraphService;

    @Resource
    private PackageGroupDao packageGroupDao;

    @Resource
    private PackageCoordinateDaoImpl packageCoordinateDao;

    /**
     * Used only to run the citations update after a link or unlink, on another thread, so that
     * counter change is not part of the caller's transaction.
     */
    @Resource
    private ThreadPoolTaskExecutor asyncServiceExecutor;

    @Resource
    private TkQuestionDaoTwo tkQuestionDaoTwo;

    @Resource
    private TiKuManageDaoImpl tiKuManageDao;

    @Resource
    private QuestionPackageStatusDaoImpl questionPackageStatusDao;

    @Resource
    private TkTaskRelateMapper tkTaskRelateMapper;

    @Resource
    private AliYunOssUtil aliYunOssUtil;

    @Resource
    private MqTemplate mqTemplate;

    /**
     * MQ topic that shopCode publishes the spread-code message to, read from the
     * tiku.spread.code.topic property.
     */
    @Value("${tiku.spread.code.topic}")
    private String TOPIC;


    //模板列表查询
    @Override
    public List<TemplateVo> list(TemplateDto templateDto) {
        // A keyword that parses as a long is also treated as a package number, for example "1024"
        // gives keyFlag true and packageNumber 1024. Text such as "math" or a null keyword makes
        // Long.valueOf throw, which sets keyFlag false, so the DAO can choose a number match or a
        // text match.
        String packageKeyword = templateDto.getPackageKeyword();
        try {
            Long packageNumber = Long.valueOf(packageKeyword);
            templateDto.setKeyFlag(true);
            templateDto.setPackageNumber(packageNumber);
        } catch (Exception e) {
            templateDto.setKeyFlag(false);
        }

        //获取阶段-年级-学科实体信息
        Map<Integer, Map<Long, String>> baseMap = knowledgeGraphService.getStageAndGradeAndSubjectMap();
        List<TemplateVo> tkPackageTemplateList = packageTemplateDao.list(templateDto);
        //设置分页的三个参数
        int size = tkPackageTemplateList.size();
        AtomicInteger del = new AtomicInteger();
        // Page-range filtering runs only when both bounds are present and startPage is strictly
        // less than endPage. With equal bounds, such as 3 and 3, or missing bounds, every template
        // is kept.
        tkPackageTemplateList = tkPackageTemplateList.stream().filter(e -> {
            //前端输入的页码 {1,10}
            if (templateDto.getStartPage() != null && templateDto.getEndPage() != null && templateDto.getStartPage() < templateDto.getEndPage()) {
                //pageNumber模板所在页码
                String[] strArray = e.getPageNumber().split(",");
                ArrayList<String> dataPageNum = new ArrayList<>(strArray.length);
                Collections.addAll(dataPageNum, strArray);
                //dataPageNum中是否含有区间内的页码 是则返回true
                Boolean flag = false;
                // The range is inclusive and is compared as text against the comma-separated
                // pageNumber. For example, pageNumber "3,4" with range 1..3 matches on "3" and is
                // kept, while "5,6" is dropped.
                for (int i = templateDto.getStartPage(); i <= templateDto.getEndPage(); i++) {
                    if (dataPageNum.contains(String.valueOf(i))) {
                        flag = true;
                        break;
                    }
                }
                if (Boolean.TRUE.equals(flag)) {
                    return true;
                } else {
                    // Each dropped template is counted here so that the total can be corrected
                    // after the stream has run; the stream is lazy, so the counter is filled only
                    // during collect.
                    del.getAndIncrement();
                    return false;
                }
            } else {
                return true;
            }
        }).map(e -> {
            // Any listing status other than the UP code, including other enum values, is shown as
            // not listed.
            if (e.getListingStatus().equals(PutawayStatusEnum.UP.getCode())) {
                e.setListingStatusStr("已上架");
            } else {
                e.setListingStatusStr("未上架");
            }
            DateTimeFormatter format = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
            // finishTime is converted to a local date-time and formatted as yyyy-MM-dd HH:mm:ss; a
            // template without a finish time would fail here.
            e.setFinishTimeStr(e.getFinishTime().toLocalDateTime().format(format));
            setBaseMsg(baseMap, e);
            return e;
        }).collect(Collectors.toList());
        // The total is the number of rows left after the page-range filter, not the raw DAO count,
        // and it is read only after collect has updated del.
        int total = size - del.get();
        // Paging is done in memory on the filtered list. With current 2 and pageSize 10, the first
        // 10 rows are skipped and at most 10 are returned; a page past the end returns an empty
        // list.
        List<TemplateVo> collect = tkPackageTemplateList.stream().skip((long) (templateDto.getPager().getCurrent() - 1) * templateDto.getPager().getPageSize()).limit(templateDto.getPager().getPageSize()

        ).collect(Collectors.toList());
        // A new Pager is built so that the caller's own pager object is not changed, and it is
        // stored for getPage on this thread.
        Pager pager = new Pager();
        pager.setTotal(total);
        pager.setCurrent(templateDto.getPager().getCurrent());
        pager.setPageSize(templateDto.getPager().getPageSize());
        threadPager.set(pager);
        return collect;
    }

    @Override
    public Pager getPage() {
        // Returns the Pager that list stored last on the calling thread, or a fresh empty Pager if
        // list has not run on it.
        return threadPager.get();
    }

    @Override
    public int update(TemplateUpdateDto templateUpdateDto) {
        // Both the request and its id list must be present, otherwise PARAMSERROR is thrown; the
        // listing-status change itself happens in the DAO, which returns the updated row count.
        Assert.notNull(templateUpdateDto, KnowledgeGraphErrorCode.PARAMSERROR);
        Assert.notNull(templateUpdateDto.getIds(), KnowledgeGraphErrorCode.PARAMSERROR);
        return packageTemplateDao.updateListingStatus(templateUpdateDto);
    }

    @Override
    public TemplateMsgVo one(Long id) {
        TemplateMsgVo templateMsgVo = new TemplateMsgVo();
        //获取模板信息
        TkPackageTemplate tkPackageTemplate = packageTemplateDao.selectByNyumber(id);
        // A template number that matches nothing fails here with PARAMSERROR before any further
        // lookups run.
        Assert.notNull(tkPackageTemplate, KnowledgeGraphErrorCode.PARAMSERROR);
        //所属组
        templateMsgVo.setGroup(tkPackageTemplate.getGroupNumber());
        //页码
        templateMsgVo.setPageNumber(tkPackageTemplate.getPageNumber().replace(',', '-'));
        //扫描件
        templateMsgVo.setFilePath(tkPackageTemplate.getFilePath());
        // The group's serial number becomes a display name, for example serial 2 gives "第2组".
        TkPackageGroup tkPackageGroup = packageTemplateDao.selectGroupByNum(tkPackageTemplate.getGroupNumber());
        templateMsgVo.setGroupName("第" + tkPackageGroup.getSerialNumber() + "组");

        //答案扫描件
        List<TkPackageTemplate> answerTemplateList = packageTemplateDao.selectAnswer(tkPackageTemplate.getGroupNumber(), tkPackageTemplate.getPackageNumber());
        // Answer scan paths of the same group and package are joined, each followed by ";", so two
        // answers give "a.png;b.png;" and no answers give an empty string. The stream's map step
        // does the appending, and its collected list is thrown away.
        StringBuilder answers = new StringBuilder();
        answerTemplateList.stream().map(e -> answers.append(e.getFilePath()).append(";")).collect(Collectors.toList());
        templateMsgVo.setAnswerFilePath(answers.toString());

        //所属题包
        Long packageNumber = tkPackageTemplate.getPackageNumber();
        // The package record supplies the package name, term and subject; the term and subject
        // names come from the shared stage-grade-subject maps under keys "0" and "2".
        TkQuestionPackage tkQuestionPackage = packageTemplateDao.selectPackageByCode(packageNumber);
        templateMsgVo.setPackageName(tkQuestionPackage.getPackageName());
        templateMsgVo.setPackageId(tkPackageTemplate.getPackageNumber());
        templateMsgVo.setTermId(tkQuestionPackage.getTermId());
        templateMsgVo.setSubjectId(tkQuestionPackage.getSubjectId());
        Map<Integer, Map<Long, String>> sysMap = knowledgeGraphService.getStageAndGradeAndSubjectMap();
        templateMsgVo.setTermName(sysMap.get("0").get(tkQuestionPackage.getTermId() + ""));
        templateMsgVo.setSubjectName(sysMap.get("2").get(tkQuestionPackage.getSubjectId() + ""));

        //坐标点：
        Long templateNumber = tkPackageTemplate.getTemplateNumber();
        // The template's raw coordinate rows go straight into the result; coordinateList is never
        // filled.
        List<TkQuestionCoordinateRelate> tkQuestionCoordinateRelateList = packageTemplateDao.selectCoordinateByTemplateCode(templateNumber);
        List<Coordinate> coordinateList = null;
        templateMsgVo.setCoordinateList(tkQuestionCoordinateRelateList);
        return templateMsgVo;
    }


    /**
     * 任务审核管理页面 选择模板 关联题目
     *
     * @param templateEditDto
     * @return
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public Integer associateQuestion(TemplateEditDto templateEditDto) {
        // An operation type of 1 links a question; any other non-null value unlinks. The whole
        // call is one transaction, so a BusinessException from the rule checks undoes every
        // coordinate update made before it.
        Assert.notNull(templateEditDto.getOperationType(), KnowledgeGraphErrorCode.PARAMSERROR);
        if (Integer.valueOf(1).equals(templateEditDto.getOperationType())) {
            //关联题目
            return associate(templateEditDto);
        } else {
            //取消关联
            return disAssociate(templateEditDto);
        }
    }

    /**
     * 关联题目
     *
     * @param templateEditDto
     * @return
     */
    private int associate(TemplateEditDto templateEditDto) {
        //关联题目时，查询题目信息
        Long questionId = templateEditDto.getQuestionId();
        // A question id is required to link. Coordinate type 1 needs a question whose
        // compositeFlag is 1. Type 2 needs compositeFlag 2 and a sub-coordinate count equal to the
        // number of sub-questions. Any other coordinate type leaves checkFlag false and is
        // rejected.
        Assert.notNull(questionId, KnowledgeGraphErrorCode.PARAMSERROR);
        templateEditDto.setQuestionId(questionId);
        Integer coordinateType = templateEditDto.getCoordinateType();
        //根据题目Id获取题目信息
        TkQuestion tkQuestion = packageTemplateDao.selectQuestionBaseMessage(questionId);
        log.info("根据题目number查询题目信息为{}", tkQuestion);
        Assert.notNull(tkQuestion, KnowledgeGraphErrorCode.PARAMSERROR);
        Boolean checkFlag = false;
        if (coordinateType.equals(1)) {
            checkFlag = tkQuestion.getCompositeFlag().equals(coordinateType);
        }
        if (coordinateType.equals(2)) {
            boolean flag1 = tkQuestion.getCompositeFlag().equals(coordinateType);
            //复合题小题集合，小题数量
            List<TkQuestion> smallQuestionList = packageTemplateDao.selectQuestionSmall(questionId);
            //裁切坐标小题坐标点数量
            Integer tkQuestionCount = smallQuestionList.size();
            // Sub-coordinates come from this template and, when nextTemplateNumber is not 0, also
            // the type-3 coordinates that continue the question on the next template, so a
            // composite question spread over two pages counts as one set.
            List<TkQuestionCoordinateRelate> smallCoordinateList = packageTemplateDao.selectcoordinateSmall(templateEditDto);
            if(templateEditDto.getNextTemplateNumber()!=0){
                smallCoordinateList.addAll(packageCoordinateDao.selectByLastTemplateNumberExtend(templateEditDto.getNextTemplateNumber(),
                        templateEditDto.getTemplateId(), Lists.newArrayList(3)));
            }
            // Coordinates are counted by distinct templateQuestionNumber. For example, "1.1",
            // "1.2", "1.2", "1.3" count as 3, which matches a composite question with 3
            // sub-questions.
            Integer coordinateCount = smallCoordinateList.stream()
                    .filter(distinctByKey(TkQuestionCoordinateRelate::getTemplateQuestionNumber))
                    .collect(Collectors.toList())
                    .size();
            log.info("关联题目,题目复合体小题数量=={},裁切坐标中小题坐标数量=={}", tkQuestionCount, coordinateCount);
            boolean flag2 = tkQuestionCount.equals(coordinateCount);
            checkFlag = flag1 && flag2;
        }
        log.info("关联题目规则校验完毕，结果{}", checkFlag);
        int result = 0;
        // A failed rule check raises RELEVANCE_FAIl before anything is written.
        if (!checkFlag) {
            throw new BusinessException(QuestionPackageErrorCode.RELEVANCE_FAIl);
        }
        //更新坐标关联题目number
        //自己的坐标
        result = packageTemplateDao.updateCoordinate(templateEditDto);
        associateMergeCoordinateNumber(templateEditDto);
        associateCompositeQuestionAndAnswer(templateEditDto);
        //任务表状态也要改
        if (result > 0) {
            Assert.notNull(templateEditDto.getTemplateId(), KnowledgeGraphErrorCode.PARAMSERROR);
            //待审核状态的坐标
            Integer count = Long.valueOf(packageTemplateDao.selectCoordinateCount(templateEditDto.getTemplateId())).intValue();
            log.info("关联题目，判断是否修改task表状态：count=={}", count);
            // When no coordinate of the template is still awaiting review, the template's
            // in-progress entry task is marked finished. This check runs only when the main
            // coordinate update changed at least one row.
            if (count.equals(0)) {
                updateTaskRelate(templateEditDto.getTemplateId(), TaskTypeEnum.ENTERING_TASK.getCode(), TaskStatusEnum.FINISH.getCode());
                log.info("模板{}录题完成", templateEditDto.getTemplateId());
            }
        }
        //异步修改citations字段  questionid对应的
        CompletableFuture.runAsync(() -> tkQuestionDaoTwo.citations(templateEditDto.getQuestionId(), 1L), asyncServiceExecutor);
        // Before returning, the question's citations count was raised by 1 on
        // asyncServiceExecutor. That runs on another thread, so its outcome is neither awaited nor
        // reported in this result.
        return result;
    }

    /**
     * Only task rows for this template and task type that are still BEING_PROCESSED and not
     * deleted are changed. updateByExampleSelective writes just the non-null taskStatus and
     * returns the number of rows changed, which callers here ignore.
     */
    private Integer updateTaskRelate(Long templateId, Integer taskType, Integer newTaskStatus) {
        TkTaskRelate task = new TkTaskRelate();
        task.setTaskStatus(newTaskStatus);
        TkTaskRelateExample ex = new TkTaskRelateExample();
        ex.createCriteria().andTemplateNumberEqualTo(templateId).andTaskTypeEqualTo(taskType).andTaskStatusEqualTo(TaskStatusEnum.BEING_PROCESSED.getCode()).andDeleteFlagEqualTo(DeleteFlagEnum.FALSE.getCode());
        return tkTaskRelateMapper.updateByExampleSelective(task, ex);
    }


    /**
     * 取消关联
     *
     * @param templateEditDto
     * @return
     */
    private int disAssociate(TemplateEditDto templateEditDto) {
        //改坐标表状态,置null
        int result = packageTemplateDao.updateCoordinate(templateEditDto);
        //是否有关联其它坐标
        associateMergeCoordinateNumber(templateEditDto);
        // Unlinking reuses the same three-step order as linking. The DTO carries the values to
        // write, so merged, sub-question and answer coordinates are cleared together with the
        // chosen one.
        associateCompositeQuestionAndAnswer(templateEditDto);
        // The coordinate's status row is set to 2 in the package status table.
        questionPackageStatusDao.updateCoordinateStatus(templateEditDto.getCoordinateNumber(), 2);
        log.info("取消关联成功");
        //修改模板录题状态
        TkPackageTemplate tkPackageTemplate = packageTemplateDao.selectTemplateByNumber(templateEditDto.getTemplateId());
        // The template's recording status is reset through updateTemplateStatus only when it is
        // currently 1; a negative update result raises UPDATE_TEMPLATE_FAIL.
        log.info("模板信息{}", tkPackageTemplate);
        if (Integer.valueOf(1).equals(tkPackageTemplate.getRecordingStatus())) {
            Integer lastResult = packageTemplateDao.updateTemplateStatus(templateEditDto);
            if (lastResult < 0) {
                throw new BusinessException(KnowledgeGraphErrorCode.UPDATE_TEMPLATE_FAIL);
            }
        }
        //异步修改citations字段  questionid对应的
        CompletableFuture.runAsync(() -> tkQuestionDaoTwo.citations(templateEditDto.getQuestionId(), -1L), asyncServiceExecutor);
        // The question's citations count was lowered by 1 asynchronously just before this return,
        // mirroring the +1 in associate.
        return result;
    }

    //批量上传oss
    @Override
    public List<String> multiUpload(MultipartFile[] files) {
        // Files are uploaded one at a time under the TemplatePicture folder, and the returned URLs
        // keep the input order.
        List<String> urlList = new ArrayList<>();
        String dev;
        try {
            // This check sits inside the try, so an empty array, like a null array or any upload
            // exception, reaches the catch and comes out as FILE_UPLOAD_FAIL. Files uploaded
            // before a failure stay in OSS.
            if (files.length <= 0) {
                throw new BusinessException(KnowledgeGraphErrorCode.PARAMSERROR);
            }
            for (MultipartFile file : files) {
                dev = aliYunOssUtil.fileUpload("TemplatePicture", file);
                urlList.add(dev);
            }
        } catch (Exception e) {
            throw new BusinessException(KnowledgeGraphErrorCode.FILE_UPLOAD_FAIL);
        }
        if (urlList.isEmpty()) {
            throw new BusinessException(KnowledgeGraphErrorCode.FILE_UPLOAD_FAIL);
        }
        return urlList;
    }

    //模板b4文件转换
    @Override
    public Map<String, String> multiUpload64(MultipartFile file) throws Exception {
        // A single file is uploaded to TemplatePicture, and its URL is returned under the key
        // "url".
        Map<String, String> map = new HashMap<>();
        map.put("url", aliYunOssUtil.fileUpload("TemplatePicture", file));
        return map;
    }

    /**
     * 生成shopCode
     *
     * @param packageNumber
     * @param groupNumber
     * @return
     */
    @Override
    public String shopCode(Long packageNumber, String packageName, Long groupNumber) {
        //获取图片列表
        List<TkPackageTemplate> tkPackageTemplateList = packageTemplateDao.getPackageTemplate(packageNumber, groupNumber);
        // Only a null list is rejected. Image paths follow the DAO's order, which becomes the page
        // order of the PDF.
        Assert.notNull(tkPackageTemplateList, KnowledgeGraphErrorCode.PARAMSERROR);
        List<String> imagesPath = tkPackageTemplateList.stream().map(TkPackageTemplate::getFilePath).collect(Collectors.toList());
        Assert.notNull(imagesPath, KnowledgeGraphErrorCode.PARAMSERROR);
        log.info("题包下组里文件url地址为{}", imagesPath);
        //将图片集合转换成pdf
        //命名规则:题包编号-组编号.pdf
        String pdfPath = packageNumber + "-" + groupNumber + ".pdf";
        // The PDF is named after package and group, for example package 100 and group 7 give
        // "100-7.pdf". The file is built locally, uploaded, and the OSS URL is returned.
        String pdfUrl = imagesToPdfAndOss(pdfPath, imagesPath);
        log.info("生成pdf地址为{}", pdfUrl);
        //发mq进行铺码
        SpreadTextPO spreadTextPO = new SpreadTextPO();
        spreadTextPO.setPackageName(packageName);
        spreadTextPO.setPackageNumber(packageNumber);
        spreadTextPO.setUrl(pdfUrl);
        spreadTextPO.setGroupNumber(groupNumber);
        // The message carries every template number of the group, so the consumer can tie the
        // spread result back to these templates.
        spreadTextPO.setTemplateIds(tkPackageTemplateList.stream().map(TkPackageTemplate::getTemplateNumber).collect(Collectors.toList()));
        TkQuestionPackage tkQuestionPackage = packageTemplateDao.selectPackageByCode(packageNumber);
        String startPath = tkQuestionPackage.getStartPath();
        // startFlag is false only when the package's startPath is exactly "1"; null or any other
        // value gives true. updateGroup writes a start URL only when this flag is false.
        if ("1".equals(startPath)) {
            spreadTextPO.setStartFlag(false);
        } else {
            spreadTextPO.setStartFlag(true);
        }
        // The PO is serialized with fastjson and sent to TOPIC; the caller gets the PDF URL
        // without waiting for the consumer.
        mqTemplate.sendMQ(JSON.toJSON(spreadTextPO), TOPIC);
        //返回至前端
        return pdfUrl;
    }

    //录题界面查看答案服务
    @Override
    public List<String> answerList(TemplateAnswerDto templateAnswerDto) {

        // The request and both of its numbers must be present. serialNumber is not checked and
        // picks which group of the package is read.
        Assert.notNull(templateAnswerDto, KnowledgeGraphErrorCode.PARAMSERROR);
        Assert.notNull(templateAnswerDto.getGroupNumber(), KnowledgeGraphErrorCode.PARAMSERROR);
        Assert.notNull(templateAnswerDto.getPackageNumber(), KnowledgeGraphErrorCode.PARAMSERROR);
        //查询模板组number
        //找到这个题包下第几组serial_number
        TkPackageGroup tkPackageGroup = packageGroupDao.getPackageGroupAnswerByParam(templateAnswerDto.getPackageNumber(), templateAnswerDto.getSerialNumber());
        //组下没有模板则不能录题，所以没有获取答案界面
        if (EmptyUtil.isEmpty(tkPackageGroup)) {
            // A package with no group at that serial number has nothing to show as answers, so
            // NO_PACKAGE_GROUP is raised instead of returning an empty list.
            throw new BusinessException(KnowledgeGraphErrorCode.NO_PACKAGE_GROUP);
        }
        // templateNumbers is a comma-separated list, for example "11,12" gives [11, 12]; a
        // non-numeric part makes Long.valueOf throw.
        List<Long> templateNumberList = Arrays.asList(tkPackageGroup.getTemplateNumbers().split(",")).stream().collect(Collectors.mapping(Long::valueOf, Collectors.toList()));

        //答案模板列表
        List<TkPackageTemplate> answerTemplateList = packageTemplateDao.selectByTemplateNumberList(templateNumberList);
        // An empty list is returned when no template rows exist for those numbers; otherwise their
        // file paths are returned in DAO order.
        if (CollectionUtils.isEmpty(answerTemplateList)) {
            return new ArrayList<>();
        }

        return answerTemplateList.stream().map(TkPackageTemplate::getFilePath).collect(Collectors.toList());
    }

    /**
     * Builds a multi-page PDF from image URLs in a local file, uploads it to OSS and returns its
     * URL. Every failure ends as CREATE_PDF_FAIL with the cause's message appended.
     */
    private String imagesToPdfAndOss(String pdfPath, List<String> imagesPath) {
        File file = null;
        FileOutputStream fileOutputStream = null;
        try {
            File directory = new File(pdfPath);
            // The relative name is resolved against the process working directory, so the
            // temporary PDF is written there.
            String courseFile = directory.getCanonicalPath();
            log.info("本地暂存pdf地址为{}", courseFile);
            Document document = new Document();
            // Zero margins together with the A4 scaling below make each image fill a whole page.
            document.setMargins(0, 0, 0, 0);
            fileOutputStream = new FileOutputStream(courseFile);
            PdfWriter.getInstance(document, fileOutputStream);
            document.open();
            //通过图片url获取图片并将图片写入pdf中
            for (String image : imagesPath) {
                // Spaces in the URL are encoded as %20 so that iText can fetch images whose names
                // contain spaces.
                Image img = Image.getInstance(image.replaceAll(" ", "%20"));
                img.setAlignment(Image.ALIGN_CENTER);
                // Height and width are set independently to A4 (595 by 842 points), so each image
                // is stretched to the page regardless of its own proportions.
                img.scaleAbsoluteHeight(PageSize.A4.getHeight());
                img.scaleAbsoluteWidth(PageSize.A4.getWidth());
                // The page size is set before newPage, so the new page takes the A4 size; each
                // image therefore gets its own page.
                document.setPageSize(new Rectangle(PageSize.A4.getWidth(), PageSize.A4.getHeight()));
                document.newPage();
                document.add(img);
            }
            // The document is closed before the file is read back, so the PDF is complete when it
            // is wrapped for upload.
            document.close();
            log.info("生成pdf完成！");
            //上传pdf文件并返回pdf路径,需要将pdf文件进行转换
            //创建文件
            file = new File(courseFile);
            //代替FileItem的作用
            InputStream inputStream = new FileInputStream(file);
            //创建一个MultipartFile对象,需要把文件file--待转换成InputStream,optional
            MultipartFile multipartFile = new MockMultipartFile(file.getName(), file.getName(), "application/pdf", inputStream);
            // The wrapper uses the local file name, such as "100-7.pdf", as both field name and
            // original file name, with content type application/pdf. The local file is deleted
            // before the upload.
            log.info("文件类型file转换完成multipartFile！");
            //删除本地文件
            Boolean result = directory.delete();
            log.info("删除本地文件完成！{}", result);
            //上传oss
            String url = aliYunOssUtil.fileUpload(multipartFile);
            log.info("oss上传pdf完成！");
            return url;
        } catch (Exception e) {
            e.printStackTrace();
            // On failure the output stream is closed and the partial local file is deleted before
            // the error is rethrown as a BusinessException.
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (IOException closeError) {
                    log.warn("关闭pdf输出流失败", closeError);
                }
            }
            new File(pdfPath).delete();
            throw new BusinessException(KnowledgeGraphErrorCode.CREATE_PDF_FAIL, KnowledgeGraphErrorCode.CREATE_PDF_FAIL.getMsg() + "错误信息为:" + e.getMessage());
        }
    }

    //模板列表加模板
    @Override
    @Transactional(rollbackFor = Exception.class)
    public void addOrUpdateTemplates(TemplateRequestList templates) {
        //判断模板类型：题包卷子模板id限制，答案模板id限制
        TkQuestionPackage questionPackage = questionPackageDao.getQuestionPackageByPackageNumber(templates.getTemplateRequest().get(0).getPackageNumber());
        //校验题包是否存在
        if (EmptyUtil.isEmpty(questionPackage)) {
            // The package is found through the first request's package number, so an empty request
            // list fails before this check, and every template in the call is filed under that
            // package. The question and answer branches both call addTemplates, but first delete
            // the package's existing templates of that type when its page count is above 0. Other
            // template types insert nothing. Delete and insert share one transaction.
            throw new BusinessException(KnowledgeGraphErrorCode.NO_PACKAGE);
        }
        //题目
        if (templates.getTemplateType().equals(TemplateTypeEnum.QUESTION.getCode())) {
            //原来有数据则覆盖
            if (questionPackage.getQuestionFilePicturePage() > 0) {
                //需要覆盖
                packageTemplateDao.deleteTemplatesByPackageNumber(templates.getTemplateRequest().get(0).getPackageNumber(), TemplateTypeEnum.QUESTION.getCode());
                //插入新的模板
                addTemplates(templates);
            } else {
                //无需覆盖
                addTemplates(templates);
            }
        }

        //答案
        if (templates.getTemplateType().equals(TemplateTypeEnum.ANSWER.getCode())) {
            //原来有数据则覆盖
            if (questionPackage.getAnswerFilePicturePage() > 0) {
                //需要覆盖
                packageTemplateDao.deleteTemplatesByPackageNumber(templates.getTemplateRequest().get(0).getPackageNumber(), TemplateTypeEnum.ANSWER.getCode());
                //插入新的模板
                addTemplates(templates);
            } else {
                //无需覆盖
                addTemplates(templates);
            }
        }
    }

    /**
     * The package's file page count is updated before the templates are inserted, so the next
     * addOrUpdateTemplates call sees a positive count and replaces instead of adding.
     */
    private void addTemplates(TemplateRequestList templates) {
        //修改包下题目文件的页数
        packageTemplateDao.updateQuestionFilePage(templates);
        //插入模板
        List<TkQuestionPackageStatus> questionPackageStatuses = new ArrayList<>();
        // Each template gets the current researcher as creator, a new snowflake templateNumber and
        // the list's template type. The status rows built here reuse those numbers, so the numbers
        // must be assigned before both inserts.
        ArrayList<Long> ids = Lists.newArrayList();
        templates.getTemplateRequest().stream().forEach(template -> {
            //雪花算法生成id
            UcUserResearcherLoginVo loginVo = ThreadLocalHolder.getUserResearcherLoginVo();
            template.setCreatorId(loginVo.getUserId());
            template.setTemplateNumber(SnowFlakeIDGenerator.nextNumber());
            template.setTemplateType(templates.getTemplateType());
            //组装题包下状态关联表
            if (template.getTemplateType().equals(TemplateTypeEnum.QUESTION.getCode())) {
                // Only question templates get a PENDING status row of type TEMPLATE. Because every
                // template in a call has the same type, the status list is either full or empty.
                TkQuestionPackageStatus packageStatus = new TkQuestionPackageStatus();
                packageStatus.setPackageNumber(template.getPackageNumber());
                packageStatus.setTemplateNumber(template.getTemplateNumber());
                packageStatus.setType(QuestionPackageTypeEnum.TEMPLATE.getCode());
                packageStatus.setStatus(QuestionPackageStatusEnum.PENDING.getCode());
                questionPackageStatuses.add(packageStatus);
            }
        });
        //模板插入
        packageTemplateDao.addTemplates(templates.getTemplateRequest());
        //插入题包下组件状态关联表
        packageTemplateDao.insertTemplateTypeList(questionPackageStatuses);
    }

    //封装基础信息
    private void setBaseMsg(Map<Integer, Map<Long, String>> baseMap, TemplateVo e) {
        // baseMap holds stage, grade and subject name maps under keys "0", "1" and "2", and names
        // are looked up with the entity's id as a string.
        Map<Long, String> stageMap = baseMap.get("0");
        Map<Long, String> gradeMap = baseMap.get("1");
        Map<Long, String> subjectMap = baseMap.get("2");
        e.setTermName(stageMap.get(e.getTermId().toString()));
        e.setGradeName(gradeMap.get(e.getGradeId().toString()));
        e.setSubjectName(subjectMap.get(e.getSubjectId().toString()));
    }

    /**
     * 压缩包下载文件zip格式
     *
     * @param spreadTextPO
     * @param out
     * @throws IOException
     */
    @Override
    public void downloadZipPackage(SpreadTextPO spreadTextPO, OutputStream out) throws IOException {
        // Writes the group's pave PDF and the package's start-code PDF into a zip on the caller's
        // stream. Closing the zip at the end also closes that stream.
        Assert.notNull(spreadTextPO.getGroupNumber(), KnowledgeGraphErrorCode.PARAMSERROR);
        GroupVo groupVo = packageTemplateDao.selectGroupMsg(spreadTextPO);
        // The pave status text becomes part of the first entry's file name.
        if (groupVo.isPaveStatus()) {
            groupVo.setPaveStatusStr("已铺码");
        } else {
            groupVo.setPaveStatusStr("未铺码");
        }
        // The order is fixed: index 0 is the group's pave path and index 1 is the start path; the
        // entry names below depend on this order.
        List<String> fileUrls = new ArrayList<>();
        //添加组地址
        fileUrls.add(groupVo.getPavePath());
        //添加点读码
        fileUrls.add(groupVo.getStartPath());
        ZipOutputStream zos = new ZipOutputStream(out);
        List<String> fileNames = new ArrayList<>();
        for (int i = 0; i < fileUrls.size(); i++) {
            String filePath = fileUrls.get(i);
            // An empty path is skipped, so no entry is written for it, for example when no start
            // code exists yet.
            if (!filePath.isEmpty()) {
                String[] arr = filePath.split("/");
                String fileName = arr[arr.length - 1];
                if (fileNames.contains(fileName)) {
                    fileName = System.currentTimeMillis() + fileName;
                }
                // The last-segment name is replaced for both indexes. Index 0 becomes
                // "<status>-<packageName><serialNumber>.pdf" and index 1 becomes
                // "识别码-<packageName>.pdf".
                if (i == 0) {
                    fileName = groupVo.getPaveStatusStr() + "-" + groupVo.getPackageName() + groupVo.getSerialNumber() + ".pdf";
                }
                if(i==1){
                    fileName="识别码-" + groupVo.getPackageName() + ".pdf";
                }
                fileNames.add(fileName);
                zos.putNextEntry(new ZipEntry(fileName));
                String[] startPath = filePath.split("/");
                // The OSS key is the last two path segments, for example
                // ".../TemplatePicture/a.pdf" becomes "TemplatePicture/a.pdf", so stored URLs are
                // expected to keep that folder/name shape.
                String startFile = startPath[startPath.length - 2] + "/" + startPath[startPath.length - 1];
                InputStream fis = aliYunOssUtil.getFile(startFile);
                try {
                    // The file is copied in 1 KB chunks into the current entry. On a read or write
                    // error the input stream is closed and the exception goes up to the caller.
                    byte[] buffer = new byte[1024];
                    int r = 0;
                    while ((r = fis.read(buffer)) != -1) {
                        zos.write(buffer, 0, r);
                    }
                } catch (IOException e) {
                    if (fis != null) {
                        fis.close();
                    }
                    throw e;
                }
                fis.close();


            }
        }
        // flush then close completes the zip's central directory; without close the archive would
        // be unreadable.
        zos.flush();
        zos.close();

    }

    /**
     * Runs in one transaction, so a failing group update also undoes the start-path write.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public int updateGroup(SpreadTextPO spreadTextPO) {
        //修改包下点读码url
        if(!spreadTextPO.isStartFlag()){
            // When startFlag is false, the package's start path is overwritten with startUrl
            // before the group's spread-code fields are updated.
            log.info("无点读码");
            int result = packageTemplateDao.updatePackageStartPath(spreadTextPO.getPackageNumber(),spreadTextPO.getStartUrl());
            log.info("设置点读码成功{}",result);
        }
        //update平铺码
        return packageTemplateDao.updateGroup(spreadTextPO);
    }

    /**
     * 关联|取消关联 复合题和复合题答案
     *
     * @param templateEditDto
     */
    private void associateCompositeQuestionAndAnswer(TemplateEditDto templateEditDto) {
        // Handles the coordinates tied to the chosen one: type 1 links or unlinks its answer
        // coordinates, and type 2 pairs each sub-question coordinate with its sub-question and
        // that sub-question's answers. Other types do nothing.
        log.info("复合题和答案逻辑处理:templateEditDto=={}", JSON.toJSONString(templateEditDto));
        //按坐标类型处理
        if (templateEditDto.getCoordinateType() == 1) {
            //关联答案
            List<TkQuestionCoordinateRelate> answerCoordinateList = getAnswerCoordinate(templateEditDto);
            // A copy is changed per answer coordinate, so the caller's DTO keeps its own
            // coordinate number for later steps.
            TemplateEditDto editDto = new TemplateEditDto();
            BeanUtil.copyProperties(templateEditDto, editDto);
            answerCoordinateList.forEach(relate -> {
                editDto.setCoordinateNumber(relate.getCoordinateNumber());
                packageTemplateDao.updateCoordinate(editDto);
            });

        } else if (templateEditDto.getCoordinateType() == 2) {
            //坐标类型是复合题小题
            //查询复合题小题坐标,传拓展字段跨模板判断
            List<TkQuestionCoordinateRelate> questionCoordinateRelateList = packageCoordinateDao.selectByCoordinateType(templateEditDto.getTemplateId(),
                    templateEditDto.getQuestionNum(), Lists.newArrayList(3), null);
            // Type-3 coordinates continued on the next template are added, so a composite question
            // spanning two pages is handled as one.
            if(templateEditDto.getNextTemplateNumber()!=0){
                questionCoordinateRelateList.addAll(packageCoordinateDao.selectByLastTemplateNumberExtend(templateEditDto.getNextTemplateNumber(),
                        templateEditDto.getTemplateId(), Lists.newArrayList(3)));
            }
            // Sorting is by templateQuestionNumber as text, which only sets the update order; each
            // coordinate's sub-question is found from its own number below.
            questionCoordinateRelateList = questionCoordinateRelateList.stream()
                    .sorted(Comparator.comparing(TkQuestionCoordinateRelate::getTemplateQuestionNumber)).collect(Collectors.toList());

            //查询小题集合
            List<TkQuestion> smallQuestionList = packageTemplateDao.selectQuestionSmall(templateEditDto.getQuestionId());
            for (int i = 0; i < questionCoordinateRelateList.size(); i++) {
                //更改小题id=坐标点小题id+questionnum
                TemplateEditDto editDto = new TemplateEditDto();
                BeanUtil.copyProperties(templateEditDto, editDto);
                TkQuestionCoordinateRelate questionCoordinateRelate = questionCoordinateRelateList.get(i);
                String templateQuestionNumber = questionCoordinateRelate.getTemplateQuestionNumber();
                // The part after the last dot is the 1-based sub-question index, for example "3.2"
                // gives 2 and selects smallQuestionList.get(1). An index beyond the list size
                // throws.
                String[] array = templateQuestionNumber.split("\\.");
                Integer number = Integer.valueOf(array[array.length - 1]);
                TkQuestion smallQuestion = smallQuestionList.get(number - 1);
                //更新此坐标,自己的小题与curent坐标关联，拓展字段关联本身
                editDto.setCoordinateNumber(questionCoordinateRelate.getCoordinateNumber());
                // The sub-coordinate is pointed at the sub-question's own number, not the
                // composite question's id.
                editDto.setQuestionId(smallQuestion.getQuestionNumber());
                packageTemplateDao.updateCoordinate(editDto);

                // Setting questionNum to the sub-coordinate's number makes getAnswerCoordinate
                // find the answer coordinates of that sub-question only.
                editDto.setQuestionNum(templateQuestionNumber);
                //关联小题的答案坐标,拓展字段关联本身
                List<TkQuestionCoordinateRelate> answerCoordinateList = getAnswerCoordinate(editDto);
                // A separate copy keeps the answer updates from taking the sub-coordinate's number
                // set on editDto.
                TemplateEditDto answerEditDto = new TemplateEditDto();
                BeanUtil.copyProperties(templateEditDto, answerEditDto);
                answerEditDto.setQuestionId(smallQuestion.getQuestionNumber());
                answerCoordinateList.forEach(answer -> {
                    answerEditDto.setCoordinateNumber(answer.getCoordinateNumber());
                    packageTemplateDao.updateCoordinate(answerEditDto);

                });
            }

        }
    }

    /**
     * 获取复合题答案坐标集合 适用跨页坐标
     *
     * @param templateEditDto
     * @return
     */
    private List<TkQuestionCoordinateRelate> getAnswerCoordinate(TemplateEditDto templateEditDto) {
        // Fetches type-4 answer coordinates for the template and question number. When
        // nextTemplateNumber is not 0 it adds those continued on the next template, so answers
        // split across pages are included.
        List<TkQuestionCoordinateRelate> answerCoordinateList = packageCoordinateDao.selectByCoordinateType(templateEditDto.getTemplateId(),
                templateEditDto.getQuestionNum(), Lists.newArrayList(4), null);
        if(templateEditDto.getNextTemplateNumber()!=0){
            answerCoordinateList.addAll(packageCoordinateDao.selectByLastTemplateNumberExtend(templateEditDto.getNextTemplateNumber(),
                    templateEditDto.getTemplateId(), Lists.newArrayList(4)));
        }
        return answerCoordinateList;
    }

    /**
     * lambda去重
     *
     * @param keyExtractor
     * @param <T>
     * @return
     */
    public static <T> Predicate<T> distinctByKey(Function<? super T, Object> keyExtractor) {
        // Each returned predicate has its own map, so it is stateful and must be created anew for
        // each stream; ConcurrentHashMap keeps it usable in parallel streams.
        Map<Object, Boolean> seen = new ConcurrentHashMap<>();
        // The first element with a key passes and later ones fail, for example keys A, A, B give
        // true, false, true.
        return object -> seen.putIfAbsent(keyExtractor.apply(object), Boolean.TRUE) == null;
    }

    /**
     * 合并坐标点本身关联
     *
     * @param templateEditDto
     */
    private void associateMergeCoordinateNumber(TemplateEditDto templateEditDto) {
        log.info("合并坐标关联题目:templateEditDto=={}", JSON.toJSONString(templateEditDto));
        // The list belongs to the caller's DTO and is extended in place, so cross-page coordinates
        // added here stay in templateEditDto afterwards.
        List<Long> coordinateNumberList = templateEditDto.getMergeCoordinateNumberList();
        //判断是否存在跨页的合并坐标
        if (templateEditDto.getNextTemplateNumber() != 0) {
            // When the question continues on the next template, its type 1 and 2 coordinates there
            // are merged in as well.
            List<TkQuestionCoordinateRelate> questionCoordinateRelateList = packageCoordinateDao.selectByLastTemplateNumber(templateEditDto.getNextTemplateNumber(),
                    templateEditDto.getTemplateId(), Lists.newArrayList(1, 2));
            coordinateNumberList.addAll(questionCoordinateRelateList.stream().map(TkQuestionCoordinateRelate::getCoordinateNumber).collect(Collectors.toList()));
        }
        // Updates go through a copy whose coordinate number changes on each pass, so every merged
        // coordinate gets the same question values as the chosen one.
        TemplateEditDto templateEdit = BeanUtil.copyProperties(templateEditDto, TemplateEditDto.class);
        coordinateNumberList.forEach(coordinateNumber -> {
            templateEdit.setCoordinateNumber(coordinateNumber);
            packageTemplateDao.updateCoordinate(templateEdit);
        });

    }

    /**
     * 拓展字段逻辑
     * 取消关联或者关联时，更新本身
     * 关某个答案坐标时，更新本身smallcoordinate和对应答案 拓展字段更新为preNumber
     * 关联或者取消关联某个大题坐标时 最小坐标关联本身
     *
     * @param nextTemplateNumber
     * @param templateNumber
     * @param types
     * @return
     */
    private List<TkQuestionCoordinateRelate> getSpreadCoordinateList(Long nextTemplateNumber, Long templateNumber, ArrayList<Integer> types) {
        //有合并的非复合题坐标，拓展字段判断一定是跨页合并，bytemplatenumber查询用最后一个，号码用第一个
        TkQuestionCoordinateRelate spreadCoordinate = packageCoordinateDao.selectByLastTemplateNumber(nextTemplateNumber,
                templateNumber, Lists.newArrayList(1, 2))
                .stream().findFirst().orElse(new TkQuestionCoordinateRelate());
        //用第一个模板查询，用最后一个判断跨页
        return packageCoordinateDao.selectByCoordinateType(
                spreadCoordinate.getTemplateNumber(), spreadCoordinate.getTemplateQuestionNumber(), types, null);
    }


    @Override
    public void runData() {
        // Back-fill pass over the coordinates from selectByQuestionNumber, run one entity at a
        // time with a progress counter in the log.
        log.info("跑数据start：{}", System.currentTimeMillis());
        List<TkQuestionCoordinateRelate> list = packageCoordinateDao.selectByQuestionNumber();
        int sum = list.size();
        AtomicInteger count = new AtomicInteger();
        log.info("runData:sum=={}", sum);
        list.forEach(entity ->{
            log.info("runData:count=={}", count.incrementAndGet());
            // Finds coordinates on the same template that share the entity's parent question
            // number; null question number and types leave those filters off.
            List<TkQuestionCoordinateRelate> sameParentCoordinates = packageCoordinateDao.selectByCoordinateType(entity.getTemplateNumber(), null, null, entity.getParentTemplateQuestionNumber());
            // The first sibling with lastTemplateNumberExtend 0 is the source. With no such
            // sibling, an empty object is used and nothing is updated.
            TkQuestionCoordinateRelate questionCoordinateRelate = sameParentCoordinates.stream().filter(p -> {
                if(p.getLastTemplateNumberExtend()==0){
                    return true;
                }else{
                    return false;
                }
            }).findFirst().orElse(new TkQuestionCoordinateRelate());
            // Only a source that has a non-zero question number triggers the update, which passes
            // its question number, template number and template question number.
            if(questionCoordinateRelate.getQuestionNumber()!=null && questionCoordinateRelate.getQuestionNumber()!=0){
                packageCoordinateDao.updateByQuestionNumber(questionCoordinateRelate.getQuestionNumber(), questionCoordinateRelate.getTemplateNumber(),questionCoordinateRelate.getTemplateQuestionNumber());
            }
        });
        log.info("跑数据end：{}", System.currentTimeMillis());

    }
}
