package com.syrirel.teach.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.github.yulichang.base.MPJBaseServiceImpl;
import com.github.yulichang.wrapper.MPJLambdaWrapper;
import com.syrirel.teach.commons.enums.CacheEnum;
import com.syrirel.teach.commons.enums.XunkaoCacheLock;
import com.syrirel.teach.enums.AuditType;
import com.syrirel.teach.enums.PaperStatus;
import com.syrirel.teach.enums.ReasonType;
import com.syrirel.teach.enums.RoleType;
import com.syrirel.teach.errorcode.NewJuankuErrorCode;
import com.syrirel.teach.exception.BusinessException;
import com.syrirel.teach.mapper.ExamPaperAuditMapper;
import com.syrirel.teach.commons.util.RestResponse;
import com.syrirel.teach.model.request.ExamPaperAuditPassReq;
import com.syrirel.teach.model.request.ExamPaperAuditRefuseReq;
import com.syrirel.teach.model.vo.ExamPaperAuditRejectedVO;
import com.syrirel.teach.model.vo.ExamPaperAuditSubjectDTO;
import com.syrirel.teach.model.vo.ExamPaperSubjectAuditDTO;
import com.syrirel.teach.model.vo.SubjectDTO;
import com.syrirel.teach.model.vo.TagSubSubjectListVO;
import com.syrirel.teach.model.vo.UserInfoV2VO;
import com.syrirel.teach.repository.model.biz.ExamKemuDrawBiz;
import com.syrirel.teach.repository.model.biz.ExamPaperAuditBiz;
import com.syrirel.teach.repository.model.biz.ExamPaperAuditReasonDescBiz;
import com.syrirel.teach.repository.model.biz.ExamPaperAuditRejectedTypeBiz;
import com.syrirel.teach.repository.model.biz.ExamPaperAuditSubjectBiz;
import com.syrirel.teach.repository.model.biz.ExamPaperBiz;
import com.syrirel.teach.service.ExamKemuDrawService;
import com.syrirel.teach.service.ExamPaperAuditReasonDescService;
import com.syrirel.teach.service.ExamPaperAuditRejectedTypeService;
import com.syrirel.teach.service.ExamPaperAuditService;
import com.syrirel.teach.service.ExamPaperAuditSubjectService;
import com.syrirel.teach.service.ExamPaperService;
import com.syrirel.teach.service.UserInfoService;
import com.syrirel.teach.commons.util.SnowFlakeIDGenerator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Collectors;

import org.apache.commons.collections4.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class ExamPaperAuditServiceImpl extends MPJBaseServiceImpl<ExamPaperAuditMapper, ExamPaperAuditBiz> implements ExamPaperAuditService {

    private static final Logger log = LoggerFactory.getLogger(ExamPaperAuditServiceImpl.class);

    @Autowired
    private UserInfoService userInfoService;

    @Autowired
    private ExamPaperService examPaperService;

    @Autowired
    private ExamKemuDrawService examKemuDrawService;

    @Autowired
    private ExamPaperAuditSubjectService examPaperAuditSubjectService;

    @Autowired
    private ExamPaperAuditRejectedTypeService examPaperAuditRejectedTypeService;

    @Autowired
    private ExamPaperAuditReasonDescService examPaperAuditReasonDescService;

    @Override
    public RestResponse<ExamPaperAuditRejectedVO> examPaperAuditRejectedByPaperId(Long paperId, Integer type) {
        ExamPaperAuditBiz examPaperAuditBiz = this.getOne(new LambdaQueryWrapper<ExamPaperAuditBiz>()
            .select(ExamPaperAuditBiz::getAuditId)
            .eq(ExamPaperAuditBiz::getPaperId, paperId)
            .eq(ExamPaperAuditBiz::getDelFlag, false)
            .eq(type != null && type == 1, ExamPaperAuditBiz::getAuditType, AuditType.REFUSED.getType())
            .eq(type != null && type == 2, ExamPaperAuditBiz::getAuditType, AuditType.OFF_SHELF.getType())
            .and(type == null,
                wrapper -> wrapper.eq(ExamPaperAuditBiz::getAuditType, AuditType.REFUSED.getType()).or()
                    .eq(ExamPaperAuditBiz::getAuditType, AuditType.OFF_SHELF.getType()))
            .orderByDesc(ExamPaperAuditBiz::getAuditTime)
            .last(" limit 1 "));
        if (examPaperAuditBiz == null) {
            return RestResponse.success(new ExamPaperAuditRejectedVO());
        }
        ExamPaperAuditRejectedVO examPaperAuditRejectedVO = new ExamPaperAuditRejectedVO();
        List<ExamPaperAuditRejectedTypeBiz> examPaperAuditRejectedTypeBizs = examPaperAuditRejectedTypeService.list(
            new LambdaQueryWrapper<ExamPaperAuditRejectedTypeBiz>()
                .select(ExamPaperAuditRejectedTypeBiz::getReasonType)
                .eq(ExamPaperAuditRejectedTypeBiz::getDelFlag, false)
                .eq(ExamPaperAuditRejectedTypeBiz::getAuditId, examPaperAuditBiz.getAuditId()));
        examPaperAuditRejectedVO.setReasonType(examPaperAuditRejectedTypeBizs.stream()
            .map(ExamPaperAuditRejectedTypeBiz::getReasonType).collect(Collectors.toList()));
        ExamPaperAuditReasonDescBiz examPaperAuditReasonDescBiz = examPaperAuditReasonDescService.getOne(
            new LambdaQueryWrapper<ExamPaperAuditReasonDescBiz>()
                .select(ExamPaperAuditReasonDescBiz::getReasonDescription)
                .eq(ExamPaperAuditReasonDescBiz::getDelFlag, false)
                .eq(ExamPaperAuditReasonDescBiz::getAuditId, examPaperAuditBiz.getAuditId()));
        if (examPaperAuditReasonDescBiz != null) {
            examPaperAuditRejectedVO.setReasonDescription(examPaperAuditReasonDescBiz.getReasonDescription());
        }
        List<ExamPaperAuditSubjectBiz> examPaperAuditSubjectBizs = examPaperAuditSubjectService.list(
            new LambdaQueryWrapper<ExamPaperAuditSubjectBiz>()
                .select(ExamPaperAuditSubjectBiz::getSubjectCode, ExamPaperAuditSubjectBiz::getSubjectName)
                .eq(ExamPaperAuditSubjectBiz::getDelFlag, false)
                .eq(ExamPaperAuditSubjectBiz::getAuditId, examPaperAuditBiz.getAuditId()));
        examPaperAuditRejectedVO.setSubjects(examPaperAuditSubjectBizs.stream().map(examPaperAuditSubjectBiz -> {
            SubjectDTO subjectDTO = new SubjectDTO();
            subjectDTO.setSubjectCode(examPaperAuditSubjectBiz.getSubjectCode());
            subjectDTO.setSubjectName(examPaperAuditSubjectBiz.getSubjectName());
            return subjectDTO;
        }).collect(Collectors.toList()));
        return RestResponse.success(examPaperAuditRejectedVO);
    }

    @Override
    @Transactional
    @XunkaoCacheLock(type = CacheEnum.USER_AUDIT_PASS,
        paperId = "#examPaperAuditPassReq.paperId",
        structureId = "",
        userId = "#allUser")
    public RestResponse auditPass(ExamPaperAuditPassReq examPaperAuditPassReq) {
        UserInfoV2VO userInfoV2 = userInfoService.getUserInfoV2();
        ExamPaperBiz one = examPaperService.getOne(new LambdaQueryWrapper<ExamPaperBiz>()
            .select(ExamPaperBiz::getPaperStatus, ExamPaperBiz::getId, ExamPaperBiz::getCreateUser,
                ExamPaperBiz::getPaperId, ExamPaperBiz::getXueduanCode)
            .eq(ExamPaperBiz::getPaperId, examPaperAuditPassReq.getPaperId()));
        if (examPaperAuditPassReq.getType() == 2) {
            return onShelf(one, userInfoV2, examPaperAuditPassReq.getMenuId());
        }
        RestResponse<Map<String, Boolean>> restResponse =
            luruAudit(one, userInfoV2, examPaperAuditPassReq.getMenuId());
        if (restResponse.getCode() != 0) {
            return restResponse;
        }
        if (restResponse.getData().get("luruAudit") && one.getPaperStatus().equals(
            PaperStatus.AUDIT_PASS.getStatus())) {
            return RestResponse.RES_SUCCESS;
        }
        return tagAudit(one, userInfoV2, restResponse.getData(), examPaperAuditPassReq.getMenuId());

    }

    private RestResponse<Map<String, Boolean>> luruAudit(ExamPaperBiz examPaperBiz,
                                                         UserInfoV2VO userInfoV2,
                                                         Long menuId) {
        if (examPaperBiz.getPaperStatus().equals(PaperStatus.AUDIT_PASS.getStatus()) ||
            examPaperBiz.getPaperStatus().equals(PaperStatus.OFF_SHELF.getStatus())) {
            return RestResponse.fail(NewJuankuErrorCode.BUSINESS_EXAM_PAPER_AUDIT_PASSED);
        } else if (examPaperBiz.getPaperStatus().equals(PaperStatus.ON_SHELF.getStatus())) {
            return RestResponse.fail(NewJuankuErrorCode.BUSINESS_EXAM_PAPER_ON_SHELFED);
        }
        Map<String, Boolean> luruAuditMap = new HashMap<>();
        Map<String, UserInfoV2VO.UserRoleDTO> userRoleMap =
            userInfoV2.getUserRoles().stream().collect(Collectors.toMap(UserInfoV2VO.UserRoleDTO::getRoleType,
                v -> v));

        TagSubSubjectListVO subSubjectListVO = examKemuDrawService.tagSubjects(menuId, examPaperBiz.getPaperId());

        if (userRoleMap.get(RoleType.ADMINISTRATOR.getRoleType()) == null
            && subSubjectListVO.getSubSubjects().size() == 0
            && !examPaperBiz.getCreateUser().equals(userInfoV2.getUserId())) {
            luruAuditMap.put("luruAudit", false);
            return RestResponse.success(luruAuditMap);
        }
        ExamPaperAuditBiz paperAuditBiz =
            this.getOne(new LambdaQueryWrapper<ExamPaperAuditBiz>()
                .select(ExamPaperAuditBiz::getAuditPass, ExamPaperAuditBiz::getAuditId)
                .eq(ExamPaperAuditBiz::getPaperId, examPaperBiz.getPaperId())
                .in(ExamPaperAuditBiz::getAuditType, AuditType.LURU_AUDIT.getType(),
                    AuditType.REFUSED.getType()).eq(ExamPaperAuditBiz::getDelFlag, false)
                .orderByDesc(ExamPaperAuditBiz::getAuditTime).last(" limit 1 "));
        Optional.ofNullable(paperAuditBiz).map(examPaperAuditBiz -> {
            if (examPaperAuditBiz.getAuditPass()) {
                luruAuditMap.put("luruAudit", false);
                return RestResponse.success(luruAuditMap);
            } else {
                List<ExamPaperAuditRejectedTypeBiz> examPaperAuditRejectedTypeBizs =
                    examPaperAuditRejectedTypeService.list(new LambdaQueryWrapper<ExamPaperAuditRejectedTypeBiz>()
                        .select(ExamPaperAuditRejectedTypeBiz::getReasonType)
                        .eq(ExamPaperAuditRejectedTypeBiz::getAuditId, paperAuditBiz.getAuditId())
                        .eq(ExamPaperAuditRejectedTypeBiz::getDelFlag, false));
                Optional<ExamPaperAuditRejectedTypeBiz> first = examPaperAuditRejectedTypeBizs.stream()
                    .filter(examPaperAuditRejectedTypeBiz ->examPaperAuditRejectedTypeBiz.getReasonType()
                        .equals(ReasonType.EXAM_PAPER_INFO_ERROR.getCode()) ||
                        examPaperAuditRejectedTypeBiz.getReasonType().equals(ReasonType.EXAM_PAPER_LURU_ERROR.getCode())
                    ).findFirst();
                if (!first.isPresent()) {
                    luruAuditMap.put("luruAudit", false);
                    return RestResponse.success(luruAuditMap);
                }
            }
            return null;
        });
        if (luruAuditMap.get("luruAudit") != null && luruAuditMap.get("luruAudit") == false) {
            return RestResponse.success(luruAuditMap);
        }

        ExamPaperAuditBiz examPaperAuditBiz = new ExamPaperAuditBiz();
        examPaperAuditBiz.setPaperId(examPaperBiz.getPaperId());
        examPaperAuditBiz.setAuditId(SnowFlakeIDGenerator.nextNumber());
        examPaperAuditBiz.setAuditType(AuditType.LURU_AUDIT.getType());
        examPaperAuditBiz.setAuditPass(true);
        examPaperAuditBiz.setAuditUserId(userInfoV2.getUserId());
        examPaperAuditBiz.setAuditUserName(userInfoV2.getName());
        examPaperAuditBiz.setAuditTime(new Date());
        this.save(examPaperAuditBiz);
        examPaperService.update(new LambdaUpdateWrapper<ExamPaperBiz>()
            .set(examPaperBiz.getPaperStatus().equals(PaperStatus.TAG_AUDITED.getStatus())
                    || examPaperBiz.getPaperStatus().equals(PaperStatus.LURU_REFUSED.getStatus()),
                ExamPaperBiz::getPaperStatus, PaperStatus.AUDIT_PASS.getStatus())
            .set(examPaperBiz.getPaperStatus().equals(PaperStatus.WAIT_AUDIT.getStatus())
                    || examPaperBiz.getPaperStatus().equals(PaperStatus.ALL_REFUSED.getStatus()),
                ExamPaperBiz::getPaperStatus, PaperStatus.LURU_AUDITED.getStatus())
            .set(ExamPaperBiz::getGmtModified, new Date())
            .set(ExamPaperBiz::getUpdateName, userInfoV2.getName())
            .set(ExamPaperBiz::getUpdateUser, userInfoV2.getUserId())
            .eq(ExamPaperBiz::getPaperId, examPaperBiz.getPaperId()));
        if (examPaperBiz.getPaperStatus().equals(PaperStatus.TAG_AUDITED.getStatus())
            || examPaperBiz.getPaperStatus().equals(PaperStatus.LURU_REFUSED.getStatus())) {
            examPaperBiz.setPaperStatus(PaperStatus.AUDIT_PASS.getStatus());
        } else if (examPaperBiz.getPaperStatus().equals(PaperStatus.WAIT_AUDIT.getStatus())
            || examPaperBiz.getPaperStatus().equals(PaperStatus.TAG_REFUSED.getStatus())
            || examPaperBiz.getPaperStatus().equals(PaperStatus.ALL_REFUSED.getStatus())) {
            examPaperBiz.setPaperStatus(PaperStatus.LURU_AUDITED.getStatus());
        }
        luruAuditMap.put("luruAudit", true);
        return RestResponse.success(luruAuditMap);
    }

    private RestResponse tagAudit(ExamPaperBiz examPaperBiz,
                                  UserInfoV2VO userInfoV2,
                                  Map<String, Boolean> luruAuditMap,
                                  Long menuId) {
        if (examPaperBiz.getPaperStatus().equals(PaperStatus.AUDIT_PASS.getStatus()) ||
            examPaperBiz.getPaperStatus().equals(PaperStatus.OFF_SHELF.getStatus())) {
            return RestResponse.fail(NewJuankuErrorCode.BUSINESS_EXAM_PAPER_AUDIT_PASSED);
        } else if (examPaperBiz.getPaperStatus().equals(PaperStatus.ON_SHELF.getStatus())) {
            return RestResponse.fail(NewJuankuErrorCode.BUSINESS_EXAM_PAPER_ON_SHELFED);
        }
        TagSubSubjectListVO tagSubSubjectListVO = examKemuDrawService.tagSubjects(menuId, examPaperBiz.getPaperId());
        List<Long> subjectCodes = tagSubSubjectListVO.getSubSubjects().stream().map(SubjectDTO::getSubjectCode)
            .collect(Collectors.toList());

        if (subjectCodes.size() == 0) {
            if (!luruAuditMap.get("luruAudit")) {
                return RestResponse.fail(NewJuankuErrorCode.BUSINESS_EXAM_PAPER_CANNOT_AUDIT);
            }
            return RestResponse.RES_SUCCESS;
        }

        List<ExamPaperAuditSubjectDTO> paperAuditSubjectDTOs =
            this.selectJoinList(ExamPaperAuditSubjectDTO.class, new MPJLambdaWrapper<ExamPaperAuditBiz>()
                .select(ExamPaperAuditBiz::getAuditPass)
                .select(ExamPaperAuditSubjectBiz::getSubjectCode)
                .leftJoin(ExamPaperAuditSubjectBiz.class, ExamPaperAuditSubjectBiz::getAuditId,
                    ExamPaperAuditBiz::getAuditId)
                .eq(ExamPaperAuditBiz::getPaperId, examPaperBiz.getPaperId())
                .in(ExamPaperAuditBiz::getAuditType, AuditType.TAG_AUDIT.getType(), AuditType.REFUSED.getType())
                .eq(ExamPaperAuditBiz::getDelFlag, false)
                .eq(ExamPaperAuditSubjectBiz::getDelFlag, false)
                .orderByDesc(ExamPaperAuditBiz::getAuditTime));

        Map<Long, List<ExamPaperAuditSubjectDTO>> subjectAuditMap =
            paperAuditSubjectDTOs.stream().collect(Collectors.groupingBy(ExamPaperAuditSubjectDTO::getSubjectCode,
                LinkedHashMap::new,
                Collectors.toList()));

        List<ExamPaperAuditSubjectBiz> examPaperAuditSubjectBizs = new ArrayList<>();
        Long auditId = SnowFlakeIDGenerator.nextNumber();
        subjectCodes.removeIf(subjectCode -> {
            if (CollectionUtils.isNotEmpty(subjectAuditMap.get(subjectCode)) &&
                subjectAuditMap.get(subjectCode).get(0).getAuditPass()) {
                return true;
            }
            ExamPaperAuditSubjectBiz examPaperAuditSubjectBiz = new ExamPaperAuditSubjectBiz();
            examPaperAuditSubjectBiz.setAuditId(auditId);
            examPaperAuditSubjectBiz.setSubjectCode(subjectCode);
            examPaperAuditSubjectBiz.setSubjectName(examPaperService.getSubjectName(subjectCode));
            examPaperAuditSubjectBizs.add(examPaperAuditSubjectBiz);
            ExamPaperAuditSubjectDTO examPaperAuditSubjectDTO = new ExamPaperAuditSubjectDTO();
            examPaperAuditSubjectDTO.setSubjectCode(subjectCode);
            examPaperAuditSubjectDTO.setAuditPass(true);
            subjectAuditMap.put(subjectCode,
                Optional.ofNullable(subjectAuditMap.get(subjectCode)).map(examPaperAuditSubjectDTOS -> {
                    examPaperAuditSubjectDTOS.add(0, examPaperAuditSubjectDTO);
                    return examPaperAuditSubjectDTOS;
                }).orElseGet(() -> Collections.singletonList(examPaperAuditSubjectDTO)));
            return false;
        });
        if (subjectCodes.size() == 0) {
            if (!luruAuditMap.get("luruAudit")) {
                return RestResponse.fail(NewJuankuErrorCode.BUSINESS_EXAM_PAPER_CANNOT_AUDIT);
            }
            return RestResponse.RES_SUCCESS;
        }
        ExamPaperAuditBiz examPaperAuditBiz = new ExamPaperAuditBiz();
        examPaperAuditBiz.setPaperId(examPaperBiz.getPaperId());
        examPaperAuditBiz.setAuditId(auditId);
        examPaperAuditBiz.setAuditType(AuditType.TAG_AUDIT.getType());
        examPaperAuditBiz.setAuditPass(true);
        examPaperAuditBiz.setAuditUserId(userInfoV2.getUserId());
        examPaperAuditBiz.setAuditUserName(userInfoV2.getName());
        examPaperAuditBiz.setAuditTime(new Date());
        this.save(examPaperAuditBiz);
        examPaperAuditSubjectService.saveBatch(examPaperAuditSubjectBizs);

        List<ExamKemuDrawBiz> examKemuDrawBizs =
            examKemuDrawService.listKemuDrawByPaperId(examPaperBiz.getPaperId());
        examKemuDrawBizs.removeIf(examKemuDrawBiz ->
            Optional.ofNullable(subjectAuditMap.get(Long.valueOf(examKemuDrawBiz.getSubjectCode())))
                .map(examPaperAuditSubjectDTOs -> {
                    ExamPaperAuditSubjectDTO examPaperAuditSubjectDTO = examPaperAuditSubjectDTOs.get(0);
                    return examPaperAuditSubjectDTO.getAuditPass();
                }).orElse(false));
        if (examKemuDrawBizs.size() > 0) {
            return RestResponse.RES_SUCCESS;
        }
        examPaperService.update(new LambdaUpdateWrapper<ExamPaperBiz>()
            .set(examPaperBiz.getPaperStatus().equals(PaperStatus.LURU_AUDITED.getStatus())
                    || examPaperBiz.getPaperStatus().equals(PaperStatus.TAG_REFUSED.getStatus()),
                ExamPaperBiz::getPaperStatus, PaperStatus.AUDIT_PASS.getStatus())
            .set(examPaperBiz.getPaperStatus().equals(PaperStatus.WAIT_AUDIT.getStatus())
                    || examPaperBiz.getPaperStatus().equals(PaperStatus.ALL_REFUSED.getStatus()),
                ExamPaperBiz::getPaperStatus, PaperStatus.TAG_AUDITED.getStatus())
            .set(ExamPaperBiz::getGmtModified, new Date())
            .set(ExamPaperBiz::getUpdateName, userInfoV2.getName())
            .set(ExamPaperBiz::getUpdateUser, userInfoV2.getUserId())
            .eq(ExamPaperBiz::getPaperId, examPaperBiz.getPaperId()));
        return RestResponse.RES_SUCCESS;
    }

    private RestResponse onShelf(ExamPaperBiz examPaperBiz,
                                 UserInfoV2VO userInfoV2,
                                 Long menuId) {
        TagSubSubjectListVO tagSubSubjectListVO = examKemuDrawService.tagSubjects(menuId, examPaperBiz.getPaperId());
        if (tagSubSubjectListVO.getSubSubjects().size() == 0) {
            return RestResponse.fail(NewJuankuErrorCode.BUSINESS_ACCOUNT_NO_PERMISSION_OPERATION);
        } else if (examPaperBiz.getPaperStatus().equals(PaperStatus.ON_SHELF.getStatus())) {
            return RestResponse.fail(NewJuankuErrorCode.BUSINESS_EXAM_PAPER_ON_SHELFED);
        } else if (!examPaperBiz.getPaperStatus().equals(PaperStatus.AUDIT_PASS.getStatus()) &&
            !examPaperBiz.getPaperStatus().equals(PaperStatus.OFF_SHELF.getStatus())) {
            return RestResponse.fail(NewJuankuErrorCode.BUSINESS_EXAM_PAPER_NOT_AUDIT_PASSED);
        }
        ExamPaperAuditBiz examPaperAuditBiz = new ExamPaperAuditBiz();
        examPaperAuditBiz.setPaperId(examPaperBiz.getPaperId());
        examPaperAuditBiz.setAuditId(SnowFlakeIDGenerator.nextNumber());
        examPaperAuditBiz.setAuditType(AuditType.ON_SHELF.getType());
        examPaperAuditBiz.setAuditUserId(userInfoV2.getUserId());
        examPaperAuditBiz.setAuditUserName(userInfoV2.getName());
        examPaperAuditBiz.setAuditTime(new Date());
        this.save(examPaperAuditBiz);
        examPaperService.update(new LambdaUpdateWrapper<ExamPaperBiz>()
            .set(ExamPaperBiz::getPaperStatus, PaperStatus.ON_SHELF.getStatus())
            .set(ExamPaperBiz::getGmtModified, new Date())
            .set(ExamPaperBiz::getUpdateName, userInfoV2.getName())
            .set(ExamPaperBiz::getUpdateUser, userInfoV2.getUserId())
            .eq(ExamPaperBiz::getPaperId, examPaperBiz.getPaperId()));
        return RestResponse.RES_SUCCESS;
    }

    @Override
    @Transactional
    @XunkaoCacheLock(type = CacheEnum.USER_AUDIT_REFUSE,
        paperId = "#examPaperAuditRefuseReq.paperId",
        structureId = "",
        userId = "#allUser")
    public RestResponse auditRefuseOrOffShelf(ExamPaperAuditRefuseReq examPaperAuditRefuseReq) {

        TagSubSubjectListVO tagSubSubjectListVO =
            examKemuDrawService.tagSubjects(16L, examPaperAuditRefuseReq.getPaperId());
        if (tagSubSubjectListVO.getSubSubjects().size() == 0) {
            return RestResponse.fail(NewJuankuErrorCode.BUSINESS_ACCOUNT_NO_PERMISSION_OPERATION);
        }

        if (examPaperAuditRefuseReq.getReasonType().contains(ReasonType.EXAM_PAPER_STRUCTURE_TAG_ERROR.getCode())) {
            Map<Long, Long> map = tagSubSubjectListVO.getSubSubjects().stream()
                .collect(Collectors.toMap(SubjectDTO::getSubjectCode, SubjectDTO::getSubjectCode));
            for (Long subjectCode : examPaperAuditRefuseReq.getSubjectCodes()) {
                Optional.ofNullable(map.get(subjectCode)).orElseThrow(() ->
                    BusinessException.of(NewJuankuErrorCode.BUSINESS_EXAM_PAPER_SUBJECTS_ERROR));
            }
        }

        ExamPaperBiz one = examPaperService.getOne(new LambdaQueryWrapper<ExamPaperBiz>()
            .select(ExamPaperBiz::getPaperStatus, ExamPaperBiz::getId,
                ExamPaperBiz::getPaperId, ExamPaperBiz::getXueduanCode)
            .eq(ExamPaperBiz::getPaperId, examPaperAuditRefuseReq.getPaperId()));
        if (examPaperAuditRefuseReq.getType() == 1) {
            return auditRefuse(examPaperAuditRefuseReq, one);
        } else if (examPaperAuditRefuseReq.getType() == 2) {
            return offShelf(examPaperAuditRefuseReq, one);
        } else {
            return RestResponse.fail("操作类型错误");
        }
    }

    private RestResponse auditRefuse(ExamPaperAuditRefuseReq examPaperAuditRefuseReq, ExamPaperBiz examPaperBiz) {
        UserInfoV2VO userInfoV2 = userInfoService.getUserInfoV2();
        if (examPaperBiz.getPaperStatus().equals(PaperStatus.ALL_REFUSED.getStatus())) {
            return RestResponse.fail(NewJuankuErrorCode.BUSINESS_EXAM_PAPER_ALL_REFUSED);
        } else if (examPaperBiz.getPaperStatus().equals(PaperStatus.LURU_REFUSED.getStatus())
            && (examPaperAuditRefuseReq.getReasonType().contains((short) 1)
            || examPaperAuditRefuseReq.getReasonType().contains((short) 2))) {
            return RestResponse.fail(NewJuankuErrorCode.BUSINESS_EXAM_PAPER_LURU_REFUSED);
        } else if (examPaperBiz.getPaperStatus().equals(PaperStatus.TAG_REFUSED.getStatus())
            && examPaperAuditRefuseReq.getReasonType().contains((short) 3)) {
            return RestResponse.fail(NewJuankuErrorCode.BUSINESS_EXAM_PAPER_TAG_REFUSED);
        }
        ExamPaperAuditBiz examPaperAuditBiz = new ExamPaperAuditBiz();
        examPaperAuditBiz.setPaperId(examPaperAuditRefuseReq.getPaperId());
        examPaperAuditBiz.setAuditId(SnowFlakeIDGenerator.nextNumber());
        examPaperAuditBiz.setAuditType(AuditType.REFUSED.getType());
        examPaperAuditBiz.setAuditPass(false);
        examPaperAuditBiz.setAuditUserId(userInfoV2.getUserId());
        examPaperAuditBiz.setAuditUserName(userInfoV2.getName());
        examPaperAuditBiz.setAuditTime(new Date());
        this.save(examPaperAuditBiz);
        ExamPaperAuditReasonDescBiz examPaperAuditReasonDescBiz = new ExamPaperAuditReasonDescBiz();
        examPaperAuditReasonDescBiz.setAuditId(examPaperAuditBiz.getAuditId());
        examPaperAuditReasonDescBiz.setReasonDescription(examPaperAuditRefuseReq.getReasonDescription());
        examPaperAuditReasonDescService.save(examPaperAuditReasonDescBiz);
        Map<Long, Short> paperIdPaperStatusMap = new HashMap<>();
        if (examPaperBiz.getPaperStatus().equals(PaperStatus.TAG_REFUSED.getStatus())) {
            paperIdPaperStatusMap.put(examPaperAuditRefuseReq.getPaperId(), PaperStatus.TAG_REFUSED.getStatus());
        } else if (examPaperBiz.getPaperStatus().equals(PaperStatus.LURU_REFUSED.getStatus())) {
            paperIdPaperStatusMap.put(examPaperAuditRefuseReq.getPaperId(), PaperStatus.LURU_REFUSED.getStatus());
        }
        List<ExamPaperAuditRejectedTypeBiz> examPaperAuditRejectedTypeBizs =
            examPaperAuditRefuseReq.getReasonType().stream().map(reasonType -> {
                ExamPaperAuditRejectedTypeBiz examPaperAuditRejectedTypeBiz = new ExamPaperAuditRejectedTypeBiz();
                examPaperAuditRejectedTypeBiz.setAuditId(examPaperAuditBiz.getAuditId());
                examPaperAuditRejectedTypeBiz.setReasonType(reasonType);
                Optional.ofNullable(paperIdPaperStatusMap.get(examPaperAuditRefuseReq.getPaperId()))
                    .map(paperStatus -> {
                        if (reasonType.equals(ReasonType.EXAM_PAPER_INFO_ERROR.getCode())
                            || reasonType.equals(ReasonType.EXAM_PAPER_LURU_ERROR.getCode())) {
                            if (paperStatus.equals(PaperStatus.TAG_REFUSED.getStatus())) {
                                paperIdPaperStatusMap.put(examPaperAuditRefuseReq.getPaperId(),
                                    PaperStatus.ALL_REFUSED.getStatus());
                            }
                        }
                        if (reasonType.equals(ReasonType.EXAM_PAPER_STRUCTURE_TAG_ERROR.getCode())) {
                            if (paperStatus.equals(PaperStatus.LURU_REFUSED.getStatus())) {
                                paperIdPaperStatusMap.put(examPaperAuditRefuseReq.getPaperId(),
                                    PaperStatus.ALL_REFUSED.getStatus());
                            }
                        }
                        return paperIdPaperStatusMap;
                    })
                    .orElseGet(() -> {
                        if (reasonType.equals(ReasonType.EXAM_PAPER_INFO_ERROR.getCode())
                            || reasonType.equals(ReasonType.EXAM_PAPER_LURU_ERROR.getCode())) {
                            paperIdPaperStatusMap.put(examPaperAuditRefuseReq.getPaperId(),
                                PaperStatus.LURU_REFUSED.getStatus());
                        } else if (reasonType.equals(ReasonType.EXAM_PAPER_STRUCTURE_TAG_ERROR.getCode())) {
                            paperIdPaperStatusMap.put(examPaperAuditRefuseReq.getPaperId(),
                                PaperStatus.TAG_REFUSED.getStatus());
                        }
                        return paperIdPaperStatusMap;
                    });
                return examPaperAuditRejectedTypeBiz;
            }).collect(Collectors.toList());
        examPaperAuditRejectedTypeService.saveBatch(examPaperAuditRejectedTypeBizs);
        Optional.ofNullable(examPaperAuditRefuseReq.getSubjectCodes())
            .ifPresent(subjectCodes -> examPaperAuditSubjectService.saveBatch(subjectCodes.stream().map(subjectCode -> {
                ExamPaperAuditSubjectBiz examPaperAuditSubjectBiz = new ExamPaperAuditSubjectBiz();
                examPaperAuditSubjectBiz.setAuditId(examPaperAuditBiz.getAuditId());
                examPaperAuditSubjectBiz.setSubjectCode(subjectCode);
                examPaperAuditSubjectBiz.setSubjectName(examPaperService.getSubjectName(subjectCode));
                return examPaperAuditSubjectBiz;
            }).collect(Collectors.toList())));
        examPaperService.update(new LambdaUpdateWrapper<ExamPaperBiz>()
            .set(ExamPaperBiz::getPaperStatus, paperIdPaperStatusMap.get(examPaperAuditRefuseReq.getPaperId()))
            .set(ExamPaperBiz::getGmtModified, new Date())
            .set(ExamPaperBiz::getUpdateName, userInfoV2.getName())
            .set(ExamPaperBiz::getUpdateUser, userInfoV2.getUserId())
            .eq(ExamPaperBiz::getPaperId, examPaperBiz.getPaperId()));
        return RestResponse.RES_SUCCESS;
    }

    private RestResponse offShelf(ExamPaperAuditRefuseReq examPaperAuditRefuseReq, ExamPaperBiz examPaperBiz) {
        UserInfoV2VO userInfoV2 = userInfoService.getUserInfoV2();
        if (examPaperBiz.getPaperStatus().equals(PaperStatus.OFF_SHELF.getStatus())) {
            return RestResponse.fail(NewJuankuErrorCode.BUSINESS_EXAM_PAPER_OFF_SHELFED);
        } else if (!examPaperBiz.getPaperStatus().equals(PaperStatus.ON_SHELF.getStatus())) {
            return RestResponse.fail(NewJuankuErrorCode.BUSINESS_EXAM_PAPER_UN_ON_SHELF);
        }
        ExamPaperAuditBiz examPaperAuditBiz = new ExamPaperAuditBiz();
        examPaperAuditBiz.setPaperId(examPaperAuditRefuseReq.getPaperId());
        examPaperAuditBiz.setAuditId(SnowFlakeIDGenerator.nextNumber());
        examPaperAuditBiz.setAuditType(AuditType.OFF_SHELF.getType());
        examPaperAuditBiz.setAuditUserId(userInfoV2.getUserId());
        examPaperAuditBiz.setAuditUserName(userInfoV2.getName());
        examPaperAuditBiz.setAuditTime(new Date());
        this.save(examPaperAuditBiz);
        ExamPaperAuditReasonDescBiz examPaperAuditReasonDescBiz = new ExamPaperAuditReasonDescBiz();
        examPaperAuditReasonDescBiz.setAuditId(examPaperAuditBiz.getAuditId());
        examPaperAuditReasonDescBiz.setReasonDescription(examPaperAuditRefuseReq.getReasonDescription());
        examPaperAuditReasonDescService.save(examPaperAuditReasonDescBiz);
        List<ExamPaperAuditRejectedTypeBiz> examPaperAuditRejectedTypeBizs =
            examPaperAuditRefuseReq.getReasonType().stream().map(reasonType -> {
                ExamPaperAuditRejectedTypeBiz examPaperAuditRejectedTypeBiz = new ExamPaperAuditRejectedTypeBiz();
                examPaperAuditRejectedTypeBiz.setAuditId(examPaperAuditBiz.getAuditId());
                examPaperAuditRejectedTypeBiz.setReasonType(reasonType);
                return examPaperAuditRejectedTypeBiz;
            }).collect(Collectors.toList());
        examPaperAuditRejectedTypeService.saveBatch(examPaperAuditRejectedTypeBizs);
        Optional.ofNullable(examPaperAuditRefuseReq.getSubjectCodes())
            .ifPresent(subjectCodes -> examPaperAuditSubjectService.saveBatch(subjectCodes.stream().map(subjectCode -> {
                ExamPaperAuditSubjectBiz examPaperAuditSubjectBiz = new ExamPaperAuditSubjectBiz();
                examPaperAuditSubjectBiz.setAuditId(examPaperAuditBiz.getAuditId());
                examPaperAuditSubjectBiz.setSubjectCode(subjectCode);
                examPaperAuditSubjectBiz.setSubjectName(examPaperService.getSubjectName(subjectCode));
                return examPaperAuditSubjectBiz;
            }).collect(Collectors.toList())));
        examPaperService.update(new LambdaUpdateWrapper<ExamPaperBiz>()
            .set(ExamPaperBiz::getPaperStatus, PaperStatus.OFF_SHELF.getStatus())
            .set(ExamPaperBiz::getGmtModified, new Date())
            .set(ExamPaperBiz::getUpdateName, userInfoV2.getName())
            .set(ExamPaperBiz::getUpdateUser, userInfoV2.getUserId())
            .eq(ExamPaperBiz::getPaperId, examPaperBiz.getPaperId()));
        return RestResponse.RES_SUCCESS;
    }

    @Override
    public Map<Long, Map<Long, ExamPaperSubjectAuditDTO>> examPaperAuditMap(List<Long> paperIds) {
        if (CollectionUtils.isEmpty(paperIds)) {
            return new HashMap<>();
        }
        List<ExamPaperSubjectAuditDTO> examPaperSubjectAuditDTOs =
            this.selectJoinList(ExamPaperSubjectAuditDTO.class, new MPJLambdaWrapper<ExamPaperAuditBiz>()
                .select(ExamPaperAuditBiz::getPaperId, ExamPaperAuditBiz::getAuditPass, ExamPaperAuditBiz::getAuditTime)
                .select(ExamPaperAuditSubjectBiz::getSubjectCode)
                .leftJoin(ExamPaperAuditSubjectBiz.class, ExamPaperAuditSubjectBiz::getAuditId,
                    ExamPaperAuditBiz::getAuditId)
                .eq(ExamPaperAuditBiz::getDelFlag, false)
                .eq(ExamPaperAuditSubjectBiz::getDelFlag, false)
                .in(ExamPaperAuditBiz::getPaperId, paperIds)
                .in(ExamPaperAuditBiz::getAuditType, AuditType.TAG_AUDIT.getType(), AuditType.REFUSED.getType())
                .orderByDesc(ExamPaperAuditBiz::getAuditTime));

        Map<Long, List<ExamPaperSubjectAuditDTO>> auditMap =
            examPaperSubjectAuditDTOs.stream().collect(Collectors.groupingBy(ExamPaperSubjectAuditDTO::getPaperId,
                LinkedHashMap::new,
                Collectors.toList()));
        Map<Long, Map<Long, ExamPaperSubjectAuditDTO>> result = new HashMap<>();
        auditMap.forEach((paperId, examPaperSubjectAuditDTOList) -> {
            Map<Long, ExamPaperSubjectAuditDTO> subjectCodeAuditMap = new HashMap<>();
            Optional.ofNullable(examPaperSubjectAuditDTOList).ifPresent(examPaperSubjectAuditDTOList1 -> {
                Map<Long, List<ExamPaperSubjectAuditDTO>> subjectAuditMap =
                    examPaperSubjectAuditDTOList1.stream()
                        .collect(Collectors.groupingBy(ExamPaperSubjectAuditDTO::getSubjectCode,
                            LinkedHashMap::new, Collectors.toList()));
                subjectAuditMap.forEach((subjectCode, examPaperSubjectAuditDTOList2) -> {
                    ExamPaperSubjectAuditDTO dto =
                        subjectCodeAuditMap.put(subjectCode, examPaperSubjectAuditDTOList2.get(0));
                });
            });
            result.put(paperId, subjectCodeAuditMap);
        });
        return result;
    }
}
