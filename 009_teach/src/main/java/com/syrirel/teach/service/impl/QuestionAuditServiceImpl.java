/*
 * Sets a question to stored, audit-passed status and then has SynEsQuestionServiceImpl publish it
 * for the search index. For a final audit of a templated package coordinate, it also rolls
 * completion upward. finalAudit marks the audited coordinate and its related coordinates FINISH.
 * It then calls setStatusByType for the template, possibly the next template, the group and
 * finally the package, in that order, because each level reads the FINISH status already written
 * for the level below it. When a group completes, its templates are set to listing status UP and
 * PackageTemplateService.shopCode runs for that group.
 */
package com.syrirel.teach.service.impl;

import com.google.common.collect.Lists;
import com.syrirel.teach.commons.enums.AuditStatusEnum;
import com.syrirel.teach.commons.enums.DeleteFlagEnum;
import com.syrirel.teach.commons.enums.PutawayStatusEnum;
import com.syrirel.teach.commons.enums.QuestionPackageStatusEnum;
import com.syrirel.teach.commons.enums.QuestionPackageTypeEnum;
import com.syrirel.teach.commons.enums.QuestionStatusEnum;
import com.syrirel.teach.commons.errorcode.QuestionErrorCode;
import com.syrirel.teach.commons.exception.BusinessException;
import com.syrirel.teach.commons.util.ConvertUtils;
import com.syrirel.teach.commons.util.EmptyUtil;
import com.syrirel.teach.repository.dao.QuestionEsDaoImpl;
import com.syrirel.teach.repository.dao.QuestionStatusDaoImpl;
import com.syrirel.teach.repository.dao.questionPackage.PackageCoordinateDaoImpl;
import com.syrirel.teach.repository.dao.questionPackage.PackageTemplateDao;
import com.syrirel.teach.repository.dao.questionPackage.QuestionPackageDaoImpl;
import com.syrirel.teach.repository.dao.questionPackage.QuestionPackageStatusDaoImpl;
import com.syrirel.teach.repository.mapper.auto.TkPackageTemplateMapper;
import com.syrirel.teach.repository.model.auto.TkPackageTemplate;
import com.syrirel.teach.repository.model.auto.TkPackageTemplateExample;
import com.syrirel.teach.repository.model.auto.TkQuestionCoordinateRelate;
import com.syrirel.teach.repository.model.auto.TkQuestionPackage;
import com.syrirel.teach.repository.model.auto.TkQuestionPackageStatus;
import com.syrirel.teach.repository.model.auto.TkQuestionStatus;
import com.syrirel.teach.repository.model.dto.groupTask.PackageStatusDto;
import com.syrirel.teach.service.PackageTemplateService;
import com.syrirel.teach.service.QuestionAuditService;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class QuestionAuditServiceImpl implements QuestionAuditService {

    private static final Logger log = LoggerFactory.getLogger(QuestionAuditServiceImpl.class);

    @Autowired
    private QuestionStatusDaoImpl questionStatusDao;
    @Autowired
    private QuestionEsDaoImpl questionEsDao;

    @Autowired
    private QuestionPackageStatusDaoImpl packageStatusDao;

    @Autowired
    private PackageTemplateService packageTemplateService;
    @Autowired
    private QuestionPackageDaoImpl questionPackageDao;

    @Resource
    private SynEsQuestionServiceImpl synEsQuestionService;

    @Resource
    private PackageCoordinateDaoImpl packageCoordinateDao;

    @Resource
    private TkPackageTemplateMapper tkPackageTemplateMapper;

    @Resource
    private PackageTemplateDao packageTemplateDao;

    /**
     * Writes question, audit and putaway status unconditionally. The sync must run after the
     * update, because synEsQuestion reads status back from the database through
     * QuestionStatusDaoImpl rather than taking it from this object.
     */
    @Override
    public void automaticReview(Long questionNumber, List<Long> knowledgeCodeList) {
        log.info("自动审核:questionNumber=={}", questionNumber);
        TkQuestionStatus tkQuestionStatus = new TkQuestionStatus();
        tkQuestionStatus.setQuestionStatus(QuestionStatusEnum.ALREADY_PUT_IN_STORAGE.getCode());
        tkQuestionStatus.setAuditStatus(AuditStatusEnum.AUDIT_PASS.getCode());
        tkQuestionStatus.setPutawayStatus(PutawayStatusEnum.UP.getCode());
        tkQuestionStatus.setApprovedTime(new Date());
        tkQuestionStatus.setPutTime(new Date());
        questionStatusDao.updateByQuestionNumber(tkQuestionStatus, questionNumber);
        //同步es
        synEsQuestionService.synEsQuestion(Lists.newArrayList(questionNumber));
    }

    @Override
    public void finalAudit(Long questionNumber, Long coordinateNumber, Integer questionSource) {
        TkQuestionStatus tkQuestionStatus = new TkQuestionStatus();
        tkQuestionStatus.setQuestionStatus(QuestionStatusEnum.ALREADY_PUT_IN_STORAGE.getCode());
        tkQuestionStatus.setAuditStatus(AuditStatusEnum.AUDIT_PASS.getCode());
        // When questionSource is given, putaway status is left unset on the update object, so this
        // call does not set it to UP.
        if (EmptyUtil.isEmpty(questionSource)) {
            tkQuestionStatus.setPutawayStatus(PutawayStatusEnum.UP.getCode());
        }
        tkQuestionStatus.setApprovedTime(new Date());
        tkQuestionStatus.setPutTime(new Date());
        questionStatusDao.updateByQuestionNumber(tkQuestionStatus, questionNumber);
        //同步es
        synEsQuestionService.synEsQuestion(Lists.newArrayList(questionNumber));

        //组装问题状态case
        if (coordinateNumber != null && coordinateNumber > 0) {
            log.info("======题包模板化终审start, questionNumber:{}",questionNumber);
            // The coordinate relation supplies the package, group and template numbers that the
            // whole rollup needs. When it is missing, the audit fails with QUESTION_WITHOUT_COORD,
            // but the status update and sync above have already run by then.
            TkQuestionCoordinateRelate questionCoordinate = packageStatusDao.getCoordByQuestionNumber(questionNumber, coordinateNumber);
            if (null == questionCoordinate) {
                throw BusinessException.of(QuestionErrorCode.QUESTION_WITHOUT_COORD);
            }
            //该坐标重复的
            List<TkQuestionCoordinateRelate> questionCoordinateRelateList = new ArrayList<>();
            questionCoordinateRelateList.addAll(packageCoordinateDao.selectByCoordinateType(questionCoordinate.getTemplateNumber(), null, Lists.newArrayList(1, 2), questionCoordinate.getTemplateQuestionNumber()));
            //叉题上一个模板的合并的所有列表
            questionCoordinateRelateList.addAll(packageCoordinateDao.selectByLastTemplateNumber(questionCoordinate.getNextTemplateNumber(), questionCoordinate.getTemplateNumber(), Lists.newArrayList(1, 2)));
            // Marks each gathered coordinate FINISH one at a time; a coordinate returned by both
            // queries simply gets the same update twice.
            questionCoordinateRelateList.stream().forEach(entity -> {
                packageStatusDao.updateCoordinateStatus(entity.getCoordinateNumber(), QuestionPackageStatusEnum.FINISH.getCode());
            });

            Long packageNumber = questionCoordinate.getPackageNumber();
            Long groupNumber = questionCoordinate.getGroupNumber();
            Long templateNumber = questionCoordinate.getTemplateNumber();
            // The template level goes first because it checks the coordinate statuses just set to
            // FINISH.
            this.setStatusByType(packageNumber, groupNumber, templateNumber, QuestionPackageTypeEnum.TEMPLATE.getCode());
            //如果同一块下的其他没有下一个模版的坐标存在，则下一个也要修改为完成
            if (questionCoordinate.getNextTemplateNumber() != 0L) {
                // If no coordinate is returned for the next template by
                // selectByNotLastTemplateNumberList, that template is rolled up here as well.
                List<TkQuestionCoordinateRelate> nextTemplateCoordinateList = packageCoordinateDao.selectByNotLastTemplateNumberList(questionCoordinate.getNextTemplateNumber(), null);
                if(nextTemplateCoordinateList.size() == 0){
                    this.setStatusByType(packageNumber, groupNumber, questionCoordinate.getNextTemplateNumber(), QuestionPackageTypeEnum.TEMPLATE.getCode());
                }
            }
            // Group rows are keyed with template number 0, and package rows with group and
            // template number 0. The group call must precede the package call, since the package
            // checks the group rows.
            this.setStatusByType(packageNumber, groupNumber, 0L, QuestionPackageTypeEnum.GROUP.getCode());
            this.setStatusByType(packageNumber, 0L, 0L, QuestionPackageTypeEnum.PACKAGE.getCode());
        }
    }

    /**
     * 所有下级状态均已完成时，将该级别的模板化进度状态设为完成
     */
    private void setStatusByType(Long packageNumber, Long groupNumber, Long templateNumber, Integer type) {
        // Child rows are read with type + 1. A TEMPLATE call therefore reads the rows that the
        // filter below matches by coordinate number, and a GROUP call reads the rows it matches by
        // template number.
        List<TkQuestionPackageStatus> statusList = packageStatusDao.queryListByParam(PackageStatusDto.builder()
                .packageNumber(packageNumber)
                .groupNumber(groupNumber)
                .templateNumber(templateNumber)
                .type(type + 1)
                .build());
        // This copy is taken before the filtering below. On group completion, the listing update
        // therefore covers every child row returned by the query, not only those kept by the
        // filter.
        List<TkQuestionPackageStatus> questionPackageStatusList = ConvertUtils.convertList(TkQuestionPackageStatus.class, TkQuestionPackageStatus.class, statusList, null);
        List<TkQuestionCoordinateRelate> questionCoordinateRelateList = packageCoordinateDao.
                selectFilterSpreadMergeCoordinateList(groupNumber, templateNumber, type);
        // The AtomicReference only holds the key list so that the filter lambdas can capture it.
        AtomicReference<List<Long>> list = new AtomicReference<>();
        if (QuestionPackageTypeEnum.TEMPLATE.getCode().equals(type)) {
            list.set(questionCoordinateRelateList.stream().map(TkQuestionCoordinateRelate::getCoordinateNumber).collect(Collectors.toList()));
            statusList = statusList.stream().filter(entity -> list.get().contains(entity.getCoordinateNumber())).collect(Collectors.toList());
        } else if (QuestionPackageTypeEnum.GROUP.getCode().equals(type)) {
            // Example: the group has template rows 7 (FINISH) and 8 (not FINISH), but the
            // coordinate query yields only template 7. Row 8 is dropped, so the group still counts
            // as complete.
            list.set(questionCoordinateRelateList.stream().map(TkQuestionCoordinateRelate::getTemplateNumber).collect(Collectors.toList()));
            statusList = statusList.stream().filter(entity -> list.get().contains(entity.getTemplateNumber())).collect(Collectors.toList());
        }
        // Despite its name, this list holds the children that are not yet FINISH. For PACKAGE no
        // filter applies, so every group row counts. An empty child list also counts as complete,
        // so the level is marked FINISH.
        List<TkQuestionPackageStatus> completeList = statusList.stream().filter(status ->
                !Objects.equals(QuestionPackageStatusEnum.FINISH.getCode(), status.getStatus())).collect(Collectors.toList());
        // 全部完成时
        if (EmptyUtil.isEmpty(completeList)) {
            // Written with the same package, group and template numbers and the type used in the
            // query, so the parent level's later call finds this row under its type + 1 read.
            packageStatusDao.saveOrUpdatePackageStatus(PackageStatusDto.builder()
                    .packageNumber(packageNumber)
                    .groupNumber(groupNumber)
                    .templateNumber(templateNumber)
                    .status(QuestionPackageStatusEnum.FINISH.getCode())
                    .type(type)
                    .build());
            log.info("======模板化进度状态更新成功! packageNumber:{}, groupNumber:{}, templateNumber:{}, type:{}",
                    packageNumber, groupNumber, templateNumber, type);
            // 更新铺码状态
            // 分组审核完成则执行铺码
            if (QuestionPackageTypeEnum.GROUP.getCode().equals(type)) {
                // Sets each child template's listing status to UP, matching by template number
                // among rows not flagged deleted. The selective update touches only the listing
                // status field.
                questionPackageStatusList.forEach(entity -> {
                    TkPackageTemplate template = new TkPackageTemplate();
                    template.setListingStatus(PutawayStatusEnum.UP.getCode());
                    TkPackageTemplateExample example1 = new TkPackageTemplateExample();
                    example1.createCriteria().andTemplateNumberEqualTo(entity.getTemplateNumber())
                            .andDeleteFlagEqualTo(DeleteFlagEnum.FALSE.getCode());
                    tkPackageTemplateMapper.updateByExampleSelective(template, example1);
                });
                TkQuestionPackage packet = questionPackageDao.getQuestionPackageByPackageNumber(packageNumber);
                // A missing package gives an empty name instead of stopping the call.
                packageTemplateService.shopCode(packageNumber, null == packet ? "" : packet.getPackageName(), groupNumber);
                log.info("======分组完成 铺码, packageNumber:{}, groupNumber:{}", packageNumber, groupNumber);
            }
        }
    }


}
