/*
 * Keeps the textbook and volume choices attached to an exam paper, checking them against
 * catalogues from a remote knowledge-graph service that are cached in Redis. listPaperTextbooksVOs
 * builds per-subject textbook lists: it reads the cache first, asks the remote service only for
 * the missing subjects, fills in subject names through examPaperService, and caches the results
 * for one hour. listVolume does the same for one textbook's volumes, with a ten-day cache.
 * saveExamPaperTextbooks soft-deletes the paper's current rows and then validates the new choices
 * through both lookups before inserting one row per volume. listExamPaperTextbooks reads the live
 * rows back and groups them by textbook.
 */
package com.syrirel.teach.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.syrirel.teach.commons.enums.CacheEnum;
import com.syrirel.teach.commons.errorcode.PaperLibraryErrorCode;
import com.syrirel.teach.commons.exception.BusinessException;
import com.syrirel.teach.commons.util.RestResponse;
import com.syrirel.teach.model.vo.PaperTextbooksDTO;
import com.syrirel.teach.model.vo.PaperTextbooksVO;
import com.syrirel.teach.model.vo.SubjectQuestionListVO;
import com.syrirel.teach.model.vo.TextbookVO;
import com.syrirel.teach.model.vo.TextbookVolumesVO;
import com.syrirel.teach.model.vo.UserInfoVO;
import com.syrirel.teach.repository.mapper.biz.ExamPaperTextbookBizMapper;
import com.syrirel.teach.repository.model.auto.ExamPaperTextbookExample;
import com.syrirel.teach.repository.model.biz.ExamPaperTextbookBiz;
import com.syrirel.teach.service.ExamPaperService;
import com.syrirel.teach.service.ExamPaperTextbookService;
import com.syrirel.teach.service.UserInfoService;
import com.syrirel.teacher.feiginclient.KnowledgefGraphFeignApi;
import com.syrirel.teacher.model.knoeledge.request.TextBookBaseFeignDto;
import com.syrirel.teacher.model.knoeledge.request.TextBookFeignDto;
import com.syrirel.teacher.model.knoeledge.request.VolumeFeignDto;
import com.syrirel.teacher.model.knoeledge.vo.TextBookFeignVo;
import com.syrirel.teacher.model.knoeledge.vo.VolumeFeignVo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.redis.core.RedisTemplate;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

/**
 * Spring service bean whose only state is its injected collaborators, so nothing is carried
 * between requests.
 */
@Service
public class ExamPaperTextbookServiceImpl implements ExamPaperTextbookService
{
    private static final Logger log = LoggerFactory.getLogger(ExamPaperTextbookServiceImpl.class);
    @Autowired
    private ExamPaperTextbookBizMapper examPaperTextbookMapper;
    @Autowired
    private RedisTemplate redisTemplate;
    @Autowired
    private KnowledgefGraphFeignApi knowledgefGraphFeignApi;
    @Autowired
    private UserInfoService userInfoService;
    /**
     * Only used to resolve names for subjects that were not found in the cache.
     */
    @Autowired
    private ExamPaperService examPaperService;

    /**
     * Returns one PaperTextbooksVO per requested subject. Cached subjects come first, in request
     * order, followed by the subjects resolved in this call. A blank subject name raises
     * BusinessException instead of returning a fail response.
     */
    @Override
    public RestResponse<List<PaperTextbooksVO>> listPaperTextbooksVOs(String xueduanCode, List<String> subjectCodes)
    {
        // 缓存的学科集合
        List<PaperTextbooksVO> paperTextbooksVOs = new ArrayList<>();
        // 缓存
        StringBuilder cacheKey = new StringBuilder();
        // 不在缓存的科目集合
        List<String> subjectCodeList = new ArrayList<>();
        // 先从缓存中取
        for (String subjectCode : subjectCodes)
        {
            // One builder is reused for every key, so it must be cleared before each format call.
            cacheKey.setLength(0);
            cacheKey.append(String.format(CacheEnum.TEXTBOOK_XUEDUAN_SUBJECT.getKey(), xueduanCode, subjectCode));
            // A hit is the whole cached VO, textbooks included. A miss queues the subject code for
            // a single batched remote request.
            PaperTextbooksVO textbooksVO = (PaperTextbooksVO) redisTemplate.opsForValue().get(cacheKey.toString());
            if (textbooksVO != null)
            {
                paperTextbooksVOs.add(textbooksVO);
            } else
            {
                subjectCodeList.add(subjectCode);
            }
        }
        // 如果全部在缓存中取到了值，就直接返回
        if (subjectCodeList.size() == 0)
        {
            // When every subject hits the cache, no remote call is made at all.
            return RestResponse.success(paperTextbooksVOs);
        }
        TextBookBaseFeignDto textBookBaseFeignDto = new TextBookBaseFeignDto();
        TextBookFeignDto textBookFeignDto = new TextBookFeignDto();
        // Codes must be numeric strings, because Long.valueOf throws NumberFormatException
        // otherwise. All missing subjects go into one request entry for this stage.
        textBookFeignDto.setTermId(Long.valueOf(xueduanCode));
        textBookFeignDto.setSubjectIds(subjectCodeList.stream().map(Long::valueOf).collect(Collectors.toList()));
        List<TextBookFeignDto> paramList = new ArrayList<>();
        paramList.add(textBookFeignDto);
        textBookBaseFeignDto.setParamList(paramList);
        com.syrirel.teach.commons.util.RestResponse<List<TextBookFeignVo>> listRestResponse;
        try
        {
            // Any exception from the remote call, such as a timeout or a decode error, becomes
            // BUSINESS_ERROR for the caller.
            listRestResponse = knowledgefGraphFeignApi.textBookList(textBookBaseFeignDto);
            log.info("调用题库获取教材列表，入参：{}，返回：{}", JSONObject.toJSONString(textBookBaseFeignDto), JSONObject.toJSONString(listRestResponse));
        } catch (Exception e)
        {
            log.info("调用题库获取教材列表错误，入参：{}，返回：{}", JSONObject.toJSONString(textBookBaseFeignDto), e.getMessage());
            log.error(e.getMessage(), e);
            return RestResponse.fail(PaperLibraryErrorCode.BUSINESS_ERROR);
        }
        // A non-zero remote code ends the method, and the remote message is passed through as the
        // failure text.
        if (listRestResponse.getCode() != 0)
        {
            log.error("调用题库获取教材列表失败，地址：{}，入参：{}，返回：{}", "/feign/knowledgeGraph/textBookList", JSONObject.toJSONString(textBookBaseFeignDto), JSONObject.toJSONString(listRestResponse));
            return RestResponse.fail(listRestResponse.getMsg());
        }
        if (CollectionUtils.isEmpty(listRestResponse.getData()))
        {
            log.error("调用题库获取教材列表为空，地址：{}，入参：{}，返回：{}", "/feign/knowledgeGraph/textBookList", JSONObject.toJSONString(textBookBaseFeignDto), JSONObject.toJSONString(listRestResponse));
        }
        // An empty or null reply is only logged above. Processing continues, so each uncached
        // subject gets an empty textbook list.
        List<TextBookFeignVo> data = listRestResponse.getData() == null ? Collections.emptyList() : listRestResponse.getData();
        // When two entries share a subjectId, the first one is kept.
        Map<Long, TextBookFeignVo> textBookFeignVoMap = data.stream().collect(Collectors.toMap(TextBookFeignVo::getSubjectId, v -> v, (v1, v2) -> v1));
        // Lookup of the cached subjects, used to decide which subjects still need a name and a new
        // result entry.
        Map<String, PaperTextbooksVO> paperTextbooksVOMap = paperTextbooksVOs.stream().collect(Collectors.toMap(PaperTextbooksVO::getSubjectCode, v -> v, (v1, v2) -> v1));
        // Example: request [1,2,3] with 2 cached. The remote call asks for [1,3], and the final
        // list is ordered 2, 1, 3.
        for (String subjectCode : subjectCodes)
        {
            cacheKey.setLength(0);
            cacheKey.append(String.format(CacheEnum.TEXTBOOK_XUEDUAN_SUBJECT.getKey(), xueduanCode, subjectCode));
            PaperTextbooksVO paperTextbooksVO = PaperTextbooksVO.builder().subjectCode(subjectCode).build();
            // Only uncached subjects get a fresh VO added to the result. For a cached subject the
            // VO built above is never added, so later setters on it have no effect on the output.
            if (paperTextbooksVOMap.get(subjectCode) == null)
            {
                String subjectName = examPaperService.getSubjectName(Long.valueOf(subjectCode));
                if (StringUtils.isBlank(subjectName))
                {
                    log.error("获取科目名称为空，科目code：{}", subjectCode);
                    throw BusinessException.of(PaperLibraryErrorCode.BUSINESS_SUBJECT_NOT_EXISTS);
                }
                paperTextbooksVO.setSubjectName(subjectName);
                paperTextbooksVOs.add(paperTextbooksVO);
            }
            TextBookFeignVo textBookFeignVo = textBookFeignVoMap.get(Long.valueOf(subjectCode));
            if (textBookFeignVo == null)
            {
                // Subjects missing from the remote reply are not cached, so the next call asks the
                // remote service for them again.
                paperTextbooksVO.setTextbooks(new ArrayList<>());
            } else
            {
                PaperTextbooksVO textbooksVO = null;
                // Finds the entry in the result list for this subject code; if several match, the
                // last one wins. For an uncached subject that is the VO just added. For a cached
                // subject it is the cached object, which is then overwritten if the remote reply
                // carried it.
                for (PaperTextbooksVO textbooksVO1 : paperTextbooksVOs)
                {
                    if (textbooksVO1.getSubjectCode().equals(paperTextbooksVO.getSubjectCode()))
                    {
                        textbooksVO = textbooksVO1;
                    }
                }
                if (textbooksVO == null)
                {
                    continue;
                }
                // Remote numeric codes are turned into strings, the form saveExamPaperTextbooks
                // later compares against its input.
                textbooksVO.setTextbooks(textBookFeignVo.getDataList().stream().map(dataListDTO -> PaperTextbooksVO.TextbooksDTO.builder()
                        .textbookCode(String.valueOf(dataListDTO.getCode()))
                        .textbookName(dataListDTO.getName())
                        .build()).collect(Collectors.toList()));
                // The write and the expiry are two separate calls, giving the entry a one-hour
                // lifetime.
                redisTemplate.opsForValue().set(cacheKey.toString(), textbooksVO);
                redisTemplate.expire(cacheKey.toString(), 1, TimeUnit.HOURS);
            }
        }
        // Returns the cached entries plus those built in this call, in the order described above.
        return RestResponse.success(paperTextbooksVOs);
    }

    /**
     * Returns the volumes of one textbook, or null when the remote call throws or returns no data.
     * Null results are not cached, so they are fetched again on the next call.
     */
    @Override
    public TextbookVolumesVO listVolume(Long textbookCode)
    {
        // Key built from the textbook code alone, unlike the textbook cache, which is keyed by
        // stage and subject.
        String cacheKey = String.format(CacheEnum.VOLUMES_TEXTBOOK.getKey(), textbookCode);
        TextbookVolumesVO textbookVolumesVO = (TextbookVolumesVO) redisTemplate.opsForValue().get(cacheKey);
        if (textbookVolumesVO != null)
        {
            return textbookVolumesVO;
        }
        VolumeFeignDto volumeFeignDto = new VolumeFeignDto();
        volumeFeignDto.setTextBookIds(Collections.singletonList(textbookCode));
        com.syrirel.teach.commons.util.RestResponse<List<VolumeFeignVo>> restResponse;
        try
        {
            restResponse = knowledgefGraphFeignApi.tkVolumeList(volumeFeignDto);
        } catch (Exception e)
        {
            log.error(e.getMessage(), e);
            // Callers get null, not an error response. saveExamPaperTextbooks treats null as
            // "volume not found".
            return null;
        }
        // A non-zero code is only logged here, and the outcome then depends solely on whether data
        // is present.
        if (restResponse.getCode() != 0)
        {
            log.error("调用题库获取册别列表失败，地址：{}，入参：{}，返回：{}", "/tiku/feign/knowledgeGraph/tkVolumeListXunkao", JSONObject.toJSONString(volumeFeignDto), JSONObject.toJSONString(restResponse));
        }
        if (CollectionUtils.isEmpty(restResponse.getData()))
        {
            log.error("调用题库获取册别列表为空，地址：{}，入参：{}，返回：{}", "/tiku/feign/knowledgeGraph/tkVolumeListXunkao", JSONObject.toJSONString(volumeFeignDto), JSONObject.toJSONString(restResponse));
            return null;
        }
        List<VolumeFeignVo> volumeListVOs = restResponse.getData();
        // The request carries a single textbook id. Each returned entry is written to the same key
        // with a ten-day TTL, and the last one built is returned.
        for (VolumeFeignVo volumeListVO : volumeListVOs)
        {
            textbookVolumesVO = TextbookVolumesVO.builder()
                    .textbookCode(volumeListVO.getTextBookId())
                    .volumes(volumeListVO.getDataList().stream().map(dataListDTO -> TextbookVolumesVO.VolumesDTO.builder().volumeCode(dataListDTO.getCode()).volumeName(dataListDTO.getName()).build()).collect(Collectors.toList()))
                    .build();
            redisTemplate.opsForValue().set(cacheKey, textbookVolumesVO, 10, TimeUnit.DAYS);
        }
        return textbookVolumesVO;
    }

    /**
     * Replaces a paper's textbook rows. The existing live rows are soft-deleted first, then each
     * chosen subject, textbook and volume is validated against the catalogues and inserted.
     * Returns the first failure it meets, or success with an empty string.
     */
    @Override
    public RestResponse saveExamPaperTextbooks(Long paperId, List<PaperTextbooksDTO> paperTextbooks, Map<String, Object> xueduanGradeKemuTypesMap, String xueduanCode, String gradeCode, String kemuCode)
    {
        ExamPaperTextbookExample examPaperTextbookExample = new ExamPaperTextbookExample();
        // Only rows not already soft-deleted, which are the same rows listExamPaperTextbooks
        // reads.
        examPaperTextbookExample.createCriteria().andPaperIdEqualTo(paperId).andDelFlagEqualTo(false);
        List<ExamPaperTextbookBiz> examPaperTextbookBizs = examPaperTextbookMapper.examPaperTextbooksByExample(examPaperTextbookExample);
        UserInfoVO userInfo = userInfoService.getUserInfo();
        // Each row is marked deleted with the current user's audit fields. An update count of zero
        // stops the save with a fail response.
        for (ExamPaperTextbookBiz examPaperTextbookBiz : examPaperTextbookBizs)
        {
            examPaperTextbookBiz.setDelFlag(true);
            examPaperTextbookBiz.setGmtModified(new Date());
            examPaperTextbookBiz.setUpdateUser(userInfo.getUserId());
            examPaperTextbookBiz.setUpdateName(userInfo.getName());
            int update = examPaperTextbookMapper.updateByPrimaryKeySelective(examPaperTextbookBiz);
            if (update == 0)
            {
                log.error("试卷教材删除失败，请求：{}", JSONObject.toJSONString(examPaperTextbookBiz));
                return RestResponse.fail(PaperLibraryErrorCode.BUSINESS_PAPER_TYPE_INSERT_FAIL);
            }
        }
        // An empty selection just clears the paper's textbooks.
        if (CollectionUtils.isEmpty(paperTextbooks))
        {
            return RestResponse.success("");
        }
        // Unchecked cast: the caller's map must hold, under "subjects", a map keyed by subject
        // code string. If it is absent the save fails.
        Map<String, SubjectQuestionListVO> subjectsMap = (Map<String, SubjectQuestionListVO>) xueduanGradeKemuTypesMap.get("subjects");
        if (subjectsMap == null)
        {
            return RestResponse.fail(PaperLibraryErrorCode.BUSINESS_SUBJECTS_NULL);
        }
        // Reuses the cached catalogue lookup for the requested subjects. Its failures are returned
        // as they are, and a blank subject name surfaces as BusinessException.
        RestResponse<List<PaperTextbooksVO>> listRestResponse = listPaperTextbooksVOs(xueduanCode, paperTextbooks.stream().map(PaperTextbooksDTO::getSubjectCode).collect(Collectors.toList()));
        if (listRestResponse.getCode() != 0)
        {
            return listRestResponse;
        }
        if (CollectionUtils.isEmpty(listRestResponse.getData()))
        {
            return RestResponse.success("");
        }
        // On duplicate subject codes the first entry is kept.
        Map<String, PaperTextbooksVO> textbooksRespMap = listRestResponse.getData().stream().collect(Collectors.toMap(PaperTextbooksVO::getSubjectCode, v -> v, (v1, v2) -> v1));
        for (PaperTextbooksDTO paperTextbook : paperTextbooks)
        {
            // Each subject must appear in subjectsMap even when its textbook code is blank.
            // Blank-textbook subjects are then skipped and produce no rows.
            if (subjectsMap.get(paperTextbook.getSubjectCode()) == null)
            {
                return RestResponse.fail(PaperLibraryErrorCode.BUSINESS_SUBJECT_NOT_EXISTS);
            }
            if (StringUtils.isBlank(paperTextbook.getTextbookCode()))
            {
                continue;
            }
            ExamPaperTextbookBiz examPaperTextbookBiz = new ExamPaperTextbookBiz();
            examPaperTextbookBiz.setPaperId(paperId);
            examPaperTextbookBiz.setSubjectCode(paperTextbook.getSubjectCode());
            PaperTextbooksVO paperTextbooksVO = textbooksRespMap.get(paperTextbook.getSubjectCode());
            // The subject must have a resolved name in the catalogue result, or the save fails.
            if (paperTextbooksVO == null || StringUtils.isEmpty(paperTextbooksVO.getSubjectName()))
            {
                log.error("学段：{} 下的年级：{} 和科目：{} 下的学科编码：{}，对应的学科名称为空", xueduanCode, gradeCode, kemuCode, paperTextbook.getSubjectCode());
                return RestResponse.fail(PaperLibraryErrorCode.BUSINESS_SUBJECT_NOT_EXISTS);
            }
            examPaperTextbookBiz.setSubjectName(paperTextbooksVO.getSubjectName());
            examPaperTextbookBiz.setTextbookCode(paperTextbook.getTextbookCode());
            // Textbook codes in the catalogue are strings, so the client's code must match the
            // remote code text exactly.
            Map<String, String> map = paperTextbooksVO.getTextbooks().stream().collect(Collectors.toMap(PaperTextbooksVO.TextbooksDTO::getTextbookCode, PaperTextbooksVO.TextbooksDTO::getTextbookName, (v1, v2) -> v1));
            if (StringUtils.isBlank(map.get(paperTextbook.getTextbookCode())))
            {
                log.error("学段：{} 下的年级：{} 和科目：{} 下的学科：{} 下的教材编码：{} 对应的教材名称为空", xueduanCode, gradeCode, kemuCode, paperTextbooksVO.getSubjectName(), paperTextbook.getTextbookCode());
                return RestResponse.fail(PaperLibraryErrorCode.BUSINESS_PAPER_TEXTBOOK_NOT_EXISTS);
            }
            examPaperTextbookBiz.setTextbookName(map.get(paperTextbook.getTextbookCode()));
            examPaperTextbookBiz.setGmtCreate(new Date());
            examPaperTextbookBiz.setCreateUser(userInfo.getUserId());
            examPaperTextbookBiz.setCreateName(userInfo.getName());
            examPaperTextbookBiz.setGmtModified(new Date());
            examPaperTextbookBiz.setUpdateUser(userInfo.getUserId());
            examPaperTextbookBiz.setUpdateName(userInfo.getName());
            examPaperTextbookBiz.setDelFlag(false);
            // With no volumes, a single row is stored with the volume code and name left unset.
            // listExamPaperTextbooks filters out such rows.
            if (CollectionUtils.isEmpty(paperTextbook.getVolumeCodes()))
            {
                examPaperTextbookMapper.insert(examPaperTextbookBiz);
            } else
            {
                // One row per volume. Example: textbook T with volumes [11,12] gives two rows that
                // share the paper, subject and textbook fields and differ only in volume code and
                // name.
                for (PaperTextbooksDTO.VolumeCodeDTO volumeCodeDTO : paperTextbook.getVolumeCodes())
                {
                    ExamPaperTextbookBiz examPaperTextbookBiz1 = new ExamPaperTextbookBiz();
                    BeanUtils.copyProperties(examPaperTextbookBiz, examPaperTextbookBiz1);
                    examPaperTextbookBiz1.setVolumeCode(volumeCodeDTO.getVolumeCode());
                    // Called once per volume. After the first call the catalogue usually comes
                    // from Redis, but a null result fails the whole save.
                    TextbookVolumesVO textbookVolumesVO = listVolume(Long.valueOf(paperTextbook.getTextbookCode()));
                    if (textbookVolumesVO == null || CollectionUtils.isEmpty(textbookVolumesVO.getVolumes()))
                    {
                        log.error("学段：{} 下的年级：{} 和科目：{} 下的学科：{} 下的教材：{} 下的册别编码：{} 对应的册别名称为空", xueduanCode, gradeCode, kemuCode, paperTextbooksVO.getSubjectName(), map.get(paperTextbook.getTextbookCode()), volumeCodeDTO.getVolumeCode());
                        return RestResponse.fail(PaperLibraryErrorCode.BUSINESS_PAPER_TEXTBOOK_VOLUMN_NOT_EXISTS);
                    }
                    Map<Long, String> volumnMap = textbookVolumesVO.getVolumes().stream().collect(Collectors.toMap(TextbookVolumesVO.VolumesDTO::getVolumeCode, TextbookVolumesVO.VolumesDTO::getVolumeName, (v1, v2) -> v1));
                    // The volume code arrives as a string but the catalogue is keyed by Long, so
                    // it must be numeric.
                    if (StringUtils.isBlank(volumnMap.get(Long.valueOf(volumeCodeDTO.getVolumeCode()))))
                    {
                        log.error("学段：{} 下的年级：{} 和科目：{} 下的学科：{} 下的教材：{} 下的册别编码：{} 对应的册别名称为空", xueduanCode, gradeCode, kemuCode, paperTextbooksVO.getSubjectName(), map.get(paperTextbook.getTextbookCode()), volumeCodeDTO.getVolumeCode());
                        return RestResponse.fail(PaperLibraryErrorCode.BUSINESS_PAPER_TEXTBOOK_VOLUMN_NOT_EXISTS);
                    }
                    examPaperTextbookBiz1.setVolumeName(volumnMap.get(Long.valueOf(volumeCodeDTO.getVolumeCode())));
                    // A zero insert count stops the loop, and any rows already inserted for this
                    // paper remain.
                    int insert = examPaperTextbookMapper.insert(examPaperTextbookBiz1);
                    if (insert == 0)
                    {
                        log.error("试卷教材插入失败，请求：{}", JSONObject.toJSONString(examPaperTextbookBiz1));
                        return RestResponse.fail(PaperLibraryErrorCode.BUSINESS_PAPER_TYPE_INSERT_FAIL);
                    }
                }

            }
        }
        return RestResponse.success("");
    }

    /**
     * Rebuilds the paper's saved selection as one TextbookVO per textbook, each listing its
     * volumes.
     */
    @Override
    public List<TextbookVO> listExamPaperTextbooks(Long paperId)
    {
        ExamPaperTextbookExample examPaperTextbookExample = new ExamPaperTextbookExample();
        examPaperTextbookExample.createCriteria().andPaperIdEqualTo(paperId).andDelFlagEqualTo(false);
        List<ExamPaperTextbookBiz> examPaperTextbookBizs = examPaperTextbookMapper.examPaperTextbooksByExample(examPaperTextbookExample);

        // Rows without a volume code are dropped. The rest are grouped by textbook code, and
        // LinkedHashMap keeps the order in which textbooks first appear in the query result.
        Map<String, List<ExamPaperTextbookBiz>> textbookCodeVolumesMap = examPaperTextbookBizs.stream().filter(examPaperTextbookBiz1 -> StringUtils.isNotBlank(examPaperTextbookBiz1.getVolumeCode())).collect(Collectors.groupingBy(ExamPaperTextbookBiz::getTextbookCode, LinkedHashMap::new, Collectors.toList()));
        List<TextbookVO> paperTextbooksDTOS = new ArrayList<>();
        for (Map.Entry<String, List<ExamPaperTextbookBiz>> entry : textbookCodeVolumesMap.entrySet())
        {
            TextbookVO paperTextbooksDTO = new TextbookVO();
            List<ExamPaperTextbookBiz> examPaperTextbookBizList = entry.getValue();
            // groupingBy only creates non-empty groups, so the first row always exists. It
            // supplies the textbook name and subject for the whole group.
            ExamPaperTextbookBiz examPaperTextbookBiz = examPaperTextbookBizList.get(0);
            paperTextbooksDTO.setTextbookName(examPaperTextbookBiz.getTextbookName());
            paperTextbooksDTO.setTextbookCode(entry.getKey());
            if (!CollectionUtils.isEmpty(examPaperTextbookBizList))
            {
                paperTextbooksDTO.setVolumes(examPaperTextbookBizList.stream().map(examPaperTextbookBiz1 -> {
                    TextbookVO.VolumeDTO volumeDTO = new TextbookVO.VolumeDTO();
                    volumeDTO.setVolumeName(examPaperTextbookBiz1.getVolumeName());
                    volumeDTO.setVolumeCode(examPaperTextbookBiz1.getVolumeCode());
                    return volumeDTO;
                }).collect(Collectors.toList()));
            }
            // All rows in a group are assumed to share the subject of the first row.
            paperTextbooksDTO.setSubjectCode(examPaperTextbookBiz.getSubjectCode());
            paperTextbooksDTO.setSubjectName(examPaperTextbookBiz.getSubjectName());
            paperTextbooksDTOS.add(paperTextbooksDTO);
        }
        return paperTextbooksDTOS;
    }
}
